/*
 * ButterKnife uses this class to fill the title bar, area list and store list of
 * ChooseShopActivity, and unbind nulls the same three fields.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

/**
 * All three views are required, so the layout must contain myTitleBar, areaList and shopList.
 */
public class ChooseShopActivity$$ViewBinder<T extends ChooseShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myTitleBar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.myTitleBar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.areaList, "field 'areaList'");
    target.areaList = finder.castView(view, R.id.areaList, "field 'areaList'");
    view = finder.findRequiredView(source, R.id.shopList, "field 'shopList'");
    // castView casts each found view to the RecyclerView type of its field.
    target.shopList = finder.castView(view, R.id.shopList, "field 'shopList'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.areaList = null;
    target.shopList = null;
  }
}
