/*
 * Holds one app news entry, made up of an id, content text and a sort value, with plain accessors
 * and a fixed serialization version.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

public class AppNewsInfo implements Serializable{

    /**
     * Pinning the version keeps old serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = 8400852498451826682L;
    private Long appNewId;
    private String appNewContent;
    private int appNewSort;

    /**
     * Static accessor that only returns the constant above and is not tied to any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public Long getAppNewId() {
        return appNewId;
    }

    public String getAppNewContent() {
        return appNewContent;
    }

    public int getAppNewSort() {
        return appNewSort;
    }

    public void setAppNewId(Long appNewId) {
        this.appNewId = appNewId;
    }

    public void setAppNewContent(String appNewContent) {
        this.appNewContent = appNewContent;
    }

    public void setAppNewSort(int appNewSort) {
        this.appNewSort = appNewSort;
    }
}
