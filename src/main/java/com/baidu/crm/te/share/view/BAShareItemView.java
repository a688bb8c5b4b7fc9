/*
 * Builds a share-sheet option in code as a vertical LinearLayout, with a 45dp icon above a grey
 * 15sp label. Every constructor calls init, which sets the background and a 10dp padding and then
 * adds the ImageView before the TextView, so the icon sits on top. setData fills both children
 * from a BAShareItemViewData, and the public fields let callers reach the children directly.
 */
package com.baidu.crm.te.share.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.crm.te.share.R;
import com.baidu.crm.te.share.data.BAShareItemViewData;
import com.baidu.crm.te.share.utils.BAShareUtils;

/**
 * Function: 分享底部弹窗内各个选项 item
 */
public class BAShareItemView extends LinearLayout {

    /**
     * Assigned during construction by init, so it is non-null once any constructor returns.
     */
    public ImageView imageView;
    public TextView textView;

    public BAShareItemView(Context context) {
        super(context);
        init(context);
    }

    public BAShareItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BAShareItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.bashare_bg_bottom_dialog_select);
        int padding = BAShareUtils.dip2px(context, 10);
        setPadding(padding, padding, padding, padding);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        createImage(context);
        createText(context);
    }

    private void createImage(Context context) {
        imageView = new ImageView(context);
        // Sizes are converted per device, e.g. 45dp at density 2.0 becomes 90px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BAShareUtils.dip2px(context, 45), BAShareUtils.dip2px(context, 45));
        imageView.setLayoutParams(params);
        addView(imageView);
    }

    private void createText(Context context) {
        textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = BAShareUtils.dip2px(context, 11);
        textView.setLayoutParams(params);
        textView.setTextColor(Color.parseColor("#858585"));
        // The single-argument setTextSize uses sp units.
        textView.setTextSize(15);
        addView(textView);
    }

    public void setData(BAShareItemViewData shareItemViewData) {
        // Null data leaves the current icon and label unchanged.
        if (shareItemViewData == null) {
            return;
        }
        // getBtnImgRes must be a drawable resource id, since it is passed to setImageResource.
        imageView.setImageResource(shareItemViewData.getBtnImgRes());
        textView.setText(shareItemViewData.getBtnText());
    }
}
