/*
 * Models one article with text, cover icon, shop, topic, reply count and creator. It implements
 * Parcelable so an instance can be passed between Android components. Setting pictureUrl re-parses
 * it through PictureBean.parsePicturesUrl into the pictures list, and the picture count then picks
 * the list view type. The creator arrives as JSON text and is parsed into a ConsultationUser.
 * writeToParcel and the private Parcel constructor must keep the same field order, because Parcel
 * reads are positional.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennotix.framework.ui.listener.ViewTypeProvider;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章类
 */

public class Consultation implements Parcelable, ViewTypeProvider{

	/**
	 * 文章ID
	 */
	private String id;
	/**
	 * 文章摘要图片
	 */
	private String icon;
	/**
	 * 文章摘要
	 */
	private String body;
	/**
	 * 店铺ID
	 */
	private String shopId;
	/**
	 * 文章摘要(多图) 如icon1,icon2,icon3....
	 */
	private String pictureUrl;
	
	/**
	 * Starts as an empty list and is replaced as a whole by each parse of pictureUrl.
	 */
	private List<PictureBean> pictures = new ArrayList<PictureBean>();
	
	/**
	 * 文章主题
	 */
	private String topic;
	/**
	 * 回复数
	 */
	private int replyCounts;
	/**
	 * 活动ID
	 */
	private String activityId;
	/**
	 * 最后一次回复时间
	 */
	private String lastReplyDate;
	/**
	 * 创建时间
	 */
	private long createDate;
	private String createDateString;
	
	private ConsultationUser user;
	
	public Consultation(){
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getPictureUrl() {
		return pictureUrl;
	}
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
		// Re-parses at once, so pictures always matches the last URL string passed to this setter.
		parsePictureUrl();
	}
	
	private void parsePictureUrl(){
		pictures = PictureBean.parsePicturesUrl(pictureUrl);
	}
	
	public String getTopic() {
		return topic;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
	public int getReplyCounts() {
		return replyCounts;
	}
	public void setReplyCounts(int replyCounts) {
		this.replyCounts = replyCounts;
	}
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public String getLastReplyDate() {
		return lastReplyDate;
	}
	public void setLastReplyDate(String lastReplyDate) {
		this.lastReplyDate = lastReplyDate;
	}
	public long getCreateDate() {
		return createDate;
	}
	
	/**
	 * Formats createDate once with FORMAT_ALL and caches the result, so a later setCreateDate does
	 * not refresh it. A null result is shown as "" and formatting is tried again on the next call.
	 */
	public String getCreateDateString() {
		if(createDateString == null){
			createDateString = DateUtils.parseTimeMillis(getCreateDate(), DateUtils.FORMAT_ALL);
		}
		return createDateString == null ? "" : createDateString;
	}
	
	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
	
	public ConsultationUser getUser() {
		return user;
	}

	/**
	 * Takes JSON text and replaces user with the ConsultationUser that JsonUtils parses from it.
	 */
	public void setUser(String user) {
		this.user = JsonUtils.executeObject(user, ConsultationUser.class);
	}
	
	public List<PictureBean> getPictures() {
		if(pictures == null){
			pictures = new ArrayList<PictureBean>();
		}
		return pictures;
	}
	
	/**
	 * Reads the field directly, so a null list counts as 0 pictures.
	 */
	public int getPictureSize(){
		return pictures == null ? 0 : pictures.size();
	}
	// 0: text only, 1: one picture, 2: two pictures
	@Override
	public int getViewType() {
		// 0 pictures gives 0, 1 gives 1 and 2 gives 2. Three or more fall through to 0; for
		// example, 5 pictures gets the same type as text only.
		int viewType = 0;
		if(getPictureSize() == 0){
			return viewType;
		}
		if(getPictureSize() == 1){
			viewType = 1;
		}else if(getPictureSize() == 2){
			viewType = 2;
		}
		return viewType;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(icon);
		dest.writeString(body);
		dest.writeString(shopId);
		dest.writeString(pictureUrl);
		// The typed list must stay between pictureUrl and topic, since the constructor reads it
		// back at that position.
		dest.writeTypedList(pictures);
		dest.writeString(topic);
		dest.writeInt(replyCounts);
		dest.writeString(activityId);
		dest.writeString(lastReplyDate);
		dest.writeLong(createDate);
		dest.writeString(createDateString);
		dest.writeParcelable(user, 0);
	}

	private Consultation(Parcel in) {
		this();
		id = in.readString();
		icon = in.readString();
		body = in.readString();
		shopId = in.readString();
		pictureUrl = in.readString();
		in.readTypedList(pictures, PictureBean.CREATOR);
		// Overwrites the list just read with one parsed from pictureUrl; the typed-list read only
		// moves the parcel past those bytes in order.
		parsePictureUrl();
		topic = in.readString();
		replyCounts = in.readInt();
		activityId = in.readString();
		lastReplyDate = in.readString();
		createDate = in.readLong();
		createDateString = in.readString();
		// Passes ConsultationUser's class loader so the nested Parcelable written with flags 0 can
		// be rebuilt.
		user = in.readParcelable(ConsultationUser.class.getClassLoader());
	}
	
	public static final Parcelable.Creator<Consultation> CREATOR = new Parcelable.Creator<Consultation>() {
		@Override
		public Consultation createFromParcel(Parcel source) {
			return new Consultation(source);
		}

		@Override
		public Consultation[] newArray(int size) {
			return new Consultation[size];
		}
	};
	
}
