package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 基本信息条目
 */
public class InfoTextView extends BaseLinearView {
    public TextView content;
    public TextView title;
    public TextView edit;

    public InfoTextView(@NonNull Context context) {
        super(context);
    }

    public InfoTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void createContent() {
        content = new TextView(getContext());
        content.setTextColor(getResources().getColor(R.color.text_color_black));
        content.setTextSize(12);
        addView(content);
    }

    private void createTitle() {
        title = new TextView(getContext());
        title.setTextColor(getResources().getColor(R.color.text_color_grey));
        title.setTextSize(12);
        addView(title);
    }

    /**
     * On repeat calls only the text and listener change. The label is added last, after title and
     * content.
     */
    public void addEdit(String text, View.OnClickListener onClickListener) {
        if (edit != null) {
            edit.setText(text);
            edit.setOnClickListener(onClickListener);
            return;
        }
        edit = new TextView(getContext());
        edit.setText(text);
        edit.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        edit.setTextSize(12);
        edit.setPadding(ScreenUtil.dip2px(15), 0, 0, 0);
        edit.setOnClickListener(onClickListener);
        addView(edit);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // Title is added before content, so the label reads left of its value.
        createTitle();
        createContent();
    }

    public void setEditVisible(boolean visible) {
        if (edit == null) {
            return;
        }
        if (visible) {
            edit.setVisibility(VISIBLE);
        } else {
            edit.setVisibility(GONE);
        }
    }

    public void setText(String titleStr, String contentStr) {
        title.setText(titleStr);
        content.setText(contentStr);
        // Resets the content to black, undoing the theme color applied by an earlier
        // setTextOnClickListener.
        content.setTextColor(getResources().getColor(R.color.text_color_black));
    }

    public void setText(String titleStr, String contentStr, View.OnClickListener onClickListener) {
        setText(titleStr, contentStr);
        // "-" and empty are placeholder values: they stay black and get no listener.
        if (!"-".equals(contentStr) && !TextUtils.isEmpty(contentStr)) {
            setTextOnClickListener(onClickListener);
        }
    }

    public void setTextOnClickListener(View.OnClickListener onClickListener) {
        if (content == null) {
            return;
        }
        // The theme color marks the content as clickable. setText must run first, since it resets
        // the color to black.
        content.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        content.setOnClickListener(onClickListener);
    }

}
