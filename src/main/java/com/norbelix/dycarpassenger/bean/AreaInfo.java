/*
 * Holds one area's code and name behind getters only, and is Java-serializable with a fixed
 * version id.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

/**
 * An area of stores, as listed by ApiAreaListReturn.
 */
public class AreaInfo implements Serializable {

    private static final long serialVersionUID = -3188946725020371573L;
    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
