/*
 * Connects an IM activity's load callbacks to the emoji panel, which it finds by fragment tag. A
 * load start toggles the panel; a load finish closes it and then opens the activity's picture
 * selection. The emoji show and hide callbacks do nothing.
 */
package com.pelveza.WeCB.support.emoji;

import com.ui.emoji.EmojiHelperFragment;
import com.ui.emoji.EmojiVisibilityListener;
import com.pelveza.WeCB.activity.IMActivity;
import com.pelveza.WeCB.view.LoadListener;

public class EmojiSupporter implements EmojiVisibilityListener, LoadListener{
    IMActivity activity;

    public EmojiSupporter(IMActivity activity) {
        this.activity = activity;
    }

    public EmojiHelperFragment getEmojiFragment() {
        // The fragment is looked up again on every call. It must be attached under this exact tag
        // before any load callback arrives.
        return (EmojiHelperFragment) activity.getSupportFragmentManager().findFragmentByTag("EmojiHelperFagment");
    }

    @Override
    public void onEmojiViewHide() {

    }

    @Override
    public void onEmojiViewShow() {

    }

    @Override
    public void onLoadStart() {
        getEmojiFragment().toggleEmoji();
    }

    @Override
    public void onLoadFinish() {
        getEmojiFragment().dismissEmoji();
        activity.selectPictures();
    }
}
