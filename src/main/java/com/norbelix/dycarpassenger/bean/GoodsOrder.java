package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class GoodsOrder.
 */
public class GoodsOrder implements Serializable  {
	
	/**
	 * Fixed serialization id. Changing it makes GoodsOrder data serialized under the old id fail
	 * to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 8664863874207428148L;

	
	/** 计价规则. */
	private ChooseCarInfoDto chooseCarInfoDto;
	
	/** 总金额. */
	private double price;


	/** 授权金额. */
	private double empowerAmountDefault;


	/**
	 * Full model object, set independently of the carModel id. No setter here copies one into the
	 * other, so the two can disagree.
	 */
	private CarModelInfo carModelInfo;

	/**
	 * Starts as an empty list so a freshly built order returns an empty list rather than null. The
	 * setter can still replace it with null.
	 */
	private List<GoodsOrderLog> goodsOrderLogList = new ArrayList<GoodsOrderLog>();


	/**
	 * Brand object, kept apart from the carBrand id and never synced with it here.
	 */
	private CarBrandInfo carBrandInfo;

	/**
	 * Changed only through its setter, and stays null when never set.
	 */
	private EmpowerInfo empowerInfo;

	/** 订单状态. */
	private int orderState;
	
	/** 订单状态中文. */
	private String orderStateString;
	
	/** 支付方式中文. */
	private String payTypeStr;
	
	/** The goods order id. */
	private Long goodsOrderId;  		// 订单ID
	
	/** The orderid. */
	private String orderid;         	// 订单编号
	
	/** The car id. */
	private Long carId;             	// 车ID  

	/** The car number. */
	private String carNumber;       	// 车牌号  

	/** The collection time. */
	private String collectionTime;    	// 取车时间
	
	/**
	 * Second form of the pick-up time, stored separately. Setting collectionTime does not update
	 * this string, and setting this string does not update collectionTime.
	 */
	private String collectionTimeStr;    // 取车时间

	/** The grop off time. */
	private String gropOffTime;       	// 还车时间    
	
	/**
	 * Same pairing as the pick-up time: gropOffTime and this string are set independently.
	 */
	private String gropOffTimeStr;      // 还车时间    
	
	/** The collection store id. */
	private Long collectionStoreId;          // 取车门店  

	/**
	 * City codes for pick-up and drop-off are separate from the store ids and names. Nothing here
	 * checks that they match.
	 */
	private String collectionCityCode;

	private String dropOffCityCode;

	/**
	 * The user object, userid, username, mobile and chinesename are each set on their own and are
	 * not kept in step.
	 */
	private String username;

	private String collectionStoreName;

	private String dropOffStoreName;
	
	/** The drop off store id. */
	private Long dropOffStoreId;             // 还车门店
	
	/** The collection type. */
	private int collectionType;              // 取车方式
	
	/** The drop off type. */
	private int dropOffType;                 // 还车方式

	/** The collection address. */
	private String collectionAddress;        // 取车地址
	
	/** The drop off address. */
	private String dropOffAddress;           // 还车地址

	/** The collection addr longitude. */
	private Double collectionAddrLongitude;  // 取车地址经度
	
	/** The collection addr latitude. */
	private Double collectionAddrLatitude;   // 取车地址纬度

	/** The drop off addr longitude. */
	private Double dropOffAddrLongitude;     // 还车地址经度
	
	/** The drop off addr latitude. */
	private Double dropOffAddrLatitude;      // 还车地址纬度
	
	/** The rent count. */
	private int rentCount;                   // 租金
	
	/** The order amount. */
	private double orderAmount;              // 总金额

	/** The pay type. */
	private int payType;             		// 支付方式

	/**
	 * One of several amounts on the order (price, orderAmount, empowerAmountDefault,
	 * chargeAmount). None is computed from another in this class, and each reads 0.0 until set.
	 */
	private double chargeAmount;

	/**
	 * May be null even when userid is set, because the two are independent.
	 */
	private User user;

	/**
	 * Ids of brand and model, kept apart from carBrandInfo and carModelInfo.
	 */
	private Long carBrand;

	private Long carModel;

	/** The userid. */
	private Long userid;      		// 用户ID
	
	/** The book time. */
	private String bookTime;          // 预订时间
	
	/** The pay time. */
	private String payTime;
	
	/** The create dt. */
	private String createDt;          // 创建时间
	
	/** The update dt. */
	private String updateDt;          // 修改时间
	
	/** The delete flag. */
	private int deleteFlag;        // 是否删除
	
	/** The mobile. */
	private String mobile;
	
	/** The chinesename. */
	private String chinesename;
	
	/**
	 * Primitive, so it reads 0 when never set, and an unset value cannot be told apart from a real
	 * 0.
	 */
	private int clientType;
	
	/** The car cw. */
	private int carCw;
	
	/** The car cw str. */
	private String carCwStr;
	
	/** The car cc. */
	private String carCc;
	
	/** The car seat count. */
	private int carSeatCount;
	
	/** The car cab. */
	private int carCab;
	
	/** The car cab str. */
	private String carCabStr;
	
	
	

	/**
	 * @return the orderStateString
	 */
	public String getOrderStateString() {
		return orderStateString;
	}

	/**
	 * @param orderStateString the orderStateString to set
	 */
	public void setOrderStateString(String orderStateString) {
		// Not derived from orderState. If only one of the two is set, the number and the text can
		// disagree.
		this.orderStateString = orderStateString;
	}

	/**
	 * @return the payTypeStr
	 */
	public String getPayTypeStr() {
		return payTypeStr;
	}

	/**
	 * @param payTypeStr the payTypeStr to set
	 */
	public void setPayTypeStr(String payTypeStr) {
		// Free text that is not derived from payType, so the two can disagree if only one is set.
		this.payTypeStr = payTypeStr;
	}


	public CarBrandInfo getCarBrandInfo() {
		return carBrandInfo;
	}

	public void setCarBrandInfo(CarBrandInfo carBrandInfo) {
		this.carBrandInfo = carBrandInfo;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this order's logs directly.
	 */
	public List<GoodsOrderLog> getGoodsOrderLogList() {
		return goodsOrderLogList;
	}

	/**
	 * Stores the given reference as is, so later changes by the caller show up here. Passing null
	 * replaces the empty default.
	 */
	public void setGoodsOrderLogList(List<GoodsOrderLog> goodsOrderLogList) {
		this.goodsOrderLogList = goodsOrderLogList;
	}

	public void setEmpowerAmountDefault(double empowerAmountDefault) {
		this.empowerAmountDefault = empowerAmountDefault;
	}

	public double getEmpowerAmountDefault() {
		return empowerAmountDefault;
	}

	public ChooseCarInfoDto getChooseCarInfoDto() {
		return chooseCarInfoDto;
	}

	public void setChooseCarInfoDto(ChooseCarInfoDto chooseCarInfoDto) {
		this.chooseCarInfoDto = chooseCarInfoDto;
	}

	/**
	 * price and orderAmount are both labelled as the total amount but are separate fields. Read
	 * the one the caller filled.
	 */
	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getCollectionCityCode() {
		return collectionCityCode;
	}

	public String getDropOffCityCode() {
		return dropOffCityCode;
	}

	public void setCollectionCityCode(String collectionCityCode) {
		this.collectionCityCode = collectionCityCode;
	}

	public void setDropOffCityCode(String dropOffCityCode) {
		this.dropOffCityCode = dropOffCityCode;
	}

	public EmpowerInfo getEmpowerInfo() {
		return empowerInfo;
	}

	public void setEmpowerInfo(EmpowerInfo empowerInfo) {
		this.empowerInfo = empowerInfo;
	}

	/**
	 * Gets the serialversionuid.
	 *
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		// Static accessor that only exposes the serialization id and carries no instance state.
		return serialVersionUID;
	}

	/**
	 * Gets the goods order id.
	 *
	 * @return the goods order id
	 */
	public Long getGoodsOrderId() {
		return goodsOrderId;
	}

	/**
	 * Gets the orderid.
	 *
	 * @return the orderid
	 */
	public String getOrderid() {
		return orderid;
	}

	/**
	 * Gets the car id.
	 *
	 * @return the car id
	 */
	public Long getCarId() {
		return carId;
	}

	/**
	 * Gets the car number.
	 *
	 * @return the car number
	 */
	public String getCarNumber() {
		return carNumber;
	}

	/**
	 * Gets the collection time.
	 *
	 * @return the collection time
	 */
	public String getCollectionTime() {
		return collectionTime;
	}

	/**
	 * Gets the grop off time.
	 *
	 * @return the grop off time
	 */
	public String getGropOffTime() {
		return gropOffTime;
	}

	/**
	 * Gets the collection store id.
	 *
	 * @return the collection store id
	 */
	public Long getCollectionStoreId() {
		return collectionStoreId;
	}

	/**
	 * Gets the drop off store id.
	 *
	 * @return the drop off store id
	 */
	public Long getDropOffStoreId() {
		return dropOffStoreId;
	}

	/**
	 * Gets the collection type.
	 *
	 * @return the collection type
	 */
	public int getCollectionType() {
		return collectionType;
	}

	/**
	 * Gets the drop off type.
	 *
	 * @return the drop off type
	 */
	public int getDropOffType() {
		return dropOffType;
	}

	/**
	 * Gets the collection address.
	 *
	 * @return the collection address
	 */
	public String getCollectionAddress() {
		return collectionAddress;
	}

	/**
	 * Gets the drop off address.
	 *
	 * @return the drop off address
	 */
	public String getDropOffAddress() {
		return dropOffAddress;
	}

	/**
	 * Gets the collection addr longitude.
	 *
	 * @return the collection addr longitude
	 */

	public Double getCollectionAddrLongitude() {
		// Boxed Double, so this returns null when no coordinate was set. Unboxing that into a
		// double throws NullPointerException. The same holds for the other three coordinate
		// getters.
		return collectionAddrLongitude;

	}

	/**
	 * Gets the collection addr latitude.
	 *
	 * @return the collection addr latitude
	 */
	public Double getCollectionAddrLatitude() {
		return collectionAddrLatitude;
	}

	/**
	 * Gets the drop off addr longitude.
	 *
	 * @return the drop off addr longitude
	 */
	public Double getDropOffAddrLongitude() {
		return dropOffAddrLongitude;
	}

	/**
	 * Gets the drop off addr latitude.
	 *
	 * @return the drop off addr latitude
	 */
	public Double getDropOffAddrLatitude() {
		return dropOffAddrLatitude;
	}

	/**
	 * Gets the rent count.
	 *
	 * @return the rent count
	 */
	public int getRentCount() {
		return rentCount;
	}

	/**
	 * Gets the order amount.
	 *
	 * @return the order amount
	 */
	public double getOrderAmount() {
		return orderAmount;
	}

	/**
	 * Gets the order state.
	 *
	 * @return the order state
	 */
	public int getOrderState() {
		// Stored without any range check. A never-set order reads 0, which is not one of the codes
		// defined in OrderStatus.
		return orderState;
	}

	/**
	 * Gets the userid.
	 *
	 * @return the userid
	 */
	public Long getUserid() {
		return userid;
	}

	/**
	 * Gets the book time.
	 *
	 * @return the book time
	 */
	public String getBookTime() {
		return bookTime;
	}

	/**
	 * Gets the pay time.
	 *
	 * @return the pay time
	 */
	public String getPayTime() {
		return payTime;
	}

	/**
	 * Gets the creates the dt.
	 *
	 * @return the creates the dt
	 */
	public String getCreateDt() {
		return createDt;
	}

	/**
	 * Gets the update dt.
	 *
	 * @return the update dt
	 */
	public String getUpdateDt() {
		return updateDt;
	}

	/**
	 * Gets the delete flag.
	 *
	 * @return the delete flag
	 */
	public int getDeleteFlag() {
		return deleteFlag;
	}

	/**
	 * Gets the pay type.
	 *
	 * @return the pay type
	 */
	public int getPayType() {
		return payType;
	}

	/**
	 * Gets the mobile.
	 *
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * Gets the username.
	 *
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Gets the chinesename.
	 *
	 * @return the chinesename
	 */
	public String getChinesename() {
		return chinesename;
	}
	
	/**
	 * @return the clientType
	 */
	public int getClientType() {
		return clientType;
	}

	/**
	 * Sets the goods order id.
	 *
	 * @param goodsOrderId the goodsOrderId to set
	 */
	public void setGoodsOrderId(Long goodsOrderId) {
		this.goodsOrderId = goodsOrderId;
	}

	/**
	 * Sets the orderid.
	 *
	 * @param orderid the orderid to set
	 */
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	/**
	 * Sets the car id.
	 *
	 * @param carId the carId to set
	 */
	public void setCarId(Long carId) {
		this.carId = carId;
	}

	/**
	 * Sets the car number.
	 *
	 * @param carNumber the carNumber to set
	 */
	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	/**
	 * Sets the collection time.
	 *
	 * @param collectionTime the collectionTime to set
	 */
	public void setCollectionTime(String collectionTime) {
		this.collectionTime = collectionTime;
	}

	/**
	 * Sets the grop off time.
	 *
	 * @param gropOffTime the gropOffTime to set
	 */
	public void setGropOffTime(String gropOffTime) {
		this.gropOffTime = gropOffTime;
	}

	/**
	 * Sets the collection store id.
	 *
	 * @param collectionStoreId the collectionStoreId to set
	 */
	public void setCollectionStoreId(Long collectionStoreId) {
		this.collectionStoreId = collectionStoreId;
	}

	/**
	 * Sets the drop off store id.
	 *
	 * @param dropOffStoreId the dropOffStoreId to set
	 */
	public void setDropOffStoreId(Long dropOffStoreId) {
		this.dropOffStoreId = dropOffStoreId;
	}

	/**
	 * Sets the collection type.
	 *
	 * @param collectionType the collectionType to set
	 */
	public void setCollectionType(int collectionType) {
		this.collectionType = collectionType;
	}

	/**
	 * Sets the drop off type.
	 *
	 * @param dropOffType the dropOffType to set
	 */
	public void setDropOffType(int dropOffType) {
		this.dropOffType = dropOffType;
	}

	/**
	 * Sets the collection address.
	 *
	 * @param collectionAddress the collectionAddress to set
	 */
	public void setCollectionAddress(String collectionAddress) {
		this.collectionAddress = collectionAddress;
	}

	/**
	 * Sets the drop off address.
	 *
	 * @param dropOffAddress the dropOffAddress to set
	 */
	public void setDropOffAddress(String dropOffAddress) {
		this.dropOffAddress = dropOffAddress;
	}

	/**
	 * Sets the collection addr longitude.
	 *
	 * @param collectionAddrLongitude the collectionAddrLongitude to set
	 */
	public void setCollectionAddrLongitude(Double collectionAddrLongitude) {
		this.collectionAddrLongitude = collectionAddrLongitude;
	}

	/**
	 * Sets the collection addr latitude.
	 *
	 * @param collectionAddrLatitude the collectionAddrLatitude to set
	 */
	public void setCollectionAddrLatitude(Double collectionAddrLatitude) {
		this.collectionAddrLatitude = collectionAddrLatitude;
	}

	/**
	 * Sets the drop off addr longitude.
	 *
	 * @param dropOffAddrLongitude the dropOffAddrLongitude to set
	 */
	public void setDropOffAddrLongitude(Double dropOffAddrLongitude) {
		this.dropOffAddrLongitude = dropOffAddrLongitude;
	}

	/**
	 * Sets the drop off addr latitude.
	 *
	 * @param dropOffAddrLatitude the dropOffAddrLatitude to set
	 */
	public void setDropOffAddrLatitude(Double dropOffAddrLatitude) {
		this.dropOffAddrLatitude = dropOffAddrLatitude;
	}

	/**
	 * Sets the rent count.
	 *
	 * @param rentCount the rentCount to set
	 */
	public void setRentCount(int rentCount) {
		this.rentCount = rentCount;
	}

	/**
	 * Sets the order amount.
	 *
	 * @param orderAmount the orderAmount to set
	 */
	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
	}

	/**
	 * Sets the order state.
	 *
	 * @param orderState the orderState to set
	 */
	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	/**
	 * Sets the userid.
	 *
	 * @param userid the userid to set
	 */
	public void setUserid(Long userid) {
		this.userid = userid;
	}

	/**
	 * Sets the book time.
	 *
	 * @param bookTime the bookTime to set
	 */
	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}

	/**
	 * Sets the pay time.
	 *
	 * @param payTime the payTime to set
	 */
	public void setPayTime(String payTime) {
		this.payTime = payTime;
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
	 * Sets the update dt.
	 *
	 * @param updateDt the updateDt to set
	 */
	public void setUpdateDt(String updateDt) {
		this.updateDt = updateDt;
	}

	/**
	 * Sets the delete flag.
	 *
	 * @param deleteFlag the deleteFlag to set
	 */
	public void setDeleteFlag(int deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	/**
	 * Sets the pay type.
	 *
	 * @param payType the payType to set
	 */
	public void setPayType(int payType) {
		this.payType = payType;
	}

	/**
	 * Sets the mobile.
	 *
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Sets the username.
	 *
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Sets the chinesename.
	 *
	 * @param chinesename the chinesename to set
	 */
	public void setChinesename(String chinesename) {
		this.chinesename = chinesename;
	}
	
	/**
	 * @param clientType the clientType to set
	 */
	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	/**
	 * @return the chargeAmount
	 */
	public double getChargeAmount() {
		return chargeAmount;
	}

	/**
	 * @param chargeAmount the chargeAmount to set
	 */
	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}
	
	public String getCollectionStoreName() {
		return collectionStoreName;
	}

	public void setCollectionStoreName(String collectionStoreName) {
		this.collectionStoreName = collectionStoreName;
	}


	public String getDropOffStoreName() {
		return dropOffStoreName;
	}

	public void setDropOffStoreName(String dropOffStoreName) {
		this.dropOffStoreName = dropOffStoreName;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * @return the carBrand
	 */
	public Long getCarBrand() {
		return carBrand;
	}

	/**
	 * @param carBrand the carBrand to set
	 */
	public void setCarBrand(Long carBrand) {
		this.carBrand = carBrand;
	}

	/**
	 * @return the carModel
	 */
	public Long getCarModel() {
		return carModel;
	}


	public CarModelInfo getCarModelInfo() {
		return carModelInfo;
	}

	/**
	 * @param carModel the carModel to set
	 */
	public void setCarModel(Long carModel) {
		this.carModel = carModel;
	}

	public void setCarModelInfo(CarModelInfo carModelInfo) {
		this.carModelInfo = carModelInfo;
	}

	/**
	 * @return the collectionTimeStr
	 */
	public String getCollectionTimeStr() {
		return collectionTimeStr;
	}

	/**
	 * @param collectionTimeStr the collectionTimeStr to set
	 */
	public void setCollectionTimeStr(String collectionTimeStr) {
		this.collectionTimeStr = collectionTimeStr;
	}

	/**
	 * @return the gropOffTimeStr
	 */
	public String getGropOffTimeStr() {
		return gropOffTimeStr;
	}

	/**
	 * @param gropOffTimeStr the gropOffTimeStr to set
	 */
	public void setGropOffTimeStr(String gropOffTimeStr) {
		this.gropOffTimeStr = gropOffTimeStr;
	}
	

	/**
	 * @return the carCw
	 */
	public int getCarCw() {
		return carCw;
	}

	/**
	 * @param carCw the carCw to set
	 */
	public void setCarCw(int carCw) {
		this.carCw = carCw;
	}

	/**
	 * @return the carCwStr
	 */
	public String getCarCwStr() {
		return carCwStr;
	}

	/**
	 * @param carCwStr the carCwStr to set
	 */
	public void setCarCwStr(String carCwStr) {
		this.carCwStr = carCwStr;
	}

	/**
	 * @return the carCc
	 */
	public String getCarCc() {
		return carCc;
	}

	/**
	 * @param carCc the carCc to set
	 */
	public void setCarCc(String carCc) {
		this.carCc = carCc;
	}

	/**
	 * @return the carSeatCount
	 */
	public int getCarSeatCount() {
		return carSeatCount;
	}

	/**
	 * @param carSeatCount the carSeatCount to set
	 */
	public void setCarSeatCount(int carSeatCount) {
		this.carSeatCount = carSeatCount;
	}

	/**
	 * @return the carCab
	 */
	public int getCarCab() {
		return carCab;
	}

	/**
	 * @param carCab the carCab to set
	 */
	public void setCarCab(int carCab) {
		this.carCab = carCab;
	}

	/**
	 * @return the carCabStr
	 */
	public String getCarCabStr() {
		return carCabStr;
	}

	/**
	 * @param carCabStr the carCabStr to set
	 */
	public void setCarCabStr(String carCabStr) {
		this.carCabStr = carCabStr;
	}

}
