/*
 * Holds one product category's fields and carries them across an Android Parcel. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Boxed fields go through writeValue and readValue so that a null
 * field comes back as null. The two timestamps are primitive longs. Their setters take a Long and
 * ignore null.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductCategory implements Parcelable {

	/**
	 * Android finds this static field by name when it unparcels the class; it hands each Parcel to
	 * ProductCategoryCreator, which calls the Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new ProductCategoryCreator();

	Long id;
	String name;
	Integer productNum;

	Integer customNum;
	Integer jfNum;
	Integer returnNum;
	Integer orderIndex;
	Boolean isShow;

	/**
	 * These are primitive, so they start at 0 and can never be null, unlike the boxed fields
	 * around them.
	 */
	long createTime;
	long updateTime;
	Long userId;
	Long openAccountId;
	Long shopId;
	String coverImage;
	String description;

	public ProductCategory() {
	}

	/**
	 * Each read must match writeToParcel field for field and in the same order. Reordering or
	 * adding a field on only one side shifts every later read, so values land in the wrong fields
	 * or the cast fails.
	 */
	ProductCategory(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.productNum = (Integer) in.readValue(Integer.class.getClassLoader());
		this.customNum = (Integer) in.readValue(Integer.class.getClassLoader());
		this.jfNum = (Integer) in.readValue(Integer.class.getClassLoader());
		this.returnNum = (Integer) in.readValue(Integer.class.getClassLoader());
		this.orderIndex = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isShow = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// readLong pairs with writeLong, which stores no type tag, so these two slots must stay in
		// exactly these positions.
		this.createTime = in.readLong();
		this.updateTime = in.readLong();
		this.userId = (Long) in.readValue(Long.class.getClassLoader());
		this.openAccountId = (Long) in.readValue(Long.class.getClassLoader());
		this.shopId = (Long) in.readValue(Long.class.getClassLoader());
		this.coverImage = in.readString();
		this.description = in.readString();
	}

	@Override
	public int describeContents() {
		// 0 states that the written data contains no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue stores a type tag with each boxed value, so a null id is read back as null
		// rather than 0.
		dest.writeValue(id);
		dest.writeString(name);
		dest.writeValue(productNum);
		dest.writeValue(customNum);
		dest.writeValue(jfNum);
		dest.writeValue(returnNum);
		dest.writeValue(orderIndex);
		dest.writeValue(isShow);
		dest.writeLong(createTime);
		dest.writeLong(updateTime);
		dest.writeValue(userId);
		dest.writeValue(openAccountId);
		dest.writeValue(shopId);
		dest.writeString(coverImage);
		dest.writeString(description);
	}

	public String getCoverImage() {
		return coverImage;
	}

	public long getCreateTime() {
		return createTime;
	}

	public Integer getCustomNum() {
		return customNum;
	}

	public String getDescription() {
		return description;
	}

	public Long getId() {
		return id;
	}

	public Integer getJfNum() {
		return jfNum;
	}

	public String getName() {
		return name;
	}

	public Long getOpenAccountId() {
		return openAccountId;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public Integer getProductNum() {
		return productNum;
	}

	public Integer getReturnNum() {
		return returnNum;
	}

	public Long getShopId() {
		return shopId;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public Long getUserId() {
		return userId;
	}

	public Boolean isShow() {
		return isShow;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	/**
	 * A null argument leaves the current value unchanged; for example, setCreateTime(5L) followed
	 * by setCreateTime(null) keeps 5.
	 */
	public void setCreateTime(Long createTime) {
		if (createTime != null) {
			this.createTime = createTime;
		}
	}

	public void setCustomNum(Integer customNum) {
		this.customNum = customNum;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsShow(Boolean isShow) {
		this.isShow = isShow;
	}

	public void setJfNum(Integer jfNum) {
		this.jfNum = jfNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpenAccountId(Long openAccountId) {
		this.openAccountId = openAccountId;
	}

	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
	}

	public void setProductNum(Integer productNum) {
		this.productNum = productNum;
	}

	public void setReturnNum(Integer returnNum) {
		this.returnNum = returnNum;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	/**
	 * As with setCreateTime, null is ignored because the primitive field cannot hold it.
	 */
	public void setUpdateTime(Long updateTime) {
		if (updateTime != null) {
			this.updateTime = updateTime.longValue();
		}
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
