/*
 * ButterKnife uses this class to fill the title bar, keyword field and address list of
 * ChooseAddressActivity, and to send taps on the search view to search().
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

/**
 * Binds the title bar, keyword field and address list, and routes the search click to search().
 */
public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myTitleBar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.myTitleBar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.keyword, "field 'keyword'");
    target.keyword = finder.castView(view, R.id.keyword, "field 'keyword'");
    view = finder.findRequiredView(source, R.id.addressList, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.addressList, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.search, "method 'search'");
    // DebouncingOnClickListener ignores repeated taps, so a double tap does not start two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
  }

  /**
   * Only the three fields are cleared. The search listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.keyword = null;
    target.addressList = null;
  }
}
