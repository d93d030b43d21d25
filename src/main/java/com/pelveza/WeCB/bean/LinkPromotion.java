/*
 * Serializable holder for a promotion entry's title, description, image URL and link URL. Each
 * field is written and read through plain accessors without any checks or conversion.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;

public class LinkPromotion implements Serializable {
	private String des;

	private String imgUrl;
	private String linkUrl;

	private String title;

	public String getDes() {
		return this.des;
	}

	public String getImgUrl() {
		return this.imgUrl;
	}

	public String getLinkUrl() {
		return this.linkUrl;
	}

	public String getTitle() {
		return this.title;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
