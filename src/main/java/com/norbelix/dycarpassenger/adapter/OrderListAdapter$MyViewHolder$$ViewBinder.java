/*
 * Connects the fourteen view fields of OrderListAdapter.MyViewHolder to views in an order row, and
 * clears them again. bind looks up each id in the source through the ButterKnife Finder, then
 * casts the found view to the field's declared type. unbind sets the same fields back to null.
 * ButterKnife.bind in MyViewHolder's constructor leads here, so every field is filled before the
 * adapter writes to it.
 */
package com.norbelix.dycarpassenger.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

public class OrderListAdapter$MyViewHolder$$ViewBinder<T extends OrderListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent from the source. A
   * row layout missing any of these ids therefore stops the holder from being built, rather than
   * leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup. Each pair of lines finds one id and then casts it
    // into its field, and the quoted description is the text used in the error message.
    view = finder.findRequiredView(source, R.id.goodsOrderId, "field 'goodsOrderId'");
    target.goodsOrderId = finder.castView(view, R.id.goodsOrderId, "field 'goodsOrderId'");
    view = finder.findRequiredView(source, R.id.orderState, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.orderState, "field 'orderState'");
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
    view = finder.findRequiredView(source, R.id.returnCarTime, "field 'returnCarTime'");
    target.returnCarTime = finder.castView(view, R.id.returnCarTime, "field 'returnCarTime'");
    view = finder.findRequiredView(source, R.id.returnCarDate, "field 'returnCarDate'");
    target.returnCarDate = finder.castView(view, R.id.returnCarDate, "field 'returnCarDate'");
    view = finder.findRequiredView(source, R.id.timeInterval, "field 'timeInterval'");
    target.timeInterval = finder.castView(view, R.id.timeInterval, "field 'timeInterval'");
    view = finder.findRequiredView(source, R.id.getCarShop, "field 'getCarShop'");
    target.getCarShop = finder.castView(view, R.id.getCarShop, "field 'getCarShop'");
    view = finder.findRequiredView(source, R.id.returnCarShop, "field 'returnCarShop'");
    target.returnCarShop = finder.castView(view, R.id.returnCarShop, "field 'returnCarShop'");
    view = finder.findRequiredView(source, R.id.getCarShopName, "field 'getCarShopName'");
    target.getCarShopName = finder.castView(view, R.id.getCarShopName, "field 'getCarShopName'");
    view = finder.findRequiredView(source, R.id.returnCarShopName, "field 'returnCarShopName'");
    target.returnCarShopName = finder.castView(view, R.id.returnCarShopName, "field 'returnCarShopName'");
  }

  /**
   * Nulls all fourteen fields set in bind, in the same order, so the holder no longer references
   * the row's views until it is bound again.
   */
  @Override public void unbind(T target) {
    target.goodsOrderId = null;
    target.orderState = null;
    target.carImage = null;
    target.carName = null;
    target.carInfo = null;
    target.getCarTime = null;
    target.getCarDate = null;
    target.returnCarTime = null;
    target.returnCarDate = null;
    target.timeInterval = null;
    target.getCarShop = null;
    target.returnCarShop = null;
    target.getCarShopName = null;
    target.returnCarShopName = null;
  }
}
