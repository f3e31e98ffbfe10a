/*
 * Generated view binder that connects RegisterActivity's annotated fields and click handlers to
 * views in the inflated layout. The bind method looks up each view by id, casts it into the
 * matching field, and for the action ids attaches a click listener that calls back into the
 * activity. The unbind method clears the same field references afterwards. It must run only after
 * the activity's content view is set, or the required lookups cannot find their views.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class RegisterActivity$$ViewBinder<T extends com.norbelix.dycarpassenger.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails binding at once, with
    // the quoted description naming the missing field or method.
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
    view = finder.findRequiredView(source, R.id.securityCode, "field 'securityCode'");
    target.securityCode = finder.castView(view, R.id.securityCode, "field 'securityCode'");
    view = finder.findRequiredView(source, R.id.realName, "field 'realName'");
    target.realName = finder.castView(view, R.id.realName, "field 'realName'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.credentialsType, "field 'credentialsType'");
    target.credentialsType = finder.castView(view, R.id.credentialsType, "field 'credentialsType'");
    view = finder.findRequiredView(source, R.id.credentials, "field 'credentials'");
    target.credentials = finder.castView(view, R.id.credentials, "field 'credentials'");
    // This id is bound twice: the view is stored in a field and is also given a click handler, so
    // its description names both.
    view = finder.findRequiredView(source, R.id.getSecurityCode, "field 'getSecurityCode' and method 'getSecurityCode'");
    target.getSecurityCode = finder.castView(view, R.id.getSecurityCode, "field 'getSecurityCode'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap starts
    // only one security-code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSecurityCode();
      }
    });
    view = finder.findRequiredView(source, R.id.serviceItems, "field 'serviceItems'");
    target.serviceItems = finder.castView(view, R.id.serviceItems, "field 'serviceItems'");
    view = finder.findRequiredView(source, R.id.readServiceItems, "field 'readServiceItems' and method 'jumpToServiceItemsDetail'");
    target.readServiceItems = finder.castView(view, R.id.readServiceItems, "field 'readServiceItems'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToServiceItemsDetail();
      }
    });
    // The chooseGender, chooseCredentialsType, agreeServiceItems and register ids have a handler
    // but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.chooseGender, "method 'chooseGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGender();
      }
    });
    view = finder.findRequiredView(source, R.id.chooseCredentialsType, "method 'chooseCredentialsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCredentialsType();
      }
    });
    view = finder.findRequiredView(source, R.id.agreeServiceItems, "method 'agreeServiceItems'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeServiceItems();
      }
    });
    view = finder.findRequiredView(source, R.id.register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.mobile = null;
    target.password = null;
    target.confirmPassword = null;
    target.securityCode = null;
    target.realName = null;
    target.gender = null;
    target.credentialsType = null;
    target.credentials = null;
    target.getSecurityCode = null;
    target.serviceItems = null;
    target.readServiceItems = null;
  }
}
