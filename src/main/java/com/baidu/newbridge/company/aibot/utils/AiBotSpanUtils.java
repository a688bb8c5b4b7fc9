package com.baidu.newbridge.company.aibot.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.baidu.newbridge.company.aibot.view.input.AiBotClickSpan;

import java.util.List;

/**
 * 回答文本里可点击的选项：蓝色文字，点击回调选项内容
 */
public final class AiBotSpanUtils {

    private static final String COLOR_OPTION = "#2772F1";

    private AiBotSpanUtils() {
    }

    /**
     * 每个选项一段可点击文字，选项之间以空格分开
     */
    public static CharSequence getCatSpan(Context context, List<String> options, boolean bold,
                                          final OnOptionClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (options == null) {
            return builder;
        }
        for (final String option : options) {
            if (TextUtils.isEmpty(option)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(getCatSpan(context, option, bold, v -> {
                if (listener != null) {
                    listener.onClick(option);
                }
            }));
        }
        return builder;
    }

    /**
     * 一段可点击文字，bold 为 true 时加粗
     */
    public static CharSequence getCatSpan(Context context, String text, boolean bold, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new AiBotClickSpan(listener), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(COLOR_OPTION)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public interface OnOptionClickListener {
        void onClick(String content);
    }
}
