/*
 * Serializable record of one withdrawal: the amount, a status code, the bank name, the account
 * holder, the account id and the phone tied to it, the balance left afterwards and the user it
 * belongs to. Amount, remaining balance and status start at zero, and their setters skip null, so
 * through the setters they keep a value even when a source leaves them empty. Every other field
 * starts null and is stored as given.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;

public class TransWithdrawRecord implements Serializable {
    /**
     * Creation and update times are kept as plain strings, with no parsing or format check here.
     */
    String createTime;
    String updateTime;
    Double amount = 0.00;
    Integer status = 0;
    String account;
    //银行开户行
    String openBank;
    //开户人姓名
    String openName;
    //银行账号ID
    Long openAccountId;
    //关联操作ID
    Long opId;
    //账号剩余
    Double remainAmount = 0.00;
    Long id;
    //用户信息
    TransUser transUser;
    //关联电话
    String linkPhone;

    public String getAccount() {
        return account;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public Long getOpId() {
        return opId;
    }

    public Long getOpenAccountId() {
        return openAccountId;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getOpenName() {
        return openName;
    }

    public Double getRemainAmount() {
        return remainAmount;
    }

    public Integer getStatus() {
        return status;
    }

    public TransUser getTransUser() {
        return transUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * A null argument leaves the previous amount in place rather than clearing it, so
     * setAmount(null) right after construction still reads back 0.0.
     */
    public void setAmount(Double amount) {
        if(amount != null) {
            this.amount = amount;
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setOpId(Long opId) {
        this.opId = opId;
    }

    public void setOpenAccountId(Long openAccountId) {
        this.openAccountId = openAccountId;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    /**
     * Same null rule as setAmount: a null leaves the last non-null balance, 0.0 until one arrives.
     */
    public void setRemainAmount(Double remainAmount) {
        if(remainAmount != null) {
            this.remainAmount = remainAmount;
        }
    }

    /**
     * Same null rule as setAmount: setStatus(null) keeps the current code, which is 0 until a
     * non-null value arrives.
     */
    public void setStatus(Integer status) {
        if(status != null) {
            this.status = status;
        }
    }

    public void setTransUser(TransUser transUser) {
        this.transUser = transUser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
