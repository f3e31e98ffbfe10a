/*
 * A two-button confirmation dialog. The constructor applies the alert_dialog style, inflates the
 * layout and keeps the two buttons and the message view. Each button tap is passed to a
 * ClickListener supplied by the caller. The button labels and the message are set afterwards
 * through the setters, which need init to have run first.
 */
package com.norbelix.dycarpassenger.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norbelix.dycarpassenger.R;

public class MyAlertDialog extends Dialog {

    private Button negativeBt;
    private Button positiveBt;
    private TextView tips;
    /**
     * May stay null, and then taps do nothing. Neither button closes the dialog on its own, so the
     * listener has to call dismiss if the dialog should close.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void negativeClick();
        void positiveClick();
    }

    public MyAlertDialog(Context context) {
        super(context, R.style.alert_dialog);
        init();
    }

    public void init() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.common_alert_dialog);

        negativeBt = (Button) window.findViewById(R.id.negative);
        positiveBt = (Button) window.findViewById(R.id.positive);
        // The tv_title view holds the message that setTips sets, not a separate heading.
        tips = (TextView) window.findViewById(R.id.tv_title);
        negativeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.negativeClick();
                }
            }
        });
        positiveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.positiveClick();
                }
            }
        });
    }

    /**
     * Both labels are replaced together, so a caller that wants to change one button has to pass
     * the current text of the other.
     */
    public void setNegativeAndPositiveText(String negativeText,String positiveText) {
        negativeBt.setText(negativeText);
        positiveBt.setText(positiveText);
    }

    public void setTips(String tipsText) {
        tips.setText(tipsText);
    }
}
