/*
 * Callbacks a page uses to report a chosen emoji or a delete.
 */
package com.ui.emoji;

public interface EmojiInputListener {

	public void onEmojiSelected(EmojiCell emoji);

	public void onDeletePressed();
}
