/*
 * Binds the mobile input of a GetbackPasswordStep1Activity and routes taps on the
 * getackPwdNextStep view to nextStep. unbind clears only mobile, because the button is looked up
 * just to attach its listener and is never stored.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class GetbackPasswordStep1Activity$$ViewBinder<T extends GetbackPasswordStep1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.getackPwdNextStep, "method 'nextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextStep();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mobile = null;
  }
}
