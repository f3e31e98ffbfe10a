/*
 * Feeds a RecyclerView with store pictures. Each row inflates content_shop_image_item, and binding
 * loads the picture at that position into the row's ImageView through the application's display
 * utility. The adapter holds the list it is given, and setData swaps that list and redraws every
 * row.
 */
package com.norbelix.dycarpassenger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.StoreImages;

import java.util.List;

/**
 * The pictures of a store, one per row of a horizontal list.
 */
public class ShopImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StoreImages> imageList;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public ShopImageAdapter(Context context, List<StoreImages> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.content_shop_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The full address is the fixed host prefix joined directly to the stored path, with no
        // separator added between them.
        DYCarApplication.getUtils().display(((ViewHolder) holder).shopImage, "http://api.example" + imageList.get(position).getStoreImageAdd());
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public void setData(List<StoreImages> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shopImage) ImageView shopImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
