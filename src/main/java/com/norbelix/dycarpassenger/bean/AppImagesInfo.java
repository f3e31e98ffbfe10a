/*
 * Carries one app image record: an id, the image address, a description, a sort value, and the
 * natural pixel width and height. Each field has a plain getter and setter that reads or writes it
 * directly, with no checks.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * changing the fields changes it.
 */
public class AppImagesInfo implements Serializable{

    /**
     * The id is a Long, so it reads null until setAppImageId is called.
     */
    private Long appImageId;
    private String appImageAddress;
    private String appImageDescription;
    /**
     * The primitive int fields, including the width and height below, read 0 when never set.
     */
    private int appImageSort;

    private int naturalWidth;
    private int naturalHeight;
    
    public Long getAppImageId() {
        return appImageId;
    }

    public String getAppImageAddress() {
        return appImageAddress;
    }

    public String getAppImageDescription() {
        return appImageDescription;
    }

    public int getAppImageSort() {
        return appImageSort;
    }

    public void setAppImageId(Long appImageId) {
        this.appImageId = appImageId;
    }

    public void setAppImageAddress(String appImageAddress) {
        this.appImageAddress = appImageAddress;
    }

    public void setAppImageDescription(String appImageDescription) {
        this.appImageDescription = appImageDescription;
    }

    public void setAppImageSort(int appImageSort) {
        this.appImageSort = appImageSort;
    }

	public int getNaturalWidth() {
		return naturalWidth;
	}

	public int getNaturalHeight() {
		return naturalHeight;
	}

	public void setNaturalWidth(int naturalWidth) {
		this.naturalWidth = naturalWidth;
	}

	public void setNaturalHeight(int naturalHeight) {
		this.naturalHeight = naturalHeight;
	}
}
