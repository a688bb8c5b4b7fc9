/*
 * Renders a horizontal row of colored text tags, one TextView per DynamicTagModel, and reuses its
 * child views between calls instead of removing them. The single-tag setData overloads wrap one
 * text and color into a list, or hide the row when the text is empty or "-". The list overload
 * updates existing children in place, appends new ones through createText and hides surplus ones.
 * textSize and the padding choice from isNewHome apply only when a child is created, so they must
 * be set before the first setData. createDrawable reads isNewHome on every update.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.color.ColorUtils;
import com.baidu.newbridge.monitor.model.DynamicTagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签view
 *
 */
public class DynamicTagView extends BaseLinearView {
    /**
     * Chooses a filled rounded background with narrow padding instead of the outlined style.
     */
    public boolean isNewHome;
    /**
     * Size in sp passed to TextView.setTextSize; reused children keep the size they were built
     * with.
     */
    public int textSize = 12;

    public DynamicTagView(@NonNull Context context) {
        super(context);
    }

    public DynamicTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    public void setData(String text, String color) {
        // Default background color, used only in new-home mode.
        setData(text, color, "#FFEFF3");
    }

    public void setData(String text, String color, String bgColor) {
        // "-" is treated as no value, so the whole row is hidden through the list overload.
        if (TextUtils.isEmpty(text) || "-".equals(text)) {
            setData(null);
            return;
        }
        DynamicTagModel tagModel = new DynamicTagModel();
        tagModel.setText(text);
        tagModel.setColor(color);
        tagModel.setBgColor(bgColor);
        List<DynamicTagModel> tagModels = new ArrayList<>();
        tagModels.add(tagModel);
        setData(tagModels);
    }

    public void setData(List<DynamicTagModel> tagModels) {
        // A null or empty list hides the view but keeps its children for reuse by a later call.
        if (ListUtil.isEmpty(tagModels)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < tagModels.size(); i++) {
            DynamicTagModel tagModel = tagModels.get(i);
            // Example: with 3 children and 2 models, children 0 and 1 are updated and child 2 is
            // hidden below; with 1 child and 3 models, child 0 is updated and two new views are
            // appended.
            if (i < getChildCount()) {
                TextView textView = (TextView) getChildAt(i);
                upDateText(textView, tagModel.getText(), tagModel.getColor(), tagModel.getBgColor());
                // Re-shown because an earlier call with fewer tags may have hidden this child.
                textView.setVisibility(VISIBLE);
            } else {
                TextView textView = createText(tagModel.getText(), tagModel.getColor(), tagModel.getBgColor());
                addView(textView);
            }
        }
        if (getChildCount() > tagModels.size()) {
            // Surplus children are only hidden, so the child count never shrinks.
            for (int j = tagModels.size(); j < getChildCount(); j++) {
                getChildAt(j).setVisibility(GONE);
            }
        }
    }

    /**
     * Changes background, text color and text only; padding, size and margin stay as set in
     * createText.
     */
    private void upDateText(TextView textView, String text, String color, String bgColor) {
        textView.setBackground(createDrawable(color, bgColor));
        textView.setTextColor(ColorUtils.parseColor(color));
        textView.setText(text);
    }

    private TextView createText(String text, String color, String bgColor) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(textSize);
        if (isNewHome) {
            textView.setPadding(ScreenUtil.dip2px(3), 0, ScreenUtil.dip2px(3), 0);
        } else {
            textView.setPadding(ScreenUtil.dip2px(5), 0, ScreenUtil.dip2px(5), ScreenUtil.dip2px(1));
        }
        textView.setBackground(createDrawable(color, bgColor));
        textView.setTextColor(ColorUtils.parseColor(color));
        textView.setTag(color);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the first child gets no left margin, which spaces the tags 5dp apart.
        if (getChildCount() > 0) {
            layoutParams.leftMargin = ScreenUtil.dip2px(5);
        }
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    private GradientDrawable createDrawable(String color, String bgcolor) {
        GradientDrawable drawable = new GradientDrawable();
        // ColorUtils.parseColor gives opaque black for a string it cannot parse.
        if (isNewHome && !TextUtils.isEmpty(bgcolor)) {
            drawable.setCornerRadius(ScreenUtil.dip2px(2.6f));
            drawable.setColor(ColorUtils.parseColor(bgcolor));
        } else {
            // Stroke width 2 is in raw pixels, not dp.
            drawable.setStroke(2, ColorUtils.parseColor(color));
            drawable.setCornerRadius(ScreenUtil.dip2px(3));
        }
        return drawable;
    }

    /**
     * Padding changes only reach children created after this call; backgrounds change on the next
     * setData.
     */
    public void setNewHome(boolean newHome) {
        isNewHome = newHome;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
