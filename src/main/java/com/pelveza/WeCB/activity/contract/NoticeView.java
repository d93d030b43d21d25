/*
 * Presenter contract with a single call that shows a notice text.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface NoticeView extends Presenter {

    void showNotice(String msg);
}
