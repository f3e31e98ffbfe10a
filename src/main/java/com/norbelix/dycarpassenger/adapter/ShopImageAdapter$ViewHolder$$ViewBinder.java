/*
 * Connects the shopImage view of an inflated row to the holder's shopImage field, and clears that
 * field again when the binding is released.
 */
package com.norbelix.dycarpassenger.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

/**
 * Binds shopImage of content_shop_image_item.
 */
public class ShopImageAdapter$ViewHolder$$ViewBinder<T extends ShopImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws, naming the field, if the inflated layout has no view with this id.
        view = finder.findRequiredView(source, R.id.shopImage, "field 'shopImage'");
        target.shopImage = finder.castView(view, R.id.shopImage, "field 'shopImage'");
    }

    @Override
    public void unbind(T target) {
        target.shopImage = null;
    }
}
