/*
 * Builds a filter-condition tab in code: a one-line, end-ellipsized label followed by a 12dip
 * arrow icon, both centered in a horizontal row. The caller supplies a key and the default label
 * through initData; later updates fall back to that label whenever the shown text is empty.
 * setSelectConfirm marks the tab as carrying a confirmed choice: it sets the label's selected
 * state and text. setImageSelect reads that confirmed flag to choose between the blue and grey
 * down arrows, so the flag should be set before the arrow is refreshed.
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
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.xin.aiqicha.R;

/**
 * @description 筛选条件-tab项view
 */
public class ConditionTabItemView extends BaseLinearView {
    public ImageView imageView;
    public TextView textView;
    public int type;
    public String key, originText;
    public static final int TYPE_SIMPLE = 1, TYPE_ARROW = 2;
    public int arrowType;
    public boolean selectConfirm;
    public boolean showCount;
    public int maxWidth;

    public ConditionTabItemView(@NonNull Context context) {
        super(context);
    }

    public ConditionTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 0 rather than a layout id; the children are created in code by init.
     */
    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The text is added first, so the arrow sits to its right; addImage's left margin spaces
        // it from the label.
        addText();
        addImage();
    }

    private void addImage() {
        imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtil.dip2px(12), ScreenUtil.dip2px(12));
        params.leftMargin = ScreenUtil.dip2px(2);
        // Runs while selectConfirm is still false, so the first arrow shown is the grey down
        // arrow.
        setImageSelect(false);
        imageView.setLayoutParams(params);
        addView(imageView);
    }

    private void addText() {
        textView = new TextView(getContext());
        textView.setTextSize(12);
        // A color state list, so the label color follows textView's selected state set in
        // setTextSelected.
        textView.setTextColor(getResources().
                getColorStateList(R.color.condition_tab_btn_text_color));
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);
        // Default cap of about five 12-unit characters times the app text scale; at scale 1.0 this
        // is 5 * 12 = 60dip. A non-zero maxWidth replaces it on the next updateText.
        textView.setMaxWidth(ScreenUtil.dip2px(5 * 12 * BaseFragActivity.baseTextScale));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(textView);
    }

    public void initData(String key, String originText) {
        // originText must be set before updateText, because updateText falls back to it when the
        // given text is null or empty.
        this.originText = originText;
        updateText(originText);
        this.key = key;
    }

    private void updateText(String txt) {
        // An empty or null txt restores the default label, e.g. reset passes originText and a
        // cleared selection with empty text also shows it.
        txt = TextUtils.isEmpty(txt) ? originText : txt;
        textView.setText(txt);
        // Zero means no override, so the default width cap from addText stays.
        if (maxWidth != 0) {
            textView.setMaxWidth(maxWidth);
        }
    }


    public void setTextSelected(boolean selected) {
        textView.setSelected(selected);
    }

    public void setImageSelect(boolean selected) {
        imageView.setSelected(selected);
        // Open (selected) shows the blue up arrow; closed shows the blue down arrow if a choice is
        // confirmed, otherwise the grey one.
        if (selected) {
            imageView.setImageResource(R.drawable.icon_condition_arrow_up_blue);
        } else {
            if (selectConfirm) {
                imageView.setImageResource(R.drawable.icon_condition_arrow_down_blue);
            } else {
                imageView.setImageResource(R.drawable.icon_condition_search_arrow_down);
            }
        }
    }

    public String getKey() {
        return key;
    }

    public boolean isImgSelect() {
        return imageView.isSelected();
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public boolean isTextSelect() {
        return textView.isSelected();
    }

    public String getOriginText() {
        return originText;
    }

    /**
     * Does not redraw the arrow; its down-arrow color changes only on the next setImageSelect
     * call.
     */
    public void setSelectConfirm(boolean selectConfirm, String text) {
        this.selectConfirm = selectConfirm;
        setTextSelected(selectConfirm);
        updateText(text);
    }

    public boolean isSelectConfirm() {
        return selectConfirm;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setMaxWidth(int maxWidth) {
        // Only stored; it takes effect the next time updateText runs through initData,
        // setSelectConfirm or reset.
        this.maxWidth = maxWidth;
    }

    /**
     * Clears the confirmed state, deselects the label and restores the default text.
     */
    public void reset() {
        setSelectConfirm(false, originText);
    }

}
