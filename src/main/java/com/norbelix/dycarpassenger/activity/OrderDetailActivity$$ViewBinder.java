/*
 * Connects an order-detail screen's layout to its view fields and button handlers. bind looks up
 * each required view by resource id in the source, casts it into the matching field of the target,
 * and gives the pay and cancel buttons a debounced click listener that forwards to the target's
 * onClick. unbind clears every field that bind set. ButterKnife.bind in the activity drives bind,
 * so it must run after the layout is inflated.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

/**
 * Generic over T so any subclass of the activity reuses these same bindings.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so each find and cast pair must stay together
    // and in order.
    View view;
    // findRequiredView throws, naming the field in the given description, when the id is absent
    // from the source, so a layout missing any of these ids stops binding instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.empowerAmount, "field 'empowerAmount'");
    // castView converts to the field's declared type; a view of another type fails here with the
    // same description.
    target.empowerAmount = finder.castView(view, R.id.empowerAmount, "field 'empowerAmount'");
    view = finder.findRequiredView(source, R.id.orderState, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.orderState, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.goodsOrderId, "field 'goodsOrderId'");
    target.goodsOrderId = finder.castView(view, R.id.goodsOrderId, "field 'goodsOrderId'");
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
    view = finder.findRequiredView(source, R.id.rentAmountDetail, "field 'rentAmountDetail'");
    target.rentAmountDetail = finder.castView(view, R.id.rentAmountDetail, "field 'rentAmountDetail'");
    view = finder.findRequiredView(source, R.id.rentAmount, "field 'rentAmount'");
    target.rentAmount = finder.castView(view, R.id.rentAmount, "field 'rentAmount'");
    view = finder.findRequiredView(source, R.id.chargeAmountDetail, "field 'chargeAmountDetail'");
    target.chargeAmountDetail = finder.castView(view, R.id.chargeAmountDetail, "field 'chargeAmountDetail'");
    view = finder.findRequiredView(source, R.id.chargeAmount, "field 'chargeAmount'");
    target.chargeAmount = finder.castView(view, R.id.chargeAmount, "field 'chargeAmount'");
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.payConfirm, "field 'payConfirm' and method 'onClick'");
    target.payConfirm = finder.castView(view, R.id.payConfirm, "field 'payConfirm'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        // Both buttons route to one target method, which tells them apart by view id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelOrder, "field 'cancelOrder' and method 'onClick'");
    target.cancelOrder = finder.castView(view, R.id.cancelOrder, "field 'cancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls every bound field so the target keeps no views after unbind; the click listeners stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.empowerAmount = null;
    target.orderState = null;
    target.goodsOrderId = null;
    target.carImage = null;
    target.carName = null;
    target.carInfo = null;
    target.getCarTime = null;
    target.getCarDate = null;
    target.timeInterval = null;
    target.returnCarTime = null;
    target.returnCarDate = null;
    target.rentAmountDetail = null;
    target.rentAmount = null;
    target.chargeAmountDetail = null;
    target.chargeAmount = null;
    target.orderAmount = null;
    target.payConfirm = null;
    target.cancelOrder = null;
  }
}
