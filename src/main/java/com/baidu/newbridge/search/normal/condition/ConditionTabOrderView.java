/*
 * Builds the sort tab of the condition bar in code: a fixed one-line "sort" label followed by a
 * 12dip exchange icon in a centered horizontal row. The label color comes from a color state list
 * and the icon from a selector drawable. setTextSelected sets the selected state on both views
 * together, so they change appearance as one.
 */
package com.baidu.newbridge.search.normal.condition;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * @description 筛选条件-tab项view
 */
public class ConditionTabOrderView extends BaseLinearView {
    public ImageView imageView;
    public TextView textView;

    public ConditionTabOrderView(@NonNull Context context) {
        super(context);
    }

    public ConditionTabOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionTabOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 0 rather than a layout id; the label and icon are created in code by init.
     */
    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        addText();
        addImage();
    }

    private void addImage() {
        imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtil.dip2px(12), ScreenUtil.dip2px(12));
        params.leftMargin = ScreenUtil.dip2px(2);
        // A selector drawable, so the icon changes with the selected state set in setTextSelected.
        imageView.setImageResource(R.drawable.selector_condition_exchange);
        imageView.setLayoutParams(params);
        addView(imageView);
    }

    private void addText() {
        textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setTextColor(getResources().
                getColorStateList(R.color.condition_tab_btn_text_color));
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);
        // Caps the label at 4.1 * 12 = 49.2dip, about four 12-unit characters, and ellipsizes at
        // the end; unlike the item tab, this cap is not scaled by the app text scale.
        textView.setMaxWidth(ScreenUtil.dip2px(4.1f * 12));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText("排序");
        addView(textView);
    }

    /**
     * Sets both views' selected state at once, so the label color and the icon stay in step.
     */
    public void setTextSelected(boolean selected) {
        textView.setSelected(selected);
        imageView.setSelected(selected);
    }

    /**
     * resId must name a color state list resource; a list with selected states keeps the label
     * responding to setTextSelected.
     */
    public void setTextColor(int resId) {
        textView.setTextColor(getResources().getColorStateList(resId));
    }

    /**
     * TextView.setTextSize(float) takes scaled-pixel units, so size 12 matches the default set in
     * addText.
     */
    public void setTextSize(int size) {
        textView.setTextSize(size);
    }
}
