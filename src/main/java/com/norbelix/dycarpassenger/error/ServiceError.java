package com.norbelix.dycarpassenger.error;

/**
 * A failed service call: the server's or the app's error code and its message.
 */
public class ServiceError extends Exception {

    private int errorCode;

    public ServiceError(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
