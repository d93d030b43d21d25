/*
 * Serializable record of a shop user account, made almost entirely of plain getters and setters
 * over nullable boxed fields. Only a few accessors go beyond storing the value. createTime and
 * updateTime are primitive longs whose setters turn null into 0. buy starts as false and its
 * setter ignores null. isBindCheck and buy use is-style getters that return a Boolean object, so
 * callers that unbox them must deal with the value they hold.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;

public class TransShopUser implements Serializable{

	Long id;
	String phone;
	String pwd;
	String name;
	String frontId;
	Long userId;
	Long openAccountId;
	Long outerId;
	String cardNumber;
	Boolean isBindCheck;
	String weixinSrcId;
	String weiXinUserName;
	String checkCode;
	/**
	 * Both times are primitive, so their getters return a plain long; the Long setters below map
	 * null to 0 and overwrite any earlier value.
	 */
	long createTime;
	long updateTime;
	Long integral;
	String wxHeaderUrl;
	Long kemengId;
	Long hsbId;
	Integer type;
	Long parentId;
	String eid;
	String shopName;
	String unionid;
	Integer usrFlag;
	/**
	 * Starts as false. Because setBuy skips null, this field only ever changes to another non-null
	 * Boolean through the setter.
	 */
	Boolean buy = new Boolean(false);
	String parentPath;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getOpenAccountId() {
		return openAccountId;
	}
	public void setOpenAccountId(Long openAccountId) {
		this.openAccountId = openAccountId;
	}
	public String getWeixinSrcId() {
		return weixinSrcId;
	}
	public void setWeixinSrcId(String weixinSrcId) {
		this.weixinSrcId = weixinSrcId;
	}
	public String getFrontId() {
		return frontId;
	}
	public void setFrontId(String frontId) {
		this.frontId = frontId;
	}
	public String getWeiXinUserName() {
		return weiXinUserName;
	}
	public void setWeiXinUserName(String weiXinUserName) {
		this.weiXinUserName = weiXinUserName;
	}
	public String getCheckCode() {
		return checkCode;
	}
	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
	public Long getOuterId() {
		return outerId;
	}
	public void setOuterId(Long outerId) {
		this.outerId = outerId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		if(createTime == null){
			this.createTime = 0;
		}else{
			this.createTime = createTime;
		}
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Long updateTime) {
		if(updateTime == null){
			this.updateTime = 0;
		}else{
			this.updateTime = updateTime;
		}
	}

	/**
	 * Returns the stored Boolean, which is null until setIsBindCheck gives it a value; unboxing it
	 * into a boolean while it is null throws NullPointerException.
	 */
	public Boolean isBindCheck() {
		return isBindCheck;
	}

	public void setIsBindCheck(Boolean isBindCheck) {
		this.isBindCheck = isBindCheck;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public Long getIntegral() {
		return integral;
	}
	public void setIntegral(Long integral) {
		this.integral = integral;
	}
	public String getWxHeaderUrl() {
		return wxHeaderUrl;
	}
	public void setWxHeaderUrl(String wxHeaderUrl) {
		this.wxHeaderUrl = wxHeaderUrl;
	}
	public Integer getUsrFlag() {
		return usrFlag;
	}
	public void setUsrFlag(Integer usrFlag) {
		this.usrFlag = usrFlag;
	}
	public Long getKemengId() {
		return kemengId;
	}
	public void setKemengId(Long kemengId) {
		this.kemengId = kemengId;
	}
	public Long getHsbId() {
		return hsbId;
	}
	public void setHsbId(Long hsbId) {
		this.hsbId = hsbId;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public String getEid() {
		return eid;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public Boolean isBuy() {
		return buy;
	}
	
	/**
	 * A null argument leaves the current value, so isBuy keeps returning false or the last
	 * non-null value set.
	 */
	public void setBuy(Boolean buy) {
		if(buy != null)
			this.buy = buy;
	}
	
	public String getParentPath() {
		return parentPath;
	}
	
	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}
	
	public String getUnionid() {
		return unionid;
	}
	
	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}
}
