/*
 * Holds one news item as string fields on top of the inherited URL fields, and moves it between
 * three forms: a Parcel for passing between Android components, a ContentValues row keyed by field
 * name, and a routing URL whose query string fills the inherited fields. The Parcel constructor
 * and writeToParcel form a pair that must list the same fields in the same order. parseNewsUrl
 * reads newsUrl, so the inherited url, notifyType, type, title and view follow it only after
 * newsUrl has been set.
 */
package com.pelveza.WeCB.bean;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class NewsBean extends UrlBean implements Parcelable {
	
	/**
	 * Every field starts as an empty string, so a bean from the default constructor returns ""
	 * rather than null from these getters until a setter or the Parcel constructor overwrites it.
	 */
	protected String newsCode = "";
	protected String categoryName = "";
	protected String newsIcon = "";
	protected String newsTitle = "";
	protected String newsDesc = "";
	protected String newsUrl = "";
	protected String publishTimeString = "";
	protected String bannerFlagDesc = "";
	protected String publishTime = "";
	protected String newsTypeDesc = "";
	protected String shopId = "";
	protected String categoryId = "";
	protected String newsType = "";
	protected String bannerFlag = "";
	
	
	/**
	 * Lets Android rebuild a NewsBean from a Parcel, or allocate an array of them, when the bean
	 * is passed through an Intent or Bundle.
	 */
	public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {

		@Override
		public NewsBean[] newArray(int size) {
			return new NewsBean[size];
		}

		@Override
		public NewsBean createFromParcel(Parcel source) {
			return new NewsBean(source);
		}
	};

	public String getNewsCode() {
		return newsCode;
	}

	public void setNewsCode(String newsCode) {
		this.newsCode = newsCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getNewsIcon() {
		return newsIcon;
	}

	public void setNewsIcon(String newsIcon) {
		this.newsIcon = newsIcon;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsDesc() {
		return newsDesc;
	}

	public void setNewsDesc(String newsDesc) {
		this.newsDesc = newsDesc;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public String getBannerFlagDesc() {
		return bannerFlagDesc;
	}

	public void setBannerFlagDesc(String bannerFlagDesc) {
		this.bannerFlagDesc = bannerFlagDesc;
	}

	public String getPublishTimeString() {
		return publishTimeString;
	}

	public void setPublishTimeString(String publishTimeString) {
		this.publishTimeString = publishTimeString;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getNewsTypeDesc() {
		return newsTypeDesc;
	}

	public void setNewsTypeDesc(String newsTypeDesc) {
		this.newsTypeDesc = newsTypeDesc;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getNewsType() {
		return newsType;
	}

	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}

	public String getBannerFlag() {
		return bannerFlag;
	}

	public void setBannerFlag(String bannerFlag) {
		this.bannerFlag = bannerFlag;
	}

	public NewsBean() {
		super();
	}

	/**
	 * Reads 24 strings in exactly the order writeToParcel writes them, mixing own and inherited
	 * fields. Parcel values are positional, so adding, removing or reordering a read here without
	 * the same change in writeToParcel shifts every later value into the wrong field.
	 */
	public NewsBean(Parcel in) {
		super();
		url = in.readString();
		notifyType = in.readString();
		type = in.readString();
		title = in.readString();
		view = in.readString();
		
		newsCode = in.readString();
		categoryName = in.readString();
		newsIcon = in.readString();
		newsTitle = in.readString();
		newsDesc = in.readString();
		
		newsUrl = in.readString();
		publishTimeString = in.readString();
		bannerFlagDesc = in.readString();
		id = in.readString();
		publishTime = in.readString();
		
		newsTypeDesc = in.readString();
		shopId = in.readString();
		categoryId = in.readString();
		createTime = in.readString();
		updateTime = in.readString();
		newsType = in.readString();
		bannerFlag = in.readString();
		createTimeString = in.readString();
		updateTimeString = in.readString();
	}

	/**
	 * Zero means the Parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(notifyType);
		dest.writeString(type);
		dest.writeString(title);
		dest.writeString(view);
		
		dest.writeString(newsCode);
		dest.writeString(categoryName);
		dest.writeString(newsIcon);
		dest.writeString(newsTitle);
		dest.writeString(newsDesc);
		
		dest.writeString(newsUrl);
		dest.writeString(publishTimeString);
		dest.writeString(bannerFlagDesc);
		dest.writeString(id);
		dest.writeString(publishTime);
		
		dest.writeString(newsTypeDesc);
		dest.writeString(shopId);
		dest.writeString(categoryId);
		dest.writeString(createTime);
		dest.writeString(updateTime);
		
		dest.writeString(newsType);
		dest.writeString(bannerFlag);
		dest.writeString(createTimeString);
		dest.writeString(updateTimeString);
		
	}

	/**
	 * Builds a row of 24 columns named after the fields. The id goes in as an int parsed from the
	 * inherited string id, so "17" stores 17, while an empty or non-numeric id makes
	 * Integer.parseInt throw NumberFormatException and no values are returned.
	 */
	public ContentValues createContentValue() {
		ContentValues values = new ContentValues();
		values.put("id",
				Integer.parseInt(getId()));
		values.put("newsCode", getNewsCode());
		values.put("categoryName", getCategoryName());
		values.put("notifyType", getNotifyType());
		values.put("url", getUrl());
		values.put("view", getView());
		values.put("newsIcon", getNewsIcon());
		values.put("type", getType());
		values.put("title", getTitle());
		values.put("newsTitle", getNewsTitle());
		values.put("newsDesc", getNewsDesc());
		values.put("newsUrl", getNewsUrl());
		values.put("publishTimeString", getPublishTimeString());
		values.put("bannerFlagDesc", getBannerFlagDesc());
		values.put("publishTime", getPublishTime());
		values.put("newsTypeDesc", getNewsTypeDesc());
		values.put("shopId", getShopId());
		values.put("categoryId", getCategoryId());
		values.put("createTime", getCreateTime());
		values.put("updateTime", getUpdateTime());
		values.put("newsType", getNewsType());
		values.put("bannerFlag", getBannerFlag());
		values.put("createTimeString", getCreateTimeString());
		values.put("updateTimeString", getUpdateTimeString());
		return values;
	}
	
	public static void parseNewsUrl(NewsBean bean){
		if (null != bean) {
			String url = bean.getNewsUrl();
			if (url != null) {
				url.indexOf("?");
				Uri uri = Uri.parse(url);
				String notifyType = uri.getQueryParameter("notifyType");
				String type = uri.getQueryParameter("type");
				String title = uri.getQueryParameter("title");
				String view = uri.getQueryParameter("view");
				bean.setUrl(url);
				bean.setNotifyType(notifyType);
				bean.setType(type);
				bean.setTitle(title);
				bean.setView(view);
			}
		}
	}

}
