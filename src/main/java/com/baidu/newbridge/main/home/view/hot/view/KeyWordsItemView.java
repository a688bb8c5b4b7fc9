/*
 * A single keyword chip: a TextView that styles itself when the recycle container asks for a view,
 * then displays each string bound to it.
 */
package com.baidu.newbridge.main.home.view.hot.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class KeyWordsItemView extends TextView implements IRecycleView<String> {

    public KeyWordsItemView(Context context) {
        super(context);
    }

    public KeyWordsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyWordsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRecycleDataAdapter(String data) {
        setText(data);
    }

    @Override
    public View onCreateRecycleView(int viewType, Context context) {
        // Styling is applied here rather than in the constructors, and the method returns the view
        // itself, so each instance serves as exactly one chip. setTextSize(float) is in sp, the
        // padding is converted from dp, and long keywords stay on one line and are cut at the end
        // with an ellipsis.
        setTextSize(10.44f);
        setTextColor(Color.parseColor("#1C5BFF"));
        setBackgroundResource(R.drawable.bg_news_key_words_new);
        setPadding(ScreenUtil.dip2px(3f),
                ScreenUtil.dip2px(1f),
                ScreenUtil.dip2px(3f),
                ScreenUtil.dip2px(1.2f));
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        return this;
    }
}
