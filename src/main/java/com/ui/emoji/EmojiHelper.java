/*
 * Declares an empty final class with no members or behavior.
 */
package com.ui.emoji;

public final class EmojiHelper {
}
