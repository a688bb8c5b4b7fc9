package com.baidu.newbridge.monitor.view.span;

import android.view.View;

/**
 * SpanTextView 的一段文字及其样式：0 普通，1 变色，2 删除线，3 含 em/fm 标签的可点击文字
 */
public class SpanData {
    private final String text;
    private final int type;
    private View.OnClickListener clickListener;

    public SpanData(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
