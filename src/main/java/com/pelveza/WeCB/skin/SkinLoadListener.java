package com.pelveza.WeCB.skin;

/**
 * 皮肤加载完成的回调
 */
public interface SkinLoadListener {
	void onSkinLoaded(SkinManager manager);
}
