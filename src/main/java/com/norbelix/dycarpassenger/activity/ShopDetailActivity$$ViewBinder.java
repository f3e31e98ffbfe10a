/*
 * Wires ShopDetailActivity's views for ButterKnife. bind finds five required views and casts them
 * into the activity's fields: the image list, name, service time, address and phone. It then gives
 * the navigation, callService and bookingCar views their own debounced listeners, and each one
 * forwards the clicked view to the activity's shared onClick. unbind clears the five field
 * references.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopImageList, "field 'shopImageList'");
    target.shopImageList = finder.castView(view, R.id.shopImageList, "field 'shopImageList'");
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.serviceTime, "field 'serviceTime'");
    target.serviceTime = finder.castView(view, R.id.serviceTime, "field 'serviceTime'");
    view = finder.findRequiredView(source, R.id.shopAddress, "field 'shopAddress'");
    target.shopAddress = finder.castView(view, R.id.shopAddress, "field 'shopAddress'");
    view = finder.findRequiredView(source, R.id.shopTel, "field 'shopTel'");
    target.shopTel = finder.castView(view, R.id.shopTel, "field 'shopTel'");
    // Each of these three listeners passes its view to the same onClick, which tells the buttons
    // apart by view id.
    view = finder.findRequiredView(source, R.id.navigation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each lookup. The listener set just before stays on the
    // earlier view.
    view = finder.findRequiredView(source, R.id.callService, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookingCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.shopImageList = null;
    target.shopName = null;
    target.serviceTime = null;
    target.shopAddress = null;
    target.shopTel = null;
  }
}
