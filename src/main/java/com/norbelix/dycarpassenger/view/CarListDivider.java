/*
 * Reserves a one-dp gap after each list row and paints it in the layout background colour, under
 * the rows for a vertical list and to their right otherwise.
 */
package com.norbelix.dycarpassenger.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbelix.dycarpassenger.R;

/**
 * A thin line between the rows of a list, below each row (vertical) or right of it (horizontal).
 */
public class CarListDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int size;
    private Paint paint = new Paint();

    public CarListDivider(Context context, int orientation) {
        this.orientation = orientation;
        // One dp in pixels, at least 1: density 1.5 rounds to 2 px, while density 0.4 rounds to 0
        // and is raised to 1.
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(ContextCompat.getColor(context, R.color.layoutBackgroundColor));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL gets the horizontal gap.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Fills exactly the gap reserved by getItemOffsets, across the list's width inside
                // its padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
