package com.norbelix.dycarpassenger.bean;

/**
 * The server's envelope {code, message, result}; code 0 means success.
 */
public class ApiGenericResultReturn<T> extends ResultReturn {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
