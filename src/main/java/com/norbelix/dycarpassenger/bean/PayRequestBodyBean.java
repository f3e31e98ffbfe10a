/*
 * Collects the fields of one request to the pay system through setters and carries the orders
 * being paid in tradeArray. Only tradeArray can be read back here; every other field holds
 * whatever string the caller set, or null if its setter was never called.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Body sent to the pay system, for a payment (tradeType pay) or a state query (tradeType query).
 */
public class PayRequestBodyBean {

    private String merchantAccount;
    private String customerAccount;
    private String tradeType;
    private String notifyUrl;
    private String subject;
    private String attach;
    private String appid;
    private String openid;
    private String tradeProductType;
    private String body;
    /**
     * Starts as an empty list, so orders can be added through getTradeArray() without calling
     * setTradeArray first.
     */
    private List<OrderDetail> tradeArray = new ArrayList<>();

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setTradeProductType(String tradeProductType) {
        this.tradeProductType = tradeProductType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Returns the held list itself, so adding to it changes this request.
     */
    public List<OrderDetail> getTradeArray() {
        return tradeArray;
    }

    /**
     * Replaces the list rather than merging into it, so orders added earlier are dropped.
     */
    public void setTradeArray(List<OrderDetail> tradeArray) {
        this.tradeArray = tradeArray;
    }

    /**
     * One order of the trade: its number and amount.
     */
    public static class OrderDetail {

        /**
         * Every order value, amounts included, is a string, so the caller decides the number
         * format.
         */
        private String orderNo;
        private String orderMount;
        private String fee;
        private String oldOrderNo;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderMount(String orderMount) {
            this.orderMount = orderMount;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setOldOrderNo(String oldOrderNo) {
            this.oldOrderNo = oldOrderNo;
        }
    }
}
