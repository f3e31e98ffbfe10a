/*
 * Records one fee line that belongs to an authorization. It holds ids for the fee, the
 * authorization and the car, a fee type, an amount, creation fields and a delete flag. It can also
 * embed its full EmpowerInfo, which itself lists fee lines of this type, so the two can refer to
 * each other.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

public class EmpowerFeeListInfo implements Serializable{
	
	private static final long serialVersionUID = -8592333878873081598L;
	/**
     * 费用ID
     */
	private Long pfeeId;
	/**
     * 创建时间 
     */
	private String createDt;
	/**
	 * createDtStr is a second string beside createDt; the class never derives one from the other,
	 * so each must be set on its own.
	 */
	private String createDtStr;
	/**
     * 删除标志
     */
    private int deleteFlag;
    /**
     * 授权编号
     */
	private Long empowerId;
	/**
     * 车辆ID
     */
	private Long carId;
	/**
     * 费用类型
     */
	private Long feeType;
	
	/**
     * 手续费额度
     */
    private String feeAmount;
    
    /**
     * createBy is a primitive int, so an unset record reads creator 0, unlike the nullable Long
     * ids.
     */
    private int createBy;
    
    /**
     * When both links are set, Java serialization writes the shared EmpowerInfo once and restores
     * the cycle by reference.
     */
    private EmpowerInfo empowerInfo;
    
    
	public EmpowerInfo getEmpowerInfo() {
		return empowerInfo;
	}
	public void setEmpowerInfo(EmpowerInfo empowerInfo) {
		this.empowerInfo = empowerInfo;
	}
	public String getCreateDtStr() {
		return createDtStr;
	}
	public void setCreateDtStr(String createDtStr) {
		this.createDtStr = createDtStr;
	}
	public Long getPfeeId() {
		return pfeeId;
	}
	public void setPfeeId(Long pfeeId) {
		this.pfeeId = pfeeId;
	}
	public Long getEmpowerId() {
		return empowerId;
	}
	public void setEmpowerId(Long empowerId) {
		this.empowerId = empowerId;
	}
	public Long getFeeType() {
		return feeType;
	}
	public void setFeeType(Long feeType) {
		this.feeType = feeType;
	}
	public Long getCarId() {
		return carId;
	}
	public void setCarId(Long carId) {
		this.carId = carId;
	}
	public int getDeleteFlag() {
		return deleteFlag;
	}
	public void setDeleteFlag(int deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
	public String getCreateDt() {
		return createDt;
	}
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	public int getCreateBy() {
		return createBy;
	}
	public void setCreateBy(int createBy) {
		this.createBy = createBy;
	}
	public String getFeeAmount() {
		return feeAmount;
	}
	/**
	 * The amount is kept as a String, so no numeric parsing or rounding happens here.
	 */
	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
