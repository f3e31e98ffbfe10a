/*
 * Holds one authorization tied to a goods order. It stores a type code and display string, a card
 * number, the authorized, withheld and actual amounts, a sheet number, audit fields and a list of
 * fee lines. The fee list starts empty and is exposed by reference. Callers either add lines
 * through the getter or replace the whole list through the setter.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmpowerInfo implements Serializable {
	/**
	 * Pinned version that getSerialversionuid returns; serialization compares it when reading
	 * instances back.
	 */
	private static final long serialVersionUID = -6189640370992332038L;
	/**
     * 普通授权ID
     */
	private Long empowerId;
	/**
     * 订单编号
     */
	private Long goodsOrderId;
	/**
     * 授权类型
     */
	private int empowerType;
	/**
     * 授权类型字符串（用于展示）
     */
	private String empowerTypeStr;
	/**
     * 卡片（信用卡）
     */
	private String cardNo;
	/**
     * 授权额度
     */
	private double empowerAmount;
	/**
     * 代扣额度
     */
	private double takeoffAmount;
	/**
     * 实际额度
     */
	private double actualAmount;
	/**
     * 单据编号
     */
	private String sheetNumber;
	
	/**
     * 删除标志
     */
    private int deleteFlag;
	/**
     * 费用列表
     */
	private List<EmpowerFeeListInfo> empowerFeeList = new ArrayList<EmpowerFeeListInfo>();
	/**
	 * 创建时间 
	 */
	private String createDt;
	/**
	 *创建人  
	 */
	private int createBy;
	/**
	 * 修改时间 
	 */
	private String updateDt;
	/**
     *  修改人
     */
	private int updateBy;
	
	
	
	
	
	/**
	 * empowerTypeStr is stored apart from empowerType and is never computed from it, so both must
	 * be set for the display text and the type code to agree.
	 */
	public String getEmpowerTypeStr() {
		return empowerTypeStr;
	}
	public void setEmpowerTypeStr(String empowerTypeStr) {
		this.empowerTypeStr = empowerTypeStr;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Returns the live list, not a copy, so adding to it or removing from it changes this object.
	 */
	public List<EmpowerFeeListInfo> getEmpowerFeeList() {
		return empowerFeeList;
	}
	/**
	 * Stores the given reference as is; passing null replaces the initial empty list, and
	 * getEmpowerFeeList then returns null.
	 */
	public void setEmpowerFeeList(List<EmpowerFeeListInfo> empowerFeeList) {
		this.empowerFeeList = empowerFeeList;
	}
	public Long getGoodsOrderId() {
		return goodsOrderId;
	}
	public void setGoodsOrderId(Long goodsOrderId) {
		this.goodsOrderId = goodsOrderId;
	}	
	public Long getEmpowerId() {
		return empowerId;
	}
	public void setEmpowerId(Long empowerId) {
		this.empowerId = empowerId;
	}
	public int getEmpowerType() {
		return empowerType;
	}
	public void setEmpowerType(int empowerType) {
		this.empowerType = empowerType;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public double getEmpowerAmount() {
		return empowerAmount;
	}
	public void setEmpowerAmount(double empowerAmount) {
		this.empowerAmount = empowerAmount;
	}
	public double getTakeoffAmount() {
		return takeoffAmount;
	}
	public void setTakeoffAmount(double takeoffAmount) {
		this.takeoffAmount = takeoffAmount;
	}
	/**
	 * actualAmount is independent of empowerAmount and takeoffAmount; no method here computes it
	 * from them.
	 */
	public double getActualAmount() {
		return actualAmount;
	}
	public void setActualAmount(double actualAmount) {
		this.actualAmount = actualAmount;
	}
	public String getSheetNumber() {
		return sheetNumber;
	}
	public void setSheetNumber(String sheetNumber) {
		this.sheetNumber = sheetNumber;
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
	public String getUpdateDt() {
		return updateDt;
	}
	public void setUpdateDt(String updateDt) {
		this.updateDt = updateDt;
	}
	public int getUpdateBy() {
		return updateBy;
	}
	public void setUpdateBy(int updateBy) {
		this.updateBy = updateBy;
	}

}
