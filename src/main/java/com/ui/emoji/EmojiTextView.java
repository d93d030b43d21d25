/*
 * TextView that shows bracketed emoji names such as "[ok]" as images. Every setText copies the
 * text into a SpannableString, and replaceEmojis covers each key found in SmileyTable with an
 * ImageSpan of its drawable. Unknown keys and unclosed brackets stay as plain text.
 */
package com.ui.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 支持Emoji 
 */
public class EmojiTextView extends TextView {
	boolean consumeTouch = true;
	boolean touchConsumed;
	private boolean skipEmoji;

	@SuppressWarnings("deprecation")
	public EmojiTextView(Context context) {
		super(context);
		refreshText(null);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshText(attrs);
	}

	public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		refreshText(attrs);
	}

	private ImageSpan createEmojiSpan(String key) {
		ImageSpan span = null;
		Integer resId = SmileyTable.getSmileyId(key);
		// getSmileyId returns 0 for unknown keys, so no span is made for them.
		if (resId > 0) {
			try {
				// The image is a square 10 pixels larger than the text size; for example, 30px
				// text gives a 40px emoji.
				int size = Math.round(this.getTextSize()) + 10;
				Drawable emoji = this.getContext().getResources()
						.getDrawable(resId);
			    emoji.setBounds(0, 0, size, size);
			    span = new ImageSpan(emoji, ImageSpan.ALIGN_BASELINE);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return span;
	}

	private void replaceEmojis(Spannable spannable) {
		int textLength = spannable.length();
		if (textLength > 0) {
			int emojiCharCount = 0;
			int startPos = 0;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < textLength; i++) {
				String c = spannable.subSequence(i, i + 1).toString();

				if (emojiCharCount == 0 && c.equals("[")) {
					// start of an emoji.
					startPos = i;
					emojiCharCount++;
					sb = new StringBuilder();
					sb.append(c);
					continue;
				}

				if (emojiCharCount > 0) {
					sb.append(c);
					emojiCharCount++;
					if (c.equals("]")) {
						String key = sb.toString();
						// Computed before the start moves below, so the span ends just after the
						// closing ']'.
						int endPos = startPos + emojiCharCount;

						// check for embedded starts
						// for example "[[[emoji.three]" means three '[' chars.
						// we should only process the actual part of the emoji.
						// if a '[' exists in the middle of a key, we start
						// over at
						// that location so we don't lose it.
						int lastBracket = key.lastIndexOf("[");
						// For "x[[ok]", collecting starts at 1 and the count reaches 5, so endPos
						// is 6. lastBracket is 1, so the span covers "[ok]" from 2 to 6.
						if (lastBracket > 0) {
							startPos += lastBracket;
							key = key.substring(lastBracket, key.length());
						}

						emojiCharCount = 0;

						//如果是跳过表情显示，则不继续执行    以便加快速度
						if (skipEmoji) {
							continue;
						}
						
						ImageSpan emoji = createEmojiSpan(key);
						if (emoji != null) {
							spannable.setSpan(emoji, startPos, endPos,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				}

			}
		}
	}

	private void refreshText(AttributeSet attrs) {
		// Passing the current text back through setText runs it through replaceEmojis; attrs is
		// not read.
		setText(getText());
	}

	@Override
	public boolean hasFocusable() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchConsumed = false;
		// When consumeTouch is set, the method returns touchConsumed as it stands after
		// super.onTouchEvent, having reset it to false just before. The super result counts only
		// when consumeTouch is false.
		boolean result = super.onTouchEvent(event);
		return consumeTouch ? touchConsumed : result;
	}

	@Override
	public void setText(final CharSequence text, BufferType type) {
		if (TextUtils.isEmpty(text)) {
			super.setText("", type);
		} else {
			SpannableString span = new SpannableString(text);
			replaceEmojis(span);
			// Non-empty text is stored as SPANNABLE whatever buffer type was requested.
			super.setText(span, BufferType.SPANNABLE);
		}
	}
}
