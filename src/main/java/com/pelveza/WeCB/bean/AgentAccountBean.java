/*
 * Holds one agent account record as plain properties. Several setters swap null for a default, so
 * later reads give zero instead of null for the money fields and the remaining shop count. The
 * agent property arrives as JSON text and is parsed into an AgentBean on set, so its setter and
 * getter take different types.
 */
package com.pelveza.WeCB.bean;

import com.alibaba.fastjson.JSON;
import com.pelveza.WeCB.util.StringUtil;

public class AgentAccountBean {
	
	String id = "";
	AgentBean agent;
	/**
	 * Starts null, so getAmount returns null until setAmount has run at least once; after that a
	 * null argument is stored as 0.00.
	 */
	Double amount = null;					//账户结余
	Double commissionAmount;				//佣金总额
	Integer createShopNum = 0;				//创建店铺最大数
	String createTime;						//创建时间
	Double freezeAmount;					//冻结金额
	String isProducter;						//是否包装端供应商
	String remainShopNum;						//剩余店铺数
	String shopId;							//默认店铺
	String updateTime;						//修改时间
	
	public AgentBean getAgent() {
		return agent;
	}
	/**
	 * Takes JSON text rather than an AgentBean and replaces agent with whatever fastjson parses
	 * from it.
	 */
	public void setAgent(String agent) {
		this.agent = JSON.parseObject(agent, AgentBean.class);
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Double getAmount() {
		return amount;
	}
	public void setAmount(Double amount) {
		// Null becomes 0.00, so unboxing the value returned by getAmount after any set cannot
		// fail.
		this.amount = amount == null ? 0.00 : amount ;
	}
	public Double getCommissionAmount() {
		return commissionAmount;
	}
	public void setCommissionAmount(Double commissionAmount) {
		this.commissionAmount = commissionAmount == null ? 0.00 : commissionAmount;
	}
	public Integer getCreateShopNum() {
		return createShopNum;
	}
	public void setCreateShopNum(Integer createShopNum) {
		this.createShopNum = createShopNum;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public Double getFreezeAmount() {
		return freezeAmount;
	}
	public void setFreezeAmount(Double freezeAmount) {
		this.freezeAmount = freezeAmount == null ? 0.00 : freezeAmount;
	}
	public String getIsProducter() {
		return isProducter;
	}
	public void setIsProducter(String isProducter) {
		this.isProducter = isProducter;
	}
	public String getRemainShopNum() {
		// Falls back to "0" whenever StringUtil.stringIsNull rejects the stored text, which also
		// covers a field that was never set.
		return StringUtil.stringIsNull(remainShopNum) ? "0" : remainShopNum;
	}
	public void setRemainShopNum(String remainShopNum) {
		// Only null is replaced here; any other text, including an empty string, is stored as
		// given and left to the getter's check.
		if(remainShopNum == null)
			this.remainShopNum = "0";
		else
			this.remainShopNum = remainShopNum;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}


}
