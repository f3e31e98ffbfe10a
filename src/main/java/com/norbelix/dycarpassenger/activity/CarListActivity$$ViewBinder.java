/*
 * Connects CarListActivity's annotated fields and its sort handler to views in the inflated
 * layout. bind looks up carList, sortArrow and sortText, casts each one to its field's type and
 * assigns it. It then attaches a debounced click listener to the sort view that calls
 * target.sort(). unbind nulls the three fields.
 */
package com.norbelix.dycarpassenger.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class CarListActivity$$ViewBinder<T extends com.norbelix.dycarpassenger.activity.CarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carList, "field 'carList'");
    target.carList = finder.castView(view, R.id.carList, "field 'carList'");
    view = finder.findRequiredView(source, R.id.sortArrow, "field 'sortArrow'");
    target.sortArrow = finder.castView(view, R.id.sortArrow, "field 'sortArrow'");
    view = finder.findRequiredView(source, R.id.sortText, "field 'sortText'");
    target.sortText = finder.castView(view, R.id.sortText, "field 'sortText'");
    // The sort view is looked up only to carry the listener, so it has no field and nothing to
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.sort, "method 'sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.carList = null;
    target.sortArrow = null;
    target.sortText = null;
  }
}
