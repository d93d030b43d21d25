/*
 * Robolectric checks that EmojiTextView puts image spans over known bracketed names without
 * changing the text, and that the panel's names match SmileyTable.
 */
package com.ui.emoji;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ImageSpan;

import com.pelveza.WeCB.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Chat text shows each known "[name]" as its smiley, and the panel's cells insert exactly those
 * names.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiTextViewTest {

	@Test
	public void knownNamesBecomeSmileys() {
		EmojiTextView view = new EmojiTextView(RuntimeEnvironment.getApplication());
		view.setText("hi[ok]x[[微笑][nope]");
		Spanned text = (Spanned) view.getText();
		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(2, spans.length);
		// Spans cover [ok] at 2–6 and the second name at 8–12; the lone bracket at 7 and the
		// unknown [nope] get none.
		assertEquals(2, text.getSpanStart(spans[0]));
		assertEquals(6, text.getSpanEnd(spans[0]));
		assertEquals(8, text.getSpanStart(spans[1]));
		assertEquals(12, text.getSpanEnd(spans[1]));
		assertEquals("hi[ok]x[[微笑][nope]", text.toString());
		// Lookup is case-sensitive: [OK] is no key and gives 0, while [ok] maps to a drawable.
		assertEquals(0, (int) SmileyTable.getSmileyId("[OK]"));
	}

	@Test
	public void panelNamesAreTableKeys() {
		String[] faceNames = RuntimeEnvironment.getApplication().getResources().getStringArray(EmojiResourceIds.faceNames);
		assertEquals(SmileyTable.smileyNames.length, faceNames.length);
		for (int i = 0; i < faceNames.length; i++) {
			// Panel entry i, wrapped in brackets, must give the id at index i of the table.
			assertEquals(SmileyTable.smileyIds[i], SmileyTable.getSmileyId("[" + faceNames[i] + "]"));
		}
		assertEquals(R.drawable.smiley_89, (int) SmileyTable.getSmileyId("[ok]"));
	}
}
