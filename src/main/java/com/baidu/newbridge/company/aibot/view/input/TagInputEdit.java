/*
 * Supplies BaseTagInputEdit with a layout resource id and a factory for tag drawables. Each tag it
 * creates is an AIBotInputDrawable.
 */
package com.baidu.newbridge.company.aibot.view.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.xin.aiqicha.R;

public class TagInputEdit extends BaseTagInputEdit {

    public TagInputEdit(@NonNull Context context) {
        super(context);
    }

    public TagInputEdit(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagInputEdit(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_tab_input_layout;
    }

    @Override
    public Drawable createNawTagDrawable(Context context, String name) {
        // The max of 10 is positive, so names longer than 10 characters are shortened with "...";
        // the view's own context is used rather than the parameter.
        return new AIBotInputDrawable(getContext(), name, 10);
    }
}
