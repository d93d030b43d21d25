/*
 * Presenter calls that UpdateBaseInfoFragment makes when the sex or avatar row is tapped.
 */
package com.pelveza.WeCB.subactivity.listener;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface UpdateBaseInfoView extends Presenter {
	void openSexPicker();

	void openAvatarPicker();

}
