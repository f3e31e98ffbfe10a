/*
 * Finds an address row's name and detail text views by id and stores them on the holder. unbind
 * sets both back to null.
 */
package com.norbelix.dycarpassenger.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

public class AddressListAdapter$MyViewHolder$$ViewBinder<T extends AddressListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        
        View view;
        // A missing id makes findRequiredView fail with the quoted field description.
        view = finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
        target.addressName = finder.castView(view, R.id.addressName, "field 'addressName'");
        view = finder.findRequiredView(source, R.id.addressDetail, "field 'addressDetail'");
        target.addressDetail = finder.castView(view, R.id.addressDetail, "field 'addressDetail'");
    }

    @Override
    public void unbind(T target) {
        target.addressName = null;
        target.addressDetail = null;
    }
}
