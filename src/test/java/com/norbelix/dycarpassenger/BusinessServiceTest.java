/*
 * Checks the two business-service list screens: the document list reached from the home tile, and
 * the category screen started directly. Both read the RecyclerView serviceMenuList. count goes
 * through the adapter, and row reads the view holder at a position, whose item view is itself a
 * TextView.
 */
package com.norbelix.dycarpassenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norbelix.dycarpassenger.activity.BusinessServiceActivity;
import com.norbelix.dycarpassenger.activity.BusinessServiceDetailActivity;
import com.norbelix.dycarpassenger.activity.BusinessServiceSecondaryActivity;
import com.norbelix.dycarpassenger.activity.MainActivity;

import org.junit.Test;

/**
 * The business-service documents and categories from the server.
 */
public class BusinessServiceTest extends AppTestBase {

    @Test
    public void documentListThenOneDocument() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.businessService);
        BusinessServiceSecondaryActivity documents = next(home, BusinessServiceSecondaryActivity.class);
        // Counting adapter items rather than laid-out children ends the wait as soon as the
        // server's three documents are bound.
        waitUntil(() -> count(documents) == 3);
        assertEquals("租车所需证件", row(documents, 0));
        assertEquals("如何取消订单", row(documents, 2));

        ((RecyclerView) documents.findViewById(R.id.serviceMenuList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs what the row click posted before the started screen is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BusinessServiceDetailActivity document = next(documents, BusinessServiceDetailActivity.class);
        assertEquals("押金说明", text(document, R.id.headRepeatTitle));
        // The title is shown at once, but the body is fetched from the server, so it is waited
        // for.
        waitUntil(() -> text(document, R.id.documentContent).equals("取车时冻结押金，还车无违章后解冻。"));
    }

    @Test
    public void categories() {
        BusinessServiceActivity categories = start(BusinessServiceActivity.class);
        waitUntil(() -> count(categories) == 2);
        assertEquals("租车须知", row(categories, 0));
        assertEquals("常见问题", row(categories, 1));
    }

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.serviceMenuList)).getAdapter().getItemCount();
    }

    private static String row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.serviceMenuList);
        // findViewHolderForAdapterPosition gives a holder only for a bound, laid-out row; the
        // positions read here are among the first rows.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
