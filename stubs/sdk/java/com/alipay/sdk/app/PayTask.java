/* Stand-in for the Alipay SDK's PayTask: answers every payment unpaid (6001, user cancelled) unless a test sets paid. */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Pays an order string and answers in the SDK's "resultStatus={..};memo={..};result={..}" form.
 */
public class PayTask {

    /** Set by tests only: true answers 9000 (paid). */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
