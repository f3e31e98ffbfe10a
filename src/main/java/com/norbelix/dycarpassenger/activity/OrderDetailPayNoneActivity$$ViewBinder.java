/*
 * Connects an OrderDetailPayNoneActivity to its inflated layout. bind looks up each view by
 * resource id, casts it to the type of the matching field and stores it there. It then attaches
 * click listeners that send the pay-confirm and cancel-order buttons to the activity's onClick.
 * unbind later sets those same view fields back to null. bind must run after the layout is set,
 * because every lookup is required and fails if its view is absent.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

/**
 * The type parameter lets any subclass of the activity be bound; the fields are assigned directly
 * on T, so they cannot be private in the activity.
 */
public class OrderDetailPayNoneActivity$$ViewBinder<T extends OrderDetailPayNoneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views, which is the activity itself when binding an
     * activity; each description string names the field or method in the error raised if a view is
     * missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored in its field before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.empowerAmount, "field 'empowerAmount'");
        target.empowerAmount = finder.castView(view, R.id.empowerAmount, "field 'empowerAmount'");
        view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
        target.orderAmount = finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
        view = finder.findRequiredView(source, R.id.goodsOrderId, "field 'goodsOrderId'");
        target.goodsOrderId = finder.castView(view, R.id.goodsOrderId, "field 'goodsOrderId'");
        // castView's return type is inferred from the field it is assigned to, so the same call
        // yields an ImageView here and a TextView for the other fields.
        view = finder.findRequiredView(source, R.id.carImage, "field 'carImage'");
        target.carImage = finder.castView(view, R.id.carImage, "field 'carImage'");
        view = finder.findRequiredView(source, R.id.carName, "field 'carName'");
        target.carName = finder.castView(view, R.id.carName, "field 'carName'");
        view = finder.findRequiredView(source, R.id.carInfo, "field 'carInfo'");
        target.carInfo = finder.castView(view, R.id.carInfo, "field 'carInfo'");
        view = finder.findRequiredView(source, R.id.getCarTime, "field 'getCarTime'");
        target.getCarTime = finder.castView(view, R.id.getCarTime, "field 'getCarTime'");
        view = finder.findRequiredView(source, R.id.getCarDate, "field 'getCarDate'");
        target.getCarDate = finder.castView(view, R.id.getCarDate, "field 'getCarDate'");
        view = finder.findRequiredView(source, R.id.timeInterval, "field 'timeInterval'");
        target.timeInterval = finder.castView(view, R.id.timeInterval, "field 'timeInterval'");
        view = finder.findRequiredView(source, R.id.returnCarTime, "field 'returnCarTime'");
        target.returnCarTime = finder.castView(view, R.id.returnCarTime, "field 'returnCarTime'");
        view = finder.findRequiredView(source, R.id.returnCarDate, "field 'returnCarDate'");
        target.returnCarDate = finder.castView(view, R.id.returnCarDate, "field 'returnCarDate'");
        view = finder.findRequiredView(source, R.id.getCarShop, "field 'getCarShop'");
        target.getCarShop = finder.castView(view, R.id.getCarShop, "field 'getCarShop'");
        view = finder.findRequiredView(source, R.id.returnCarShop, "field 'returnCarShop'");
        target.returnCarShop = finder.castView(view, R.id.returnCarShop, "field 'returnCarShop'");
        view = finder.findRequiredView(source, R.id.getCarShopName, "field 'getCarShopName'");
        target.getCarShopName = finder.castView(view, R.id.getCarShopName, "field 'getCarShopName'");
        view = finder.findRequiredView(source, R.id.returnCarShopName, "field 'returnCarShopName'");
        target.returnCarShopName = finder.castView(view, R.id.returnCarShopName, "field 'returnCarShopName'");
        view = finder.findRequiredView(source, R.id.rentAmountDetail, "field 'rentAmountDetail'");
        target.rentAmountDetail = finder.castView(view, R.id.rentAmountDetail, "field 'rentAmountDetail'");
        view = finder.findRequiredView(source, R.id.rentAmount, "field 'rentAmount'");
        target.rentAmount = finder.castView(view, R.id.rentAmount, "field 'rentAmount'");
        view = finder.findRequiredView(source, R.id.chargeAmountDetail, "field 'chargeAmountDetail'");
        target.chargeAmountDetail = finder.castView(view, R.id.chargeAmountDetail, "field 'chargeAmountDetail'");
        view = finder.findRequiredView(source, R.id.chargeAmount, "field 'chargeAmount'");
        target.chargeAmount = finder.castView(view, R.id.chargeAmount, "field 'chargeAmount'");
        view = finder.findRequiredView(source, R.id.orderAmount2, "field 'orderAmount2'");
        target.orderAmount2 = finder.castView(view, R.id.orderAmount2, "field 'orderAmount2'");
        // Views bound only as click targets are not kept in fields, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.payConfirm, "method 'onClick'");
        // The debouncing listener ignores a further click until its re-enable step, posted to the
        // main thread, has run, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both buttons share target.onClick, and the activity tells them apart by view id.
        view = finder.findRequiredView(source, R.id.cancelOrder, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each field set in bind, so the activity stops referencing its views; the listeners
     * set on the two buttons stay on those views.
     */
    @Override public void unbind(T target) {
        target.empowerAmount = null;
        target.orderAmount = null;
        target.goodsOrderId = null;
        target.carImage = null;
        target.carName = null;
        target.carInfo = null;
        target.getCarTime = null;
        target.getCarDate = null;
        target.timeInterval = null;
        target.returnCarTime = null;
        target.returnCarDate = null;
        target.getCarShop = null;
        target.returnCarShop = null;
        target.getCarShopName = null;
        target.returnCarShopName = null;
        target.rentAmountDetail = null;
        target.rentAmount = null;
        target.chargeAmountDetail = null;
        target.chargeAmount = null;
        target.orderAmount2 = null;
    }
}
