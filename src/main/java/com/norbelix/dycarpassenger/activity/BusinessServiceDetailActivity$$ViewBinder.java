/*
 * ButterKnife calls bind to fill the title bar and content fields of BusinessServiceDetailActivity
 * from its layout, and calls unbind to clear them.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

/**
 * Both views are required, so the layout must contain myTitleBar and documentContent.
 */
public class BusinessServiceDetailActivity$$ViewBinder<T extends BusinessServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myTitleBar, "field 'myTitleBar'");
    // castView casts the found view to the field's type (MyTitleBar here).
    target.myTitleBar = finder.castView(view, R.id.myTitleBar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.documentContent, "field 'documentContent'");
    target.documentContent = finder.castView(view, R.id.documentContent, "field 'documentContent'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields releases the screen's views once the screen is unbound.
    target.myTitleBar = null;
    target.documentContent = null;
  }
}
