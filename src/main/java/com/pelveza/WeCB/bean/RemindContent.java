/*
 * Serializable record of a reminder text with its creator, creation and update times and shop,
 * plus string constants naming the table and several of its columns.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;
import java.util.Date;

public class RemindContent implements Serializable {

	/**
	 * Kept fixed so instances serialized before a compatible change to the class can still be
	 * deserialized.
	 */
	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "RemindContent";

	/**
	 * Column names for the table; each matches the name of the field it labels.
	 */
	public static final String ALIAS_ID = "id";
	public static final String ALIAS_CREATE_TIME = "createTime";
	public static final String ALIAS_UPDATE_TIME = "updateTime";
	public static final String ALIAS_CREATE_USERNAME = "createUsername";
	public static final String ALIAS_CREATE_USERID = "createUserid";
	public static final String ALIAS_CONTENT = "content";



	private Long id;
	private String content;
	private Date createTime;
	private Date updateTime;
	private String createUsername;
	private Long createUserid;
	private Integer shopId;



	public Integer getShopId() {
		return shopId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public RemindContent() {
	}

	/**
	 * Creates a record holding only its id, with every other field left null.
	 */
	public RemindContent(Long id) {
		this.id = id;
	}

	public void setId(Long value) {
		this.id = value;
	}

	public Long getId() {
		return id;
	}

	public void setContent(String value) {
		this.content = value;
	}

	public String getContent() {
		return content;
	}

	public void setCreateTime(Date value) {
		this.createTime = value;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setUpdateTime(Date value) {
		this.updateTime = value;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setCreateUsername(String value) {
		this.createUsername = value;
	}

	public String getCreateUsername() {
		return createUsername;
	}

	public void setCreateUserid(Long value) {
		this.createUserid = value;
	}

	public Long getCreateUserid() {
		return createUserid;
	}

}
