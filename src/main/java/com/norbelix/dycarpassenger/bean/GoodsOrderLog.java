/*
 * Serializable record of one action taken on an order. It holds the order's id and, optionally,
 * the order object itself, along with the acting user, an operation type, the order state at that
 * moment, free text, a timestamp string and an operator id. GoodsOrder keeps a list of these
 * entries, so an entry and its order can point at each other.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

public class GoodsOrderLog implements Serializable {
    private static final long serialVersionUID = 8677265898316801329L;

    /**
     * Back reference to the owning order. Nothing here keeps it in step with goodsOrderId, so code
     * that sets one must set the other itself.
     */
    private GoodsOrder goodsOrder;

    private Long logId; // 主键

    /**
     * Kept as a String, while GoodsOrder stores its userid as a Long, so copying between the two
     * needs an explicit conversion.
     */
    private String userid; // 用户ID

    private Long goodsOrderId; // 订单ID

    private int logType; // 订单操作类型

    private int orderState; // 当前状态

    private String logContent; // 订单日志内容

    private String logAt; // 创建日期

    private Long operatorId; // 操作者id

    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    public GoodsOrder getGoodsOrder() {
        return goodsOrder;
    }

    public void setGoodsOrder(GoodsOrder goodsOrder) {
        this.goodsOrder = goodsOrder;
    }

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    public Long getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(Long goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getLogAt() {
        return logAt;
    }

    public void setLogAt(String logAt) {
        this.logAt = logAt;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
}
