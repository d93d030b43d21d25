/*
 * Holds one reply with its text, creation time, author and attached pictures, and turns the raw
 * picture list and the user JSON into objects as they are set.
 */
package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyBean {
	private String body;
	private List<PictureBean> mPictures = new ArrayList<>();
	private String pictures;
	private long createDate;
	private String createDateString;
	private ConsultationUser user;

	public String getPictures() {
		return pictures;
	}

	/**
	 * Reparses the list on each call, so getpicturesList reflects the most recent string.
	 */
	public void setPictures(String pictures) {
		this.pictures = pictures;
		parsePictureUrl();
	}
	
	private void parsePictureUrl(){
		mPictures = PictureBean.parsePicturesUrl(pictures);
	}

	public List<PictureBean> getpicturesList(){
		if (null == mPictures) {
			mPictures = new ArrayList<PictureBean>();
		}
		return mPictures;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
	
	/**
	 * Formats createDate with DateUtils.FORMAT_ALL on the first call and caches the result. A
	 * later setCreateDate has no effect here unless setCreateDateString(null) clears the cache
	 * first.
	 */
	public String getCreateDateString() {
		if(null == createDateString){
			createDateString = DateUtils.parseTimeMillis(getCreateDate(),DateUtils.FORMAT_ALL);
		}
		return createDateString == null ? "" : createDateString;
	}

	public void setCreateDateString(String createDateString) {
		this.createDateString = createDateString;
	}

	public ConsultationUser getUser() {
		return user;
	}

	/**
	 * Takes the user as a JSON string and stores the parsed ConsultationUser.
	 */
	public void setUser(String user) {
		this.user = JsonUtils.executeObject(user, ConsultationUser.class);
	}

}
