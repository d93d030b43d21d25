/*
 * Carries one record as a mutable holder in which money amounts, ids and timestamps are all kept
 * as strings and only the rate is a numeric double. Nothing is computed or checked here, so any
 * link between total money, rate and commission money is up to the code that fills the fields.
 */
package com.pelveza.WeCB.bean;

/**
 * 返佣记录
 */
public class BackRecord {
	
	//应用id
	private String appId;
	//佣金钱数
	private String commissionMoney;
	
	//佣金返佣比例
	private double commissionRate;
	
	//佣金类型
	private String commissionType;
	
	//关联编号
	private String refId;
	//返佣配置ID
	private String configId;
	
	/**
	 * Kept in whatever string form the caller supplies; no parsing or format check happens here,
	 * and it is null until set.
	 */
	private String createTime;
	
	//备注
	private String remark;
	//总金额
	private String totalMoney;
	
	/**
	 * Like createTime, stored and returned unchanged, and null until set.
	 */
	private String updateTime;
	//用户ID
	private String userId;
	public String getAppId() {
		return appId;
	}
	public String getCommissionMoney() {
		return commissionMoney;
	}
	/**
	 * Returns 0.0 when never set, because a primitive double cannot be null, unlike the string
	 * fields.
	 */
	public double getCommissionRate() {
		return commissionRate;
	}
	public String getCommissionType() {
		return commissionType;
	}
	public String getConfigId() {
		return configId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getRefId() {
		return refId;
	}
	public String getRemark() {
		return remark;
	}
	public String getTotalMoney() {
		return totalMoney;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setCommissionMoney(String commissionMoney) {
		this.commissionMoney = commissionMoney;
	}
	/**
	 * No range check, so a negative rate or one above 1 is stored as given.
	 */
	public void setCommissionRate(double commissionRate) {
		this.commissionRate = commissionRate;
	}
	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}
	public void setConfigId(String configId) {
		this.configId = configId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setRefId(String refId) {
		this.refId = refId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
