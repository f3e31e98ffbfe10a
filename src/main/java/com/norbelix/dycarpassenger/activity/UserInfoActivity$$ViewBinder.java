/*
 * Wires UserInfoActivity's six profile fields to the views found by id in source, and sends clicks
 * from four buttons to the activity's single onClick. bind must run before the activity touches
 * those fields, and unbind clears them again. ButterKnife's findRequiredView fails with an error
 * that quotes the description string when a view is absent. So each id here must exist in the
 * activity's layout.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        
        View view;
        view = finder.findRequiredView(source, R.id.realName, "field 'realName'");
        target.realName = finder.castView(view, R.id.realName, "field 'realName'");
        view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
        target.gender = finder.castView(view, R.id.gender, "field 'gender'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
        target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
        view = finder.findRequiredView(source, R.id.credentialsType, "field 'credentialsType'");
        target.credentialsType = finder.castView(view, R.id.credentialsType, "field 'credentialsType'");
        view = finder.findRequiredView(source, R.id.credentials, "field 'credentials'");
        target.credentials = finder.castView(view, R.id.credentials, "field 'credentials'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        // The four click bindings all call the same target.onClick, which tells them apart by view
        // id. DebouncingOnClickListener drops a repeat tap that arrives while an earlier one is
        // still being handled.
        view = finder.findRequiredView(source, R.id.chooseGender, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.changeMobile, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chooseCredentialsType, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared. The click listeners stay attached to their views.
        target.realName = null;
        target.gender = null;
        target.mobile = null;
        target.credentialsType = null;
        target.credentials = null;
        target.email = null;
    }
}
