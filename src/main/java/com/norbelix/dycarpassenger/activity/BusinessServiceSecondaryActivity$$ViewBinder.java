/*
 * Binds the title bar and service list fields of BusinessServiceSecondaryActivity to views in its
 * layout; each view is required and cast to the field's type, and unbind sets both fields back to
 * null. Binding stops with an error at the first id that is absent.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

public class BusinessServiceSecondaryActivity$$ViewBinder<T extends BusinessServiceSecondaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myTitleBar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.myTitleBar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.serviceMenuList, "field 'serviceMenuList'");
    target.serviceMenuList = finder.castView(view, R.id.serviceMenuList, "field 'serviceMenuList'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.serviceMenuList = null;
  }
}
