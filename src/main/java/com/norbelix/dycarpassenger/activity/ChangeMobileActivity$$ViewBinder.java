/*
 * Binds ChangeMobileActivity's title bar, its two input fields and the security-code button to
 * layout views, and routes clicks on that button to getSecurityCode(). Each required lookup is
 * cast to its field's type before it is assigned. unbind nulls all four fields.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.view.MyTitleBar;

public class ChangeMobileActivity$$ViewBinder<T extends com.norbelix.dycarpassenger.activity.ChangeMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myTitleBar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.myTitleBar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.newMobile, "field 'newMobile'");
    target.newMobile = finder.castView(view, R.id.newMobile, "field 'newMobile'");
    view = finder.findRequiredView(source, R.id.securityCode, "field 'securityCode'");
    target.securityCode = finder.castView(view, R.id.securityCode, "field 'securityCode'");
    // One lookup serves both the getSecurityCode field and its click handler, so the listener
    // below goes on the same view the field holds. The debouncing listener ignores a second click
    // that arrives right after the first.
    view = finder.findRequiredView(source, R.id.getSecurityCode, "field 'getSecurityCode' and method 'getSecurityCode'");
    target.getSecurityCode = finder.castView(view, R.id.getSecurityCode, "field 'getSecurityCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSecurityCode();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myTitleBar = null;
    target.newMobile = null;
    target.securityCode = null;
    target.getSecurityCode = null;
  }
}
