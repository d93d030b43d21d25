/*
 * Holds two mutable strings, adentName and id, as package-visible fields, read and written only
 * through plain getters and setters.
 */
package com.pelveza.WeCB.bean;

/**
 * 此类没有公共属性
 */
public class AgentBean {
	String adentName;
	String id;

	public String getAdentName() {
		return adentName;
	}

	public String getId() {
		return id;
	}

	public void setAdentName(String adentName) {
		this.adentName = adentName;
	}

	public void setId(String id) {
		this.id = id;
	}
}
