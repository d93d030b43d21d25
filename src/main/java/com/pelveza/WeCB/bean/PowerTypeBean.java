/*
 * Holds a user's power-type setting with its description, updating user and times, all as plain
 * strings except the numeric powerType. String fields start empty, so their getters return ""
 * rather than null until set; powerType has no default and stays null.
 */
package com.pelveza.WeCB.bean;

public class PowerTypeBean {
    private String id = "";
    private String updateTime = "";
    /**
     * Time values and their String twins are stored separately; nothing here formats createTime or
     * links it to createTimeString.
     */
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPowerType(Integer powerType) {
        this.powerType = powerType;
    }

    public void setPowerTypeDesc(String powerTypeDesc) {
        this.powerTypeDesc = powerTypeDesc;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeString(String updateTimeString) {
        this.updateTimeString = updateTimeString;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Setters store whatever is passed, so passing null replaces the empty-string default with
     * null.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
