/*
 * Holds one customer's account and identity details and is serializable with a fixed version id.
 * gender and idType are coded integers, and userId can only be read, never set, through this
 * class.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

/**
 * The customer as the server sends and receives it; field names are the JSON keys.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 2405172041950251807L;
    /**
     * A Long, so it stays null until a value is filled in, and getUserId can return null.
     */
    private Long userId;
    private String realName;
    private String mobile;
    /**
     * password and securityCode have setters but no getters, so no shown code reads them back.
     */
    private String password;
    private String securityCode;
    /** 0 男, 1 女. */
    private int gender;
    /** 401 身份证, 402 驾驶证. */
    private int idType;
    private String idCard;
    private String userEmail;

    public Long getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
