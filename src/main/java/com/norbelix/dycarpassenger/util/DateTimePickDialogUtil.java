/*
 * Builds and shows a dialog with a date picker and a 24-hour time picker, both seeded from the
 * time string given at construction. Pressing OK turns the picked values into a Calendar and hands
 * it to the booking screen's pick-up or return setter, chosen by isGetCar; Cancel closes the
 * dialog with no change.
 */
package com.norbelix.dycarpassenger.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.activity.BookingCarActivity;

import java.util.Calendar;

/**
 * Date and time picker dialog for the pick-up and return times of BookingCarActivity.
 */
public class DateTimePickDialogUtil {

    private Activity activity;
    private String initDateTime;

    /**
     * initDateTime is "{YEAR}年{MONTH}月{DAY}日 {HOUR}:{MINUTE}", MONTH as Calendar.MONTH (0-based).
     */
    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    /**
     * Shows the dialog; OK hands the chosen time to setGetCarCalendar or setReturnCarCalendar.
     */
    public AlertDialog dateTimePicKDialog(final BookingCarActivity bookingCar, TextView dateView, TextView timeView, final boolean isGetCar) {
        // Splits on runs of the date separators, so "2030年4月1日 10:05" gives 2030, 4, 1, 10 and 05;
        // a string with fewer parts throws when a missing index is read.
        String[] parts = initDateTime.split("[年月日 :]+");
        View layout = View.inflate(activity, R.layout.dialog_date_time_pick, null);
        final DatePicker datePicker = (DatePicker) layout.findViewById(R.id.datePicker);
        final TimePicker timePicker = (TimePicker) layout.findViewById(R.id.timePicker);
        // The month goes to the DatePicker unchanged, and the picker also counts months from 0; no
        // change listener is set.
        datePicker.init(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), null);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(Integer.parseInt(parts[3]));
        timePicker.setCurrentMinute(Integer.parseInt(parts[4]));

        return new AlertDialog.Builder(activity)
                .setTitle(isGetCar ? "取车时间" : "还车时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar calendar = Calendar.getInstance();
                        // This call sets seconds to 0 but leaves the milliseconds taken from the
                        // current time, which the next line clears so the result is whole to the
                        // minute.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (isGetCar) {
                            bookingCar.setGetCarCalendar(calendar);
                        } else {
                            bookingCar.setReturnCarCalendar(calendar);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
