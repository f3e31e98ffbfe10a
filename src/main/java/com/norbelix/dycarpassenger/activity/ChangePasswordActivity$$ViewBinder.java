/*
 * Connects the change-password layout to its activity: bind looks up the title bar and the three
 * password fields by id in the given source and stores them in the target's fields, and unbind
 * nulls those same four fields so the screen no longer holds the views.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.view.MyTitleBar;

public class ChangePasswordActivity$$ViewBinder<T extends com.norbelix.dycarpassenger.activity.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these four ids makes binding fail with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.myTitleBar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.myTitleBar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.oldPassword, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.oldPassword, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
  }

  @Override public void unbind(T target) {
    target.myTitleBar = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
  }
}
