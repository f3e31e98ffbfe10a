/*
 * Shows area names as a selectable list, one content_shop_area_item row per AreaInfo. The selected
 * row is painted white and the others use layoutBackgroundColor. onBindViewHolder compares each
 * row against selectedPosition, and setSelectedPosition changes it and redraws. A tap only
 * notifies the ItemClickListener and redraws, so the highlight moves only when setSelectedPosition
 * is called.
 */
package com.norbelix.dycarpassenger.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopAreaAdapter extends RecyclerView.Adapter {

    private List<AreaInfo> allAreas = new ArrayList<>();
    private Context context;
    private Activity activity;
    private ItemClickListener listener;
    /**
     * -1 means no row is highlighted, since no position equals it. The field is public, so other
     * code can read it directly.
     */
    public int selectedPosition = -1;

    public interface ItemClickListener{

        void itemClick(int position);
    }

    public ShopAreaAdapter(Context context, Activity activity, List<AreaInfo> allAreas) {
        this.context = context;
        this.activity = activity;
        this.allAreas = allAreas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.content_shop_area_item, null);
        return new ViewHolder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        try {
            AreaInfo info = allAreas.get(position);
            viewHolder.areaName.setText(info.getAreaName());

            // Both branches set a colour because holders are reused: without the else branch, a
            // row that was once selected would stay white.
            if (position == selectedPosition){
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            }else{
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.layoutBackgroundColor));
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before notifyDataSetChanged, so a setSelectedPosition call
                    // made inside it is already in place when the rows redraw. There is no null
                    // check, so the listener must be set before any tap.
                    listener.itemClick(position);
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return allAreas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.areaName) TextView areaName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list but keeps selectedPosition, so the same index stays highlighted in the new
     * list.
     */
    public void setData(List<AreaInfo> allAreas) {
        this.allAreas = allAreas;
        notifyDataSetChanged();
    }

    /**
     * Sets the highlighted row and redraws all rows, which clears the old highlight. Any value
     * outside 0 to size-1, such as -1, highlights nothing.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
