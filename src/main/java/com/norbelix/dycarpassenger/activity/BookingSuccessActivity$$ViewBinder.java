/*
 * Connects BookingSuccessActivity's annotated fields and its click handler to views in an inflated
 * layout, and clears them again. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. It then attaches a click listener to the orderDetail
 * view that calls checkOrderDetail. unbind nulls the eleven view fields. bind must run after the
 * layout has been set, because every lookup is required.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class BookingSuccessActivity$$ViewBinder<T extends BookingSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, so a layout missing any of these views stops binding at that view. The quoted text is
   * used only in that message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.deposit, "field 'deposit'");
    target.deposit = finder.castView(view, R.id.deposit, "field 'deposit'");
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
    // The orderDetail view is looked up only to attach the listener. No field holds it, which is
    // why unbind has nothing to clear for it. The debouncing listener drops a second tap that
    // arrives before the first has been handled, so one tap opens one detail screen.
    view = finder.findRequiredView(source, R.id.orderDetail, "method 'checkOrderDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkOrderDetail();
      }
    });
  }

  /**
   * Only the view fields are cleared; the listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.orderAmount = null;
    target.deposit = null;
    target.goodsOrderId = null;
    target.carImage = null;
    target.carName = null;
    target.carInfo = null;
    target.getCarTime = null;
    target.getCarDate = null;
    target.timeInterval = null;
    target.returnCarTime = null;
    target.returnCarDate = null;
  }
}
