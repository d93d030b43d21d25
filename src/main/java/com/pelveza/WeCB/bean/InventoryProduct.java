/*
 * Holds one product line of a stock-count batch: the recorded stock quantity, the counted quantity
 * (factNumber), and product, brand, series, shop and audit fields. calcDiff subtracts stock from
 * the counted quantity, and calculateResult maps the sign of that difference to the RESULT_*
 * codes. The quantity setters pass values through AppUtils.orZero, and the quantity getters
 * replace null with FilePaths.ZERO, so callers can do arithmetic without null checks. Each
 * instance owns its own InventoryProductTemp in mTemp, typed by the nested ProductTempState
 * interface, which keeps expand, select, remark and result state apart from the stored fields.
 */
package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.AppUtils;
import com.pelveza.WeCB.util.FilePaths;

import java.io.Serializable;
import java.math.BigDecimal;

public class InventoryProduct implements Serializable {

	/**
	 * Display labels for the record's fields; TABLE_ALIAS names the record as a whole.
	 */
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_CREATE_USER = "创建者";
	public static final String ALIAS_FACT_NUMBER = "实际数量";
	public static final String ALIAS_ID = "ID";
	public static final String ALIAS_PRODUCT_ID = "产品ID";
	public static final String ALIAS_REMARK = "备注";
	public static final String ALIAS_SHOP_ID = "所属门店";
	public static final String ALIAS_STOCK_ID = "所属盘点批次";
	public static final String ALIAS_STOCK_NUMBER = "库存数量";
	public static final String ALIAS_UPDATE_TIME = "更新时间";
	public static final String ALIAS_UPDATE_USER = "更新者";
	/**
	 * These are the codes calculateResult returns: PROFIT when the counted quantity is above
	 * stock, LOSS when it is below, and NORMAL when they compare equal.
	 */
	public static final int RESULT_LOSS = 2;
	public static final int RESULT_NORMAL = 0;
	public static final int RESULT_PROFIT = 1;
	public static final String TABLE_ALIAS = "InventoryProduct";
	private static final long serialVersionUID = 5454155825314635342L;

	private String StockResultDesc;

	private long brandId;
	private String brandName;
	private long createTime;

	private String createTimeString;
	private String createUser;

	private BigDecimal factNumber;

	private Long id;

	private boolean isExpand;
	private boolean isSelected;

	private String name;

	private String productCode;
	private Long productId;

	private String productName;

	private Integer productType;

	private String productTypeDesc;

	private String remark;

	private long seriesId;

	private String seriesName;

	private Integer shopId;

	private Long stockId;

	private BigDecimal stockNumber;

	private int stockResult;
	private String stockResultDesc;
	private BigDecimal stockResultNumber;

	private long updateTime;

	private String updateTimeString;

	private String updateUser;

	/**
	 * The state object is created with the instance and never replaced here, so every holder of
	 * this product sees the same expand, select, remark and result values.
	 */
	public InventoryProductTemp mTemp = new InventoryProductTemp();

	/**
	 * A null on either side counts as FilePaths.ZERO. For example, a counted quantity of 12
	 * against stock of 10 gives 2, and a counted 7 against stock of 10 gives -3.
	 */
	public BigDecimal calcDiff() {
		return (factNumber == null ? FilePaths.ZERO : factNumber)
				.subtract(stockNumber == null ? FilePaths.ZERO : stockNumber);
	}

	/**
	 * Only the sign of calcDiff against FilePaths.ZERO matters. A diff of 2 gives 1 and a diff of
	 * -3 gives 2, when ZERO is zero. The code is returned but not stored, so callers that need it
	 * kept must pass it to setStockResult themselves.
	 */
	public int calculateResult() {
		BigDecimal diff = calcDiff();
		return diff.compareTo(FilePaths.ZERO) > 0 ? 1
				: (diff.compareTo(FilePaths.ZERO) < 0 ? 2 : 0);
	}

	public long getBrandId() {
		return this.brandId;
	}

	public String getBrandName() {
		return this.brandName;
	}

	public long getCreateTime() {
		return this.createTime;
	}

	public String getCreateTimeString() {
		return this.createTimeString;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	public BigDecimal getFactNumber() {
		// Reads the field directly, so an instance whose setter was never called still yields
		// FilePaths.ZERO rather than null.
		return factNumber == null ? FilePaths.ZERO : factNumber;
	}

	public Long getId() {
		return this.id;
	}

	public String getName() {
		return name;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public Long getProductId() {
		return this.productId;
	}

	public String getProductName() {
		return this.productName;
	}

	public Integer getProductType() {
		return this.productType;
	}

	public String getProductTypeDesc() {
		return this.productTypeDesc;
	}

	public String getRemark() {
		return this.remark;
	}

	public long getSeriesId() {
		return this.seriesId;
	}

	public String getSeriesName() {
		return this.seriesName;
	}

	public Integer getShopId() {
		return this.shopId;
	}

	public Long getStockId() {
		return this.stockId;
	}

	public BigDecimal getStockNumber() {
		return stockNumber == null ? FilePaths.ZERO : stockNumber;
	}

	/**
	 * Returns whatever setStockResult stored, 0 by default, and is not recomputed when the
	 * quantities change.
	 */
	public int getStockResult() {
		return this.stockResult;
	}

	public String getStockResultDesc() {
		return this.stockResultDesc;
	}

	public long getUpdateTime() {
		return this.updateTime;
	}

	public String getUpdateTimeString() {
		return this.updateTimeString;
	}

	public String getUpdateUser() {
		return this.updateUser;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeString(String createTimeString) {
		this.createTimeString = createTimeString;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setFactNumber(BigDecimal factNumber) {
		// Both quantity setters route through AppUtils.orZero, and calcDiff and the getters also
		// guard against null, so the read side stays non-null whichever path wrote the field.
		this.factNumber = AppUtils.orZero(factNumber);
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductType(Integer productType) {
		this.productType = productType;
	}

	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSeriesId(long seriesId) {
		this.seriesId = seriesId;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setStockId(Long stockId) {
		this.stockId = stockId;
	}

	public void setStockNumber(BigDecimal stockNumber) {
		this.stockNumber = AppUtils.orZero(stockNumber);
	}

	public void setStockResult(int stockResult) {
		this.stockResult = stockResult;
	}

	public void setStockResultDesc(String stockResultDesc) {
		this.stockResultDesc = stockResultDesc;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateTimeString(String updateTimeString) {
		this.updateTimeString = updateTimeString;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	/**
	 * This is the contract for per-item state held outside the stored fields. Its remark is
	 * separate from the bean's own remark, so writing one leaves the other unchanged.
	 */
	public interface ProductTempState extends TempState {

		String getRemark();

		int getResult();

		boolean isExpand();

		boolean isSelected();

		void setExpand(boolean pExpand);

		void setRemark(String pRemark);

		void setResult(int pResult);

		void setSelected(boolean pSelect);
	}
}
