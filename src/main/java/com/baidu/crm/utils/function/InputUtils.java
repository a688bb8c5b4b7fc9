/*
 * Adds InputFilters to an EditText that limit typed text by a regex rule or a maximum length,
 * showing a centered toast when input is rejected or too long. It also has a shape check for
 * mobile numbers. addFilter appends each new filter to the existing ones instead of replacing
 * them, so repeated calls stack. setInputRule's lambda passes each edit to filterInputByRule,
 * which tests only the inserted text through matchStr.
 */
package com.baidu.crm.utils.function;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.baidu.crm.utils.toast.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入工具类
 */

public class InputUtils {

    public static void setInputRule(String rule, String tip, EditText editText) {
        // source is only the chunk being inserted, not the field's whole text, so the rule is
        // applied to each typed or pasted chunk.
        InputFilter filter = (source, start, end, dest, dstart, dend) ->
                filterInputByRule(rule, tip, source, start, end, dest, dstart, dend);
        addFilter(filter, editText);
    }

    public static boolean isMobile(String phoneNumber) {
        // Only the first character and the length are checked: "13800000000" passes, while
        // "+8613800000000" fails on both counts.
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("1") && phoneNumber.length() == 11;
    }

    public static void setMaxLength(int maxLength, String tip, EditText editText) {
        final int max = maxLength;
        final String tipContent = tip;
        InputFilter filter = new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A toast shows when a pure insertion (dstart == dend) would push the length past
                // max and a tip is set, or when the inserted text alone is longer than max.
                // Example: max 5 and dest "abcd", typing "xy" gives 4 + 2 = 6 > 5, so the toast
                // shows.
                if (((dest.length() + (end - start) > max && (dstart == dend)) && !TextUtils.isEmpty(tipContent))
                        || source.length() > max) {
                    ToastUtil.showToastCenter(tipContent);
                }
                // LengthFilter does the truncation, so in the example above only "x" is kept.
                return super.filter(source, start, end, dest, dstart, dend);
            }
        };
        addFilter(filter, editText);
    }

    public static void addFilter(InputFilter filter, EditText editText) {
        InputFilter[] filters = editText.getFilters();
        if (filters == null) {
            filters = new InputFilter[]{filter};
        } else {
            int orginLength = filters.length;
            // The old filters are copied and the new one goes at the end, so it runs after the
            // earlier ones.
            InputFilter[] nf = new InputFilter[orginLength + 1];
            System.arraycopy(filters, 0, nf, 0, filters.length);
            nf[orginLength] = filter;
            filters = nf;
        }
        editText.setFilters(filters);
    }

    private static CharSequence filterInputByRule(String rule, String toast, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if(!matchStr(source.toString(),rule)) {
            ToastUtil.showToastCenter(toast);
            // Returning "" drops the whole inserted chunk, while returning source keeps it
            // unchanged.
            return "";
        }
        return source;
    }

    public static boolean matchStr(String input, String regex) {
        if(TextUtils.isEmpty(regex)) {
            return true;
        }
        // The input's length is appended as a quantifier. With rule "[0-9]" and input "123", the
        // pattern becomes "[0-9]{3}", so for a one-character rule every character must match.
        // Empty input gives "{0}", which matches.
        Pattern pRegex = Pattern.compile(regex + "{" + input.length() + "}");
        Matcher matcher = pRegex.matcher(input);
        return matcher.find();
    }
}
