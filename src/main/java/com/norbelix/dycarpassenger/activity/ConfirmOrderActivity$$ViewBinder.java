/*
 * Binds the views of a ConfirmOrderActivity to its fields by resource id and wires taps on the
 * submit view to the activity's submit method. bind looks up each id in the given source, casts
 * the view to the field's type and assigns it. unbind later clears the same fields. bind must run
 * after the layout is in place, because every lookup searches the source's existing view tree.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the source, ButterKnife throws. The quoted
   * description names the field in that error, so nothing is left half-bound without notice.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; only the last one, confirmOrderTip, is left in
    // it.
    View view;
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
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.prePayAmount, "field 'prePayAmount'");
    target.prePayAmount = finder.castView(view, R.id.prePayAmount, "field 'prePayAmount'");
    // The submit id serves as both a field and a click target, so the description names both for
    // error reporting.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // The debouncing listener collapses rapid repeated taps, so one burst of taps does not start
    // several order submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmOrderTip, "field 'confirmOrderTip'");
    target.confirmOrderTip = finder.castView(view, R.id.confirmOrderTip, "field 'confirmOrderTip'");
  }

  /**
   * Nulls the twenty view fields assigned in bind so the activity no longer holds its views. The
   * click listener stays attached to the submit view itself.
   */
  @Override public void unbind(T target) {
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
    target.orderAmount = null;
    target.prePayAmount = null;
    target.submit = null;
    target.confirmOrderTip = null;
  }
}
