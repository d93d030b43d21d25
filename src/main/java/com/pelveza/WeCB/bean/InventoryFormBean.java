/*
 * Holds one stock-count record as plain fields and passes it between Android components through
 * Parcelable. Times are kept both as epoch-millisecond longs and as strings. Two getters build
 * their string from the long on first call with DateUtils and then cache it; the other time
 * strings are only ever set from outside. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel is read back by position. The nested Store enum
 * pairs each warehouse name with a numeric code, and its codes 0, 1 and 2 match those listed for
 * getDepotType.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelveza.WeCB.util.DateUtils;

import java.math.BigDecimal;

public class InventoryFormBean implements Parcelable {

    /**
     * A table name plus one label string for each field, each ALIAS_ constant tied to the field
     * with the matching name. The class itself never reads these constants.
     */
    public static final String TABLE_ALIAS = "InventoryFormBean";

    public static final String ALIAS_ID = "ID";
    public static final String ALIAS_SHOP_ID = "盘点门店";
    public static final String ALIAS_STOCK_CODE = "盘点编号";
    public static final String ALIAS_STOCK_STATUS = "单据状态";
    public static final String ALIAS_STOCK_TIME = "盘点时间";
    public static final String ALIAS_DEPOT_TYPE = "盘点仓库";
    public static final String ALIAS_FACT_NUMBER = "factNumber";
    public static final String ALIAS_STOCK_NUMBER = "库存数量";
    public static final String ALIAS_STOCK_OUT_ID = "盘亏出库单";
    public static final String ALIAS_STOCK_IN_ID = "盘盈入库单";
    public static final String ALIAS_OPERATION_TIME = "操作时间";
    public static final String ALIAS_OPERATION_USER = "操作人";
    public static final String ALIAS_CHECK_TIME = "复核时间";
    public static final String ALIAS_CHECK_USER = "复核人";
    public static final String ALIAS_CREATE_TIME = "创建时间";
    public static final String ALIAS_CREATE_USER = "创建者";
    public static final String ALIAS_UPDATE_TIME = "更新时间";
    public static final String ALIAS_UPDATE_USER = "更新者";
    public static final String ALIAS_REMARK = "备注";

    /**
     * Three status codes, 0, 1 and 2. Nothing in this class checks stockStatus against them, so
     * any integer can be stored.
     */
    public static final int STATUS_UNCHEKED = 0;
    public static final int STATUS_CHEKED = 1;
    public static final int STATUS_INVALID = 2;//废弃

	private static final long serialVersionUID = 5454155825314635342L;

    /**
     * Names and codes kept beside the numeric ids shopId, stockOutId and stockInId. They are
     * filled only through their setters or the Parcel constructor, never derived from those ids.
     */
    private String shopName;
    private String stockOutCode;
    private String stockInCode;

    /**
     * id is a boxed Long, so it is null until setId or the Parcel constructor assigns it.
     * writeToParcel sends a null id as 0.
     */
    private Long       id;
    private Integer    shopId;
    private String     stockCode;
    private Integer    stockStatus;
    /**
     * Each time value is a long and defaults to 0 when never set. The lazy string getters format
     * whatever value is there, including 0.
     */
    private long 	   stockTime;
    /**
     * Cache filled by getStockTimeString; null means the string has not been formatted yet.
     */
    private String     stockTimeString;
    private Integer    depotType;
    private BigDecimal factNumber;
    private BigDecimal stockNumber;
    private long 	   stockOutId;
    private long 	   stockInId;
    private long 	   operationTime;
    private String 	   operationTimeString;
    private String     operationUser;
    private long 	   checkTime;
    private String     checkTimeString;
    private String     checkUser;
    private long 	   createTime;
    private String     createTimeString;
    private String     createUser;
    private long 	   updateTime;
    private String     updateTimeString;
    /**
     * Cache filled by getUpdateTimeShortString from updateTime. Its setter can replace or clear
     * it.
     */
    private String     updateTimeShortString;
    private String     updateUser;

    private String remark;
    /**
     * Description texts for depotType and stockStatus. Nothing here derives them from the numeric
     * codes, so they must be set alongside those codes.
     */
    private String depotTypeDesc;
    private String stockStatusDesc;


	/**
	 * Every field stays null, 0 or false until its setter runs.
	 */
	public InventoryFormBean() {
		super();
	}

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer value) {
        this.shopId = value;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String value) {
        this.stockCode = value;
    }

    public Integer getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(Integer value) {
        this.stockStatus = value;
    }

    // 通过日期获取日期字符串
    public String getStockTimeString() {
        // Formats once and keeps the result, so a later setStockTime does not refresh it. For
        // example, if the string is read while stockTime is still 0 and stockTime is set
        // afterwards, the text for time 0 is still returned.
        if (stockTimeString == null) {
            stockTimeString = DateUtils.parseTimeMillis(stockTime, DateUtils.FORMAT_MD);
        }
        return stockTimeString;
    }

    public long getStockTime() {
        return stockTime;
    }

    public void setStockTime(long value) {
        this.stockTime = value;
    }

    /**
     * 类型(0:总仓库1:销售品仓库2:消耗品仓库)
     */
    public Integer getDepotType() {
        return depotType;
    }

    public void setDepotType(Integer value) {
        this.depotType = value;
    }

    // 返回数量
    public BigDecimal getFactNumber() {
        // factNumber and stockNumber are both BigDecimal but cross the parcel differently; see
        // writeToParcel and the Parcel constructor.
        return factNumber;
    }

    public void setFactNumber(BigDecimal value) {
        this.factNumber = value;
    }

    // 返回数量
    public BigDecimal getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(BigDecimal value) {
        this.stockNumber = value;
    }

    public long getStockOutId() {
        return stockOutId;
    }

    public void setStockOutId(long value) {
        this.stockOutId = value;
    }

    public long getStockInId() {
        return stockInId;
    }

    public void setStockInId(long value) {
        this.stockInId = value;
    }

    public String getOperationTimeString() {
        // Unlike getStockTimeString, this getter and the other plain time-string getters return
        // only what was set. They never build text from the long.
        return operationTimeString;
    }

    public void setOperationTimeString(String value) {
        this.operationTimeString = value;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long value) {
        this.operationTime = value;
    }

    public String getOperationUser() {
        return operationUser;
    }

    public void setOperationUser(String value) {
        this.operationUser = value;
    }

    public String getCheckTimeString() {
        return checkTimeString;
    }

    public void setCheckTimeString(String value) {
        this.checkTimeString = value;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long value) {
        this.checkTime = value;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String value) {
        this.checkUser = value;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String value) {
        this.createTimeString = value;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long value) {
        this.createTime = value;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String value) {
        this.createUser = value;
    }

    public String getUpdateTimeString() {
        return updateTimeString;
    }

    public void setUpdateTimeString(String value) {
        this.updateTimeString = value;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long value) {
        this.updateTime = value;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String value) {
        this.updateUser = value;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStockOutCode() {
        return stockOutCode;
    }

    public void setStockOutCode(String stockOutCode) {
        this.stockOutCode = stockOutCode;
    }

    public String getStockInCode() {
        return stockInCode;
    }

    public void setStockInCode(String stockInCode) {
        this.stockInCode = stockInCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDepotTypeDesc() {
        return depotTypeDesc;
    }

    public void setDepotTypeDesc(String depotTypeDesc) {
        this.depotTypeDesc = depotTypeDesc;
    }

    public String getStockStatusDesc() {
        return stockStatusDesc;
    }

    public void setStockStatusDesc(String stockStatusDesc) {
        this.stockStatusDesc = stockStatusDesc;
    }

    public String getUpdateTimeShortString() {
        // Uses the same lazy caching as getStockTimeString, but formats updateTime. Calling
        // setUpdateTimeShortString(null) makes the next call format again from the current
        // updateTime.
        if (updateTimeShortString == null) {
            updateTimeShortString = DateUtils.parseTimeMillis(updateTime, DateUtils.FORMAT_MD);
        }
        return updateTimeShortString;
    }

    public void setUpdateTimeShortString(String updateTimeShortString) {
        this.updateTimeShortString = updateTimeShortString;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. The Parcel constructor reads back in the
        // same order, so any added, removed or moved field must change in both places together.
        dest.writeString(shopName);
        dest.writeString(stockOutCode);
        dest.writeString(stockInCode);
        // Null boxed numbers are written as 0 and come back as 0, not null. For example, a bean
        // with no shopId reads back with shopId 0.
        dest.writeLong(id == null ? 0 : id);
        dest.writeInt(shopId == null ? 0 : shopId);
        dest.writeString(stockCode);
        dest.writeInt(stockStatus == null ? 0 : stockStatus);
        dest.writeLong(stockTime);
        dest.writeString(stockTimeString);
        dest.writeInt(depotType == null ? 0 : depotType);
        // factNumber is sent as a double, so a null one arrives as 0.
        dest.writeDouble(factNumber == null ? 0 : factNumber.doubleValue());
        // stockNumber is sent as a Serializable object, so a null value and its scale both come
        // back unchanged.
        dest.writeSerializable(stockNumber);
        dest.writeLong(stockOutId);
        dest.writeLong(stockInId);
        dest.writeLong(operationTime);
        dest.writeString(operationTimeString);
        dest.writeString(operationUser);
        dest.writeLong(checkTime);
        dest.writeString(checkTimeString);
        dest.writeString(checkUser);
        dest.writeLong(createTime);
        dest.writeString(createTimeString);
        dest.writeString(createUser);
        dest.writeLong(updateTime);
        dest.writeString(updateTimeString);
        dest.writeString(updateTimeShortString);
        dest.writeString(updateUser);
        dest.writeString(remark);
        dest.writeString(depotTypeDesc);
        dest.writeString(stockStatusDesc);
    }

    /**
     * Android looks up this field by name to rebuild beans and arrays of beans from a Parcel.
     */
    public static Parcelable.Creator<InventoryFormBean> CREATOR = new Parcelable.Creator<InventoryFormBean>() {
        
        @Override
        public InventoryFormBean[] newArray(int size) {
            return new InventoryFormBean[size];
        }
        
        @Override
        public InventoryFormBean createFromParcel(Parcel source) {
            return new InventoryFormBean(source);
        }
    };
    
    /**
     * Reads fields in exactly the order writeToParcel wrote them. A single mismatch shifts every
     * later value into the wrong field or type.
     */
    protected InventoryFormBean(Parcel in) {
        shopName = in.readString();
        stockOutCode = in.readString();
        stockInCode = in.readString();
        id = in.readLong();
        shopId = in.readInt();
        stockCode = in.readString();
        stockStatus = in.readInt();
        stockTime = in.readLong();
        stockTimeString = in.readString();
        depotType = in.readInt();
        // The value is rebuilt with new BigDecimal(double), which keeps the exact binary value of
        // the double. A written 0.5 comes back as 0.5, but a written 0.1 comes back as
        // 0.1000000000000000055511151231257827021181583404541015625.
        factNumber = new BigDecimal(in.readDouble());
        stockNumber = (BigDecimal) in.readSerializable();
        stockOutId = in.readLong();
        stockInId = in.readLong();
        operationTime = in.readLong();
        operationTimeString = in.readString();
        operationUser = in.readString();
        checkTime = in.readLong();
        checkTimeString = in.readString();
        checkUser = in.readString();
        createTime = in.readLong();
        createTimeString = in.readString();
        createUser = in.readString();
        updateTime = in.readLong();
        updateTimeString = in.readString();
        updateTimeShortString = in.readString();
        updateUser = in.readString();
        remark = in.readString();
        depotTypeDesc = in.readString();
        stockStatusDesc = in.readString();
    }

    // 仓库类型 0:总仓库  1:销售品仓库  2:消耗品仓库
    public enum Store {

    	/**
    	 * Each constant pairs a warehouse name with a code. getStoreName gives the name and
    	 * value() gives the code, so SALES.value() is 1.
    	 */
    	MAIN("总仓库", 0), SALES("销售品仓库", 1), CONSUME("消耗品仓库", 2);

        private String name;
        private int code;

        Store(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public String getStoreName() {
            return name;
        }

        public int value() {
            return code;
        }
    }
}
