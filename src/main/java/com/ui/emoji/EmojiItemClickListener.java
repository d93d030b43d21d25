/*
 * Routes grid clicks from an EmojiFragment page to its listener. The last position acts as delete,
 * and any other position sends its cell.
 */
package com.ui.emoji;

import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {

	final EmojiFragment fragment;
	
	EmojiItemClickListener(EmojiFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		if (fragment.listener != null && fragment.emojiCells.get(position) != null) {
			if (position == fragment.emojiCells.size() - 1) {
				/**
				 * 删除键
				 * */
				fragment.listener.onDeletePressed();
			} else {
				// Padding cells carry id 0, so clicks on them do nothing.
				if(((EmojiCell)fragment.emojiCells.get(position)).getResId() != 0){
					fragment.listener.onEmojiSelected(((EmojiCell)fragment.emojiCells.get(position)));
				}
			}
		}
	}
}
