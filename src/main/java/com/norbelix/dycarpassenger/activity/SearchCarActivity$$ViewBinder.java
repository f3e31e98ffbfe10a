/*
 * Wires SearchCarActivity's views for ButterKnife: bind finds three required views by id, casts
 * them into the activity's fields and puts a debounced click listener on the sort view that calls
 * sort(), and unbind nulls those three fields.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class SearchCarActivity$$ViewBinder<T extends SearchCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carList, "field 'carList'");
    target.carList = finder.castView(view, R.id.carList, "field 'carList'");
    view = finder.findRequiredView(source, R.id.sortArrow, "field 'sortArrow'");
    target.sortArrow = finder.castView(view, R.id.sortArrow, "field 'sortArrow'");
    view = finder.findRequiredView(source, R.id.sortText, "field 'sortText'");
    target.sortText = finder.castView(view, R.id.sortText, "field 'sortText'");
    // The sort view is looked up only to attach its listener and no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sort, "method 'sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sort();
      }
    });
  }

  @Override public void unbind(T target) {
    target.carList = null;
    target.sortArrow = null;
    target.sortText = null;
  }
}
