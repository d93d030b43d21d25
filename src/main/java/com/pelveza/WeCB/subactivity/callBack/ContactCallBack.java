/*
 * Actions the contact view passes to its host: searching entered text and opening two other
 * screens.
 */
package com.pelveza.WeCB.subactivity.callBack;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface ContactCallBack extends AbstractVu.CallBack {
	void search(String what);
	void startServiceActivity();
	void startEmployeeActivity();
}
