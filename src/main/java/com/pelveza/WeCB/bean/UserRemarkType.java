package com.pelveza.WeCB.bean;

import java.io.Serializable;

/**
 * A entity bean mapped to table 会员备注类型
 */
public class UserRemarkType implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "会员备注类型";  // Table Alias

	public static final String ALIAS_ID = "ID";  // ID
	public static final String ALIAS_TYPE_NAME = "类型名称";  // 类型名称
	public static final String ALIAS_CREATE_USER = "创建者";  // 创建者
	public static final String ALIAS_CREATE_TIME = "创建时间";  // 创建时间
	public static final String ALIAS_UPDATE_USER = "更新者";  // 更新者
	public static final String ALIAS_UPDATE_TIME = "更新时间";  // 更新时间
	public static final String ALIAS_SHOP_ID = "所属店铺" ;// 所属店铺
	
	/**
	 * id and shopId are boxed, so null means unset; createTime and updateTime are primitive and
	 * default to 0.
	 */
	private Integer id;
    private Integer shopId;
	private String typeName;
	private String createUser;
	/**
	 * The long times and their String forms are stored separately and no setter derives one from
	 * the other. Callers that set one must also set the other for them to agree; the same holds
	 * for updateTime.
	 */
	private long createTime;
	private String createTimeString;
	private String updateUser;
	private long updateTime;
	private String updateTimeString;

	private String shopName;

	// default constructor
	public UserRemarkType() {
	}

	// primary key constructor
	public UserRemarkType(Integer id) {
		this.id = id;
	}

	
	// About id (primary-key)
	public void setId(Integer value) {
		this.id = value;
	}
	
	public Integer getId() {
		return id;
	}
    
    
    // About shopId (所属店铺)
    public void setShopId(Integer value) {
        this.shopId = value;
    }
    
    public Integer getShopId() {
        return shopId;
    }
	
	// About typeName (类型名称)
	public void setTypeName(String value) {
		this.typeName = value;
	}
	
	public String getTypeName() {
		return typeName;
	}
	
	// About createUser (创建者)
	public void setCreateUser(String value) {
		this.createUser = value;
	}
	
	public String getCreateUser() {
		return createUser;
	}
	
	// About createTime (创建时间)
	public String getCreateTimeString() {
		return createTimeString;
	}
	
	// About createTime (创建时间)
	public void setCreateTimeString(String value) {
		this.createTimeString = value;
	}
	
	// About createTime (创建时间)
	public void setCreateTime(long value) {
		this.createTime = value;
	}
	
	public long getCreateTime() {
		return createTime;
	}
	
	// About updateUser (更新者)
	public void setUpdateUser(String value) {
		this.updateUser = value;
	}
	
	public String getUpdateUser() {
		return updateUser;
	}
	
	// About updateTime (更新时间)
	public String getUpdateTimeString() {
		return updateTimeString;
	}
	
	// About updateTime (更新时间)
	public void setUpdateTimeString(String value) {
		this.updateTimeString = value;
	}
	
	// About updateTime (更新时间)
	public void setUpdateTime(long value) {
		this.updateTime = value;
	}
	
	public long getUpdateTime() {
		return updateTime;
	}
	

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


}
