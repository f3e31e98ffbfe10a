// Stand-in for the AMap services SDK's AMapException: an exception carrying the error text.
package com.amap.api.services.core;

/**
 * A map service error.
 */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
