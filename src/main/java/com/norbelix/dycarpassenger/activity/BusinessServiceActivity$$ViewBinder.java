/*
 * Binds and clears the single serviceMenuList field of BusinessServiceActivity. bind requires that
 * view in the source layout and casts it to the field's type, and unbind sets the field back to
 * null.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

public class BusinessServiceActivity$$ViewBinder<T extends BusinessServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serviceMenuList, "field 'serviceMenuList'");
    target.serviceMenuList = finder.castView(view, R.id.serviceMenuList, "field 'serviceMenuList'");
  }

  @Override public void unbind(T target) {
    target.serviceMenuList = null;
  }
}
