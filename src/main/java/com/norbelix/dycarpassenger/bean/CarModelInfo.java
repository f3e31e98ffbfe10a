/*
 * Describes one car model: its id, code, name, image address and delete flag. The model links to a
 * brand in two ways, by carBrandId and by an embedded CarBrandInfo object. Accessors are plain
 * field reads and writes.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

public class CarModelInfo implements Serializable {
    private static final long serialVersionUID = 2073924804431104988L;
    private Long carModelId;
    private Long carBrandId;
    private String carModelCode;
    private String carModelName;
    private String carModelImgAdd;
    /**
     * deleteFlag is a primitive int, so an instance that was never set reads 0.
     */
    private int deleteFlag;
    /**
     * Java serialization writes this nested object too, so a non-null value needs CarBrandInfo to
     * be Serializable, or writing fails with NotSerializableException.
     */
    private CarBrandInfo carBrandInfo;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public Long getCarModelId() {
        return carModelId;
    }

    public String getCarModelCode() {
        return carModelCode;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarModelImgAdd() {
        return carModelImgAdd;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setCarModelId(Long carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarModelCode(String carModelCode) {
        this.carModelCode = carModelCode;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCarModelImgAdd(String carModelImgAdd) {
        this.carModelImgAdd = carModelImgAdd;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }


    public Long getCarBrandId() {
        return carBrandId;
    }

    public CarBrandInfo getCarBrandInfo() {
        return carBrandInfo;
    }

    /**
     * Setting the id does not change carBrandInfo, and setting carBrandInfo does not change the
     * id, so the two can disagree unless callers set both.
     */
    public void setCarBrandId(Long carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarBrandInfo(CarBrandInfo carBrandInfo) {
        this.carBrandInfo = carBrandInfo;
    }
}
