package com.norbelix.dycarpassenger.bean;

/**
 * The pay system's answer: result (success/fail), errorMsg and the channel's pay content.
 */
public class PayResponseBodyBean {

    private String result;
    private String errorMsg;
    private String content;

    public String getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getContent() {
        return content;
    }
}
