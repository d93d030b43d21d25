package com.pelveza.WeCB.bean;

/**
 * The String fields start as empty strings, but powerType is a boxed Integer that starts as null.
 * getPowerType can therefore return null on a fresh bean, and its result must be checked before it
 * is unboxed.
 */
public class PowerTypeBean {
    private String id = "";
    private String updateTime = "";
    private String createTime = "";
    private Integer powerType;
    private String userId = "";
    private String updateUser = "";
    private String createTimeString = "";
    private String updateTimeString = "";
    private String powerTypeDesc = "";

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateTimeString() {
        return this.createTimeString;
    }

    public String getId() {
        return this.id;
    }

    public Integer getPowerType() {
        return this.powerType;
    }

    public String getPowerTypeDesc() {
        return this.powerTypeDesc;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUpdateTimeString() {
        return this.updateTimeString;
    }

    public String getUpdateUser() {
        return this.updateUser;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCreateTime(String paramString) {
        this.createTime = paramString;
    }

    public void setCreateTimeString(String paramString) {
        this.createTimeString = paramString;
    }

    public void setId(String paramString) {
        this.id = paramString;
    }

    /**
     * Accepts null, which puts the type back to its initial unset state.
     */
    public void setPowerType(Integer paramInt) {
        this.powerType = paramInt;
    }

    public void setPowerTypeDesc(String paramString) {
        this.powerTypeDesc = paramString;
    }

    public void setUpdateTime(String paramString) {
        this.updateTime = paramString;
    }

    public void setUpdateTimeString(String paramString) {
        this.updateTimeString = paramString;
    }

    public void setUpdateUser(String paramString) {
        this.updateUser = paramString;
    }

    public void setUserId(String paramString) {
        this.userId = paramString;
    }
}
