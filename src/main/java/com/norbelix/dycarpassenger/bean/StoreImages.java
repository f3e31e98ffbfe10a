package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

/**
 * The Class StoreImages.
 */
public class StoreImages implements Serializable {

	/**
	 * Fixed serialization id. Keep it so that StoreImages objects serialized under this id can
	 * still be deserialized.
	 */
	private static final long serialVersionUID = 7845812453473666253L;
	
	/** The store image id. */
	private Long storeImageId;        // 门店图片ID
	
	
	/** The store id. */
	private Long storeId;             // 门店ID
	
	/**
	 * Holds a Store object, set independently of storeId. If that Store also lists this image,
	 * serialization follows the cycle and writes each object once.
	 */
	private Store storeImage;
	
	
	/**
	 * @return the storeImage
	 */
	public Store getStoreImage() {
		return storeImage;
	}

	/**
	 * @param storeImage the storeImage to set
	 */
	public void setStoreImage(Store storeImage) {
		this.storeImage = storeImage;
	}

	/** The store image sort. */
	private int storeImageSort;       // 文件排序
	
	/** The store image add. */
	private String storeImageAdd;     // 文件地址
	
	/** The create dt. */
	private String createDt;          // 创建时间
	
	/** The create by. */
	private int createBy;             // 创建人
	
	/** The update dt. */
	private String updateDt;          // 修改时间
	
	/** The update by. */
	private int updateBy;             // 修改人
	
	/** The delete flag. */
	private int deleteFlag;        // 是否删除


	/**
	 * Gets the serialversionuid.
	 *
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Gets the store image id.
	 *
	 * @return the storeImageId
	 */
	public Long getStoreImageId() {
		return storeImageId;
	}

	/**
	 * Gets the store id.
	 *
	 * @return the storeId
	 */
	public Long getStoreId() {
		return storeId;
	}

	/**
	 * Gets the store image sort.
	 *
	 * @return the storeImageSort
	 */
	public int getStoreImageSort() {
		// Integer ordering key that reads 0 when unset. This class does no sorting, so images with
		// the same key keep whatever order their list gives them.
		return storeImageSort;
	}

	/**
	 * Gets the store image add.
	 *
	 * @return the storeImageAdd
	 */
	public String getStoreImageAdd() {
		// Stored as given, with no check on format or emptiness.
		return storeImageAdd;
	}

	/**
	 * Gets the creates the dt.
	 *
	 * @return the createDt
	 */
	public String getCreateDt() {
		return createDt;
	}

	/**
	 * Gets the creates the by.
	 *
	 * @return the createBy
	 */
	public int getCreateBy() {
		return createBy;
	}

	/**
	 * Gets the update dt.
	 *
	 * @return the updateDt
	 */
	public String getUpdateDt() {
		return updateDt;
	}

	/**
	 * Gets the update by.
	 *
	 * @return the updateBy
	 */
	public int getUpdateBy() {
		return updateBy;
	}

	/**
	 * Gets the delete flag.
	 *
	 * @return the deleteFlag
	 */
	public int getDeleteFlag() {
		// Reads 0 when never set, like the other int fields.
		return deleteFlag;
	}

	/**
	 * Sets the store image id.
	 *
	 * @param storeImageId the storeImageId to set
	 */
	public void setStoreImageId(Long storeImageId) {
		this.storeImageId = storeImageId;
	}

	/**
	 * Sets the store id.
	 *
	 * @param storeId the storeId to set
	 */
	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	/**
	 * Sets the store image sort.
	 *
	 * @param storeImageSort the storeImageSort to set
	 */
	public void setStoreImageSort(int storeImageSort) {
		this.storeImageSort = storeImageSort;
	}

	/**
	 * Sets the store image add.
	 *
	 * @param storeImageAdd the storeImageAdd to set
	 */
	public void setStoreImageAdd(String storeImageAdd) {
		this.storeImageAdd = storeImageAdd;
	}

	/**
	 * Sets the creates the dt.
	 *
	 * @param createDt the createDt to set
	 */
	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	/**
	 * Sets the creates the by.
	 *
	 * @param createBy the createBy to set
	 */
	public void setCreateBy(int createBy) {
		this.createBy = createBy;
	}

	/**
	 * Sets the update dt.
	 *
	 * @param updateDt the updateDt to set
	 */
	public void setUpdateDt(String updateDt) {
		this.updateDt = updateDt;
	}

	/**
	 * Sets the update by.
	 *
	 * @param updateBy the updateBy to set
	 */
	public void setUpdateBy(int updateBy) {
		this.updateBy = updateBy;
	}

	/**
	 * Sets the delete flag.
	 *
	 * @param deleteFlag the deleteFlag to set
	 */
	public void setDeleteFlag(int deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

}
