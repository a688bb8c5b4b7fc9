/*
 * Inflates a layout holding a top and a bottom cursor image and lets the caller keep just one of
 * them. setIsTopCursor(true) hides the bottom image and false hides the top one. Nothing here
 * makes a hidden image visible again, so calling it once with each value leaves both hidden.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddView;
import com.baidu.xin.aiqicha.R;

public class CursorView extends BaseAddView {
    public View topImage;
    public View bottomImage;

    public CursorView(@NonNull Context context) {
        super(context);
    }

    public CursorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        topImage = findViewById(R.id.top_image);
        bottomImage = findViewById(R.id.bottom_image);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_result_cursor_image;
    }

    public void setIsTopCursor(boolean is) {
        if (is) {
            bottomImage.setVisibility(GONE);
        } else {
            topImage.setVisibility(GONE);
        }
    }
}
