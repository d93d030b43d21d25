package com.ui.emoji;

import com.pelveza.WeCB.R;

/**
 * The indicator styleable of PagerIndicatorView and its attribute indexes, copied from the app's
 * R when the class loads.
 */
public final class EmojiStyleableIds {

	public static final int[] indicator = R.styleable.indicator;
	public static final int indicator_emoji_pCheckedColor = R.styleable.indicator_emoji_pCheckedColor;
	public static final int indicator_emoji_pColor = R.styleable.indicator_emoji_pColor;
	public static final int indicator_emoji_pInterval = R.styleable.indicator_emoji_pInterval;
	public static final int indicator_emoji_pRadius = R.styleable.indicator_emoji_pRadius;
}
