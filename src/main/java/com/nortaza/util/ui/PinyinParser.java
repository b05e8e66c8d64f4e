/*
 * Converts text one character at a time through pinyin4j, using a single output format that is
 * built once in the private constructor. Callers get the shared object from getInstance and call
 * toPinyin; no other setup is needed. Only Chinese characters that pinyin4j knows are replaced, so
 * mixed text such as "A三" becomes "Asan".
 */
package com.nortaza.util.ui;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in lowercase pinyin without tones ("三国" gives "sanguo"); every other
 * character is kept as it is.
 */
public class PinyinParser {
    /**
     * Created on the first getInstance call, which is synchronized so two threads never build two
     * copies.
     */
    private static PinyinParser instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // pinyin4j writes ü as v in this mode, so lü comes out as lv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized PinyinParser getInstance() {
        if (instance == null) {
            instance = new PinyinParser();
        }
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        // text must not be null, since toCharArray is called on it directly; an empty text gives
        // an empty string.
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            if (spellings != null && spellings.length > 0) {
                // A character with several readings takes the first one pinyin4j lists, whatever
                // the surrounding words are.
                sb.append(spellings[0]);
            } else {
                // pinyin4j returns null for characters it has no reading for, so letters, digits
                // and punctuation fall through here unchanged.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
