/*
 * ButterKnife uses this class to fill the menuName text view of each row in
 * BusinessServiceMenuAdapter, and unbind nulls it.
 */
package com.norbelix.dycarpassenger.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

/**
 * Binds menuName of content_business_service_item.
 */
public class BusinessServiceMenuAdapter$MyViewHolder$$ViewBinder<T extends BusinessServiceMenuAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menuName, "field 'menuName'");
        // findRequiredView fails if the row layout has no menuName view.
        target.menuName = finder.castView(view, R.id.menuName, "field 'menuName'");
    }

    @Override
    public void unbind(T target) {
        target.menuName = null;
    }
}
