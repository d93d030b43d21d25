/*
 * Holds one withdrawal record: who asked, which kind of account holder they are, the amount, the
 * target bank account, remarks, a status, and creation and update timestamps. It is Serializable
 * so whole records can be passed or stored as objects. The two time getters format their Date
 * lazily with the shared date-time pattern from DateUtils and cache the text. statusString is only
 * stored and returned as set.
 */
package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.DateUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * see connected table:提现记录表
 * 
 */
public class WithdrawRecord implements Serializable {
	/**
	 * Both timestamps use the same date-time pattern. Change one of these constants to format that
	 * field differently.
	 */
	public static final String FORMAT_CREATE_TIME = DateUtils.DATE_TIME_FORMAT;
	public static final String FORMAT_UPDATE_TIME = DateUtils.DATE_TIME_FORMAT;

	public static final String TABLE_ALIAS = "WithdrawRecord";

	public static final String ALIAS_ID = "id";
	public static final String ALIAS_USER_ID = "用户id";
	/**
	 * These alias strings record what the columns mean. Type codes 1 to 4 name the kind of account
	 * holder. Status codes 0 to 3 run from new request through approved and paid to refused.
	 */
	public static final String ALIAS_TYPE = "1:店铺 2:用户 3:代理商 4:手机用户";
	public static final String ALIAS_AMOUNT = "提现金额";
	public static final String ALIAS_BANK_NAME = "提现银行";
	public static final String ALIAS_OPEN_BANK_NAME = "开户名";
	public static final String ALIAS_BANK_ACCOUNT = "提现账号";
	public static final String ALIAS_REMARK = "提现备注";
	public static final String ALIAS_STATUS = "状态 0;新提现 1:审核通过 2:已经打款 3:拒绝";
	public static final String ALIAS_DO_REMARK = "处理备注";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_UPDATE_TIME = "更新时间";

	/**
	 * A fixed serialVersionUID keeps serialized records readable after compatible changes to the
	 * class. Changing it makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 5454155825314635342L;

	private Long id;
	private Long userId;
	private Integer type;
	/**
	 * The amount is kept as text, so this class does no numeric parsing or checking of it.
	 */
	private String amount;
	private String bankName;
	private String openBankName;
	private String bankAccount;
	private String remark;
	private Integer status;
	private String statusString;
	private String doRemark;
	private Date createTime;
	private String createTimeString;
	private Date updateTime;
	private String updateTimeString;

	public WithdrawRecord() {
	}

	public WithdrawRecord(Long id) {
		this.id = id;
	}

	/*** region field get / set branch */
	public String getAmount() {
		return amount;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getCreateTimeString() {
		// Formatting runs only while the cache is null, so the first call fixes the text. A later
		// setCreateTime does not change what this returns.
		if (null == createTimeString) {
			createTimeString = DateUtils.formatDate(FORMAT_CREATE_TIME,
					createTime);
		}
		return createTimeString;
	}

	public String getDoRemark() {
		return doRemark;
	}

	public Long getId() {
		return id;
	}

	public String getOpenBankName() {
		return openBankName;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Returns whatever was last set. Unlike the time strings, it is not derived from status here.
	 */
	public String getStatusString() {
		return statusString;
	}

	public Integer getType() {
		return type;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getUpdateTimeString() {
		// Uses the same lazy cache as the creation time: the text is built from updateTime on
		// first use and kept after that.
		if (null == updateTimeString) {
			updateTimeString = DateUtils.formatDate(FORMAT_UPDATE_TIME,
					updateTime);
		}
		return updateTimeString;
	}

	public Long getUserId() {
		return userId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDoRemark(String doRemark) {
		this.doRemark = doRemark;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOpenBankName(String openBankName) {
		this.openBankName = openBankName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStatusString(String statusString) {
		this.statusString = statusString;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/*** endregion field get / set branch */

}
