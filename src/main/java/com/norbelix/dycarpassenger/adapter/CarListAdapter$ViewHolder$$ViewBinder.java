/*
 * Finds the five views of a car row by id and assigns them to the holder. unbind sets all five
 * back to null.
 */
package com.norbelix.dycarpassenger.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;

public class CarListAdapter$ViewHolder$$ViewBinder<T extends CarListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        
        View view;
        // Every id here must exist in content_car_list_item, or findRequiredView fails and names
        // the field.
        view = finder.findRequiredView(source, R.id.popularCar, "field 'popularCar'");
        target.popularCar = finder.castView(view, R.id.popularCar, "field 'popularCar'");
        view = finder.findRequiredView(source, R.id.carImage, "field 'carImage'");
        target.carImage = finder.castView(view, R.id.carImage, "field 'carImage'");
        view = finder.findRequiredView(source, R.id.carName, "field 'carName'");
        target.carName = finder.castView(view, R.id.carName, "field 'carName'");
        view = finder.findRequiredView(source, R.id.carInfo, "field 'carInfo'");
        target.carInfo = finder.castView(view, R.id.carInfo, "field 'carInfo'");
        view = finder.findRequiredView(source, R.id.carPrice, "field 'carPrice'");
        target.carPrice = finder.castView(view, R.id.carPrice, "field 'carPrice'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are cleared; the views themselves are untouched.
        target.popularCar = null;
        target.carImage = null;
        target.carName = null;
        target.carInfo = null;
        target.carPrice = null;
    }
}
