/*
 * Static string helpers for an Android app, covering padding, hex output, HTML entity escaping,
 * version comparison, input validation and filtering, joining, colored or clickable spans,
 * clipboard copy and Base64 encoding of a file. The class keeps no instance state, and its private
 * constructor blocks instantiation, so each method works only on its arguments. setTextLink is the
 * one method that builds on another here: it takes the matches from getAllSatisfyStr and turns
 * each one into a tappable span.
 */
package com.baidu.crm.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.permission.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static final String TAG = "StringUtil";

    /** 不可实例化 **/
    private StringUtil() {
    }

    /**
     * 把int转为num位的字符串,不足补零
     * <pre>
     *      123,5=》00123
     *      1234,3=》1234
     * </pre>
     *
     * @param num 位数
     * @return
     */
    public static String addzero(int n, int num) {
        String str_result;
        // The width is spliced into the pattern, so (123, 5) gives "%05d" and then "00123". A
        // value already wider than num is left whole, and the minus sign counts toward the width:
        // (-12, 5) gives "-0012".
        str_result = String.format("%0" + num + "d", n);
        return str_result;
    }

    /**
     * 是否相等，两者都为null时返回true
     *
     * @param source toComp是否相等
     * @return isEquals
     */
    public static boolean isEquals(String source, String toComp) {
        if (source != null) {
            return source.equals(toComp);
        }
        // Reached only when source is null, so a null source equals only a null toComp.
        return toComp == null;
    }

    /**
     * The phone number with all but its first 3 and last 4 characters replaced by '*'; shorter
     * text is returned as it is.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() <= 7) {
            return phone;
        }
        // Keeps 3 leading and 4 trailing characters and stars the rest: "13812345678" becomes
        // "138****5678", and an 8-character input gets a single star.
        StringBuilder builder = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(phone.substring(phone.length() - 4)).toString();
    }

    public static String getInt(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        try {
            // Parses as a double and then truncates toward zero, so "12.9" gives "12" and "-3.7"
            // gives "-3". Text that does not parse is returned unchanged by the fall-through
            // below.
            double d = Double.valueOf(input);
            int itmp = (int) d;
            return String.valueOf(itmp);
        } catch (Exception e) {
        }
        return input;
    }

    /**
     * 将byte[]转为十六进制字符串
     *
     * @param bytes      byte[]
     * @return 转换后的字符串
     */
    public static String asHexString(byte[] bytes) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0, len = bytes.length; i < len; i++) {
            // Each byte becomes two lowercase hex digits with no separator, and negative bytes
            // print as unsigned values, so (byte) -1 gives "ff".
            buffer.append(String.format("%02x", bytes[i]));
        }
        return buffer.toString();
    }

    /**
     * 字节数组转字符串
     *
     * @param bytes 字节数组
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder buffer = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            if (buffer.length() > 0) {
                buffer.append(":");
            }
            // Uppercase pairs joined by colons: {0x0A, (byte) 0xFF} gives "0A:FF". The colon is
            // added only before the second and later bytes.
            buffer.append(String.format("%02X", bytes[i]));
        }
        return buffer.toString();
    }

    /**
     * Escapes the html entities contained in the message once more.
     *
     * @param message the message
     */
    public static String changeMessage(String message) {
        if (message == null) {
            return null;
        }
        // The "&amp;" step runs first, so the "&amp;" that the later steps insert is not doubled
        // again. For example, "&lt;" becomes "&amp;lt;" and not "&amp;amp;lt;".
        return message.replaceAll("&amp;", "&amp;amp;").replaceAll("&quot;", "&amp;quot;").replaceAll("&lt;", "&amp;lt;")
                .replaceAll("&apos;", "&amp;apos;").replaceAll("&gt;", "&amp;gt;");
    }

    /**
     * 发信息前转字符串
     *
     * @param message the message to server
     */
    public static String changeMessageForSend(String message) {
        if (message == null) {
            return null;
        }
        // Bare "&" is escaped first so the entities added by the later steps keep their ampersand
        // as is: "a<b" gives "a&lt;b". Each "\n" is then widened to "\r\n".
        return message.replaceAll("&", "&amp;").replaceAll("\"", "&quot;").replaceAll("<", "&lt;").replaceAll("'", "&apos;")
                .replaceAll(">", "&gt;").replaceAll("\n", "\r\n");
    }

    /**
     * 对比版本号 version
     *
     * @param version
     * @return int -2 对比异常  -1 版本低 0 版本一致  1  当前版本高
     */
    public static int compareVersion(String version) {
        // Compares the argument against the string returned by ApkUtils.getVersionName; -2 means
        // either side is empty.
        String version_now = ApkUtils.getVersionName();
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(version_now)) {
            return -2;
        }
        // The dot is escaped because split takes a regular expression, and an unescaped "." would
        // match every character.
        String[] vals_last = version.split("\\.");
        String[] vals_now = version_now.split("\\.");
        int min_len = Math.min((vals_last.length), (vals_now.length));
        int min_int_val_last;
        int min_int_val_now;
        for (int i = 0; i < min_len; i++) {
            min_int_val_last = NumberUtils.parserInt(vals_last[i]);
            min_int_val_now = NumberUtils.parserInt(vals_now[i]);
            // Segments compare as numbers, not text: "1.10" against "1.9" finds 10 > 9 and returns
            // 1.
            if (min_int_val_last > min_int_val_now) {
                return 1;
            } else if (min_int_val_last < min_int_val_now) {
                return -1;
            }
        }
        // All shared segments are equal, so the longer string wins: "1.2.0" against "1.2" returns
        // 1, and the reverse returns -1.
        if (vals_last.length > vals_now.length) {
            return 1;
        }
        if (vals_last.length == vals_now.length) {
            return 0;
        }
        return -1;
    }

    @SuppressWarnings("deprecation")
    public static void copyTextToSystem(Context context, String copyText) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with plain text under the fixed label "Label".
        cm.setPrimaryClip(ClipData.newPlainText("Label", copyText));
    }

    public static SpannableStringBuilder createSpan(String text, int startIndex, int textLength) {
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        // startIndex + textLength must not pass text.length(), or setSpan throws. The
        // INCLUSIVE_INCLUSIVE flag makes text inserted at either edge of the range take the color
        // too.
        result.setSpan(new ForegroundColorSpan(ResourcesManager.getAppContext().getResources().getColor(R.color._ff3700)),
                startIndex, (startIndex + textLength), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return result;
    }

    public static SpannableStringBuilder createSpan(String text, int startIndex, int textLength, int colorId) {
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        result.setSpan(new ForegroundColorSpan(ResourcesManager.getAppContext().getResources().getColor(colorId)),
                startIndex, (startIndex + textLength), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return result;
    }

    /**
     * Same range rules as createSpan, but with a fixed black foreground instead of a color
     * resource.
     */
    public static SpannableStringBuilder createSpanBlack(String text, int startIndex, int textLength) {
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        result.setSpan(new ForegroundColorSpan(Color.BLACK), startIndex, (startIndex + textLength),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return result;
    }

    /**
     * 过滤特殊字符
     * 只能输入汉字 字母 数字 和_
     *
     * @param string
     * @return filteredStr 过滤后的字符串
     */
    public static String filterSignText(String string) {
        // 只允许汉字、字母、数字和下划线
        String regEx = "[^a-zA-Z0-9_\u4E00-\u9FA5]";
        // Removes everything except ASCII letters, digits, underscore and CJK ideographs U+4E00 to
        // U+9FA5, so "a-b 中" becomes "ab中". The argument must not be null.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        String filteredStr = m.replaceAll("");
        return filteredStr;
    }

    /**
     * 过滤特殊字符
     * 只能输入字母 数字 和_  :注：密码格式不能输入中文
     *
     * @param string
     * @return filteredStr 过滤后的字符串
     */
    public static String filterSignTextPassword(String string) {
        // 只允许字母、数字和下划线
        String regEx = "[^a-zA-Z0-9_]";
        // Same as filterSignText minus the CJK range, so "密码a1" becomes "a1".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        String filteredStr = m.replaceAll("");
        return filteredStr;
    }

    /**
     * 将<em>标签替换为#ff3700颜色的font标签
     *
     * @return the str converted
     */
    public static String replaceEmTag(String str) {
        String str_converted = "";
        if (TextUtils.isEmpty(str)) {
            return str_converted;
        }
        // Null or empty input gives "" rather than null. The replacement is literal text, not a
        // regular expression.
        str_converted = str.replace("<em>", "<font color=\"#ff3700\">").replace("</em>", "</font>");
        return str_converted;
    }


    /**
     * 将<em>标签替换为指定颜色的font标签
     *
     * @return the str converted
     */
    public static String replaceEmTag(String str, String color) {
        String str_converted = "";
        if (TextUtils.isEmpty(str)) {
            return str_converted;
        }
        // The color text is inserted verbatim between the quotes, so the caller supplies a form
        // such as "#ff3700".
        str_converted = str.replace("<em>", "<font color=\"" + color + "\">").replace("</em>", "</font>");
        return str_converted;
    }

    /**
     * 去除<em>标签
     */
    public static String replaceEmTagByEmpty(String str) {
        String str_converted = "";
        if (TextUtils.isEmpty(str)) {
            return str_converted;
        }
        // Removes the tags but keeps the text they wrapped.
        str_converted = str.replace("<em>", "").replace("</em>", "");
        return str_converted;
    }

    /**
     * 图片转化为Base64字符串
     */
    public static String imageToBase64(String imgPath) {
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(imgPath);
            // 创建一个字节数组
            data = new byte[is.available()];
            // 读取数组
            is.read(data);
            // 关闭输入流
            is.close();
        } catch (IOException e) {
            // Any read failure is reported as a null result below, not as an exception.
            e.printStackTrace();
            data = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 返回字符串
        if (null == data) {
            return null;
        }
        // Base64.DEFAULT breaks the output into lines of 76 characters, so the result contains
        // newlines.
        result = Base64.encodeToString(data, Base64.DEFAULT);
        return result;
    }

    /**
     * 正则表达式：验证邮箱
     */
    public static boolean checkEmail(Editable email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        String pattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        return Pattern.matches(pattern, email);
    }

    /**
     * 验证手机号码
     */
    public static boolean checkMobileNumber(String mobileNumber) {
        boolean flag = false;
        // Exactly 11 digits starting with 13, 15 or 18. A null argument throws.
        Pattern regex = Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");
        Matcher m = regex.matcher(mobileNumber);
        flag = m.matches();
        return flag;
    }

    /**
     * Ph：
     * 验证手机号码
     */
    public static boolean checkPhoneNumber(String mobileNumber) {
        boolean flag = false;
        Pattern regex = Pattern.compile("^(1)\\d{10}$");
        Matcher m = regex.matcher(mobileNumber);
        // Because the pattern is anchored at both ends, find succeeds only on a full match: "1"
        // followed by exactly 10 digits.
        flag = m.find();
        return flag;
    }

    /**
     * 提取符合正则的字符串.
     *
     * @param regex 正则被转义的部分使用括号()括起来
     * @return return {@code List<String>}，如果input为空，则返回null；regex为空时返回只含input的列表
     */
    public static List<String> getAllSatisfyStr(String input, String regex) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        List<String> tempList = new ArrayList<String>();
        if (TextUtils.isEmpty(regex)) {
            tempList.add(input);
            return tempList;
        }
        // A bad regex makes compile throw PatternSyntaxException.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        while (m.find()) {
            // group() is the whole match, not a capture group. Matches are added in order and
            // never overlap.
            tempList.add(m.group());
        }
        return tempList;
    }

    /**
     * 验证时间戳
     */
    public static boolean chekcTimeMS(String timeStamp) {
        boolean flag = false;
        // One or more ASCII digits, so an empty string fails.
        Pattern regex = Pattern.compile("^[0-9]+$");
        Matcher m = regex.matcher(timeStamp);
        flag = m.matches();
        return flag;
    }

    /**
     * 判断图片格式
     */
    public static boolean checkPictureFormat(String picturestring) {
        // The suffix check is case-sensitive, so "a.JPG" returns false.
        Pattern p = Pattern.compile("(\\.jpg|\\.png|\\.jpeg|\\.bmp)$"); // 正则表达式
        Matcher m = p.matcher(picturestring);
        return m.find();
    }

    /**
     * 如果字符串是空的，返回给定的字符创；否则返回字符串本身
     *
     * @param input      字符串
     * @param ifEmptyStr 给定字符串
     * @return 结果
     */
    public static String ifEmpty(String input, String ifEmptyStr) {
        if (TextUtils.isEmpty(input)) {
            return ifEmptyStr;
        }
        return input;
    }

    /**
     * 字符串过滤
     *
     * @return 结果
     */
    public static String stringNumberFilter(CharSequence cs) {
        // 只允许数字
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(cs);
        // Keeps only ASCII digits: "+86 138-0000" gives "861380000".
        String result = m.replaceAll("").trim();
        return result;
    }

    /**
     * 对象转字符串
     */
    public static String parserString(Object object) {
        // Null gives "" instead of the text "null" that String.valueOf would return.
        if (object == null) return "";
        return String.valueOf(object);
    }

    /**
     * 限定字符串长度，按照字符串的真实长度（'e'的长度为1，'好'的长度为2）
     *
     * @param sourceChar 传入需要验证的字符串
     * @param maxWith    最大字符串长度
     * @return
     */
    public static String maxWith(String sourceChar, int maxWith) {
        String result = "";
        int Sum = maxWith;
        // Each non-Latin-1 character costs 2 and any other character costs 1. The character that
        // pushes the budget below zero is kept before "..." is appended. For example, ("abcd", 2)
        // gives "abc...", and text that stays within the budget is returned whole without an
        // ellipsis.
        for (int i = 0; i < sourceChar.length(); i++) {
            char temp = sourceChar.charAt(i);
            result += sourceChar.charAt(i);
            if (String.valueOf(temp).matches("[^\\x00-\\xff]")) {
                Sum -= 2;
            } else {
                Sum -= 1;
            }
            if (Sum < 0) {
                result += "...";
                break;
            }
        }
        return result;
    }

    public static void setOnEditorActionListener(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // 监听文本框的回车按钮
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action, including the enter key, so the
                // default IME handling never runs.
                return true;
            }
        });
    }

    /**
     * 把数组里的int组成字符串
     *
     * @param split  分隔符
     * @param arrays 数组
     * @return
     */
    public static String getStringFromIntArray(String split, int[] arrays) {
        StringBuffer buffer = new StringBuffer();
        for (int str : arrays) {
            buffer.append(str);
            buffer.append(split);
        }
        if (buffer.length() > 0) {
            // A separator is added after every element and the last one is cut by its length: {1,
            // 2, 3} with "," gives "1,2,3". An empty array gives "".
            buffer.setLength(buffer.length() - split.length());
        }
        return buffer.toString();
    }

    /**
     * 迭代器转换为字符串
     */
    public static String getStringFromList(String split, Collection<?> set) {
        StringBuffer sb = new StringBuffer();
        Iterator<?> iter = set.iterator();
        while (iter.hasNext()) {
            sb.append(iter.next());
            sb.append(split);
        }
        if (sb.length() > 0) {
            // Same trailing-separator cut as above, using each element's toString form.
            sb.setLength(sb.length() - split.length());
        }
        return sb.toString();
    }

    /**
     * String数组拼接
     */
    public static String getStringFromStringArray(String split, String[] set) {
        StringBuffer sb = new StringBuffer();
        for (String str : set) {
            sb.append(str);
            sb.append(split);
        }
        if (sb.length() > 0) {
            // Same trailing-separator cut as above.
            sb.setLength(sb.length() - split.length());
        }
        return sb.toString();
    }

    /**
     * 返回格式化的字符串
     */
    public static String formatString(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * 按指定编码获取字节数组
     */
    public static byte[] getBytes(String input, String charset) {
        if (input == null)
            return null;
        try {
            return input.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 任意长度拼接
     */
    public static String append(final String... orig) {
        // A null or empty varargs array gives "". A null element is appended as "null".
        if (orig == null || orig.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String string : orig) {
            builder.append(string);
        }
        return builder.toString();
    }

    public static String append(List<String> list, String split) {
        // Returns "" when ListUtil.isEmpty reports the list empty.
        if (ListUtil.isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String string : list) {
            builder.append(string);
            if (!TextUtils.isEmpty(split)) {
                builder.append(split);
            }
        }
        if (!TextUtils.isEmpty(split)) {
            // The separator is appended only when split is non-empty, so the last one is removed
            // only in that case: ["a", "b"] with "-" gives "a-b".
            return builder.substring(0, builder.length() - split.length());
        }
        return builder.toString();
    }

    /**
     * Append
     */
    public static String append(Map<String, String> orig) {
        if (orig == null || orig.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = orig.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            // Only values are joined, in the map's iteration order, and keys are ignored.
            builder.append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * 生成8位数字字母混合随机字符串
     */
    public static String genRandomString8() {
        char[] chars = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        StringBuffer sbf = new StringBuffer("");
        Random r = new Random();
        for (int i = 0; sbf.length() < 8; ) {
            // Each pick is uniform over the 36 uppercase letters and digits. The loop stops after
            // exactly 8 characters.
            int ran = Math.abs(r.nextInt(36));
            if (ran >= 0 && ran < 36) {
                sbf.append(chars[ran]);
                i++;
            }
        }
        return sbf.toString();
    }

    public static void setTextLink(TextView tv_phone, String str_phone) {
        SpannableString ss = new SpannableString(str_phone);
        // Alternatives are tried left to right at each position. In "Tel 010-12345678" the bare
        // 7-to-18-digit form fails on "010", so the hyphenated "010-12345678" matches instead.
        List<String> phones = getAllSatisfyStr(str_phone, "\\d{7,18}|\\d{3,4}-\\d{7,18}|\\d{5,6}-\\d{3,6}|(\\d{3,6}-){2,3}\\d{3,6}");
        if (phones != null && phones.size() > 0) {
            int start = 0;
            for (int i = 0; i < phones.size(); i++) {
                final String phone = phones.get(i);
                // The search starts after the previous match, so a number that appears twice gets
                // a span at each place it occurs, not two spans on the first.
                start = str_phone.indexOf(phone, start);
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The captured match text, hyphens included, is what gets passed to
                        // CallUtils.call.
                        CallUtils.call(widget.getContext(), phone);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResourcesManager.getResources().getColor(R.color._FF249AFE));
                        // The color comes from a resource and the underline is turned off, unlike
                        // the default link look.
                        ds.setUnderlineText(false);
                    }
                }, start, start + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += phone.length();
            }
        }
        tv_phone.setText(ss);
        // Without LinkMovementMethod, taps never reach a ClickableSpan and the numbers would not
        // respond.
        tv_phone.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * 替换非数字和字母的内容
     */
    public static String stringFilter(CharSequence cs) {
        // 只允许字母和数字
        String regEx = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(cs);
        // Keeps only ASCII letters and digits: "ab-12 c" gives "ab12c".
        String result = m.replaceAll("").trim();
        return result;
    }
}
