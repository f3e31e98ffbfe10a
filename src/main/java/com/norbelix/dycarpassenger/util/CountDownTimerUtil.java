/*
 * Runs an SMS-code button through a countdown. Each tick disables the button and shows the seconds
 * left. At the end the button is enabled only if the attached phone field holds a valid 11-digit
 * number. setButton must be called before start, because both callbacks use the button without a
 * null check.
 */
package com.norbelix.dycarpassenger.util;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import com.norbelix.dycarpassenger.R;

public class CountDownTimerUtil extends CountDownTimer {

	private EditText number;
	private Button button;

	public Button getButton() {
		return button;
	}

	public void setButton(Button button) {
		this.button = button;
	}

	public EditText getNumber() {
		return number;
	}

	public void setNumber(EditText number) {
		this.number = number;
	}

	public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setBackgroundResource(R.drawable.submit_button_disable);
		button.setEnabled(false);
		button.setTextSize(13);
		// Integer division truncates, e.g. 59800 ms left shows 59 seconds.
		button.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
	}

	@Override
	public void onFinish() {
		// With no phone field attached, the button stays disabled.
		if (null != this.number && this.number.getText().toString().length() == 11 && CommonUtil.isMobileNO(this.number.getText().toString().trim())) {
			button.setEnabled(true);
			button.setBackgroundResource(R.drawable.submit_button_selector);
		} else {
			button.setEnabled(false);
			button.setBackgroundResource(R.drawable.submit_button_disable);
		}
		button.setText("获取验证码");
	}
}
