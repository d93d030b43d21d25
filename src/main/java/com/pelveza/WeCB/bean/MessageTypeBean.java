package com.pelveza.WeCB.bean;

/**
 * A message category from getMsgTypeList.do (models.msgTypeList): its type number, name and icon.
 * A null type stands for all categories.
 */
public class MessageTypeBean {
    private Integer type;
    private String desc;
    private String icon;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
