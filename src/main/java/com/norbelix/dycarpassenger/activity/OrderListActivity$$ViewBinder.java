/*
 * Connects OrderListActivity's view fields and click handlers to the views in its layout. bind
 * looks up each id through the Finder in source, casts the view into the matching field of target,
 * and attaches debounced click listeners that call target's methods. unbind nulls the same fields
 * again. bind needs the layout already set on source, because every lookup here is required.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class OrderListActivity$$ViewBinder<T extends com.norbelix.dycarpassenger.activity.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is stored or
    // given its listener.
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without one of these ids stops binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView converts the found view to the field's declared type and reports the same
    // description if the types do not match.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.headRepeatTitle, "field 'headRepeatTitle'");
    target.headRepeatTitle = finder.castView(view, R.id.headRepeatTitle, "field 'headRepeatTitle'");
    view = finder.findRequiredView(source, R.id.downArrow, "field 'downArrow'");
    target.downArrow = finder.castView(view, R.id.downArrow, "field 'downArrow'");
    view = finder.findRequiredView(source, R.id.blackBg, "field 'blackBg'");
    target.blackBg = finder.castView(view, R.id.blackBg, "field 'blackBg'");
    view = finder.findRequiredView(source, R.id.orderListContainer, "field 'orderListContainer'");
    target.orderListContainer = finder.castView(view, R.id.orderListContainer, "field 'orderListContainer'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.emptyTip, "field 'emptyTip'");
    target.emptyTip = finder.castView(view, R.id.emptyTip, "field 'emptyTip'");
    // orderTypeTitle has no field; it is looked up only to attach the listener that opens the
    // filter popup.
    view = finder.findRequiredView(source, R.id.orderTypeTitle, "method 'showPopWindow'");
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // opens the popup only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showPopWindow();
        }
      });
    view = finder.findRequiredView(source, R.id.headRepeatLeftTop, "method 'headRepeatLeftTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.headRepeatLeftTop();
        }
      });
    // Two separate views share the headRepeatLeftTop handler, so either one closes the screen.
    view = finder.findRequiredView(source, R.id.back, "method 'headRepeatLeftTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.headRepeatLeftTop();
        }
      });
  }

  /**
   * Only the seven view fields are cleared; the click listeners stay set on their views.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.headRepeatTitle = null;
    target.downArrow = null;
    target.blackBg = null;
    target.orderListContainer = null;
    target.refreshLayout = null;
    target.emptyTip = null;
  }
}
