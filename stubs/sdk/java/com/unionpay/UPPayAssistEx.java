/* Stand-in for the UnionPay plugin's UPPayAssistEx: the plugin answers every payment "cancel" (unpaid). */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the plugin screen, which answers through the caller's onActivityResult with request code 10.
 */
public class UPPayAssistEx {

    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, UPPayPluginActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, 10);
    }
}
