/*
 * Binds the booking screen's layout views into BookingCarActivity's fields and routes clicks to
 * its onClick. bind looks up each view by id through the Finder, casts it to the field's type and
 * assigns it. It also attaches debouncing click listeners to the submit button and four layout
 * areas, and all five forward to the one onClick method, which switches on the view id. unbind
 * clears the view fields afterwards.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norbelix.dycarpassenger.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Generic over the activity type so a subclass of BookingCarActivity can use the same binder; the
 * fields it writes cannot be private, since they are assigned directly.
 */
public class BookingCarActivity$$ViewBinder<T extends BookingCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout; the quoted string
    // only names the binding in that failure's message.
    view = finder.findRequiredView(source, R.id.getCar, "field 'getCar'");
    target.getCar = finder.castView(view, R.id.getCar, "field 'getCar'");
    view = finder.findRequiredView(source, R.id.returnCar, "field 'returnCar'");
    target.returnCar = finder.castView(view, R.id.returnCar, "field 'returnCar'");
    view = finder.findRequiredView(source, R.id.deliverToDoor, "field 'deliverToDoor'");
    target.deliverToDoor = finder.castView(view, R.id.deliverToDoor, "field 'deliverToDoor'");
    view = finder.findRequiredView(source, R.id.getToDoor, "field 'getToDoor'");
    target.getToDoor = finder.castView(view, R.id.getToDoor, "field 'getToDoor'");
    view = finder.findRequiredView(source, R.id.timeInterval, "field 'timeInterval'");
    target.timeInterval = finder.castView(view, R.id.timeInterval, "field 'timeInterval'");
    view = finder.findRequiredView(source, R.id.getCarDate, "field 'getCarDate'");
    target.getCarDate = finder.castView(view, R.id.getCarDate, "field 'getCarDate'");
    view = finder.findRequiredView(source, R.id.getCarTime, "field 'getCarTime'");
    target.getCarTime = finder.castView(view, R.id.getCarTime, "field 'getCarTime'");
    view = finder.findRequiredView(source, R.id.returnCarDate, "field 'returnCarDate'");
    target.returnCarDate = finder.castView(view, R.id.returnCarDate, "field 'returnCarDate'");
    view = finder.findRequiredView(source, R.id.returnCarTime, "field 'returnCarTime'");
    target.returnCarTime = finder.castView(view, R.id.returnCarTime, "field 'returnCarTime'");
    // submit is the only view bound both as a field and as a click source, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookingCarTip, "field 'bookingCarTip'");
    target.bookingCarTip = finder.castView(view, R.id.bookingCarTip, "field 'bookingCarTip'");
    // The four layout areas from here on have no field; they are looked up only to receive
    // listeners.
    view = finder.findRequiredView(source, R.id.getCarLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.returnCarLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chooseGetCarTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chooseReturnCarTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.getCar = null;
    target.returnCar = null;
    target.deliverToDoor = null;
    target.getToDoor = null;
    target.timeInterval = null;
    target.getCarDate = null;
    target.getCarTime = null;
    target.returnCarDate = null;
    target.returnCarTime = null;
    target.submit = null;
    target.bookingCarTip = null;
  }
}
