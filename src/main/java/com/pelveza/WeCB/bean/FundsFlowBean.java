/*
 * Holds one funds-flow record entirely as text: the time, amount, agent name, type description and
 * remark are all strings. Nothing here parses or formats them, so any date or number handling is
 * up to the code that displays the record.
 */
package com.pelveza.WeCB.bean;

/**
 * 代理商资金流水（fundsFlows.do 的 models.page.list）
 */
public class FundsFlowBean {
	private String createTime;
	private String remark;
	private String agentName;
	private String typeDesc;
	private String amount;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getTypeDesc() {
		return typeDesc;
	}

	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
