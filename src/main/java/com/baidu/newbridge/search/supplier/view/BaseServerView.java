/*
 * Shows a paged list of supplier server items for one pid, loaded through
 * SupplierRequest.serverList. init stacks three children: a loading/error/empty panel, a
 * ServerRecycleLinearLayout whose rows come from the subclass's createItemRecycleView, and an
 * OpenMoreView footer. requestData sets the shared page field and switches the panel and footer
 * states, then hands the reply to a ServerListCallBack, which fills dataList and updates these
 * same child views. Subclasses supply getType and the row view. setPid should be called before
 * initData or show, because every request reads pid.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddLinearView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerItemModel;
import com.baidu.newbridge.search.supplier.request.SupplierRequest;
import com.baidu.newbridge.search.supplier.view.listener.OnDataSuccessListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseServerView extends BaseAddLinearView {
    public PageLoadingView pageLoadingView;
    public RecycleLinearLayout layout;
    public OnDataSuccessListener onDataSuccessListener;
    public OpenMoreView openMoreView;
    /**
     * Starts at 1. onLoadMoreClick pre-increments it, so after page 1 the first load-more asks for
     * page 2. Each request overwrites it, and a retry resets it to 1.
     */
    public int page = 1;
    /**
     * Holds the rows from every page loaded so far. The callback clears it only when a page-1
     * request succeeds.
     */
    public List<SupplierServerItemModel> dataList = new ArrayList<>();
    public String pid;
    /**
     * Once this is true, show() only makes the view visible. The first load then runs through
     * initData or the first show(), whichever comes first.
     */
    public boolean isInit;

    public BaseServerView(@NonNull Context context) {
        super(context);
    }

    public BaseServerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseServerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // No layout resource is inflated, because init builds all children in code.
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        pageLoadingView = new PageLoadingView(context);
        LinearLayout.LayoutParams loadParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(210.0f));
        pageLoadingView.setLayoutParams(loadParams);
        pageLoadingView.setOnErrorViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onErrorRetry(view);
            }
        });
        // Children are appended in order: panel on top, then the list, then the footer.
        addViewInLayout(pageLoadingView, getChildCount(), loadParams);
        layout = new ServerRecycleLinearLayout(this, getContext());
        layout.setShowLine(true);
        layout.setShowFooterLine(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        addViewInLayout(layout, getChildCount(), params);
        openMoreView = new OpenMoreView(context);
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        openMoreView.setLayoutParams(moreParams);
        addViewInLayout(openMoreView, getChildCount(), moreParams);
        openMoreView.setOnLoadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoadMoreClick(view);
            }
        });
    }

    public void initData() {
        isInit = true;
        // Passing true makes requestData send an empty type instead of getType().
        requestData(1, true);
    }

    public void setOnDataSuccessListener(OnDataSuccessListener onDataSuccessListener) {
        this.onDataSuccessListener = onDataSuccessListener;
    }

    public abstract String getType();

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void show() {
        if (isInit) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(VISIBLE);
            isInit = true;
            // A first show() loads page 1 with the subclass's type.
            requestData(1, false);
        }
    }

    private void onErrorRetry(View view) {
        // The panel's error view only appears after a page-1 failure, so a retry reloads page 1.
        // It uses getType() even when the failed call came from initData.
        requestData(1, false);
    }

    private void onLoadMoreClick(View view) {
        // Pre-increment: if page is 1, this requests page 2 and stores it.
        requestData(++page, false);
    }

    private void requestData(int page, boolean isCount) {
        this.page = page;
        // Page 1 hides the list and footer behind the full loading panel. Later pages keep the
        // list visible and show only a spinner in the footer.
        if (page == 1) {
            pageLoadingView.showLoadingView();
            layout.setVisibility(GONE);
            openMoreView.setGone();
        } else {
            pageLoadingView.setViewGone();
            openMoreView.showLoading();
        }
        String type = getType();
        if (isCount) {
            type = "";
        }
        // The callback captures this request's page, so the right panel or footer is updated when
        // the reply arrives.
        new SupplierRequest(getContext()).serverList(pid, type, this.page, new ServerListCallBack(this, page));
    }

    public abstract IRecycleView createItemRecycleView();
}
