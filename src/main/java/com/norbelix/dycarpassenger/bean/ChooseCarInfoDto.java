/*
 * Gathers in one object the details shown for a car model. These are the model and brand ids and
 * names, an image, door, power, seat and gear fields, a unit price, pickup and return store ids,
 * and an area code. Each field has a plain getter and setter. Brand data is copied in as an id and
 * a name rather than held as a CarBrandInfo object.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization version is computed from the class
 * structure and shifts whenever its fields or methods change.
 */
public class ChooseCarInfoDto implements Serializable {
	
	/**
     * 车辆机型ID
     */
	private Long carModelId;
	/**
     * 车辆名称
     */
	private String carModelName;
	/**
     * 车辆图片
     */
	private String carModelImgAdd;
	/**
     * 车门
     */
	private int carCw;
	/**
     * 马力
     */
	private String carCc;
	/**
     * 车座数量
     */
	private int carSeatCount;
	/**
     * 车辆单价
     */
	private double carPrice;
	/**
     * 车辆档位
     */
	private int carCab;
	/**
     * 车辆品牌ID
     */
	private Long carBrandId;
	/**
     * 车辆品牌名称
     */
	private String carBrandName;
	/**
     * 取车店铺ID
     */
	private Long collectionStorId;
	/**
     * 还车店铺ID
     */
	private Long dropOffStoreId;
	
	/**
	 * areaCode is a String with no format check, and it is null until setAreaCode is called.
	 */
	private String areaCode;

	public Long getCarModelId() {
		return carModelId;
	}
	public String getCarModelName() {
		return carModelName;
	}
	public String getCarModelImgAdd() {
		return carModelImgAdd;
	}
	public int getCarCw() {
		return carCw;
	}
	public String getCarCc() {
		return carCc;
	}
	public int getCarSeatCount() {
		return carSeatCount;
	}
	/**
	 * carPrice is a double, so a price such as 0.1 is held as a binary approximation, and sums of
	 * prices can drift by tiny fractions.
	 */
	public double getCarPrice() {
		return carPrice;
	}
	public int getCarCab() {
		return carCab;
	}
	public void setCarModelId(Long carModelId) {
		this.carModelId = carModelId;
	}
	public void setCarModelName(String carModelName) {
		this.carModelName = carModelName;
	}
	public void setCarModelImgAdd(String carModelImgAdd) {
		this.carModelImgAdd = carModelImgAdd;
	}
	public void setCarCw(int carCw) {
		this.carCw = carCw;
	}
	public void setCarCc(String carCc) {
		this.carCc = carCc;
	}
	public void setCarSeatCount(int carSeatCount) {
		this.carSeatCount = carSeatCount;
	}
	public void setCarPrice(double carPrice) {
		this.carPrice = carPrice;
	}
	public void setCarCab(int carCab) {
		this.carCab = carCab;
	}
	public Long getCarBrandId() {
		return carBrandId;
	}
	public void setCarBrandId(Long carBrandId) {
		this.carBrandId = carBrandId;
	}
	public String getCarBrandName() {
		return carBrandName;
	}
	public void setCarBrandName(String carBrandName) {
		this.carBrandName = carBrandName;
	}
	/**
	 * The accessor names follow the field's spelling, so bean-style mappers see the property name
	 * collectionStorId.
	 */
	public Long getCollectionStorId() {
		return collectionStorId;
	}
	public void setCollectionStorId(Long collectionStorId) {
		this.collectionStorId = collectionStorId;
	}
	public Long getDropOffStoreId() {
		return dropOffStoreId;
	}
	public void setDropOffStoreId(Long dropOffStoreId) {
		this.dropOffStoreId = dropOffStoreId;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	
	
	
}
