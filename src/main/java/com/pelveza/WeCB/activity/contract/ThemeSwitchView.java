/*
 * Presenter contract that ThemeFragment calls when its theme row is tapped.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface ThemeSwitchView extends Presenter {

    void onSwitchTheme();
}
