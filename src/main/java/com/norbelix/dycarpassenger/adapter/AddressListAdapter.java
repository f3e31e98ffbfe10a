/*
 * A RecyclerView adapter that shows map search results (PoiItem). Each row shows the title and a
 * "district-snippet" line, and a tap reports the row's position to a ClickListener. setData swaps
 * the whole list and redraws every row.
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

import com.amap.api.services.core.PoiItem;
import com.norbelix.dycarpassenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Address list adapter.
 *
 */
public class AddressListAdapter extends RecyclerView.Adapter
{
    /**
     * The empty list is replaced straight away by the constructor's argument.
     */
    private List<PoiItem> poiItemList = new ArrayList<>();

    private Context context;

    private ClickListener listener;

    public AddressListAdapter(Context context, List<PoiItem> poiItemList)
    {
        this.context = context;
        // The caller's list is kept by reference. Later changes to it appear once a notify call
        // redraws.
        this.poiItemList = poiItemList;
    }

    public void setClickListener (ClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The parent is given only for layout params; attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.content_address_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder viewHolder = (MyViewHolder)holder;

        viewHolder.addressName.setText(poiItemList.get(position).getTitle());
        // Example: adName 朝阳区 and snippet 某路1号 show as 朝阳区-某路1号.
        viewHolder.addressDetail.setText(poiItemList.get(position).getAdName() + "-" + poiItemList.get(position).getSnippet());


        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is the one captured at bind time. setClickListener must be called
                // before a row is tapped, because listener is used without a null check.
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return poiItemList.size();
    }


    public void setData(List<PoiItem> poiItemList)
    {
        this.poiItemList = poiItemList;
        // Redraws every row, not just the ones that changed.
        notifyDataSetChanged();
    }

    public interface ClickListener
    {
        void itemClick(int i);
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.addressName)
        TextView addressName;

        @Bind(R.id.addressDetail)
        TextView addressDetail;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
