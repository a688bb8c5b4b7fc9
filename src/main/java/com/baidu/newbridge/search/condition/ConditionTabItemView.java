/*
 * One tab cell built in code: a single-line title ellipsized at the end, followed by a small arrow
 * icon, laid out horizontally and centred. It keeps two states apart: whether a value is chosen
 * (selected, shown as highlighted text and a blue arrow) and whether its panel is open (an up
 * arrow set through setImageSelect). bind stores the name that is shown whenever no value text is
 * given.
 */
package com.baidu.newbridge.search.condition;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.xin.aiqicha.R;

/**
 * @Description tab选项卡
 */
public class ConditionTabItemView extends BaseLinearView {

    private ImageView arrowView;
    private TextView titleView;
    private String defaultText;
    private String key;
    /**
     * True while the tab carries a chosen value. The title view's own selected state is separate
     * and is also set while the panel is open.
     */
    private boolean selected;
    /**
     * Zero keeps the default title width set in initTitleView.
     */
    private int maxTextWidth;

    public ConditionTabItemView(@NonNull Context context) {
        super(context);
    }

    public ConditionTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initTitleView();
        initArrowView();
    }

    @Override
    protected int getLayoutId(Context context) {
        // No layout resource is used; init adds the children in code.
        return 0;
    }

    private void initTitleView() {
        titleView = new TextView(getContext());
        titleView.setTextSize(14);
        titleView.setTextColor(getResources().getColorStateList(R.color.condition_tab_btn_text_color));
        titleView.setLines(1);
        // The default cap is 4.1 times the 14 text size, in dp. showText replaces it with
        // maxTextWidth when that value is non-zero.
        titleView.setMaxWidth(ScreenUtil.dip2px(14 * 4.1f));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView);
    }

    private void initArrowView() {
        arrowView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(ScreenUtil.dip2px(9f), ScreenUtil.dip2px(7f));
        // The left padding is in raw pixels, while the top padding is converted from dp.
        arrowView.setPadding(5, ScreenUtil.dip2px(2f), 0, 0);
        layoutParams.leftMargin = ScreenUtil.dip2px(2f);
        arrowView.setImageResource(R.drawable.condition_down_gray);
        arrowView.setLayoutParams(layoutParams);
        addView(arrowView);
    }


    public void setTextSelected(boolean isSelect) {
        titleView.setSelected(isSelect);
    }


    public void setImageSelect(boolean isSelect) {
        // An open panel shows the blue up arrow. A closed tab with a chosen value shows the blue
        // down arrow. Any other tab shows the gray down arrow.
        if (isSelect) {
            arrowView.setImageResource(R.drawable.condition_up_blue);
        } else if (selected) {
            arrowView.setImageResource(R.drawable.condition_down_blue);
        } else {
            arrowView.setImageResource(R.drawable.condition_down_gray);
        }
    }

    public boolean isValueSelected() {
        return selected;
    }

    public void updateSelection(boolean isSelected, String text) {
        this.selected = isSelected;
        setTextSelected(isSelected);
        showText(text);
    }

    private void showText(String selectedText) {
        // Null or empty text falls back to defaultText, which stays null until bind is called.
        if (TextUtils.isEmpty(selectedText)) {
            selectedText = defaultText;
        }
        titleView.setText(selectedText);
        // This runs on every text change, so a width given through setMaxWidth after bind takes
        // effect only at the next text update.
        if (maxTextWidth != 0) {
            titleView.setMaxWidth(maxTextWidth);
        }
    }

    /**
     * 绑定值
     */
    public void bind(String key, String name) {
        this.defaultText = name;
        showText(name);
        this.key = key;
    }

    public void clearSelection() {
        // Clears the value flag and the text highlight and restores the bound name; the arrow icon
        // is left as it is.
        updateSelection(false, defaultText);
    }

    public String getKey() {
        return key;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxTextWidth = maxWidth;
    }
}
