/*
 * Wires MainActivity's layout to its fields and click handlers at bind time, and drops the field
 * references at unbind. bind looks up four views by id and stores them on the target. It then
 * attaches listeners to six ids that forward the clicked view to mainMenuClick or secondMenuClick,
 * so those methods tell the buttons apart by view id.
 */
package com.norbelix.dycarpassenger.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.view.MyScrollADView;
import com.norbelix.dycarpassenger.view.MyTitleBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source, and the quoted text names
   * the field or method in that failure message. The single view variable is reused for every
   * lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myTitleBar, "field 'myTitleBar'");
    target.myTitleBar = finder.castView(view, R.id.myTitleBar, "field 'myTitleBar'");
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.loadingImageProgress, "field 'loadingImageProgress'");
    target.loadingImageProgress = finder.castView(view, R.id.loadingImageProgress, "field 'loadingImageProgress'");
    view = finder.findRequiredView(source, R.id.scrollADView, "field 'adView'");
    target.adView = finder.castView(view, R.id.scrollADView, "field 'adView'");
    view = finder.findRequiredView(source, R.id.toBookingCar, "method 'mainMenuClick'");
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toChooseShop, "method 'mainMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.preferential, "method 'secondMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchCarType, "method 'secondMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.businessService, "method 'secondMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userCenter, "method 'secondMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondMenuClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four bound fields are cleared here; the click listeners set in bind stay attached
    // to their views.
    target.myTitleBar = null;
    target.slider = null;
    target.loadingImageProgress = null;
    target.adView = null;
  }
}
