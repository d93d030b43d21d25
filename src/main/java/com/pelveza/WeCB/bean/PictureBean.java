/*
 * Describes one picture by its stored path plus pixel width and height, exposes it through the
 * Thumbnail interface and as a Parcelable, and parses a semicolon-separated list of paths whose
 * names encode their size. The stored path is read back only through getUrl, which passes it
 * through UrlBuilder.buildo2oUpYunPath, so getThumbnailUrl and other callers get that result
 * rather than the raw value.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennotix.framework.util.StringUtil;
import com.fennotix.ui.thumbail.Thumbnail;
import com.pelveza.WeCB.protocol.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

public class PictureBean implements Parcelable, Thumbnail {
	
	protected String url;
	
	private int pictureWidth;
	
	private int pictureHeight;

	public PictureBean() {
		super();
	}

	public String getUrl() { // 添加前缀
		return UrlBuilder.buildo2oUpYunPath(url);
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getPictureWidth() {
		return pictureWidth;
	}
	
	public void setPictureWidth(int pictureWidth) {
		this.pictureWidth = pictureWidth;
	}
	
	public int getPictureHeight() {
		return pictureHeight;
	}

	public void setPictureHeight(int pictureHeight) {
		this.pictureHeight = pictureHeight;
	}

	public static Parcelable.Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
		@Override
		public PictureBean[] newArray(int size) {
			return new PictureBean[size];
		}

		@Override
		public PictureBean createFromParcel(Parcel source) {
			return new PictureBean(source);
		}
	};

	/**
	 * Reads url, width and height in the same order writeToParcel writes them.
	 */
	public PictureBean(Parcel in) {
		super();
		url = in.readString();
		pictureWidth = in.readInt();
		pictureHeight = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel destination, int flags) {
		destination.writeString(url);
		destination.writeInt(pictureWidth);
		destination.writeInt(pictureHeight);
	}
	
	@Override
	public int getThumbnailWidth() {
		return pictureWidth;
	}

	@Override
	public int getThumbnailHeight() {
		return pictureHeight;
	}

	@Override
	public String getThumbnailUrl() {
		return getUrl();
	}
	
	/**
	 * Splits on ";" and, for each element containing both "_" and ".", reads the size between the
	 * first "_" and the first ".": "a_640x480.jpg" yields "640x480", width 640 and height 480. A
	 * single number sets only the width, and elements lacking either mark are skipped. Null or
	 * empty input gives an empty list; any exception, such as a non-numeric size or a "." before
	 * the "_", stops parsing and returns the pictures collected so far.
	 */
	public static List<PictureBean> parsePicturesUrl(String pictureUrl){
		List<PictureBean> result = new ArrayList<PictureBean>();
		try {
			if(null != pictureUrl && !StringUtil.isEmpty(pictureUrl)){
				String[] elements = pictureUrl.split(";");
				if(null != elements){
					for(String string : elements){
						int start = string.indexOf("_");
						int end = string.indexOf(".");
						if(-1 != start && -1 != end){
							String params = string.substring(start, end);
							params = params.replace("_", "");
							String[] picParams = params.split("x");
							PictureBean mPictureBean = new PictureBean();
							mPictureBean.setUrl(string);
							for(int i = 0; i < picParams.length; i ++){
								if(i == 0){
									int mWidth = Integer.parseInt(picParams[i]);
									mPictureBean.setPictureWidth(mWidth);
								}else if(i == 1){
									int mHeight = Integer.parseInt(picParams[i]);
									mPictureBean.setPictureHeight(mHeight);
								}
							}
							result.add(mPictureBean);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
