/*
 * Carries one alert message row (shop, type, handling status, related id, title, body, timestamps)
 * plus extra fields such as user name, phone, profile, reminder time and record name. The ALIAS
 * constants pair each column with a Chinese label, and the status label spells out its codes: 0 is
 * unhandled and 1 is handled. The nested AlertConfigEnum maps numeric alert types to short Chinese
 * descriptions. It offers two lookups: findMode scans the constants, and getDescByType reads a
 * static map.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AlertMsgBean implements Serializable {
	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "AlertMsg";
	public static final String ALIAS_ID = "id";
	
	public static final String ALIAS_SHOP_ID = "店铺id";
	public static final String ALIAS_TYPE = "提醒类型 1:生日提醒 2:护理消费提醒 3:回访提醒";
	public static final String ALIAS_STATUS = "处理状态 0:未处理 1:已处理";
	public static final String ALIAS_REF_ID = "关联id";
	public static final String ALIAS_TITLE = "提醒标题";
	public static final String ALIAS_MSG = "提醒内容";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_UPDATE_TIME = "更新时间";
	
	/**
	 * Constants are not declared in numeric order (reserve is 4, debt is 3); the codes run 1 to 9
	 * with none repeated, and both lookups depend only on the number.
	 */
	public enum AlertConfigEnum {
		birthday(1, "生日提醒"), huli(2, "护理"), reserve(4, "预约"), debt(3, "欠款"), weixreserve(5, "微信预约"), projectLimit(6, "项目次数"), huliSms(8,
				"护理短信"), cardLimit(7, "卡余额不足") , hftx(9,"回访提醒");

		/**
		 * Filled once in the static block, one put line per constant; a new constant without its
		 * own put line makes getDescByType return null for its code.
		 */
		private static Map<Integer, String> descMap = new HashMap<Integer, String>();

		static {
			descMap.put(birthday.type, birthday.desc);
			descMap.put(debt.type, debt.desc);
			descMap.put(reserve.type, reserve.desc);
			descMap.put(weixreserve.type, weixreserve.desc);
			descMap.put(projectLimit.type, projectLimit.desc);
			descMap.put(cardLimit.type, cardLimit.desc);
			descMap.put(huli.type, huli.desc);
			descMap.put(huliSms.type, huliSms.desc);
			descMap.put(hftx.type, hftx.desc);
		}

		/**
		 * Walks every constant and returns the first whose type equals the argument. For example,
		 * findMode(3) yields debt, and an unknown code such as 10 yields null.
		 */
		public static AlertConfigEnum findMode(int type) {
			EnumSet<AlertConfigEnum> enums = EnumSet.allOf(AlertConfigEnum.class);
			Iterator<AlertConfigEnum> iterator = enums.iterator();
			while (iterator.hasNext()) {
				AlertConfigEnum ace = iterator.next();
				if (ace.getType() == type) {
					return ace;
				}
			}
			return null;
		}

		private final int type;
		private final String desc;

		public String getDesc() {
			return desc;
		}

		public int getType() {
			return type;
		}

		/**
		 * The int argument is autoboxed for the map lookup; a code with no entry returns null
		 * rather than throwing.
		 */
		public static String getDescByType(int type) {
			return descMap.get(type);
		}

		AlertConfigEnum(int type, String desc) {
			this.type = type;
			this.desc = desc;
		}
	}
	
	/**
	 * These fields sit outside the ALIAS column list and are carried beside the alert row; userId
	 * and empId are boxed and stay null until set.
	 */
	private String recordName;
	private Integer recordType;
	private String remindTime;
	private String remindTimePO;
	private Long userId;
	private Long empId;
	public String getRecordName() {
		return recordName;
	}
	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}
	public void setRecordType(Integer recordType) {
		this.recordType = recordType;
	}
	public Integer getRecordType() {
		return recordType;
	}
	public String getRemindTime() {
		return remindTime;
	}
	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}
	public String getRemindTimePO() {
		return remindTimePO;
	}
	public void setRemindTimePO(String remindTimePO) {
		this.remindTimePO = remindTimePO;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getUserId() {
		return this.userId;
	}
	public void setEmpId(Long empId) {
		this.empId = empId;
	}
	public Long getEmpId() {
		return this.empId;
	}
	/**
	 * Column-backed fields matching the ALIAS constants; all are boxed or String, so any unset
	 * value reads back as null.
	 */
	private Long id;//ID
	private Integer shopId;//店铺id
	private Integer type;//提醒类型
	private Integer status;//处理状态 0:未处理 1:已处理
	private Long refId;//关联id
	private String title;//提醒标题
	private String msg;//提醒内容
	private String createTime;//创建时间
	private String updateTime;//更新时间
	private String userName;
	private String userPhone;
	private String userProfile;
	/**
	 * Leaves every field null; values arrive through the setters.
	 */
	public AlertMsgBean(){
	}
	
	/**
	 * Sets only id; every other field stays null.
	 */
	public AlertMsgBean(Long id){
		this.id = id;
	}
	
	public void setId(Long value){
		this.id = value;
	}

	public Long getId(){
		return id;
	}
	
	public void setShopId(Integer value){
		this.shopId = value;
	}

	public Integer getShopId(){
		return shopId;
	}
	
	public void setType(Integer value){
		this.type = value;
	}

	public Integer getType(){
		return type;
	}
	
	public void setStatus(Integer value){
		this.status = value;
	}

	public Integer getStatus(){
		return status;
	}
	
	public void setRefId(Long value){
		this.refId = value;
	}

	public Long getRefId(){
		return refId;
	}
	
	public void setTitle(String value){
		this.title = value;
	}

	public String getTitle(){
		return title;
	}
	
	public void setMsg(String value){
		this.msg = value;
	}

	public String getMsg(){
		return msg;
	}
	
	public void setCreateTime(String value){
		this.createTime = value;
	}

	public String getCreateTime(){
		return createTime;
	}
	
	public void setUpdateTime(String value){
		this.updateTime = value;
	}

	public String getUpdateTime(){
		return updateTime;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserPhone() {
		return userPhone;
	}
	
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	
	
	public String getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(String userProfile) {
		this.userProfile = userProfile;
	}
}
