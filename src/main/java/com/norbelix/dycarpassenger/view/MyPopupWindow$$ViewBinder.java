/*
 * Wires the six order-type rows of the popup layout to MyPopupWindow.selectOrderType when
 * ButterKnife.bind runs on the popup view. Each row is looked up as a required view and given a
 * click listener that passes the tapped view on, so selectOrderType tells the rows apart by the
 * view's id. No view reference is stored on the target, so unbind has nothing to release.
 */
package com.norbelix.dycarpassenger.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class MyPopupWindow$$ViewBinder<T extends MyPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if this id is missing from the inflated layout, and the quoted text
    // names the target method in that error.
    view = finder.findRequiredView(source, R.id.typeAll, "method 'selectOrderType'");
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one, so a quick
    // double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrderType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.typePayNone, "method 'selectOrderType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrderType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.typeBookingSuccess, "method 'selectOrderType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrderType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.typeRenting, "method 'selectOrderType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrderType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.typeFinished, "method 'selectOrderType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrderType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.typeCanceled, "method 'selectOrderType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrderType(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
