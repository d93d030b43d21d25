/*
 * Base holder for an id plus creation and update times, where each time is kept twice: once as a
 * raw value and once as a separate display string. All five fields start as empty strings rather
 * than null, so reading them before any setter runs never yields null.
 */
package com.pelveza.WeCB.bean;

public class BaseBean {

	protected String id = "";
	protected String createTime = "";
	protected String updateTime = "";
	protected String createTimeString = "";
	protected String updateTimeString = "";

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateTimeString() {
		return createTimeString;
	}


	public String getId() {
		return id;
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

	/**
	 * Setting either form of a time leaves the other untouched, so callers must set both to keep
	 * them consistent.
	 */
	public void setCreateTimeString(String createTimeString) {
		this.createTimeString = createTimeString;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateTimeString(String updateTimeString) {
		this.updateTimeString = updateTimeString;
	}

}
