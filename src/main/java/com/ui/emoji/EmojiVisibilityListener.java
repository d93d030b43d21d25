/*
 * Callbacks told when the emoji panel is shown and when it is hidden.
 */
package com.ui.emoji;

public interface EmojiVisibilityListener {

	public void onEmojiViewShow();
	public void onEmojiViewHide();
}
