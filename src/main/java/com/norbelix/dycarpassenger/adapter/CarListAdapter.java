/*
 * A RecyclerView adapter listing ChooseCarInfoDto entries. Each row shows an image loaded from a
 * relative path on a fixed host, brand and model, a spec line, and a price. A row tap reports its
 * position to ItemClickListener. setData replaces the list and redraws all rows.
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
import com.norbelix.dycarpassenger.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 车辆信息列表 适配器
 */
public class CarListAdapter extends RecyclerView.Adapter
{
    /**
     * The empty list is replaced by the constructor's argument.
     */
    private List<ChooseCarInfoDto> carList = new ArrayList<>();

    private Context context;

    private ItemClickListener listener;

    public CarListAdapter(Context context, List<ChooseCarInfoDto> carList)
    {
        this.context = context;
        this.carList = carList;
    }

    public void setListener (ItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // With a null root the row's own layout_ attributes are dropped, and RecyclerView gives it
        // default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.content_car_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ChooseCarInfoDto carInfoDto = carList.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;
        // The image URL is a fixed host followed by getCarModelImgAdd, so that value must be a
        // path that starts with "/".
        DYCarApplication.getUtils().display(viewHolder.carImage, "http://app.example" + carInfoDto.getCarModelImgAdd());
        viewHolder.carName.setText(carInfoDto.getCarBrandName() + "-" + carInfoDto.getCarModelName());
        // A cab value of 2 gives 两. Every other value, not only 3, gives 三.
        String cabText = carInfoDto.getCarCab() == 2 ? "两" : "三";
        // Example: cab 2, cc 1.6 and 5 seats give 两厢|1.6 followed by whatever
        // CommonUtil.getCarCwStr returns for the car's cw, then |5座.
        viewHolder.carInfo.setText(cabText + "厢|" + carInfoDto.getCarCc() + CommonUtil.getCarCwStr(carInfoDto.getCarCw()) + "|" + carInfoDto.getCarSeatCount() + "座");
        // The price is shown as-is after a full-width yen sign, with no formatting.
        viewHolder.carPrice.setText("￥" + carInfoDto.getCarPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // setListener must be called before a row is tapped; listener has no null check.
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return carList.size();
    }

    public void setData(List<ChooseCarInfoDto> carList)
    {
        // The new list is kept by reference and every row is redrawn.
        this.carList = carList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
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

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener
    {
        void itemClick(int i);
    }
}
