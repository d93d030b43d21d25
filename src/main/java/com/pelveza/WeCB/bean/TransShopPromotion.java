/*
 * Serializable holder for a shop promotion: setLinkPromotion parses a JSON string into a
 * LinkPromotion through JsonHandler.ObjectExecutor, and the picture value is stored as given.
 */
package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.JsonHandler;

import java.io.Serializable;

public class TransShopPromotion implements Serializable{

	private LinkPromotion linkPromotion;
	private String picPromotion;
	
	public LinkPromotion getLinkPromotion() {
		return linkPromotion;
	}
	public void setLinkPromotion(String linkPromotion) {
		this.linkPromotion = JsonHandler.ObjectExecutor(linkPromotion, LinkPromotion.class);
	}
	public String getPicPromotion() {
		return picPromotion;
	}
	public void setPicPromotion(String picPromotion) {
		this.picPromotion = picPromotion;
	}
	
}
