/*
 * Shows one row per explain category, with each row displaying the category's name. The list is
 * held by reference, so setData is how new data reaches the view.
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
import com.norbelix.dycarpassenger.bean.ExplainCategoryInfo;

import java.util.List;

/**
 * Adapter:业务说明 一级菜单, one row per explain category name.
 */
public class BusinessServiceMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ExplainCategoryInfo> infoList;

    public BusinessServiceMenuAdapter(Context context, List<ExplainCategoryInfo> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached (false), because RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.content_business_service_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).menuName.setText(infoList.get(position).getExplainCategoryName());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this call fails.
        return infoList.size();
    }

    public void setData(List<ExplainCategoryInfo> infos) {
        infoList = infos;
        // Redraws every row, because the adapter does not work out which rows changed.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.menuName) TextView menuName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills menuName from the row view, so onBindViewHolder can set its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
