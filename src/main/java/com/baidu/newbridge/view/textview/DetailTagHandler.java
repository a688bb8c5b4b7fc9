/*
 * HTML tag handler that marks each img with a ClickableImage span over the image's last character.
 * It reads the URL from the ImageSpan already placed there and adds it to one list shared by every
 * span it creates, so any image tap can offer the whole gallery.
 */
package com.baidu.newbridge.view.textview;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class DetailTagHandler implements Html.TagHandler {

    private Context context;

    private ArrayList<String> strings;

    private DetailImageGetter getter;

    public DetailTagHandler(Context context, DetailImageGetter getter) {
        this.context = context;
        this.strings = new ArrayList<>();
        this.getter = getter;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        int len = output.length();
        if ("img".equals(tag.toLowerCase(Locale.getDefault()))) {
            // 获取到img标签中的src 设置的值
            String imgURL = output.getSpans(len - 1, len, ImageSpan.class)[0].getSource();
            strings.add(imgURL);
            // 将此图片存放到一个文字列表中（为了实现img标签的点击事件）
            output.setSpan(new ClickableImage(context, imgURL, strings, getter), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
