/*
 * Holds one shortcut entry as three text fields: the link, the display name and the icon
 * reference. It has getters and setters and does no processing of its own.
 */
package com.pelveza.WeCB.bean;

/**
 * A home shortcut from getShortcut.do (models.privilegeList): its name, icon file and link.
 */
public class EntranceBean {
    private String url;
    private String privilegeName;
    private String icon;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
