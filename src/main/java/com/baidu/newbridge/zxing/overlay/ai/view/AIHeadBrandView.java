/*
 * Shows strings as rows of two equal-width tappable labels. Tapping a label opens the company-list
 * search page with the label's text as the search key, and logs a click. setDataList rebuilds
 * every row from the stored list, limited to maxLine rows when that is non-zero. setMaxLines sets
 * both the current and the remembered limit. open removes the limit and close restores it, and
 * each then rebuilds the rows.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseAddLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class AIHeadBrandView extends BaseAddLinearView {

    public List<String> dataList;
    /**
     * A value of 0 means no row limit.
     */
    public int maxLine;
    /**
     * Kept so that close can restore the limit after open has cleared maxLine.
     */
    public int lastMaxLine;

    public AIHeadBrandView(@NonNull Context context) {
        super(context);
    }

    public AIHeadBrandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AIHeadBrandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
    }

    private void createLayout(String left, String right) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only rows after the first get a top gap.
        if (getChildCount() > 0) {
            params.topMargin = ScreenUtil.dip2px(7);
        }
        layout.addView(createText(left, false), layout.getChildCount());

        layout.addView(createText(right, true), layout.getChildCount());

        // addViewInLayout does not request a layout itself; the removeAllViews call in setDataList
        // does that for the rebuilt rows.
        addViewInLayout(layout, getChildCount(), params);
    }


    private TextView createText(final String title, boolean right) {
        TextView t = new TextView(getContext());
        // A width of 0 with weight 1 splits the row evenly between its two labels. The right label
        // adds a 7dp gap and a 15dp end margin.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        if (right) {
            params.leftMargin = ScreenUtil.dip2px(7);
            params.rightMargin = ScreenUtil.dip2px(15);
        }
        t.setLayoutParams(params);
        t.setText(title);
        int padding = ScreenUtil.dip2px(7);
        int hPadding = ScreenUtil.dip2px(10);
        t.setPadding(hPadding, padding, hPadding, padding);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundResource(R.drawable.bg_ai_search_brand);
        t.setTextColor(Color.parseColor("#FF1F1F1F"));
        t.setTextSize(12);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BARouterModel model = new BARouterModel("search");
                model.setPage("companyList");
                model.addParams("searchKey", title);
                BARouter.start(getContext(), model);
                UBCTrackUtils.traceClick(getContext(), "related_company_brand", "name", title);

            }
        });
        // A null or empty title keeps its space but hides the label. This way a lone last item
        // still fills only the left half of its row.
        if (TextUtils.isEmpty(title)) {
            t.setVisibility(INVISIBLE);
        }
        return t;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        // Existing rows are always cleared first, so calling this again with the same list
        // rebuilds the rows.
        removeAllViews();
        if (!ListUtil.isEmpty(dataList)) {
            // Two items per row.
            int lineNum = dataList.size() % 2 == 0 ? (dataList.size() / 2) : (dataList.size() / 2 + 1);
            if (maxLine != 0) {
                lineNum = Math.min(maxLine, lineNum);
            }
            for (int i = 0; i < lineNum; i++) {
                String s1 = dataList.get(i * 2);
                String s2 = null;
                // With an odd number of items, the last row's right slot stays null and becomes an
                // invisible label.
                if (i * 2 + 1 < dataList.size()) {
                    s2 = dataList.get(i * 2 + 1);
                }
                createLayout(s1, s2);
            }
        }
    }

    public void setMaxLines(int maxLine) {
        this.maxLine = maxLine;
        this.lastMaxLine = maxLine;
    }

    public void open() {
        maxLine = 0;
        setDataList(dataList);
    }

    public void close() {
        maxLine = lastMaxLine;
        setDataList(dataList);
    }
}
