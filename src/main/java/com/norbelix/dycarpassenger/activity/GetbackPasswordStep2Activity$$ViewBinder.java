/*
 * Puts the password-reset second screen's views into the activity's fields and sends taps on the
 * resend label and the submit button to the activity's handlers through ButterKnife's debouncing
 * listener. unbind clears the same five fields that bind sets.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

/**
 * Connects each bound field and the countDown and submit clicks of the activity to its view. findRequiredView
 * fails binding if an id is missing from the layout.
 */
public class GetbackPasswordStep2Activity$$ViewBinder<T extends GetbackPasswordStep2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the found view as the declared type of the target field, and it names the
    // field in its message if the cast fails.
    view = finder.findRequiredView(source, R.id.randomCode, "field 'randomCode'");
    target.randomCode = finder.castView(view, R.id.randomCode, "field 'randomCode'");
    // One view serves as both a field and a click target, so the listener is attached before the
    // view variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.countDown, "field 'countDown' and method 'getSecurityCode'");
    target.countDown = finder.castView(view, R.id.countDown, "field 'countDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getSecurityCode();
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.randomCode = null;
    target.countDown = null;
    target.submit = null;
    target.tips = null;
    target.newPassword = null;
  }
}
