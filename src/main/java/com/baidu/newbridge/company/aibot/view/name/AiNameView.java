/*
 * A small grey label that shows a given name, or a fixed default name with a left icon when the
 * text is empty. The icon is loaded in init, so the setText override decides the icon, its padding
 * and the fallback text on every update.
 */
package com.baidu.newbridge.company.aibot.view.name;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.xin.aiqicha.R;

/**
 * AI人名称
 */
public class AiNameView extends TextView {

    public Drawable image;

    public AiNameView(Context context) {
        super(context);
        init(context);
    }

    public AiNameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AiNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // TextView's constructor can call setText before this runs, which is why setText checks
        // image for null.
        image = getResources().getDrawable(R.drawable.img_ai_bot_ke_fu);
        // Example: a 14 dp base with a scale of 1.2 gives 16.8, which truncates to 16 dp.
        int size = (int) (14 * BaseFragActivity.baseTextScale);
        image.setBounds(0, 0, ScreenUtil.dip2px(size),
                ScreenUtil.dip2px(size));
        // Passing null goes through the override, so the default name and the now-loaded icon
        // appear at once.
        setText(null);
        setPadding(0, 0, 0, ScreenUtil.dip2px(6f));
        setTextSize(12f);
        setTextColor(Color.parseColor("#848691"));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 空文本时显示默认名称和图标
        if (TextUtils.isEmpty(text)) {
            if (image != null) {
                setCompoundDrawables(image, null, null, null);
                setCompoundDrawablePadding(ScreenUtil.dip2px(3f));
            } else {
                setCompoundDrawables(null, null, null, null);
                setCompoundDrawablePadding(0);
            }
            text = "企业客服";
        } else {
            // Non-empty text clears any icon and padding left over from a previous default state.
            setCompoundDrawables(null, null, null, null);
            setCompoundDrawablePadding(0);
        }
        super.setText(text, type);
    }

}
