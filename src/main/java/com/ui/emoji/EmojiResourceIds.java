/*
 * Holds the string-array resource id that EmojiPagerAdapter reads face names from.
 */
package com.ui.emoji;

public final class EmojiResourceIds {

	public static final int faceNames;
	static {
		faceNames = 2131427332;
	}
}
