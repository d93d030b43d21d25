/*
 * Holds one contact-record type for archives: id, name, owning shop, ordering and audit fields,
 * with ALIAS constants giving a Chinese label for each column. orderIndex and shopId start at 0
 * while the other fields start null, so a fresh instance reads as shop 0 with order 0 until set.
 */
package com.pelveza.WeCB.bean;

/**
 * 档案联系类型。
 */
public class ContactRecordType  {
	public static final String TABLE_ALIAS = "ContactRecordType";
	public static final String ALIAS_ID = "ID";
	public static final String ALIAS_NAME = "类型名称";
	public static final String ALIAS_SHOP_ID = "所属店铺";
	public static final String ALIAS_CREATE_USER = "创建者";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_UPDATE_USER = "修改者";
	public static final String ALIAS_UPDATE_TIME = "修改时间";
	public static final String ALIAS_ORDER_INDEX = "推荐度";
	
	/**
	 * Defaults to 0 rather than null, so getOrderIndex returns a number on a fresh instance; the
	 * setter can still store null.
	 */
	private Integer orderIndex = 0;
	
	private String createUser;//创建者
	private String createTime;//创建时间
	private String updateUser;//修改者
	private String updateTime;//修改时间
	private Integer id; //ID
	private String name;//类型名称
	/**
	 * Like orderIndex, this starts at 0 rather than null, so a record built with only an id
	 * reports shop 0.
	 */
	private Integer shopId = 0;//所属店铺
	/**
	 * Has no ALIAS label and is stored apart from shopId; setting one does not update the other.
	 */
	private String shopName;
	
	public ContactRecordType(){
	}
	
	public ContactRecordType(Integer id){
		this.id = id;
	}
	
	public void setId(Integer value){
		this.id = value;
	}
	
	public Integer getId(){
		return id;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
	}

	public void setShopId(Integer value){
		this.shopId = value;
	}

	public Integer getShopId(){
		return shopId;
	}
	
	public void setName(String value){
		this.name = value;
	}

	public String getName(){
		return name;
	}
	public void setCreateUser(String value){
		this.createUser = value;
	}
	public String getCreateUser(){
		return createUser;
	}
	
	public void setCreateTime(String value){
		this.createTime = value;
	}

	public String getCreateTime(){
		return createTime;
	}
	
	public void setUpdateUser(String value){
		this.updateUser = value;
	}
	public String getUpdateUser(){
		return updateUser;
	}
	
	public void setUpdateTime(String value){
		this.updateTime = value;
	}

	public String getUpdateTime(){
		return updateTime;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
}
