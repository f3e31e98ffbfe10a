/*
 * Binds the three text fields of ShopAdapter.ViewHolder, the store name, address and distance
 * views, by id from a store row, and nulls them on unbind. A missing id makes binding fail with an
 * error naming the field.
 */
package com.norbelix.dycarpassenger.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

public class ShopAdapter$ViewHolder$$ViewBinder<T extends ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shopAddress, "field 'shopAddress'");
    target.shopAddress = finder.castView(view, R.id.shopAddress, "field 'shopAddress'");
    view = finder.findRequiredView(source, R.id.shopDistance, "field 'shopDistance'");
    target.shopDistance = finder.castView(view, R.id.shopDistance, "field 'shopDistance'");
  }

  @Override public void unbind(T target) {
    target.shopName = null;
    target.shopAddress = null;
    target.shopDistance = null;
  }
}
