/*
 * A RecyclerView adapter for a second-level menu. Each row shows an ExplainDocumentInfo's name,
 * and a tap passes the row position to ItemClickListener. setData replaces the list and redraws
 * everything.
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
import com.norbelix.dycarpassenger.bean.ExplainDocumentInfo;

import java.util.List;

/**
 * @Description Adapter:业务说明 二级菜单
 */

public class BusinessServiceSecondaryMenuAdapter extends RecyclerView.Adapter {
  private Context context;
  /**
   * There is no default list, so getItemCount needs a non-null list from the constructor or from
   * setData.
   */
  private List<ExplainDocumentInfo> infoList;
  private ItemClickListener listener;

  public BusinessServiceSecondaryMenuAdapter(Context context, List<ExplainDocumentInfo> infoList) {
    this.context = context;
    this.infoList = infoList;
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.content_business_service_item, parent, false);
    // Each new holder binds its own views through ButterKnife in its constructor.
    return new MyViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    MyViewHolder viewHolder = (MyViewHolder) holder;
    viewHolder.menuName.setText(infoList.get(position).getExplainDocumentName());
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // setListener must be called before the first tap, because listener has no null check. The
        // position is the value captured at bind time.
        listener.itemClick(position);
      }
    });
  }

  @Override public int getItemCount() {
    return infoList.size();
  }

  public void setData(List<ExplainDocumentInfo> infos) {
    // The list is held by reference and all rows are redrawn.
    infoList = infos;
    notifyDataSetChanged();
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.menuName) TextView menuName;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface ItemClickListener {
    void itemClick(int i);
  }
}
