/*
 * Builds, entirely in code, a vertical block of up to five company rows followed by a centered
 * footer link. init creates companyLayout first and footerLayout second, so the footer sits below
 * the rows. Both fields are null until init has run, and setData and setOnClickMoreListener
 * dereference them. setData caps the rows at five and shows the footer only when a separately
 * passed count exceeds five. Taps on the footer go to the listener given to
 * setOnClickMoreListener.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.monitor.model.DailyItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class DailyCompanyListView extends BaseLinearView {
    public RecycleLinearLayout companyLayout;
    public LinearLayout footerLayout;
    public View.OnClickListener onClickMoreListener;

    public DailyCompanyListView(@NonNull Context context) {
        super(context);
    }

    public DailyCompanyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyCompanyListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        createCompanyLayout(context);
        createFooterLayout(context);
    }

    private void createCompanyLayout(Context context) {
        // The context is passed twice: once for the list itself, once kept to build each
        // DailyCompanyItemView row.
        companyLayout = new DailyCompanyListView$1(this, context, context);
        companyLayout.setLineColorRes(R.color._FFE0E0E0);
        // Separator lines are drawn between rows but not after the last one.
        companyLayout.setShowLine(true);
        companyLayout.setShowFooterLine(false);
        companyLayout.setOrientation(LinearLayout.VERTICAL);
        // Full width, height fitted to the rows.
        companyLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Horizontal inset of 11dp on each side, none above or below.
        companyLayout.setPadding(ScreenUtil.dip2px(11f), 0, ScreenUtil.dip2px(11f), 0);
        addView(companyLayout);
    }

    private void createFooterLayout(Context context) {
        footerLayout = new LinearLayout(context);
        footerLayout.setOrientation(LinearLayout.HORIZONTAL);
        footerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        footerLayout.setGravity(Gravity.CENTER);
        // 3dp above the link and 15dp below it, spacing it from the last row and the bottom edge.
        footerLayout.setPadding(0, ScreenUtil.dip2px(3), 0, ScreenUtil.dip2px(15));
        footerLayout.addView(createText());
        addView(footerLayout);
    }

    /**
     * Builds the footer link: theme-colored 12sp text with a right arrow drawn after it.
     */
    private TextView createText() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.customer_theme_color));
        textView.setTextSize(12);
        textView.setText("查看更多");
        Drawable drawable = getResources().getDrawable(R.drawable.right_arrow);
        // setCompoundDrawables draws the drawable with its own bounds, so they are set to 11dp
        // square here; with unset bounds the arrow would have no size.
        drawable.setBounds(0, 0, ScreenUtil.dip2px(11), ScreenUtil.dip2px(11));
        textView.setCompoundDrawables(null, null, drawable, null);
        return textView;
    }

    public void setOnClickMoreListener(OnClickListener onClickMoreListener) {
        this.onClickMoreListener = onClickMoreListener;
        // The footer becomes clickable only here; until then its taps reach this view's own
        // listener.
        footerLayout.setOnClickListener(onClickMoreListener);
    }

    public OnClickListener getOnClickMoreListener() {
        return onClickMoreListener;
    }

    /**
     * count and objList are checked separately: count decides the footer, the list size decides
     * the rows. Example: a 9-item list with count 9 binds items 0 to 4 and shows the footer; a
     * 3-item list with count 3 binds all three and hides it; a 7-item list with count 4 binds five
     * rows but hides the footer.
     */
    public void setData(List<DailyItemModel.DailyNewsItemModel> objList, int count) {
        if (count > 5) {
            footerLayout.setVisibility(VISIBLE);
        } else {
            footerLayout.setVisibility(GONE);
        }
        // The emptiness check runs first so size() is never called on a null list; a null or empty
        // list goes to bindData unchanged. subList returns a view of objList, not a copy.
        if (!ListUtil.isEmpty(objList) && objList.size() > 5) {
            companyLayout.bindData(objList.subList(0, 5));
        } else {
            companyLayout.bindData(objList);
        }

    }
}
