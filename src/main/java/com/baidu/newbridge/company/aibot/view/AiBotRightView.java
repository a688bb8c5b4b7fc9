/*
 * Styles a TextView as the right-hand chat bubble: white 14sp text on the bubble background, 13dp
 * side padding and 15dp vertical padding, and 5dp extra line spacing. Each constructor runs init
 * after super, so these values replace any matching ones from XML attributes.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class AiBotRightView extends AppCompatTextView {

    public AiBotRightView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AiBotRightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AiBotRightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setPadding(ScreenUtil.dip2px(13), ScreenUtil.dip2px(15), ScreenUtil.dip2px(13), ScreenUtil.dip2px(15));
        setTextSize(14);
        setBackgroundResource(R.drawable.bg_ai_bot_right_chat);
        setLineSpacing(ScreenUtil.dip2px(5), 1f);
        setTextColor(Color.parseColor("#ffffff"));
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
