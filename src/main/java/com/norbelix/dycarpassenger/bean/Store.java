package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The Class Store.
 */
public class Store implements Serializable {

	/**
	 * Fixed serialization id. Changing it breaks reading Store objects serialized under the old
	 * id.
	 */
	private static final long serialVersionUID = -2706024757922995224L;
	
	/** The store id. */
	private Long storeId;                    // 门店ID
	
	/** The store image list. */
	private List<StoreImages> storeImageList = new ArrayList<StoreImages>();
	
	/** The store province. */
	private String storeProvince;            // 门店所在省
	
	/** The store city. */
	private String storeCity;                // 门店所在市
	
	/** The store town. */
	private String storeTown;                // 门店所在镇
	
	
	/**
	 * Display name kept apart from storeCity. Neither is derived from the other here.
	 */
	private String storeCityName;
	
	private String areaName;
	
	/**
	 * @return the areaName
	 */
	public String getAreaName() {
		return areaName;
	}


	/**
	 * @param areaName the areaName to set
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	

	
	/**
	 * Second image list next to storeImageList. Both start empty, are set independently, and their
	 * getters return the live list.
	 */
	private List<StoreImages> storeImages = new ArrayList<StoreImages>();
	
	/** The store name. */
	private String storeName;                // 门店名称
	
	/** The store address. */
	private String storeAddress;             // 门店地址
	
	/** The store addr longitude. */
	private Double storeAddrLongitude;       // 门店地址经度
	
	/** The store addr latitude. */
	private Double storeAddrLatitude;        // 门店地址纬度
	
	/** The linkman tel. */
	private String linkmanTel;               // 联系电话
	
	/**
	 * Text form of the creation time, stored separately from createDt and not computed from it.
	 */
	private String createDtStr;
	
	/**
	 * @return the createDtStr
	 */
	public String getCreateDtStr() {
		return createDtStr;
	}


	/**
	 * @param createDtStr the createDtStr to set
	 */
	public void setCreateDtStr(String createDtStr) {
		this.createDtStr = createDtStr;
	}


	/** The store work monflag. */
	private int storeWorkMonflag;            // 是否工作日

	/**
	 * Opening time kept as a plain string with no format check, so it must be parsed before times
	 * can be compared.
	 */
	private String storeWorkTimeFrom;			//每天开始时间
	
	/**
	 * Closing time, under the same rule as the opening time. Nothing here checks that it is later
	 * than the opening time.
	 */
	private String storeWorkTimeTo;//每天结束时间
	
	
	/**
	 * @return the storeWorkTimeFrom
	 */
	public String getStoreWorkTimeFrom() {
		return storeWorkTimeFrom;
	}


	/**
	 * @return the storeWorkTimeTo
	 */
	public String getStoreWorkTimeTo() {
		return storeWorkTimeTo;
	}


	/**
	 * @param storeWorkTimeFrom the storeWorkTimeFrom to set
	 */
	public void setStoreWorkTimeFrom(String storeWorkTimeFrom) {
		this.storeWorkTimeFrom = storeWorkTimeFrom;
	}


	/**
	 * @param storeWorkTimeTo the storeWorkTimeTo to set
	 */
	public void setStoreWorkTimeTo(String storeWorkTimeTo) {
		this.storeWorkTimeTo = storeWorkTimeTo;
	}


	/** The store work tueflag. */
	private int storeWorkTueflag;            // 是否工作日
	
	/** The store work wedflag. */
	private int storeWorkWedflag;            // 是否工作日
	
	/** The store work thuflag. */
	private int storeWorkThuflag;            // 是否工作日
	
	/** The store work friflag. */
	private int storeWorkFriflag;            // 是否工作日
	
	/** The store work satflag. */
	private int storeWorkSatflag;            // 是否工作日
	
	/** The store work sunflag. */
	private int storeWorkSunflag;            // 是否工作日
	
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
	 * Reads 0.0 until the setter runs, so an unset distance looks the same as a store at zero
	 * distance.
	 */
	private float distanceFromMe = 0.0f;

	/**
	 * @return the distanceFromMe
	 */
	public float getDistanceFromMe() {
		return distanceFromMe;
	}

	/**
	 * @param distanceFromMe the distanceFromMe to set, rounded to two decimals
	 */
	public void setDistanceFromMe(float distanceFromMe) {
		// The US symbols force '.' as the decimal separator, which Float.parseFloat needs. Under a
		// default locale that uses ',', the parse would throw NumberFormatException. The pattern
		// has no grouping, so large values gain no separators. Rounding uses DecimalFormat's
		// default HALF_EVEN. Example: 12.3456f formats as "12.35" and is stored as 12.35f.
		DecimalFormat    df   = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		// The '#' before the point prints no leading zero, so 0.5f becomes ".50", which
		// Float.parseFloat still reads as 0.5. The stored float only approximates two decimals.
		distanceFromMe = Float.parseFloat(df.format(distanceFromMe));
		this.distanceFromMe = distanceFromMe;
		
	}


	/**
	 * Gets the store image list.
	 *
	 * @return the storeImageList
	 */
	public List<StoreImages> getStoreImageList() {
		// Returns the live list, so changes made through it affect this store.
		return storeImageList;
	}

	/**
	 * Sets the store image list.
	 *
	 * @param storeImageList the storeImageList to set
	 */
	public void setStoreImageList(List<StoreImages> storeImageList) {
		this.storeImageList = storeImageList;
	}

	/**
	 * Gets the store images.
	 *
	 * @return the storeImages
	 */
	public List<StoreImages> getStoreImages() {
		return storeImages;
	}

	/**
	 * Sets the store images.
	 *
	 * @param storeImages the storeImages to set
	 */
	public void setStoreImages(List<StoreImages> storeImages) {
		this.storeImages = storeImages;
	}

	/**
	 * Gets the serialversionuid.
	 *
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Gets the store id.
	 *
	 * @return the store_id
	 */
	public Long getStoreId() {
		// Boxed, so it is null until set.
		return storeId;
	}

	/**
	 * Gets the store province.
	 *
	 * @return the store_province
	 */
	public String getStoreProvince() {
		return storeProvince;
	}

	/**
	 * Gets the store city.
	 *
	 * @return the store_city
	 */
	public String getStoreCity() {
		return storeCity;
	}
	
	
	
	/**
	 * @return the storeCityName
	 */
	public String getStoreCityName() {
		return storeCityName;
	}

	/**
	 * @param storeCityName the storeCityName to set
	 */
	public void setStoreCityName(String storeCityName) {
		this.storeCityName = storeCityName;
	}

	/**
	 * Gets the store town.
	 *
	 * @return the store_town
	 */
	public String getStoreTown() {
		return storeTown;
	}

	/**
	 * Gets the store name.
	 *
	 * @return the store_name
	 */
	public String getStoreName() {
		return storeName;
	}

	/**
	 * Gets the store address.
	 *
	 * @return the store_address
	 */
	public String getStoreAddress() {
		return storeAddress;
	}

	/**
	 * Gets the store addr longitude.
	 *
	 * @return the store_addr_longitud
	 */
	public Double getStoreAddrLongitude() {
		// Both coordinates are boxed and may be null. Unboxing an unset one throws
		// NullPointerException.
		return storeAddrLongitude;
	}

	/**
	 * Gets the store addr latitude.
	 *
	 * @return the store_addr_latitude
	 */
	public Double getStoreAddrLatitude() {
		return storeAddrLatitude;
	}

	/**
	 * Gets the linkman tel.
	 *
	 * @return the linkman_tel
	 */
	public String getLinkmanTel() {
		return linkmanTel;
	}

	/**
	 * Gets the store work monflag.
	 *
	 * @return the store_work_monflag
	 */
	public int getStoreWorkMonflag() {
		// Each weekday has its own int flag. The class does not restrict them to 0 or 1, and an
		// unset day reads 0.
		return storeWorkMonflag;
	}

	/**
	 * Gets the store work tueflag.
	 *
	 * @return the store_work_tueflag
	 */
	public int getStoreWorkTueflag() {
		return storeWorkTueflag;
	}

	/**
	 * Gets the store work wedflag.
	 *
	 * @return the store_work_wedflag
	 */
	public int getStoreWorkWedflag() {
		return storeWorkWedflag;
	}

	/**
	 * Gets the store work thuflag.
	 *
	 * @return the store_work_thuflag
	 */
	public int getStoreWorkThuflag() {
		return storeWorkThuflag;
	}

	/**
	 * Gets the store work friflag.
	 *
	 * @return the store_work_friflag
	 */
	public int getStoreWorkFriflag() {
		return storeWorkFriflag;
	}

	/**
	 * Gets the store work satflag.
	 *
	 * @return the store_work_satflag
	 */
	public int getStoreWorkSatflag() {
		return storeWorkSatflag;
	}

	/**
	 * Gets the store work sunflag.
	 *
	 * @return the store_work_sunflag
	 */
	public int getStoreWorkSunflag() {
		return storeWorkSunflag;
	}

	/**
	 * Gets the creates the dt.
	 *
	 * @return the create_dt
	 */
	public String getCreateDt() {
		return createDt;
	}

	/**
	 * Gets the creates the by.
	 *
	 * @return the create_by
	 */
	public int getCreateBy() {
		return createBy;
	}

	/**
	 * Gets the update dt.
	 *
	 * @return the update_dt
	 */
	public String getUpdateDt() {
		return updateDt;
	}

	/**
	 * Gets the update by.
	 *
	 * @return the update_by
	 */
	public int getUpdateBy() {
		return updateBy;
	}

	/**
	 * Gets the delete flag.
	 *
	 * @return the delete_flag
	 */
	public int getDeleteFlag() {
		return deleteFlag;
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
	 * Sets the store province.
	 *
	 * @param storeProvince the storeProvince to set
	 */
	public void setStoreProvince(String storeProvince) {
		this.storeProvince = storeProvince;
	}

	/**
	 * Sets the store city.
	 *
	 * @param storeCity the storeCity to set
	 */
	public void setStoreCity(String storeCity) {
		this.storeCity = storeCity;
	}

	/**
	 * Sets the store town.
	 *
	 * @param storeTown the storeTown to set
	 */
	public void setStoreTown(String storeTown) {
		this.storeTown = storeTown;
	}

	/**
	 * Sets the store name.
	 *
	 * @param storeName the storeName to set
	 */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * Sets the store address.
	 *
	 * @param storeAddress the storeAddress to set
	 */
	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	/**
	 * Sets the store addr longitude.
	 *
	 * @param storeAddrLongitude the storeAddrLongitude to set
	 */
	public void setStoreAddrLongitude(Double storeAddrLongitude) {
		this.storeAddrLongitude = storeAddrLongitude;
	}

	/**
	 * Sets the store addr latitude.
	 *
	 * @param storeAddrLatitude the storeAddrLatitude to set
	 */
	public void setStoreAddrLatitude(Double storeAddrLatitude) {
		this.storeAddrLatitude = storeAddrLatitude;
	}

	/**
	 * Sets the linkman tel.
	 *
	 * @param linkmanTel the linkmanTel to set
	 */
	public void setLinkmanTel(String linkmanTel) {
		this.linkmanTel = linkmanTel;
	}

	/**
	 * Sets the store work monflag.
	 *
	 * @param storeWorkMonflag the storeWorkMonflag to set
	 */
	public void setStoreWorkMonflag(int storeWorkMonflag) {
		this.storeWorkMonflag = storeWorkMonflag;
	}

	/**
	 * Sets the store work tueflag.
	 *
	 * @param storeWorkTueflag the storeWorkTueflag to set
	 */
	public void setStoreWorkTueflag(int storeWorkTueflag) {
		this.storeWorkTueflag = storeWorkTueflag;
	}

	/**
	 * Sets the store work wedflag.
	 *
	 * @param storeWorkWedflag the storeWorkWedflag to set
	 */
	public void setStoreWorkWedflag(int storeWorkWedflag) {
		this.storeWorkWedflag = storeWorkWedflag;
	}

	/**
	 * Sets the store work thuflag.
	 *
	 * @param storeWorkThuflag the storeWorkThuflag to set
	 */
	public void setStoreWorkThuflag(int storeWorkThuflag) {
		this.storeWorkThuflag = storeWorkThuflag;
	}

	/**
	 * Sets the store work friflag.
	 *
	 * @param storeWorkFriflag the storeWorkFriflag to set
	 */
	public void setStoreWorkFriflag(int storeWorkFriflag) {
		this.storeWorkFriflag = storeWorkFriflag;
	}

	/**
	 * Sets the store work satflag.
	 *
	 * @param storeWorkSatflag the storeWorkSatflag to set
	 */
	public void setStoreWorkSatflag(int storeWorkSatflag) {
		this.storeWorkSatflag = storeWorkSatflag;
	}

	/**
	 * Sets the store work sunflag.
	 *
	 * @param storeWorkSunflag the storeWorkSunflag to set
	 */
	public void setStoreWorkSunflag(int storeWorkSunflag) {
		this.storeWorkSunflag = storeWorkSunflag;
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
