/*
 * Wires PayActivity's views and click handlers in one pass: each required view is looked up in
 * `source`, stored in its `@Bind` field where one exists, and given a debounced click listener.
 * The three pay-mode radio buttons and their three row layouts all feed `choosePayMode`, through
 * the `RadioButton` or the `LinearLayout` overload. `payConfirm` and `orderDetail` both feed
 * `onClick`. `unbind` clears only the stored fields.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

/**
 * The generic bound `T extends PayActivity` lets `bind` write `target`'s package-private fields
 * and call its handlers directly.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails if the layout lacks this id, so every id used here must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.payCountDown, "field 'payCountDown'");
    target.payCountDown = finder.castView(view, R.id.payCountDown, "field 'payCountDown'");
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
    // The same view both fills the `weChatPay` field and gets the click handler, so the field and
    // the listener refer to one object.
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'choosePayMode'");
    target.weChatPay = finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // `castParam` casts the clicked view to the parameter type so that the `RadioButton`
        // overload of `choosePayMode` is chosen.
        target.choosePayMode((RadioButton) finder.castParam(p0, "doClick", 0, "choosePayMode", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'choosePayMode'");
    target.aliPay = finder.castView(view, R.id.aliPay, "field 'aliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePayMode((RadioButton) finder.castParam(p0, "doClick", 0, "choosePayMode", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.unionPay, "field 'unionPay' and method 'choosePayMode'");
    target.unionPay = finder.castView(view, R.id.unionPay, "field 'unionPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePayMode((RadioButton) finder.castParam(p0, "doClick", 0, "choosePayMode", 0));
      }
    });
    // Confirm and order-detail have no field, only a listener, and `onClick` tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.payConfirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row layouts are cast to `LinearLayout`, which selects the second `choosePayMode`
    // overload that maps layout ids to the same pay-mode codes.
    view = finder.findRequiredView(source, R.id.weChatPayLayout, "method 'choosePayMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePayMode((LinearLayout) finder.castParam(p0, "doClick", 0, "choosePayMode", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.aliPayLayout, "method 'choosePayMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePayMode((LinearLayout) finder.castParam(p0, "doClick", 0, "choosePayMode", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.unionPayLayout, "method 'choosePayMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePayMode((LinearLayout) finder.castParam(p0, "doClick", 0, "choosePayMode", 0));
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in `bind` stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.payCountDown = null;
    target.orderAmount = null;
    target.weChatPay = null;
    target.aliPay = null;
    target.unionPay = null;
  }
}
