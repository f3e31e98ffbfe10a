/*
 * Lists cars from a search, one content_car_list_item row per ChooseCarInfoDto, showing the image,
 * brand-model name, a spec line and the price. onCreateViewHolder builds a ViewHolder whose fields
 * ButterKnife fills, and onBindViewHolder copies one DTO into it. Tapping a row opens
 * BookingCarActivity with that DTO. The list field is read by getItemCount, by binding and by the
 * click handler, and setData replaces it and redraws.
 */
package com.norbelix.dycarpassenger.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.norbelix.dycarpassenger.activity.BookingCarActivity;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchCarListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty list is only a default: the constructor replaces it with its argument, so a null
     * argument leaves the field null.
     */
    private List<ChooseCarInfoDto> carInfoDtoList = new ArrayList<>();


    public SearchCarListAdapter(Context context, List<ChooseCarInfoDto> carInfoDtoList) {
        this.context = context;
        this.carInfoDtoList = carInfoDtoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params declared on the row's root are not applied;
        // the row is added when RecyclerView attaches the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.content_car_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Exceptions caused by a bad DTO are printed and swallowed, and the row keeps whatever was
        // set before the failure.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            ChooseCarInfoDto carInfoDto = carInfoDtoList.get(position);

            DYCarApplication.getUtils().display(viewHolder.carImage,
                    "http://images.example" + carInfoDto.getCarModelImgAdd());
            viewHolder.carName.setText(carInfoDto.getCarBrandName() + "-" + carInfoDto.getCarModelName());
            String temp;
            // Same cab rule as the order list: a value of 2 picks one prefix, and anything else
            // picks the other.
            if (carInfoDto.getCarCab() == 2) {
                temp = "两";
            } else temp = "三";
            viewHolder.carInfo.setText(temp +
                    "厢|" + carInfoDto.getCarCc() + CommonUtil.getCarCwStr(carInfoDto.getCarCw()) + "|" +
                    carInfoDto.getCarSeatCount() + "座");
            // The price is shown after a currency sign exactly as getCarPrice returns it, with no
            // formatting here.
            viewHolder.carPrice.setText("￥" + carInfoDto.getCarPrice());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The car is fetched from the current list at click time and passed under the
                    // key "carInfo".
                    Intent intent = new Intent(context, BookingCarActivity.class);
                    intent.putExtra("carInfo", carInfoDtoList.get(position));
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return carInfoDtoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.popularCar)
        TextView popularCar;
        @Bind(R.id.carImage)
        ImageView carImage;
        @Bind(R.id.carName)
        TextView carName;
        @Bind(R.id.carInfo)
        TextView carInfo;
        @Bind(R.id.carPrice)
        TextView carPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Swaps the list reference and redraws all rows. Click handlers created earlier read the field
     * at click time, so they see the new list.
     */
    public void setData(List<ChooseCarInfoDto> carInfoDtoList) {
        this.carInfoDtoList = carInfoDtoList;
        notifyDataSetChanged();
    }

}
