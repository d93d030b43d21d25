/*
 * One data-board tile: value, unit, order, increase amount, increase percent and title, all kept
 * as text. Every field starts as an empty string rather than null, so getters on a fresh instance
 * return "" even though the setters accept null.
 */
package com.pelveza.WeCB.bean;

public class DataBoardBean {
	private String data = "";
	private String dataUnit = "";
	/**
	 * orderIndex is text like the other fields, so this class does no numeric check or conversion
	 * on it.
	 */
	private String orderIndex = "";
	private String dataIncrease = "";
	private String increasePercent = "";
	private String title = "";
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getDataUnit() {
		return dataUnit;
	}
	public void setDataUnit(String dataUnit) {
		this.dataUnit = dataUnit;
	}
	public String getOrderIndex() {
		return orderIndex;
	}
	public void setOrderIndex(String orderIndex) {
		this.orderIndex = orderIndex;
	}
	public String getDataIncrease() {
		return dataIncrease;
	}
	public void setDataIncrease(String dataIncrease) {
		this.dataIncrease = dataIncrease;
	}
	public String getIncreasePercent() {
		return increasePercent;
	}
	public void setIncreasePercent(String increasePercent) {
		this.increasePercent = increasePercent;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
