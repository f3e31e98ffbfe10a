/*
 * Holds one set of numeric settings as plain fields: an id plus amounts, rates, and day or minute
 * counts. Every getter returns its field unchanged, and every setter overwrites the field with no
 * range check, so zero or negative values pass through as given. Amounts and rates are doubles, so
 * decimal values such as 0.1 are stored as binary approximations.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

public class Basic implements Serializable {


    /**
     * Fixed serialization version; getSerialversionuid below only returns it.
     */
    private static final long serialVersionUID = 6607080646849005748L;
    private Long basicId;
    /**
     * maximum and chargeFee have no stated unit; here they are plain doubles that read 0.0 when
     * unset.
     */
    private double maximum;
    private double chargeFee;
    // 提币天数
    private int cashDayNum;
    // 默认授权金额
    private double empowerAmountDefault;
    // 续租天数
    private int maxTenancyNum;
    // 超时分钟数（逾时起算基础）
    private int minOverTimeNum;
    // 逾时起算基础金额
    private double minOverTimeAmount;
    // 车租时间
    private int carTime;
    // 送车费
    private double homeDeliveryFee;
    // 手续费率
    private double handleFeeRate;
    // 账户最小收益值
    private double minDepositMerits;
    // 收车时超额实际押金
    private double  exceedDepositAmount;
    // 收车时欠缴实际押金
    private double  collectDepositAmount;

    /**
     * basicId is a Long, so it reads null until set, while the primitive settings read 0 or 0.0.
     */
    public Long getBasicId() {
        return basicId;
    }

    public void setBasicId(Long basicId) {
        this.basicId = basicId;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getChargeFee() {
        return chargeFee;
    }

    public int getCashDayNum() {
        return cashDayNum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setChargeFee(double chargeFee) {
        this.chargeFee = chargeFee;
    }

    public void setCashDayNum(int cashDayNum) {
        this.cashDayNum = cashDayNum;
    }

    public double getEmpowerAmountDefault() {
        return empowerAmountDefault;
    }

    public void setEmpowerAmountDefault(double empowerAmountDefault) {
        this.empowerAmountDefault = empowerAmountDefault;
    }

    public int getMaxTenancyNum() {
        return maxTenancyNum;
    }

    public void setMaxTenancyNum(int maxTenancyNum) {
        this.maxTenancyNum = maxTenancyNum;
    }

    public int getMinOverTimeNum() {
        return minOverTimeNum;
    }

    public void setMinOverTimeNum(int minOverTimeNum) {
        this.minOverTimeNum = minOverTimeNum;
    }

    public double getMinOverTimeAmount() {
        return minOverTimeAmount;
    }

    public void setMinOverTimeAmount(double minOverTimeAmount) {
        this.minOverTimeAmount = minOverTimeAmount;
    }

    public int getCarTime() {
        return carTime;
    }

    public double getHomeDeliveryFee() {
        return homeDeliveryFee;
    }

    public void setCarTime(int carTime) {
        this.carTime = carTime;
    }

    public void setHomeDeliveryFee(double homeDeliveryFee) {
        this.homeDeliveryFee = homeDeliveryFee;
    }

    public double getHandleFeeRate() {
        return handleFeeRate;
    }

    /**
     * The rate is stored exactly as passed, and nothing here converts between percent and
     * fraction, so 5 and 0.05 are both kept as given.
     */
    public void setHandleFeeRate(double handleFeeRate) {
        this.handleFeeRate = handleFeeRate;
    }

    public double getMinDepositMerits() {
        return minDepositMerits;
    }

    public void setMinDepositMerits(double minDepositMerits) {
        this.minDepositMerits = minDepositMerits;
    }

    public double getExceedDepositAmount() {
        return exceedDepositAmount;
    }

    /**
     * exceedDepositAmount and collectDepositAmount are independent; setting one neither clears nor
     * adjusts the other.
     */
    public void setExceedDepositAmount(double exceedDepositAmount) {
        this.exceedDepositAmount = exceedDepositAmount;
    }

    public double getCollectDepositAmount() {
        return collectDepositAmount;
    }

    public void setCollectDepositAmount(double collectDepositAmount) {
        this.collectDepositAmount = collectDepositAmount;
    }
}
