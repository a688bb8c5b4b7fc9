/*
 * Simple view that inflates the ad name layout and shows one line of text in it. init binds the
 * text view, and setData writes the given string into it.
 */
package com.baidu.newbridge.company.aibot.view.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.xin.aiqicha.R;

public class AdNameView extends BaseView {
    public AdNameView(@NonNull Context context) {
        super(context);
    }

    public AdNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_ad_name;
    }

    public TextView name;

    @Override
    public void init(Context context) {
        // Bound once here, and setData depends on it, so setData must not be called before init
        // has run.
        name=findViewById(R.id.ad_name);
    }

    public void setData(String content) {
        name.setText(content);
    }
}
