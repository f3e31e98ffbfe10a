/*
 * Shows short or long toasts using the DYCarApplication instance as context, so callers need no
 * Context of their own.
 */
package com.norbelix.dycarpassenger.util;

import android.widget.Toast;

import com.norbelix.dycarpassenger.DYCarApplication;

/**
 * Toast工具类
 */
public class ToastUtil {

	/**
	 * 短提示
	 * @param str
	 */
	public static void toastShort(String str) {
		Toast.makeText(DYCarApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
	}


	/**
	 * 长提示
	 * @param str
	 */
	public static void toastLong(String str) {
		Toast.makeText(DYCarApplication.getInstance(), str, Toast.LENGTH_LONG).show();
	}

}
