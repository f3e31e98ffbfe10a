/*
 * ButterKnife uses this class to fill the webView field of ServiceItemsDetailActivity and to clear
 * it in unbind.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

/**
 * Binds the single WebView; the layout must contain webView.
 */
public class ServiceItemsDetailActivity$$ViewBinder<T extends ServiceItemsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
