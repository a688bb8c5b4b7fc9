/*
 * Shows a horizontal label-and-value row: a title TextView beside a copyable value text, plus an
 * AutoLayout that can hold arbitrary child views in place of the value. The views are looked up in
 * init from the layout returned by getLayoutId, and the XML constructors then apply up to two
 * styled attributes to the title. The setContent overloads fill the value, falling back to
 * defaultValue when the given text is empty, and set its color and click behavior; the list
 * overload hides the text and shows the supplied views instead.
 */
package com.baidu.newbridge.search.normal.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.push.R;

import java.util.List;

public class HValueTextView extends BaseLinearView {
    public TextView titleTv;
    public CopyTextView descTv;
    /**
     * Shown instead of empty text by the text setContent overloads, but not by setContentAndColor;
     * null or empty turns the fallback off.
     */
    public String defaultValue;
    public AutoLayout autoLayout;

    /**
     * Does not call initAttr, so no title text or width from XML is applied.
     */
    public HValueTextView(@NonNull Context context) {
        super(context);
    }

    public HValueTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public HValueTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    private void createDesc(Context context) {
        descTv = (CopyTextView) findViewById(R.id.content);
    }

    private void createTitle(Context context) {
        titleTv = (TextView) findViewById(androidx.media.R.id.title);
    }

    /**
     * Needs titleTv to be set already, since it writes to it directly; any failure, including a
     * null titleTv, is caught and printed. Only the first two attributes present are read: a
     * dimension becomes the title width unless it is 0, and anything else is read as a string and
     * set as the title text, so a width of 80dp plus a title gives two updates.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, com.baidu.xin.aiqicha.R.styleable.ValueTextView);
            int count = Math.min(2, typedArray.getIndexCount());
            for (int i = 0; i < count; i++) {
                int index = typedArray.getIndex(i);
                TypedValue value = typedArray.peekValue(index);
                if (value != null && value.type == TypedValue.TYPE_DIMENSION) {
                    float titleWidth = typedArray.getDimension(index, 0);
                    if (titleWidth != 0) {
                        titleTv.getLayoutParams().width = (int) titleWidth;
                    }
                } else {
                    String title = typedArray.getString(index);
                    titleTv.setText(title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public CopyTextView getDescTv() {
        return descTv;
    }

    @Override
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        createTitle(context);
        createDesc(context);
        autoLayout = (AutoLayout) findViewById(com.baidu.xin.aiqicha.R.id.auto_layout);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_h_value_text_layout;
    }

    public void setContent(String content) {
        setContent(content, null);
    }

    /**
     * Unlike the String overloads, this leaves text color and the click listener untouched;
     * passing true makes spans such as links respond to taps.
     */
    public void setContent(SpannableStringBuilder spannableStringBuilder, boolean linkMovementMethod) {
        if (TextUtils.isEmpty(spannableStringBuilder) && !TextUtils.isEmpty(defaultValue)) {
            descTv.setText(defaultValue);
        } else {
            descTv.setText(spannableStringBuilder);
        }
        if (linkMovementMethod) {
            descTv.setClickable(true);
            descTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setContent(String content, View.OnClickListener onClickListener) {
        setContent(content, com.baidu.xin.aiqicha.R.color.select_text_color_blue, onClickListener);
    }

    /**
     * A listener with a nonzero color resource uses that color state list, a listener with 0 falls
     * back to black, and no listener clears the listener and makes the text black and not
     * clickable.
     */
    public void setContent(String content, int colorResID, View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(defaultValue)) {
            descTv.setText(defaultValue);
        } else {
            descTv.setText(content);
        }
        if (onClickListener != null && colorResID != 0) {
            descTv.setTextColor(getResources().getColorStateList(colorResID));
            descTv.setOnClickListener(onClickListener);
            descTv.setClickable(true);
        } else if (onClickListener != null) {
            descTv.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.text_black));
            descTv.setOnClickListener(onClickListener);
            descTv.setClickable(true);
        } else {
            descTv.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.text_black));
            descTv.setOnClickListener(null);
            descTv.setClickable(false);
        }
    }

    public void setContent(List<View> views) {
        // A null or empty list returns without changing anything, so the current text stays
        // visible.
        if (ListUtil.isEmpty(views)) {
            return;
        }
        // Old views are removed first so repeated calls replace the shown views.
        autoLayout.removeAllViews();
        descTv.setVisibility(GONE);
        autoLayout.addViews(views);
        autoLayout.setVisibility(VISIBLE);
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setCopyFalse() {
        descTv.setOpenCopy(false);
    }

    public void setLongClickFalse() {
        descTv.setLongClickable(false);
    }

    public void setMaxLines(int maxLines) {
        // A value of 1 also switches to single-line mode; larger values keep wrapping, and
        // overflow ends in an ellipsis either way.
        descTv.setSingleLine(maxLines == 1);
        descTv.setMaxLines(maxLines);
        descTv.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTextSize(int nums) {
        // Title and value get the same size, which TextView reads in sp.
        descTv.setTextSize(nums);
        titleTv.setTextSize(nums);
    }

    public void setContentAndColor(String content, String color) {
        descTv.setText(content);
        // Skips the defaultValue fallback; Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        descTv.setTextColor(Color.parseColor(color));
    }
}
