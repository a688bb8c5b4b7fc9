/*
 * Builds, entirely in code, a narrow vertical label that stacks a title one character per line
 * above an optional count. init creates both TextViews and adds them without inflating a layout.
 * setTitleText then fills the title and either shows or hides the count, and setTitleColor and the
 * height setters restyle the finished view. The title and num fields are assigned in init, so the
 * other methods assume init has already run.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;

public class HorizontalTitleView extends BaseLinearView {
    public TextView title;
    public TextView num;

    public HorizontalTitleView(@NonNull Context context) {
        super(context);
    }

    public HorizontalTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_horizontal_title);
        // Width is fixed at 17 dp while height wraps content; setTitleHeight and setLayoutHeight
        // later change these same params.
        setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dip2px(getContext(), 17f), ViewGroup.LayoutParams.WRAP_CONTENT));
        title = createTitle();
        // The title column width scales with BaseFragActivity.baseTextScale, so a larger text
        // scale widens the column; a scale of 1.0 gives 20.88 dp before conversion to pixels.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 20.88f * BaseFragActivity.baseTextScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        addViewInLayout(title, 0, titleParams);

        num = createNum();
        LinearLayout.LayoutParams NumParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 17f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addViewInLayout(num, 1, NumParams);
    }

    private TextView createNum() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.customer_theme_color));
        textView.setTextSize(10f);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        return textView;
    }

    private TextView createTitle() {
        TextView titleView = new TextView(getContext());
        titleView.setTextColor(getResources().getColor(R.color.customer_theme_color));
        titleView.setTextSize(12.18f);
        titleView.setLineSpacing(0, 0.95f);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        return titleView;
    }

    public void setTitleColor(int textColor, int backgroundColor) {
        // A value of 0 means keep the current setting; backgroundColor is applied as a drawable
        // resource id, not as a color value.
        if (textColor != 0) {
            title.setTextColor(textColor);
            num.setTextColor(textColor);
        }
        if (backgroundColor != 0) {
            setBackgroundResource(backgroundColor);
        }
    }

    public void setTitleHeight(int height) {
        // Changes the existing params in place, converting dp to pixels, without calling
        // setLayoutParams or requestLayout, so the new height shows on the next layout pass. The
        // params are non-null because init set them.
        getLayoutParams().height = ScreenUtil.dip2px(getContext(), height);
    }

    public void setLayoutHeight(int height) {
        getLayoutParams().height = ScreenUtil.dip2px(getContext(), height);
    }

    public void setTitleText(String title) {
        setOneCharPerLine(this.title, title);
        // The title-only form hides the count with GONE, so it takes no space below the title.
        num.setVisibility(GONE);
    }

    public void setTitleText(String title, int num) {
        setOneCharPerLine(this.title, title);
        this.num.setText(String.valueOf(num));
        this.num.setVisibility(VISIBLE);
    }

    /**
     * Puts each non-digit character on its own line while keeping a run of consecutive digits
     * together on one line, with no newline after the last piece. For example, "Top10" becomes T,
     * o, p and 10 on four lines. Null leaves the current text untouched, while an empty string
     * clears it.
     */
    private void setOneCharPerLine(TextView title, String text) {
        if (text == null) {
            return;
        }
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            char chars = text.charAt(i);
            // 非数字字符跳一个字符
            if (!Character.isDigit(chars)) {
                ret.append(chars);
                i++;
            } else {
                // 数字把个数跳过去
                int j = i;
                // 不能越界
                while (j < text.length()) {
                    chars = text.charAt(j);
                    if (Character.isDigit(chars)) {
                        j++;
                    } else {
                        break;
                    }
                }
                ret.append(text.substring(i, j));
                i = j;
            }
            if (i < text.length()) {
                ret.append("\n");
            }
        }
        // Multi-line mode, no ellipsis and no horizontal scrolling are all needed so the
        // newline-separated text wraps downward instead of being cut to one line.
        title.setSingleLine(false);
        // 不显示省略号
        title.setEllipsize(null);
        // 值为false时支持垂直方向滚动，true为水平滚动
        title.setHorizontallyScrolling(false);

        title.setText(ret.toString());
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }
}
