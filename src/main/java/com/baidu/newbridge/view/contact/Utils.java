/*
 * Turns a string into pinyin using pinyin4j. Each character in the basic CJK range is replaced by
 * its first lowercase, toneless reading, with ü written as v. Every other character is copied
 * unchanged.
 */
package com.baidu.newbridge.view.contact;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Utils {

    public static String getPingYin(String str) {
        String tempStr = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // Only leading and trailing whitespace is trimmed; inner spaces are kept. Example: " 张 三a"
        // becomes "zhang sana". str must not be null, or trim throws.
        char[] arrChar = str.trim().toCharArray();
        try {
            for (char curr : arrChar) {
                if (Character.toString(curr).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curr, format);
                    // For characters with several readings, only the first one is used.
                    tempStr += temp[0];
                } else {
                    tempStr += Character.toString(curr);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, whatever has been built up to that point is returned.
            e.printStackTrace();
        }
        return tempStr;
    }
}
