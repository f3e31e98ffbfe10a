/* Stand-in for the UnionPay plugin's pay screen: answers every payment "cancel" (unpaid). */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands back pay_result "cancel" to the screen that started the payment, and finishes.
 */
public class UPPayPluginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
