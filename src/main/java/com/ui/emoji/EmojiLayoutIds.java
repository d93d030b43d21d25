package com.ui.emoji;

import com.pelveza.WeCB.R;

/**
 * Layout ids of the emoji panel, copied from the app's R when the class loads.
 */
public final class EmojiLayoutIds {

	public static final int fragment_emoji = R.layout.fragment_emoji;
	public static final int layout_emoji_container = R.layout.layout_emoji_container;
}
