/*
 * Fills a RecyclerView with rental orders, one content_order_list_item row per GoodsOrder.
 * onCreateViewHolder inflates a row and wraps it in MyViewHolder, whose fields ButterKnife fills.
 * onBindViewHolder then reads the order and its ChooseCarInfoDto and writes the car, pickup and
 * return times, rent count and places into those views. The order list is shared by getItemCount
 * and onBindViewHolder, and setData swaps it and redraws. Row taps go to an optional
 * ItemClickListener with the bound position.
 */
package com.norbelix.dycarpassenger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.util.CommonUtil;

import java.util.Calendar;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read by getItemCount and onBindViewHolder, and replaced whole by setData. The caller's list
     * is held by reference, so edits made to it show only after a notify.
     */
    private List<GoodsOrder> goodsOrderList;
    /**
     * Optional: while it is null, row taps do nothing.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{

        void itemClick(int position);
    }

    public OrderListAdapter(Context context, List<GoodsOrder> goodsOrderList) {
        this.context = context;
        this.goodsOrderList = goodsOrderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the RecyclerView's layout
        // params to the row without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.content_order_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Any exception while filling the row, such as a null car DTO or a non-numeric time string
        // in getCalendar, is printed and swallowed. Views set before the failure keep their new
        // text, and later views keep whatever the reused holder showed last.
        try {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            GoodsOrder goodsOrder = goodsOrderList.get(position);
            ChooseCarInfoDto carInfoDto = goodsOrder.getChooseCarInfoDto();

            viewHolder.goodsOrderId.setText("" + goodsOrder.getGoodsOrderId());
            viewHolder.orderState.setText(goodsOrder.getOrderStateString());

            // The image address is a fixed prefix joined to the model's relative image path.
            DYCarApplication.getUtils().display(viewHolder.carImage,
                    "http://images.example" + carInfoDto.getCarModelImgAdd());
            viewHolder.carName.setText(carInfoDto.getCarBrandName() + "-" + carInfoDto.getCarModelName());

            String temp ;
            // A carCab of 2 selects one prefix, and every other value, 0 included, selects the
            // other, so the spec line always starts with a prefix.
            if (carInfoDto.getCarCab() == 2){
                temp = "两";
            } else temp = "三";
            // The spec line joins the cab prefix, the engine size followed by the gearbox text
            // from CommonUtil.getCarCwStr, and the seat count, with | between the parts.
            viewHolder.carInfo.setText(temp +
                    "厢|" + carInfoDto.getCarCc() + CommonUtil.getCarCwStr(carInfoDto.getCarCw()) + "|" +
                    carInfoDto.getCarSeatCount() + "座");

            viewHolder.timeInterval.setText("" + goodsOrder.getRentCount());

            // The collection time is held as a String of epoch milliseconds; getCalendar turns it
            // into a Calendar in the device's time zone.
            Calendar getCarCalendar = getCalendar(goodsOrder.getCollectionTime());

            // Hour and minute each pass through CommonUtil.formatDate before being joined with a
            // colon.
            viewHolder.getCarTime.setText(CommonUtil.formatDate("" + getCarCalendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                    CommonUtil.formatDate("" + getCarCalendar.get(Calendar.MINUTE)));
            // Calendar.MONTH counts from 0, hence the +1: a date in March yields 2 and is shown as
            // 3. DAY_OF_WEEK, where 1 is Sunday, is handed to CommonUtil.dayOfWeek for the weekday
            // text.
            viewHolder.getCarDate.setText(CommonUtil.formatDate("" + (getCarCalendar.get(Calendar.MONTH) + 1)) + "-"
                    + CommonUtil.formatDate("" + getCarCalendar.get(Calendar.DAY_OF_MONTH)) + " " +
                    CommonUtil.dayOfWeek((getCarCalendar.get(Calendar.DAY_OF_WEEK))));

            // The same steps run for the drop-off time, which is read from getGropOffTime.
            Calendar returnCarCalendar = getCalendar(goodsOrder.getGropOffTime());

            viewHolder.returnCarTime.setText(CommonUtil.formatDate("" + returnCarCalendar.get(Calendar.HOUR_OF_DAY)) + ":" +
                    CommonUtil.formatDate("" + returnCarCalendar.get(Calendar.MINUTE)));
            viewHolder.returnCarDate.setText(CommonUtil.formatDate("" + (returnCarCalendar.get(Calendar.MONTH) + 1)) + "-"
                    + CommonUtil.formatDate("" + returnCarCalendar.get(Calendar.DAY_OF_MONTH)) + " " +
                    CommonUtil.dayOfWeek((returnCarCalendar.get(Calendar.DAY_OF_WEEK))));

            // Only collection type 9102 changes the label to "送车地址" and shows the free-text
            // address. Any other type shows the store name under the layout's own label, set
            // again for a reused row.
            if (goodsOrder.getCollectionType() == 9102) {
                viewHolder.getCarShop.setText("送车地址");
                viewHolder.getCarShopName.setText(goodsOrder.getCollectionAddress());
            }else{
                viewHolder.getCarShop.setText("取车门店");
                viewHolder.getCarShopName.setText(goodsOrder.getCollectionStoreName());
            }

            // Drop-off mirrors the collection branch. Type 9102 shows the free-text drop-off
            // address, and any other type shows the store name. Both branches set the label, so a
            // reused row never keeps the other label.
            if (goodsOrder.getDropOffType() == 9102) {
                viewHolder.returnCarShop.setText("取车地址");
                viewHolder.returnCarShopName.setText(goodsOrder.getDropOffAddress());
            }else{
                viewHolder.returnCarShop.setText("还车门店");
                viewHolder.returnCarShopName.setText(goodsOrder.getDropOffStoreName());
            }

            // A new listener replaces the one from the row's previous use on every bind. It
            // captures the position given to this bind and checks the listener only at click time,
            // so setListener may be called after rows are already shown.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.itemClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return goodsOrderList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.goodsOrderId) TextView goodsOrderId;
        @Bind(R.id.orderState) TextView orderState;
        @Bind(R.id.carImage) ImageView carImage;
        @Bind(R.id.carName) TextView carName;
        @Bind(R.id.carInfo) TextView carInfo;
        @Bind(R.id.getCarTime) TextView getCarTime;
        @Bind(R.id.getCarDate) TextView getCarDate;
        @Bind(R.id.returnCarTime) TextView returnCarTime;
        @Bind(R.id.returnCarDate) TextView returnCarDate;
        @Bind(R.id.timeInterval) TextView timeInterval;
        @Bind(R.id.getCarShop) TextView getCarShop;
        @Bind(R.id.returnCarShop) TextView returnCarShop;
        @Bind(R.id.getCarShopName) TextView getCarShopName;
        @Bind(R.id.returnCarShopName) TextView returnCarShopName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setData(List<GoodsOrder> goodsOrders) {
        goodsOrderList = goodsOrders;
        notifyDataSetChanged();
    }

    /**
     * Parses the text as epoch milliseconds into a Calendar in the default time zone. A null or
     * non-numeric string throws NumberFormatException, which the catch in onBindViewHolder
     * absorbs.
     */
    public Calendar getCalendar(String timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timeMillis));
        return calendar;
    }
}
