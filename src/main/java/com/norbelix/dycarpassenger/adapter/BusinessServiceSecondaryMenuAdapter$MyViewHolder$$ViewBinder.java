/*
 * Finds the menu row's name text view by id and stores it on the holder. unbind clears it again.
 */
package com.norbelix.dycarpassenger.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

public class BusinessServiceSecondaryMenuAdapter$MyViewHolder$$ViewBinder<T extends BusinessServiceSecondaryMenuAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        
        View view;
        view = finder.findRequiredView(source, R.id.menuName, "field 'menuName'");
        target.menuName = finder.castView(view, R.id.menuName, "field 'menuName'");
    }

    @Override
    public void unbind(T target) {
        target.menuName = null;
    }
}
