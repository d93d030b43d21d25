/*
 * Sets up a chat input screen on a recycler base view. Once the view is ready it finds the type-in
 * bar, gives it an EmojiSupporter to handle typing input, and registers itself as the bar's send
 * callback. Each text the bar reports through onTextChanged goes straight to the presenter's
 * sendMessage, and clearInput empties the bar afterwards.
 */
package com.pelveza.WeCB.activity.ui;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.IMActivity;
import com.pelveza.WeCB.activity.contract.ChatSendView;
import com.pelveza.WeCB.support.emoji.EmojiSupporter;
import com.pelveza.WeCB.view.ChatTypeInBar;
import com.pelveza.WeCB.view.TextChangeListener;

public class ChatFragment extends RecyclerBaseView implements TextChangeListener {

    ChatTypeInBar typeBar;

    EmojiSupporter typeInHelper;

    /**
     * The presenter must implement ChatSendView, or this cast throws ClassCastException.
     */
    @Override
    public void onTextChanged(String txt) {
        ((ChatSendView) getPresenter()).sendMessage(txt);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        typeBar = (ChatTypeInBar) findView(R.id.typeBar);
        // The hosting context must be an IMActivity, or this cast throws ClassCastException.
        typeInHelper = new EmojiSupporter(((IMActivity) getContext()));
        typeBar.setTypeInEventCallBack(typeInHelper);
        typeBar.setSendEventCallBack(this);
    }

    public EmojiSupporter getTypeInHelper() {
        return typeInHelper;
    }

    public void clearInput() {
        typeBar.clear();
    }
}
