/*
 * Describes one start-page image entry as a bean with plain accessors, and adds a static helper
 * that maps the device's screen density to one of three size tags. The tag returned by
 * getDeviceDpiLevel matches the SIZE_ constants, while the size field is set only through setSize
 * and is not computed here.
 */
package com.pelveza.WeCB.bean;

import android.content.Context;
import android.util.DisplayMetrics;

public class StartPage {

	// Fields

	private static final long	serialVersionUID	= 5454155825314635342L;
	public static final String	TABLE_ALIAS			= "StartPage";
	public static final String	ALIAS_ID			= "id";
	public static final String	ALIAS_ORDER_INDEX	= "序号";
	public static final String	ALIAS_NAME			= "名称";
	public static final String	ALIAS_PATH			= "图片路径";
	public static final String	ALIAS_DES			= "描述";
	public static final String	ALIAS_URL			= "链接地址";
	public static final String	ALIAS_TYPE			= "类型1:图文";
	public static final String	ALIAS_STATUS		= "状态1:有效0:无效";
	public static final String	ALIAS_UPDATE_TIME	= "更新时间";
	public static final String	ALIAS_CREATE_TIME	= "创建时间";

	/**
	 * getDeviceDpiLevel returns one of these three tags.
	 */
	public static final String	SIZE_HDPI			= "ANDROID_H";
	public static final String	SIZE_XHDPI			= "ANDROID_XH";
	public static final String	SIZE_XXHDPI			= "ANDROID_XXH";

	// Fields

	private Long				id;
	private Integer				orderIndex;
	private String				name;
	private String				path;
	private String				des;
	private String				url;
	private Integer				type;
	private Integer				status;
	private long				updateTime;
	private long				createTime;
	/**
	 * Filled only by setSize; nothing in this class derives it from the device.
	 */
	private String				size;

	// Constructors

	/** default constructor */
	public StartPage() {
	}

	public StartPage(Long id) {
		this.id = id;
	}

	// Property accessors

	public void setId(Long value) {
		id = value;
	}

	public Long getId() {
		return id;
	}

	public void setOrderIndex(Integer value) {
		orderIndex = value;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public void setName(String value) {
		name = value;
	}

	public String getName() {
		return name;
	}

	public void setPath(String value) {
		path = value;
	}

	public String getPath() {
		return path;
	}

	public void setDes(String value) {
		des = value;
	}

	public String getDes() {
		return des;
	}

	public void setUrl(String value) {
		url = value;
	}

	public String getUrl() {
		return url;
	}

	public void setType(Integer value) {
		type = value;
	}

	public Integer getType() {
		return type;
	}

	public void setStatus(Integer value) {
		status = value;
	}

	public Integer getStatus() {
		return status;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * Reads densityDpi from the context's display metrics, so context must be non-null.
	 * DENSITY_HIGH (240) gives SIZE_HDPI, DENSITY_XHIGH (320) gives SIZE_XHDPI and DENSITY_XXHIGH
	 * (480) gives SIZE_XXHDPI.
	 */
	public static final String getDeviceDpiLevel(Context context) {
		// Each switch branch overwrites this starting value, so the result is always one of the
		// three tags and never null.
		String dpi_size = SIZE_XHDPI;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		switch (dm.densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			dpi_size = SIZE_HDPI;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			dpi_size = SIZE_XHDPI;
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			dpi_size = SIZE_XXHDPI;
			break;
		// Any other density, such as 160 or 640, falls back to the XHDPI tag.
		default:
			dpi_size = SIZE_XHDPI;
			break;
		}
		return dpi_size;
	}

}
