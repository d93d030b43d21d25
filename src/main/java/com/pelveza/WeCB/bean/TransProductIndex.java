/*
 * Holds one line of a transaction: price, quantity, total fee, attribute name and value strings,
 * and a product parsed from JSON text. Numeric setters skip null, so the zero defaults stay.
 */
package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.JsonParser;

import java.io.Serializable;

public class TransProductIndex implements Serializable {

	private Double price = 0.0;
	private Integer quantity = 0;
	private Double totalFee = 0.0;
	private TransProduct product;
	private String attrNames;
	private String attrValues;

	public String getAttrNames() {
		return attrNames;
	}

	public String getAttrValues() {
		return attrValues;
	}

	public Double getPrice() {
		return price;
	}

	public TransProduct getProduct() {
		return product;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public Double getTotalFee() {
		return totalFee;
	}

	public void setAttrNames(String attrNames) {
		this.attrNames = attrNames;
	}

	public void setAttrValues(String attrValues) {
		this.attrValues = attrValues;
	}

	public void setPrice(Double price) {
		if (price != null) {
			this.price = price;
		}
	}

	/**
	 * Takes the product as text and keeps the TransProduct that JsonParser builds from it, so the
	 * getter returns the parsed object.
	 */
	public void setProduct(String product) {
		this.product = JsonParser.parse(product,
				TransProduct.class);
	}

	public void setQuantity(Integer quantity) {
		if (quantity != null) {
			this.quantity = quantity;
		}
	}

	/**
	 * Stored as given; nothing here derives it from price times quantity.
	 */
	public void setTotalFee(Double totalFee) {
		if (totalFee != null) {
			this.totalFee = totalFee;
		}
	}
}
