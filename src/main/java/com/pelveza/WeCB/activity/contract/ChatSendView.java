/*
 * Presenter contract that ChatFragment calls with each text its type-in bar reports, to send as a
 * message.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface ChatSendView extends Presenter {

    void sendMessage(String msg);
}
