/*
 * Static helpers for the passenger app: request headers, phone and ID-number checks, device IP and
 * screen width, deposit calculation, and display text for gearbox codes, weekdays, dates,
 * durations, distances and AMap result codes. No state is shared except the public date-pattern
 * string. checkLoginHttpHeader calls getIPAddress, and showMapError reports through ToastUtil. The
 * gearbox, weekday and date helpers return an empty string for unmapped codes or null input
 * instead of throwing.
 */
package com.norbelix.dycarpassenger.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.amap.api.services.core.AMapException;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.Basic;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtil {

    /**
     * Pattern string for dateToStringWithFormat using a 24-hour clock; it is public and not final,
     * so any caller can reassign it.
     */
    public static String DATE_FORMAT_W_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 获取请求头
	 * @return
	 */
	public static Map<String, String> checkLoginHttpHeader() {
		// A new map is built on each call; ipAddress can be null when getIPAddress finds no
		// non-loopback address, which HashMap accepts.
		Map<String, String> headerMap = new HashMap<String, String>();
		// ANDROID_ID is read through the application's content resolver, so no Activity is needed.
		headerMap.put("equipmentId", Settings.Secure.getString(DYCarApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
		headerMap.put("ipAddress", getIPAddress());
		headerMap.put("equipmentType", android.os.Build.MODEL);
		headerMap.put("userId", SharedPreferenceUtil.getInstance().getUserId());
		headerMap.put("tokenType", "0");

		return headerMap;
	}

	/**
	 * 手机号码规则验证
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobileNO(String mobiles){
		// The whole string must be 11 digits: 13, 14, 17 or 18 followed by any digit, or 15
		// followed by any digit but 4. For example, 15012345678 passes and 15412345678 fails. The
		// pattern is recompiled on every call.
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9])|(14[0-9]))\\d{8}$");

		Matcher m = p.matcher(mobiles);

		return m.matches();
	}

	/**
	 * 身份证号码规则验证
	 * @param idCard
	 * @return
	 */
	public static boolean isIDCard(String idCard){
		// Under matches() the string must be exactly 15 digits, or 17 digits followed by a digit
		// or an uppercase X; lowercase x and 16-digit strings fail.
		Pattern p = Pattern.compile("^(\\d{15}$)|(^\\d{17}([0-9]|X))$");

		Matcher m = p.matcher(idCard);

		return m.matches();
	}


	/**
	 * 获取ip地址
	 */
	public static String getIPAddress() {
		try {
			// Walks interfaces and their addresses in enumeration order and returns the first
			// non-loopback one, which may be IPv4 or IPv6. Returns null when there is none or
			// listing the interfaces fails.
			for (Enumeration<NetworkInterface> mEnumeration = NetworkInterface.getNetworkInterfaces(); mEnumeration.hasMoreElements();) {
	            NetworkInterface intf = mEnumeration.nextElement();
	            for (Enumeration<InetAddress> enumIPAddr = intf.getInetAddresses(); enumIPAddr.hasMoreElements();) {
	                InetAddress inetAddress = enumIPAddr.nextElement();
	                //如果不是回环地址
	                if (!inetAddress.isLoopbackAddress()) {
	                	return inetAddress.getHostAddress();
	                }
	            }
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取屏幕宽度
	 * @param activity
	 * @return
	 */
	public static int getWindowWidth(Activity activity) {
		WindowManager wm = activity.getWindow().getWindowManager();
		Display display = wm.getDefaultDisplay();
		Point point = new Point();
		// Fills point with the display size in pixels; only the width is returned.
		display.getSize(point);
		return point.x;
	}

	/**
	 * Maps gearbox codes 100, 101 and 102 to labels; any other code yields an empty string.
	 */
	public static String getCarCwStr(int carCw) {
		String shifting = "";
        switch (carCw) {
            case 100:
                shifting = "自动档";
                break;
            case 101:
                shifting = "手动档";
                break;
            case 102:
                shifting = "手自一体";
                break;
        }
		return shifting;
	}

	/**
	 * 计算押金，基本信息为空时押金默认3000
	 * @param basic 基本信息
	 */
	public static double getDeposit(double carPrice, Basic basic) {
		// 3000 is the fallback only when basic is null. Otherwise the default deposit grows by one
		// collect-amount step for each started exceed-amount block of price above the minimum.
		// Example: default 3000, minimum 100000, exceed amount 10000, collect amount 500, price
		// 125000 gives diff 25000, which is 2.5 blocks rounded up to 3, so 3000 + 1500 = 4500.
		double deposit = 3000;

		if (basic == null) {
			return deposit;
		}

		deposit = basic.getEmpowerAmountDefault();

		// Prices at or below the minimum pay only the default, so diff below is always positive.
		if (carPrice <= basic.getMinDepositMerits()) {
			return deposit;
		}

		double diff = carPrice - basic.getMinDepositMerits();
		// count holds the whole blocks (truncated) and diffMod the fractional rest; any rest adds
		// one block, which makes this a ceiling.
		int count = (int) (diff / basic.getExceedDepositAmount() / 1);
		double diffMod = diff / basic.getExceedDepositAmount() % 1;
		if (diffMod > 0) {
			count = count + 1;
		}

		//超出部分 * 每增加N元金额递增金额
		double exceedDeposit = count * basic.getCollectDepositAmount();

		deposit = deposit + exceedDeposit;

		return deposit;
	}

	/**
	 * 根据星期序号获取星期名称
	 * @param day 星期序号（1为周日）
	 * @return
	 */
	public static String dayOfWeek(int day) {
		String week = "";
		// Numbering matches java.util.Calendar.DAY_OF_WEEK (1 = Sunday to 7 = Saturday); values
		// outside 1 to 7 give an empty string.
		switch (day) {
		case 1:
			week = "周日";
			break;
		case 2:
			week = "周一";
			break;
		case 3:
			week = "周二";
			break;
		case 4:
			week = "周三";
			break;
		case 5:
			week = "周四";
			break;
		case 6:
			week = "周五";
			break;
		case 7:
			week = "周六";
			break;
		}
		return week;
	}

	public static String formatDate(String date) {
		// Left-pads a one-character value with a zero, so "5" becomes "05". Longer strings pass
		// through unchanged, and null or empty input becomes "".
		if (!TextUtils.isEmpty(date)) {
			if (date.length() == 1) {
				date = "0" + date;
			}
		} else {
			date = "";
		}
		return date;
	}

	public static String dateToStringWithFormat(Date date, String format) {
		String dateStr = "";
		if (date != null) {
			// A new SimpleDateFormat in the default locale is built per call, so no formatter is
			// shared between callers.
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			dateStr = sdf.format(date);
		}
		return dateStr;
	}

	/**
	 * 转换时间格式为友好时间
	 * @param second 以秒为单位
	 * @return
	 */
	public static String getFriendlyTime(int second) {

		String friendlyTimeStr = "";

		// The test is strictly above 3600, so exactly one hour falls to the minute branch as 60分钟.
		// Example: 3725 gives 1 hour and 3725 % 3600 / 60 = 2 minutes. The hour and minute
		// branches drop leftover seconds.
		if (second > 3600) {
			int hour = second / 3600;
			int minute = second % 3600 /60;
			friendlyTimeStr = hour + "小时" + minute + "分钟";
		} else if (second >= 60) {
			int minute = second / 60;
			friendlyTimeStr = minute + "分钟";
		} else {
			friendlyTimeStr = second + "秒";
		}

		return friendlyTimeStr;
	}

	/**
	 * 预约用车DatePicker时间选择器-分钟优化
	 */
	public static int getMinute(int minute) {
		// Slot index by tens: 0 to 10 gives 1, 11 to 20 gives 2, 21 to 30 gives 3, 51 to 59 gives 6
		// (the next hour).
		int nextMinute = 1;
		// 31 to 40 gives 4, 41 to 50 gives 5, and anything 10 or below, negatives included, gives
		// 1.
		if (minute > 50) {
			nextMinute = 6;
		} else if (minute > 40 && minute <= 50) {
			nextMinute = 5;
		} else if (minute > 30 && minute <= 40) {
			nextMinute = 4;
		} else if (minute > 20) {
			nextMinute = 3;
		} else if (minute > 10) {
			nextMinute = 2;
		} else {
			nextMinute = 1;
		}
		return nextMinute;
	}

	/**
	 * 查勘页面分钟优化
	 */
	public static int getTenMinute(int minute) {
		// Rounds up to a multiple of ten: 23 gives 30, 40 stays 40, 55 gives 60 (the next hour).
		int nextMinute = 10;
		// Anything 10 or below, including 0 and negatives, gives 10, so an exact hour is still
		// pushed to minute 10.
		if (minute > 50) {
			nextMinute = 60;
		} else if (minute > 40 && minute <= 50) {
			nextMinute = 50;
		} else if (minute > 30 && minute <= 40) {
			nextMinute = 40;
		} else if (minute > 20) {
			nextMinute = 30;
		} else if (minute > 10) {
			nextMinute = 20;
		} else {
			nextMinute = 10;
		}
		return nextMinute;
	}

	/**
	 * 转换路程
	 * @param lenMeter 以米为单位
	 * @return
	 */
	public static String getFriendlyLength(int lenMeter) {

		String friendlyLengthStr = "";

		// Above 10 km whole kilometres are truncated, e.g. 15800 gives 15公里.
		if (lenMeter > 10000) //10 km
		{
			int dis = lenMeter / 1000;
			friendlyLengthStr = dis + "公里";
		} else if (lenMeter > 1000) //1 km
		{
			// 1001 to 10000 m show one decimal, e.g. 2345 gives 2.3公里 and 10000 gives 10.0公里.
			float dis = (float) lenMeter / 1000;
			DecimalFormat fnum = new DecimalFormat("##0.0");
			String dstr = fnum.format(dis);
			friendlyLengthStr = dstr + "公里";

		} else if (lenMeter > 100) {
			// Integer division rounds down to a multiple of 50, e.g. 780 gives 750米.
			int dis = lenMeter / 50 * 50;
			friendlyLengthStr = dis + "米";
		} else {
			// Rounds down to a multiple of 10, e.g. 87 gives 80; values under 10 show as 10米,
			// never 0.
			int dis = lenMeter / 10 * 10;
			if (dis == 0)
				dis = 10;

			friendlyLengthStr = dis + "米";
		}

		return friendlyLengthStr;
	}

	/**
	 * 检查高德地图错误码并提示
	 * @param rCode
	 */
	public static void showMapError(Context context, int rCode) {
		try {
			// Each listed code throws an AMapException carrying its text, which the catch below
			// turns at once into a short toast. Unlisted codes show a generic failure toast.
			switch (rCode) {
			case 1001:
				throw new AMapException("用户签名未通过");
			case 1002:
				throw new AMapException("用户key不正确或过期");
			case 1003:
				throw new AMapException("请求服务不存在");
			case 1004:
				throw new AMapException("访问已超出日访问量");
			case 1005:
				throw new AMapException("用户访问过于频繁");
			case 1006:
				throw new AMapException("用户IP无效");
			case 1007:
				throw new AMapException("用户域名无效");
			case 1008:
				throw new AMapException("用户MD5安全码未通过");
			case 1009:
				throw new AMapException("请求key与绑定平台不符");
			case 1010:
				throw new AMapException("IP访问超限");
			case 1011:
				throw new AMapException("服务不支持https请求");
			case 1012:
				throw new AMapException("权限不足，服务请求被拒绝");
			case 1013:
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");
			case 1100:
				throw new AMapException("请求服务响应错误");
			case 1101:
				throw new AMapException("引擎返回数据异常");
			case 1102:
				throw new AMapException("服务端请求链接超时");
			case 1103:
				throw new AMapException("读取服务结果超时");
			case 1200:
				throw new AMapException("请求参数非法");
			case 1201:
				throw new AMapException("缺少必填参数");
			case 1202:
				throw new AMapException("请求协议非法");
			case 1203:
				throw new AMapException("其他未知错误");
			case 1800:
				throw new AMapException("没有对应的错误");
			case 1801:
				throw new AMapException("协议解析错误 - ProtocolException");
			case 1802:
				throw new AMapException("socket 连接超时 - SocketTimeoutException");
			case 1803:
				throw new AMapException("url异常 - MalformedURLException");
			case 1804:
				throw new AMapException("未知主机 - UnKnowHostException");
			case 1806:
				throw new AMapException("http或socket连接失败 - ConnectionException");
			case 1900:
				throw new AMapException("未知错误");
			case 1901:
				throw new AMapException("无效的参数 - IllegalArgumentException");
			case 1902:
				throw new AMapException("IO 操作异常 - IOException");
			case 1903:
				throw new AMapException("空指针异常 - NullPointException");
			case 2000:
				throw new AMapException("tableID格式不正确不存在");
			case 2001:
				throw new AMapException("ID不存在");
			case 2002:
				throw new AMapException("服务器维护中");
			case 2003:
				throw new AMapException("key对应的tableID不存在");
			case 2100:
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
			case 2101:
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
			case 2200:
				throw new AMapException("已开启自动上传");
			case 2201:
				throw new AMapException("USERID非法");
			case 2202:
				throw new AMapException("NearbyInfo对象为空");
			case 2203:
				throw new AMapException("两次单次上传的间隔低于7秒");
			case 2204:
				throw new AMapException("Point为空，或与前次上传的相同");
			case 3000:
				throw new AMapException(
						"规划点（包括起点、终点、途经点）不在中国陆地范围内");
			case 3001:
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
			case 3002:
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
			case 3003:
				throw new AMapException("起点终点距离过长");
			case 4000:
				throw new AMapException("短串分享认证失败");
			case 4001:
				throw new AMapException("短串请求失败");
			default:
				ToastUtil.toastShort("查询失败");
				break;
			}
		} catch (Exception e) {
			ToastUtil.toastShort(e.getMessage());
		}
	}

}
