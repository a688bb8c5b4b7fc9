/*
 * Builds a loading indicator in code rather than from a layout: a vertical, horizontally centred
 * column holding a 170dp animated GIF above a short caption. getLayoutId supplies no layout
 * resource, and init creates and adds both children, then applies 40dp of bottom padding to the
 * whole column.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.xin.aiqicha.R;

public class AiLoadingView extends BaseLinearView {
    public AiLoadingView(@NonNull Context context) {
        super(context);
    }

    public AiLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // Zero means no layout resource, because every child is created and added in init.
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Children are added in order, so the image sits above the caption.
        addView(createImg());
        addView(createText());
        setPadding(0, 0, 0, ScreenUtil.dip2px(40));
    }

    private View createImg() {
        AImageView aImageView = new AImageView(getContext());
        aImageView.setImgScaleType(ImageScaleTypes.ScaleType.LOADING_SCALE);
        // A fixed 170dp square, converted to pixels for the current screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(170), ScreenUtil.dip2px(170));
        aImageView.setLayoutParams(params);
        aImageView.loadResGif(R.drawable.img_ai_search_loading);
        return aImageView;
    }

    private View createText() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        // The text colour is read from another module's resources.
        textView.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.text_black));
        // A 27dp top padding on the caption spaces it away from the image above.
        textView.setPadding(0, ScreenUtil.dip2px(27), 0, 0);
        textView.setText("识别中，请稍等…");
        return textView;
    }
}
