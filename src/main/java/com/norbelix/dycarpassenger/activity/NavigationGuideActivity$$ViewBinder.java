/*
 * ButterKnife uses this class to attach debounced click listeners to the drive and walk buttons of
 * NavigationGuideActivity. Both call the same onClick, which tells them apart by view id.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

/**
 * Routes the driveNavigation and walkNavigation clicks to the shared onClick.
 */
public class NavigationGuideActivity$$ViewBinder<T extends NavigationGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.driveNavigation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walkNavigation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing to clear, because the class binds no fields.
   */
  @Override public void unbind(T target) {
  }
}
