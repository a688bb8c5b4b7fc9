/*
 * A tappable text notice with an 8dp padded outline background. show(label) makes it visible and
 * fills it with the label, or with a fixed fallback message when the label is empty, followed by a
 * colored restart prompt. Tapping anywhere on the view forwards to the OnRestartListener if one is
 * set.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.view.listener.OnRestartListener;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

public class AiBotOutLineView extends AppCompatTextView {

    public OnRestartListener onRestartListener;

    public AiBotOutLineView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AiBotOutLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AiBotOutLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // ScreenUtil.dip2px turns 8dp into pixels on every side; setTextSize(14) is read as sp.
        setPadding(ScreenUtil.dip2px(8.0f), ScreenUtil.dip2px(8.0f), ScreenUtil.dip2px(8.0f), ScreenUtil.dip2px(8.0f));
        setTextSize(14);
        setBackgroundResource(R.drawable.bg_ai_bot_out_line);
        setTextColor(Color.parseColor("#FF999999"));
        // The click is bound to the whole view, not only to the colored span, so any tap on the
        // notice requests a restart.
        setOnClickListener(this::onRestartClick);
    }

    private void onRestartClick(View view) {
        if (onRestartListener != null) {
            onRestartListener.onRestart();
        }
    }

    public void setOnRestartListener(OnRestartListener onRestartListener) {
        this.onRestartListener = onRestartListener;
    }

    public void show(String askLabel) {
        setVisibility(View.VISIBLE);
        SpannableStringBuilder msg = new SpannableStringBuilder();
        // A null or empty label both fall back to the fixed message; a non-empty label gets a
        // comma appended before the prompt.
        if (!TextUtils.isEmpty(askLabel)) {
            msg.append(askLabel + "，");
        } else {
            msg.append("该对话已超时，");
        }
        // The prompt text is appended as a span colored #FF1C5BFF, so it stands out from the grey
        // body text set in init.
        msg.append(SpanStringUtils.getString("新建对话", "#FF1C5BFF"));
        setText(msg);
    }
}
