package com.pelveza.WeCB.util;

import android.icu.text.Transliterator;

/**
 * Chinese text to lowercase pinyin without tones (e.g. "王丽" gives "wangli"), for the A-Z member
 * index and the name filter. Other characters pass through.
 */
public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
