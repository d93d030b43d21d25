/*
 * Carries a product's name, id, regular price and activity price, and can be written into an
 * Android Parcel and rebuilt from one. Both prices are BigDecimal and travel through the Parcel as
 * serialized objects.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class CommonProduct implements Parcelable {
	private String name;
	private BigDecimal price;
	private BigDecimal activityPrice;
	private String id;

	public CommonProduct() {
	}

	/**
	 * Must read name, price, activityPrice and id in exactly the order writeToParcel writes them,
	 * or the values land in the wrong fields.
	 */
	CommonProduct(Parcel in) {
		name = in.readString();
		price = (BigDecimal) in.readSerializable();
		activityPrice = (BigDecimal) in.readSerializable();
		id = in.readString();
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances; newArray only allocates an array
	 * of null slots.
	 */
	public static final Creator CREATOR = new Creator() {
		public CommonProduct createFromParcel(Parcel in) {
			return new CommonProduct(in);
		}

		public CommonProduct[] newArray(int size) {
			return new CommonProduct[size];
		}
	};

	public BigDecimal getActivityPrice() {
		return activityPrice;
	}

	/**
	 * A missing activity price reads as 0 here, so callers cannot tell an unset price from a zero
	 * one.
	 */
	public double getActivityPriceValue() {
		return activityPrice == null ? 0 : activityPrice.doubleValue();
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * Gives "0" when no price is set, otherwise BigDecimal.toString, which may use exponent
	 * notation for some scales.
	 */
	public String getPriceString() {
		return price == null ? "0" : price.toString();
	}

	public void setActivityPrice(BigDecimal activityPrice) {
		this.activityPrice = activityPrice;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeSerializable(price);
		dest.writeSerializable(activityPrice);
		dest.writeString(id);
	}
}
