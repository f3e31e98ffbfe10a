/*
 * Binds the single areaName text view of ShopAreaAdapter.ViewHolder by id from a row, failing with
 * an error naming the field if the id is absent, and nulls it on unbind.
 */
package com.norbelix.dycarpassenger.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

public class ShopAreaAdapter$ViewHolder$$ViewBinder<T extends ShopAreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.areaName, "field 'areaName'");
    target.areaName = finder.castView(view, R.id.areaName, "field 'areaName'");
  }

  @Override public void unbind(T target) {
    target.areaName = null;
  }
}
