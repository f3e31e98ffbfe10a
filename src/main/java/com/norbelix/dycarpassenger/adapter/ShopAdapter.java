/*
 * Shows stores as a list, one content_shop_item row per Store with its name, address and distance.
 * Rows are created in onCreateViewHolder and filled from shopList in onBindViewHolder. A tap
 * reports the bound position to the ItemClickListener, and setData replaces the list and redraws
 * it.
 */
package com.norbelix.dycarpassenger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.Store;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Store> shopList = new ArrayList<>();
    /**
     * Called with no null check when a row is tapped, so setListener must run before the user can
     * tap a row.
     */
    private ItemClickListener listener;

    public ShopAdapter(Context context, List<Store> shops) {
        this.context = context;
        this.shopList = shops;
    }

    public interface ItemClickListener{

        void itemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.content_shop_item, null);
        return new ViewHolder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // This method has no try block, so an exception raised while binding propagates out to the
        // RecyclerView.
        final ViewHolder shopHolder = (ViewHolder) holder;

        Store store = shopList.get(position);
        shopHolder.shopName.setText(store.getStoreName());
        shopHolder.shopAddress.setText(store.getStoreAddress());
        // The distance is whatever getDistanceFromMe returns, turned to text and followed by KM,
        // with no rounding here.
        shopHolder.shopDistance.setText(store.getDistanceFromMe() + "KM");

        shopHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.shopName)
        TextView shopName;
        @Bind(R.id.shopAddress)
        TextView shopAddress;
        @Bind(R.id.shopDistance)
        TextView shopDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference and refreshes every row.
     */
    public void setData(List<Store> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }
}
