/*
 * Builds the vertical body of a company-tag popup from opening-content entries. Each entry adds a
 * gray title and darker description lines. A 1px divider is inserted before an entry whenever the
 * view already has children. Dividers are collected in `line` with a placeholder width, and after
 * the next layout pass a one-shot global-layout listener stretches each one to this view's width.
 * Only setData(List) adds dividers and schedules their sizing; calling the single-entry overload
 * directly adds text views only.
 */
package com.baidu.newbridge.search.normal.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyTagPopView extends BaseLinearView {
    /**
     * Dividers created by the current setData(List) call. The list is cleared at the start of each
     * call and read later by the layout listener to set their widths.
     */
    public List<View> line = new ArrayList<>();

    public CompanyTagPopView(@NonNull Context context) {
        super(context);
    }

    public CompanyTagPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyTagPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // 垂直
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public int getLayoutId(Context context) {
        // No layout resource is given, since every child is built in code by the create methods.
        return 0;
    }

    public void setData(List<SearchCompanyInfoModel.ResultListBean.OpeningContentBean> openingContent) {
        // A null or empty list returns before clearing, so both existing children and the previous
        // divider list stay as they were.
        if (ListUtil.isEmpty(openingContent)) {
            return;
        }
        this.line.clear();
        for (SearchCompanyInfoModel.ResultListBean.OpeningContentBean openingContentBean : openingContent) {
            // Counts every child already present, not just those from this call. Example: entry A
            // adds a title and two descriptions, so entry B sees a count of 3 and gets a divider
            // first. An entry with no title and no text adds nothing, so it causes no extra
            // divider before the next entry.
            if (getChildCount() > 0) {
                createLine();
            }
            setData(openingContentBean);
        }
        setLineWidth();
    }

    public void setData(SearchCompanyInfoModel.ResultListBean.OpeningContentBean openingContent) {
        if (openingContent == null) {
            return;
        }
        createTitle(openingContent.getTitle());
        // contentList wins whenever it has items; contentStr is used only when the list is null or
        // empty.
        if (!ListUtil.isEmpty(openingContent.getContentList())) {
            for (String desc : openingContent.getContentList()) {
                createDesc(desc);
            }
        } else if (!TextUtils.isEmpty(openingContent.getContentStr())) {
            createDesc(openingContent.getContentStr());
        }

    }

    /**
     * 创建标题
     *
     * @param title
     */
    private void createTitle(String title) {
        // Blank titles add no view, so an entry can contribute descriptions without a title.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(11);
        // Long text wraps at 250dp instead of widening the popup.
        titleView.setMaxWidth(ScreenUtil.dip2px(250));
        titleView.setTextColor(getResources().getColor(R.color.text_gray_new));
        titleView.setLineSpacing(ScreenUtil.dip2px(2), 1f);
        titleView.setPadding(ScreenUtil.dip2px(9), ScreenUtil.dip2px(6), ScreenUtil.dip2px(9), 0);
        addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 创建说明
     *
     * @param desc
     */
    private void createDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        TextView titleView = new TextView(getContext());
        titleView.setText(desc);
        titleView.setTextSize(11);
        titleView.setMaxWidth(ScreenUtil.dip2px(250));
        titleView.setTextColor(getResources().getColor(R.color.text_dark_gray_new));
        titleView.setLineSpacing(ScreenUtil.dip2px(2), 1f);
        titleView.setPadding(ScreenUtil.dip2px(9), ScreenUtil.dip2px(5), ScreenUtil.dip2px(9), 0);
        addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 创建分割线
     */
    private void createLine() {
        View lineView = new View(getContext());
        this.line.add(lineView);
        lineView.setBackgroundColor(getResources().getColor(com.baidu.xin.aiqicha.R.color._ffeeeeee));
        // The 10px width is a placeholder until setLineWidth stretches it; the height is 1px.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(10, 1);
        layoutParams.topMargin = ScreenUtil.dip2px(6);
        addView(lineView, layoutParams);
    }

    private void setLineWidth() {
        // This view's width is only known after layout, so sizing waits for the next global
        // layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once; the requestLayout calls below would
                // otherwise fire it again on every pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                for (View view : line) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Uses this container's laid-out width, so each divider spans the full popup.
                    layoutParams.width = getWidth();
                    view.requestLayout();
                }
            }
        });
    }
}
