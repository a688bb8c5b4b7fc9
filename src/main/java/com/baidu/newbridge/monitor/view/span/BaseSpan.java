/*
 * Template for styled text: getSpan wraps the text and lets each subclass attach its spans in
 * onCreateSpan.
 */
package com.baidu.newbridge.monitor.view.span;

import android.text.SpannableString;
import android.text.TextUtils;

/**
 * span基类
 */
public abstract class BaseSpan {

    public String text;

    public BaseSpan(String text) {
        this.text = text;
    }

    public abstract void onCreateSpan(SpannableString span);

    /**
     * Null or empty text returns an empty string without calling onCreateSpan.
     */
    public SpannableString getSpan() {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        onCreateSpan(spannableString);
        return spannableString;
    }


}
