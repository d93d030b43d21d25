package com.pelveza.WeCB.skin;

/**
 * 当前选用的皮肤：皮肤包文件路径和包名，默认皮肤两者都为空
 */
public class SkinSettings {

	boolean skin;
	String skinDexPath;
	String packageName;

	/** 默认皮肤（应用自身的资源） */
	public SkinSettings() {
	}

	public SkinSettings(boolean skin, String skinDexPath) {
		this.skin = skin;
		this.skinDexPath = skinDexPath;
	}

	public boolean isSkin() {
		return skin;
	}

	public String getSkinDexPath() {
		return skinDexPath;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
