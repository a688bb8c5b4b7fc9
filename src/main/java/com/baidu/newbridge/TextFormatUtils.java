package com.baidu.newbridge;

/**
 * 消息文字：还原服务端转义的 HTML 字符，统一换行。
 */
public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    public static String formatText(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\r\n", "\n").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
