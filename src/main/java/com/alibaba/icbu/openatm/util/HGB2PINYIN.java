package com.alibaba.icbu.openatm.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese characters to pinyin, for the contacts' sort and search columns: fullPinyin spells each
 * character's syllable, shortPinyin keeps each syllable's first letter. Other characters are kept,
 * in lower case, in both.
 */
public class HGB2PINYIN {

    public static class PyData {
        public String fullPinyin = "";
        public String shortPinyin = "";
    }

    private static Transliterator transliterator;

    public static PyData toPinyin(String text) {
        PyData data = new PyData();
        if (text == null) {
            return data;
        }
        StringBuilder full = new StringBuilder();
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String syllable = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN ? syllable(c) : null;
            if (syllable == null || syllable.length() == 0) {
                syllable = String.valueOf(Character.toLowerCase(c));
            }
            full.append(syllable);
            initials.append(syllable.charAt(0));
        }
        data.fullPinyin = full.toString();
        data.shortPinyin = initials.toString();
        return data;
    }

    private static synchronized String syllable(char c) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(String.valueOf(c)).trim().toLowerCase(Locale.US);
    }
}
