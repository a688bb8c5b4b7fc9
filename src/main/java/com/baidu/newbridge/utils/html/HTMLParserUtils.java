/*
 * Turns a small HTML-like markup string into a styled SpannableStringBuilder. parser splits the
 * input with a regex into plain-text runs and single tag pairs, and reads each pair's tag name,
 * attributes and inner text through Jsoup. getHTMLText then walks that list in order and picks a
 * span per tag: bold, colored, clickable, sized font, per-character underline drawables or blurred
 * text. A tapped link looks up the top activity at tap time, opens a company, person, group or web
 * page, and then reports the link text to the optional OnAClickListener.
 */
package com.baidu.newbridge.utils.html;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import org.jsoup.Jsoup;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.blur.BlurUtils;
import com.baidu.newbridge.utils.span.ImageSpanAlignCenter;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 富文本解析
 * a标签以及字体大小，款式
 */
public class HTMLParserUtils {

    /**
     * Uses a font size of 14, which only the strongunderline and blur spans read, and no click
     * listener.
     */
    public static SpannableStringBuilder getHTMLText(String text) {
        return getHTMLText(text, 14, null);
    }

    /**
     * Segments are appended in input order, so the output keeps the original sequence with the
     * tags removed. Jsoup's HTML parser lowercases tag and attribute names, which is why the
     * checks compare against "textsize" and "strongunderline". Unknown tags and untagged segments
     * fall through to plain text, and a null or empty input yields an empty builder.
     */
    public static SpannableStringBuilder getHTMLText(String text, int fontSize, final OnAClickListener clickListener) {
        List<HTMLData> datas = parser(text);
        SpannableStringBuilder content = new SpannableStringBuilder();
        if (!ListUtil.isEmpty(datas)) {
            for (final HTMLData data : datas) {
                // Raw Map, so the lambdas below cast its values to String; null when the tag had
                // no attributes.
                Map map = data.getAttribute();
                if ("strong".equals(data.getNode())) {
                    // Without textsize the bold text keeps the surrounding size.
                    if (map != null && map.containsKey("textsize")) {
                        String sz = (String) map.get("textsize");
                        appendContent(SpanStringUtils.getStyleString(data.getText(),
                                ScreenUtil.dip2px(NumberUtils.parserInt(sz)), Typeface.BOLD), content);
                    } else {
                        appendContent(SpanStringUtils.getStyleString(data.getText(), Typeface.BOLD), content);
                    }
                } else if ("em".equals(data.getNode())) {
                    // Default highlight color, used when the em tag has no color attribute.
                    String color = "#FF1111";
                    if (map != null && map.containsKey("color")) {
                        color = (String) map.get("color");
                    }
                    appendContent(SpanStringUtils.getString(data.getText(), color), content);
                } else if ("a".equals(data.getNode())) {
                    // Link targets are tried in a fixed order, so an a tag with both pid and href
                    // opens the company page and never the href. Each lambda captures this
                    // segment's own map and data. An a tag with none of these keys stays plain,
                    // unclickable text.
                    if (map != null && map.containsKey("pid")) {
                        appendContent(SpanStringUtils.getClickSpan(data.getText(), "#1C5BFF", v -> openCompanyFromHtml(map, clickListener, data, v)), content);
                    } else if (map != null && map.containsKey("personid")) {
                        appendContent(SpanStringUtils.getClickSpan(data.getText(), "#1C5BFF", v -> openPersonFromHtml(map, clickListener, data, v)), content);
                    } else if (map != null && map.containsKey("hkid")) {
                        appendContent(SpanStringUtils.getClickSpan(data.getText(), "#1C5BFF", v -> openHkCompanyFromHtml(map, clickListener, data, v)), content);
                    } else if (map != null && map.containsKey("gid")) {
                        appendContent(SpanStringUtils.getClickSpan(data.getText(), "#1C5BFF",
                                v -> openGroupFromHtml(map, data, clickListener, v)), content);
                    } else if (map != null && map.containsKey("url")) {
                        appendContent(SpanStringUtils.getClickSpan(data.getText(), "#1C5BFF",
                                v -> openUrlFromHtml(map, clickListener, data, v)), content);
                    } else if (map != null && map.containsKey("href")) {
                        appendContent(SpanStringUtils.getClickSpan(data.getText(), "#1C5BFF",
                                v -> openHrefFromHtml(map, clickListener, data, v)), content);
                    } else {
                        appendContent(data.getText(), content);
                    }
                } else if ("font".equals(data.getNode())) {
                    Map<String, String> attribute = data.getAttribute();
                    // A font tag without attributes adds no styling.
                    if (ListUtil.isEmpty(attribute)) {
                        appendContent(data.getText(), content);
                    } else {
                        String size = attribute.get("size");
                        String color = attribute.get("color");
                        String style = attribute.get("style");
                        // Style values other than bold, italic and bold_italic leave the text
                        // normal.
                        int fontStyle = Typeface.NORMAL;
                        if ("bold".equals(style)) {
                            fontStyle = Typeface.BOLD;
                        } else if ("italic".equals(style)) {
                            fontStyle = Typeface.ITALIC;
                        } else if ("bold_italic".equals(style)) {
                            fontStyle = Typeface.BOLD_ITALIC;
                        }
                        // size is taken as dp and converted to pixels before styling.
                        appendContent(SpanStringUtils.getStyleString(data.getText(),
                                ScreenUtil.dip2px(NumberUtils.parserInt(size)), color, fontStyle), content);
                    }
                } else if ("strongunderline".equals(data.getNode())) {
                    appendStrongUnderline(data.getText(), content, fontSize);
                } else if ("span".equals(data.getNode())) {
                    Map cls = data.getAttribute();
                    // Only class="blur" changes rendering; any other class is plain text.
                    if (cls != null && cls.containsKey("class")) {
                        if (StringUtil.isEquals((String) cls.get("class"), "blur")) {
                            appendBlurSpan(data.getText(), content, fontSize);
                        } else {
                            appendContent(data.getText(), content);
                        }
                    } else {
                        appendContent(data.getText(), content);
                    }
                } else {
                    appendContent(data.getText(), content);
                }
            }
        }
        return content;
    }

    /**
     * Drops null or empty segments, such as the empty text parser records between two adjacent tag
     * pairs.
     */
    public static void appendContent(CharSequence text, SpannableStringBuilder content) {
        if (!TextUtils.isEmpty(text)) {
            content.append(text);
        }
    }

    /**
     * Each character becomes its own one-character image span drawn by StrongUnderlineDrawable, so
     * the underline is pieced together from left, center and right parts. For "abc", a gets the
     * left part, b the center and c the right; a single character sets no flag and gets the plain
     * full underline.
     */
    public static void appendStrongUnderline(String text, SpannableStringBuilder content, int fontSize) {
        if (!TextUtils.isEmpty(text)) {
            char[] chars = text.toCharArray();
            int i = 0;
            int length = chars.length;
            for (char word : chars) {
                String content1 = String.valueOf(word);
                SpannableString sc = new SpannableString(content1);
                StrongUnderlineDrawable drawable = new StrongUnderlineDrawable(NewBridgeApplication.context,
                        content1, fontSize, "#FF1E2024");
                if (i == 0 && i != (length - 1)) {
                    drawable.setLeft(true);
                } else if (i != 0 && i == (length - 1)) {
                    drawable.setRight(true);
                } else if (i != 0 && i != (length - 1)) {
                    drawable.setCenter(true);
                }
                ImageSpanAlignCenter imageSpan = new ImageSpanAlignCenter(drawable,
                        drawable.getWidth(), drawable.getHeight());
                imageSpan.setLeft(0);
                sc.setSpan(imageSpan, 0, content1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.append(sc);
                i++;
            }
        }
    }

    public static void appendBlurSpan(String text, SpannableStringBuilder content, int fontSize) {
        if (!TextUtils.isEmpty(text)) {
            // The blurred result is built once, at span-building time, with the current top
            // activity as context.
            content.append(BlurUtils.blurTextGauss(BaseFragActivity.getTopActivity(), text, fontSize, "#FFCCCCCC", 15));
        }
    }

    /**
     * Runs on tap: opens the company detail for pid from the current top activity, then reports
     * the link text.
     */
    private static void openCompanyFromHtml(Map map, OnAClickListener onAClickListener, HTMLData data, View widget) {
        String pid = (String) map.get("pid");
        ModuleHandler.openCompanyDetail(BaseFragActivity.getTopActivity(), pid);
        traceClick(onAClickListener, data.getText());
    }

    /**
     * Every link handler calls this after starting navigation; a null listener is ignored.
     */
    public static void traceClick(OnAClickListener onAClickListener, String text) {
        if (onAClickListener != null) {
            onAClickListener.onClick(text);
        }
    }


    private static void openPersonFromHtml(Map map, OnAClickListener clickListener, HTMLData data, View v) {
        String pid = (String) map.get("personid");
        ModuleHandler.openBossDetail(BaseFragActivity.getTopActivity(), pid);
        traceClick(clickListener, data.getText());
    }

    /**
     * The group route receives both the gid and the link text as groupName.
     */
    private static void openGroupFromHtml(Map map, HTMLData data, OnAClickListener clickListener, View v) {
        String gid = (String) map.get("gid");
        BARouterModel model = new BARouterModel("group");
        model.addParams("gid", gid);
        model.addParams("groupName", data.getText());
        BARouter.start(BaseFragActivity.getTopActivity(), model);
        traceClick(clickListener, data.getText());
    }

    private static void openHkCompanyFromHtml(Map map, OnAClickListener clickListener, HTMLData data, View v) {
        String hkId = (String) map.get("hkid");
        ModuleHandler.openHKCompanyDetail(BaseFragActivity.getTopActivity(), hkId, null);
        traceClick(clickListener, data.getText());
    }

    /**
     * The url and href handlers differ only in which attribute they pass to WebOpenAppRouter.
     */
    private static void openUrlFromHtml(Map map, OnAClickListener clickListener, HTMLData data, View v) {
        String url = (String) map.get("url");
        new WebOpenAppRouter().jump(BaseFragActivity.getTopActivity(), url);
        traceClick(clickListener, data.getText());
    }

    private static void openHrefFromHtml(Map map, OnAClickListener clickListener, HTMLData data, View v) {
        String href = (String) map.get("href");
        new WebOpenAppRouter().jump(BaseFragActivity.getTopActivity(), href);
        traceClick(clickListener, data.getText());
    }

    /**
     * Returns segments in input order; a segment with no node is plain text. Example:
     * "A<em>B</em>C" gives "A", then an em segment with text "B", then "C".
     */
    public static List<HTMLData> parser(String htmlText) {
        List<HTMLData> dataList = new ArrayList<>();
        if (TextUtils.isEmpty(htmlText)) {
            return dataList;
        }
        // 正则匹配成对的标签
        Pattern p = Pattern.compile("<[^>]+>[^>]+<[^>]+>");
        // The pattern needs at least one character between the opening and closing tag, so an
        // empty pair such as <em></em> never matches and ends up in the output as literal text.
        Matcher m = p.matcher(htmlText);
        // 有匹配结果
        boolean found = false;
        // End of the last parsed match; the slice from here to the next match start is the plain
        // text in between.
        int endStart = 0;
        // 整合为List
        while (m.find()) {
            found = true;
            try {
                int msgStartIndex = m.start();
                // A match at the very start records no leading text; adjacent later matches add an
                // empty slice, which appendContent drops.
                if (msgStartIndex != 0) {
                    HTMLData htmlData = new HTMLData();
                    htmlData.setText(htmlText.substring(endStart, msgStartIndex));
                    dataList.add(htmlData);
                }
                // 添加msg
                HTMLData data = new HTMLData();
                // Only the first child element of the parsed body is read. If the body has no
                // child element, the raw match, tags included, is kept as text.
                Elements elements = Jsoup.parse(m.group()).body().children();
                if (!ListUtil.isEmpty(elements)) {
                    Element element = elements.get(0);
                    Attributes attributes = element.attributes();
                    if (attributes != null) {
                        List<Attribute> lists = attributes.asList();
                        if (!ListUtil.isEmpty(lists)) {
                            Map<String, String> map = new HashMap<>();
                            for (Attribute attribute : lists) {
                                map.put(attribute.getKey(), attribute.getValue());
                            }
                            data.setAttribute(map);
                        }
                    }
                    // Leaves the node unset rather than storing an empty or "null" name;
                    // getHTMLText treats any unmatched node as plain text.
                    if (!TextUtils.isEmpty(element.tagName()) && !"null".equals(element.tagName())) {
                        data.setNode(element.tagName());
                    }
                    // Jsoup's text() strips inner tags and normalizes whitespace.
                    data.setText(element.text());
                } else {
                    data.setText(m.group());
                }
                dataList.add(data);
                endStart = m.end();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
        // 一截但都没匹配到组合
        if (!found) {
            // No match at all: the whole input becomes one plain segment.
            HTMLData htmlData = new HTMLData();
            htmlData.setText(htmlText);
            dataList.add(htmlData);
        } else if (endStart != htmlText.length()) {
            // 最后一小节
            HTMLData data = new HTMLData();
            // Text after the last match, such as "C" in the example above.
            data.setText(htmlText.substring(endStart));
            dataList.add(data);
        }
        return dataList;
    }

}
