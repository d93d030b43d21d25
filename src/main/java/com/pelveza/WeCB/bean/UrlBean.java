/*
 * Holds a URL plus attribute fields (notify type, type, title, view and a numeric action) that
 * callers fill one name/value pair at a time through setProperty. It also offers static lookups
 * from a module code or a display name to an AppModule constant. setProperty routes each
 * recognised key to its setter. The url field can only be set through setUrl.
 */
package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.StringUtil;

public class UrlBean extends BaseBean {

	static final String KEY_NOTIFYTYPE = "notifyType";
	static final String KEY_VIEW = "view";
	static final String KEY_TYPE = "type";
	static final String KEY_ACTION = "action";
	static final String KEY_TITLE = "title";

	public static final String APP = "app";
	public static final String COMMON = "common";

	/**
	 * Each constant pairs a display name with a numeric code starting at 1, and findModule can
	 * search by either one.
	 */
	public enum AppModule {
		MEMBER("会员管理", 1), INVENTORY("库存盘点", 2), WORK_CHECK("员工考勤", 3), CONSULTATION(
				"咨询管理", 4);

		private String name;
		private int value;

		private AppModule(String name, int value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

	}

	static AppModule[] MODULES = { AppModule.MEMBER, AppModule.INVENTORY,
			AppModule.WORK_CHECK, AppModule.CONSULTATION };

	/**
	 * Returns null both for 0 and for any code with no module; for example 3 gives WORK_CHECK and
	 * 5 gives null.
	 */
	public static AppModule findModule(int value) {
		if (value == 0)
			return null;
		for (AppModule module : MODULES)
			if (module.value == value)
				return module;

		return null;
	}

	/**
	 * Matches the display name exactly, case included. Null input returns null rather than
	 * throwing.
	 */
	public static AppModule findModule(String name) {
		if (name == null)
			return null;
		for (AppModule module : MODULES)
			if (module.name.equals(name))
				return module;

		return null;
	}

	protected String url = "";
	protected String notifyType = "";
	protected String type = "";
	protected String title = "";
	protected String view = "";
	protected int action = 0;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNotifyType() {
		return notifyType;
	}

	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getView() {
		return view;
	}

	public void setView(String view) {
		this.view = view;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	/**
	 * Null or empty text, as judged by StringUtil.isEmpty, resets action to 0. Other text is
	 * parsed, so "12" gives 12 and non-numeric text throws NumberFormatException.
	 */
	public void setAction(String action) {
		if (StringUtil.isEmpty(action))
			this.action = 0;
		else
			this.action = Integer.valueOf(action);
	}

	/**
	 * Unknown or null names are ignored without error, because each test calls equals on the
	 * constant key.
	 */
	public void setProperty(String name, String value) {
		if (KEY_ACTION.equals(name))
			setAction(value);
		else if (KEY_NOTIFYTYPE.equals(name))
			setNotifyType(value);
		else if (KEY_TITLE.equals(name))
			setTitle(value);
		else if (KEY_TYPE.equals(name))
			setType(value);
		else if (KEY_VIEW.equals(name))
			setView(value);
	}
}
