/*
 * Keeps one shared ProgressDialog wrapper, created lazily with the context from the first
 * getInstance call. Later context arguments are ignored until cancel clears the static reference.
 * show displays a "Loading..." dialog that back presses and outside taps cannot dismiss. cancel
 * closes it and drops both references, so the next getInstance builds a fresh dialog.
 */
package com.norbelix.dycarpassenger.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

public class LoadingDialogUtil {

	private static LoadingDialogUtil loadingDialogUtil;
	private ProgressDialog progressDialog;
	private TextView mTextView;

	public LoadingDialogUtil(Context mContext) {
		progressDialog = new ProgressDialog(mContext);
	}

	public static LoadingDialogUtil getInstance(Context mContext) {
		if (loadingDialogUtil == null) {
			loadingDialogUtil = new LoadingDialogUtil(mContext);
		}
		return loadingDialogUtil;
	}

	/**
	 * 显示加载对话框
	 */
	public void show() {
		try {
			progressDialog.setMessage("Loading...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.show();

		} catch (Exception e) {
			this.cancel();
		}
	}

	public void cancel() {
		try {
			if (progressDialog.isShowing()) {
				progressDialog.cancel();
			}
			loadingDialogUtil = null;
			progressDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setText(String text) {
		if (mTextView != null) {
			mTextView.setText(text);
		}
	}
}
