/*
 * Shows follow-up question chips for the AI bot. setData turns each tag in the result's continue
 * question into a one-line TextView, adds it to the layout and shows the view. Tapping a chip
 * stores the tag text as the chip's view tag and passes the chip to the stored listener. The whole
 * view then hides.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.xin.aiqicha.R;

public class AiBotContinueView extends BaseView implements IAiBotItemView {


    public LinearLayout layout;
    public OnClickListener onClickListener;

    public AiBotContinueView(@NonNull Context context) {
        super(context);
    }

    public AiBotContinueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotContinueView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_continue;
    }

    @Override
    public void init(Context context) {
        layout = findViewById(R.id.layout);
    }

    @Override
    public void setData(WSResultData data) {
        // Visibility changes only when data, the continue question and its tag list are all
        // present and non-empty. The layout is not cleared first, so a second call with three tags
        // leaves six chips.
        if (data != null && data.getContinueQuestion() != null && !ListUtil.isEmpty(data.getContinueQuestion().getTagList())) {
            for (String str : data.getContinueQuestion().getTagList()) {
                layout.addView(createView(str));
            }
            this.setVisibility(VISIBLE);
        }
    }

    /**
     * Each chip has 13dp horizontal padding, 10dp vertical padding and an 8dp top margin. Long
     * text is cut to one line, with an ellipsis at the end.
     */
    private View createView(String str) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#1E2024"));
        textView.setTextSize(14f);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(ScreenUtil.dip2px(13), ScreenUtil.dip2px(10), ScreenUtil.dip2px(13), ScreenUtil.dip2px(10));
        textView.setText(str);
        textView.setBackgroundResource(R.drawable.bg_ai_bot_continue);
        textView.setOnClickListener(v -> onTagClick(str, v));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtil.dip2px(8);
        textView.setLayoutParams(params);
        return textView;
    }


    /**
     * The tag is set before onClick, so the receiver can read the chip text with getTag. With no
     * listener, a tap does nothing and the view stays visible.
     */
    private void onTagClick(String tag, View view) {

        if (onClickListener != null) {
            view.setTag(tag);
            onClickListener.onClick(view);
            setVisibility(GONE);

        }

    }

    /**
     * This overrides setOnClickListener and only stores the listener, without calling super. So
     * the listener fires for chip taps only, not for taps on the container.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
