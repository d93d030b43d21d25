/*
 * Receives reply text from ConsultDetailVu, which sends only trimmed, non-empty input.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface ConsultDetailCallBack extends AbstractVu.CallBack {
    void sendReply(String text);
}
