package com.norbelix.dycarpassenger.bean;

/**
 * The envelope {code, message, result} of a paged list; code 0 means success.
 */
public class ApiPageResultReturn<T> extends ResultReturn {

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
