/*
 * Shows a list whose header line reports a result count for a search query. startRequestAiGc
 * stores the query and the caller's callback, then asks the presenter built in init to load. The
 * outcome arrives through onSuccess or onFailed, which set this view's visibility and pass the
 * result on to the stored callback.
 */
package com.baidu.newbridge.search.aigc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.aigc.ISearchAiGcView;
import com.baidu.newbridge.search.aigc.model.SearchAiGcModel;
import com.baidu.newbridge.search.aigc.presenter.SearchAiGcPresenter;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

public class SearchAiGcView extends BaseView implements ISearchAiGcView {
    /**
     * Created in init with this view, so startRequestAiGc throws a NullPointerException if init
     * has not run.
     */
    public SearchAiGcPresenter presenter;
    /**
     * Listener from the latest startRequestAiGc call; it may be null, so every use is
     * null-checked.
     */
    public NetworkRequestCallBack callBack;
    public PageRecycleView pageListView;
    public TextView headTextView;
    public String q;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_search_aigc;
    }

    @Override
    public PageRecycleView getListView() {
        return pageListView;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public SearchAiGcView(@NonNull Context context) {
        super(context);
    }

    public SearchAiGcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchAiGcView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        presenter = new SearchAiGcPresenter(this);
        pageListView = (PageRecycleView) findViewById(R.id.page_list_view_ai_gc);
        pageListView.setShowAllLoad(false);
        // The header is built in code: 10dp vertical and 15dp horizontal padding, 11sp grey text,
        // added above the list rows.
        headTextView = new TextView(context);
        int dip10 = ScreenUtil.dip2px(10f);
        int dip15 = ScreenUtil.dip2px(15f);
        headTextView.setPadding(dip15, dip10, dip15, dip10);
        headTextView.setTextSize(11f);
        headTextView.setTextColor(Color.parseColor("#6E6E6E"));
        pageListView.addHeadView(headTextView);
    }

    @Override
    public void onFailed(int code, String msg) {
        if (callBack != null) {
            callBack.onFail(code, msg);
        }
        // Any failure hides the whole view after the caller has been told.
        setVisibility(GONE);
    }

    @Override
    public void onSuccess(SearchAiGcModel model) {
        // The count is written before the action check, so the header updates even when the view
        // ends up hidden.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("爱企查为你找到 ");
        builder.append(SpanStringUtils.getString(String.valueOf(model.getTotal()), "#FF3913"));
        builder.append(" 个结果");
        headTextView.setText(builder);
        // Only an action of "3" keeps the view shown; any other value, null included, hides it,
        // but the caller gets the model in both branches.
        if (!"3".equals(model.getAction())) {
            setVisibility(GONE);
            if (callBack != null) {
                callBack.onSuccess(model);
            }
            return;
        }
        setVisibility(VISIBLE);
        if (callBack != null) {
            callBack.onSuccess(model);
        }
    }

    /**
     * 开始请求
     */
    public void startRequestAiGc(String q, NetworkRequestCallBack callBack) {
        this.q = q;
        this.callBack = callBack;
        presenter.startRequest(q);
    }
}
