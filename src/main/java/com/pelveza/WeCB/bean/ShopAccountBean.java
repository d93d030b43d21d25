/*
 * Carries one shop account record's amounts, id, and creation and update times as strings, through
 * plain getters and setters with no validation, parsing or derivation between fields.
 */
package com.pelveza.WeCB.bean;

public class ShopAccountBean {

	private String createTime;

	/**
	 * Set independently of createTime; no setter keeps the two in step.
	 */
	private String createTimeString;

	/**
	 * Amounts are kept as raw strings, so callers must parse them before any arithmetic and handle
	 * null when unset.
	 */
	private String freezeAmount;

	private String id;

	private String returnMoney;

	private String totalAmount;

	private String updateTime;

	/**
	 * Like createTimeString, stored separately from updateTime.
	 */
	private String updateTimeString;

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateTimeString() {
		return createTimeString;
	}

	public String getFreezeAmount() {
		return freezeAmount;
	}

	public String getId() {
		return id;
	}

	public String getReturnMoney() {
		return returnMoney;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUpdateTimeString() {
		return updateTimeString;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeString(String createTimeString) {
		this.createTimeString = createTimeString;
	}

	public void setFreezeAmount(String freezeAmount) {
		this.freezeAmount = freezeAmount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setReturnMoney(String returnMoney) {
		this.returnMoney = returnMoney;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateTimeString(String updateTimeString) {
		this.updateTimeString = updateTimeString;
	}

}
