package com.ui.emoji;

import com.pelveza.WeCB.R;

/**
 * View ids of the emoji panel, copied from the app's R when the class loads. mEditText_emoji is
 * the input box in the host activity's own layout.
 */
public final class EmojiViewIds {

	public static final int IDT_emoji = R.id.IDT_emoji;
	public static final int grid_emoji = R.id.grid_emoji;
	public static final int mEditText_emoji = R.id.mEditText_emoji;
	public static final int pager_emoji = R.id.pager_emoji;
}
