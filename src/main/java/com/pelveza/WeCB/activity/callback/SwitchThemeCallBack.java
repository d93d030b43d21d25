/*
 * Single argumentless hook for color selection; the implementer supplies the color choice itself.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface SwitchThemeCallBack extends AbstractVu.CallBack {
    void selectColor();
}
