/*
 * A full-width drop-down that filters the order list by status for the OrderListActivity it is
 * given. ButterKnife binds the six option rows to selectOrderType. That method maps the tapped row
 * to a label and a set of OrderStatus codes, asks the activity to reload, and moves the check mark
 * by index. show toggles the popup together with the activity's dark background and animation. The
 * activity passed in must be an OrderListActivity, or the casts throw ClassCastException.
 */
package com.norbelix.dycarpassenger.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.activity.OrderListActivity;
import com.norbelix.dycarpassenger.bean.OrderStatus;

public class MyPopupWindow extends PopupWindow {

    private View popView;
    private Context context;
    private Activity activity;
    /**
     * Holds the check-mark icons at indexes 0 to 5, in the same order as the positions set in
     * selectOrderType: all, unpaid, booked, renting, finished, canceled.
     */
    private ImageView[] selectedOrderType = new ImageView[]{};
    ImageView selectAll;
    ImageView selectPayNone;
    ImageView selectBookingSuccess;
    ImageView selectRenting;
    ImageView selectFinish;
    ImageView selectCancel;

    public MyPopupWindow(Context context, final Activity activity) {
        this.context = context;
        this.activity = activity;
        popView = View.inflate(context, R.layout.content_popwindow_order_type, null);
        ButterKnife.bind(this, popView);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置PopupWindow的宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置PopupWindow高度

        selectAll = (ImageView) popView.findViewById(R.id.selectAll);
        selectPayNone = (ImageView) popView.findViewById(R.id.selectPayNone);
        selectBookingSuccess = (ImageView) popView.findViewById(R.id.selectBookingSuccess);
        selectRenting = (ImageView) popView.findViewById(R.id.selectRenting);
        selectFinish = (ImageView) popView.findViewById(R.id.selectFinish);
        selectCancel = (ImageView) popView.findViewById(R.id.selectCancel);
        selectedOrderType = new ImageView[]{selectAll, selectPayNone, selectBookingSuccess, selectRenting, selectFinish, selectCancel};

        // Runs on every dismissal, including a tap outside and the dismiss at the start of
        // selectOrderType, so the dark background is removed each time.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((OrderListActivity) activity).hideBlackBg();
            }
        });
    }

    @OnClick({R.id.typeAll, R.id.typePayNone,
            R.id.typeBookingSuccess, R.id.typeRenting,
            R.id.typeFinished, R.id.typeCanceled})
    public void selectOrderType(View selected) {
        // Dismissing first fires the dismiss listener, which hides the dark background before the
        // list reloads.
        dismiss();
        String temp;
        int[] orderState = new int[]{};
        // This local int shadows the selectedOrderType field, and changeSelectedOrderType below
        // still reads the field array.
        int selectedOrderType = 0;
        switch (selected.getId()) {
            case R.id.typeAll://全部订单
                temp = "全部订单";
                orderState = new int[]{};
                selectedOrderType = 0;
                break;
            case R.id.typePayNone://待付款
                orderState = new int[]{OrderStatus.ORDER_STATUS_PAY_NO};
                temp = "待付款";
                selectedOrderType = 1;
                break;
            case R.id.typeBookingSuccess://预订成功
                orderState = new int[]{OrderStatus.ORDER_STATUS_SEND_CAR, OrderStatus.ORDER_STATUS_WAIT_DEPART};
                temp = "预订成功";
                selectedOrderType=2;
                break;
            case R.id.typeRenting://租赁中
                // For example, tapping the renting row passes these three statuses and sets index
                // 3, so only selectRenting stays visible and the other five icons are GONE.
                orderState = new int[]{OrderStatus.ORDER_STATUS_WAIT_DROP_OFF, OrderStatus.ORDER_STATUS_DROP_OFF_FINISH, OrderStatus.ORDER_STATUS_DROP_OFF_FAULT};
                temp = "租赁中";
                selectedOrderType=3;
                break;
            case R.id.typeFinished://已完成
                orderState = new int[]{OrderStatus.ORDER_STATUS_FINISHED};
                temp = "已完成";
                selectedOrderType=4;
                break;
            case R.id.typeCanceled://已取消
                orderState = new int[]{OrderStatus.ORDER_CANCEL};
                temp = "已取消";
                selectedOrderType=5;
                break;
            // Any other id falls back to the all-orders case, with an empty status array and index
            // 0.
            default://全部订单
                temp = "全部订单";
                orderState = new int[]{};
                selectedOrderType = 0;
                break;
        }
        ((OrderListActivity) activity).reloadOrderList(temp, orderState);
        ((OrderListActivity) activity).animDismissPop();
        changeSelectedOrderType(selectedOrderType);
    }

    public void changeSelectedOrderType(int selectedPos) {
        // Shows only the icon at selectedPos and sets the others to GONE. A position outside 0 to
        // 5 hides all six.
        for (int i = 0; i < selectedOrderType.length; i++) {
            if (i == selectedPos) {
                selectedOrderType[i].setVisibility(View.VISIBLE);
            } else {
                selectedOrderType[i].setVisibility(View.GONE);
            }
        }
    }

    public void show(View parent) {
        // Works as a toggle. A call while the popup is open closes it and reverses the background
        // and the animation. Otherwise the popup drops down below parent.
        if (isShowing()) {
            dismiss();
            ((OrderListActivity) activity).hideBlackBg();
            ((OrderListActivity) activity).animDismissPop();
        } else {
            showAsDropDown(parent);
            ((OrderListActivity) activity).showBlackBg();
            ((OrderListActivity) activity).animShowPop();
        }
    }
}
