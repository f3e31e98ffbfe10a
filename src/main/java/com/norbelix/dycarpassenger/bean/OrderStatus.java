/*
 * Fixed order state codes, each paired with a Chinese display label, such as 300 with the label
 * for awaiting payment. The codes are not in lifecycle order: unknown is -2, cancelled is -301 and
 * finished is 90991. A test such as state >= 300 would therefore leave out finished-order checks
 * only by accident, not by design.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.HashMap;

/**
 * The Class OrderStatus.
 */
public class OrderStatus {

    /**
     * Public, static and not final, so any code may replace or edit it. The shown class never puts
     * entries into it. HashMap.get returns null for a code with no entry, so a caller that wants a
     * label for every code needs its own fallback, such as ORDER_UNKNOWN_STRING. HashMap is not
     * synchronized, so concurrent writers need outside locking.
     */
    public static HashMap<Integer, String> orderStatusMap = new HashMap<>();

    /**
     * 订单：未知
     */
    public static final int ORDER_UNKNOWN = -2;

    /**
     * 订单：未知
     */
    public static final String ORDER_UNKNOWN_STRING = "未知";

    /**
     * 订单：状态已取消
     */
    public static final int ORDER_CANCEL = -301;

    /**
     * 订单：状态已取消
     */
    public static final String ORDER_CANCEL_STRING = "已取消";


    /**
     * 订单：状态待选车
     */
    public static final int ORDER_STATUS_CAR_NO = 200;

    /**
     * 订单：状态待选车
     */
    public static final String ORDER_STATUS_CAR_NO_STRING = "待选车";

    /**
     * 订单：状态待支付
     */
    public static final int ORDER_STATUS_PAY_NO = 300;

    /**
     * 订单：状态待支付
     */
    public static final String ORDER_STATUS_PAY_NO_STRING = "待支付";

    /**
     * 订单：状态待派车
     */
    public static final int ORDER_STATUS_SEND_CAR = 301;

    /**
     * 订单：状态待派车
     */
    public static final String ORDER_STATUS_SEND_CAR_STRING = "支付成功，待派车";

    /**
     * 订单：状态待发车
     */
    public static final int ORDER_STATUS_WAIT_DEPART = 302;

    /**
     * 订单：状态待发车
     */
    public static final String ORDER_STATUS_WAIT_DEPART_STRING = "已派车，待发车";

    /**
     * 订单：状态待收车
     */
    public static final int ORDER_STATUS_WAIT_DROP_OFF = 303;
    /**
     * 订单：状态待收车
     */
    public static final String ORDER_STATUS_WAIT_DROP_OFF_STRING = "已发车，待收车";
    /**
     * 订单：状态收车故障
     */
    public static final int ORDER_STATUS_DROP_OFF_FAULT = 304;
    /**
     * 订单：状态收车故障
     */
    public static final String ORDER_STATUS_DROP_OFF_FAULT_STRING = "收车故障，待处理";
    /**
     * 订单：状态已收车
     */
    public static final int ORDER_STATUS_DROP_OFF_FINISH = 305;

    /**
     * 订单：状态已收车
     */
    public static final String ORDER_STATUS_DROP_OFF_FINISH_STRING = "已收车，待退押金";

    /**
     * 订单：状态订单完成
     */
    public static final int ORDER_STATUS_FINISHED = 90991;

    /**
     * 订单：状态订单完成
     */
    public static final String ORDER_STATUS_FINISHED_STRING = "订单已完成";
}
