/*
 * Shows one notice at a time in a single ellipsized line, advancing every three seconds by
 * reposting the same Runnable. setAdapter must come before start, the adapter needs at least one
 * notice, and detaching from the window stops the loop.
 */
package com.norbelix.dycarpassenger.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norbelix.dycarpassenger.adapter.MyScrollADAdapter;
import com.norbelix.dycarpassenger.domain.MyScrollADNotice;

/**
 * News ticker: after start() it shows the adapter's notices one after another, in a loop.
 */
public class MyScrollADView extends TextView {

    private static final long INTERVAL_MS = 3000;

    private MyScrollADAdapter adapter;
    private int position;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            MyScrollADNotice notice = adapter.getItem(position);
            setText(TextUtils.isEmpty(notice.getSecond()) ? notice.getText() : notice.getText() + "  " + notice.getSecond());
            // Wraps around: with three notices the positions go 0, 1, 2, 0.
            position = (position + 1) % adapter.getCount();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public MyScrollADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setAdapter(MyScrollADAdapter adapter) {
        this.adapter = adapter;
    }

    public void start() {
        // Dropping any pending post first keeps a second start from running two loops at once.
        removeCallbacks(showNext);
        position = 0;
        // Running the Runnable directly shows the first notice at once instead of after the
        // interval.
        showNext.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
