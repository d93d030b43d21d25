/*
 * Callback a view uses to ask its host to edit one profile field, with one method per field.
 */
package com.pelveza.WeCB.subactivity.callBack;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface UpdateInfoCallBack extends AbstractVu.CallBack {
    void updateName();
    void updateNickName();
    void updateSex();
    void updateAddress();
    void updateDesc();
    void updateAvatar();
}
