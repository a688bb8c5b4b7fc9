/*
 * Hosts a set of card views declared as its children and loads all their data in one grouped
 * request. startTask finds the CompanyCardView and ServiceView children directly inside
 * data_view_layout, gives each one the company pid, collects their requests and runs them through
 * the CompanyRequest. While the request runs, the data layout is hidden and a ViewLoading
 * indicator added in init is shown. On success the indicator goes away and the data layout
 * appears; on failure the indicator shows an error that reruns the same request list when tapped.
 */
package com.baidu.newbridge.company.view.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.newbridge.company.view.ServiceView;
import com.baidu.newbridge.company.view.comment.CompanyCardView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyBottomLayout extends BaseLinearView {

    public String pid;
    public LinearLayout viewLayout;
    public ViewLoading viewLoading;
    public CompanyRequest companyRequest;
    public List<BridgeRequest> requestList = null;

    public CompanyBottomLayout(@NonNull Context context) {
        super(context);
    }

    public CompanyBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No layout of its own is inflated here; startTask instead looks up data_view_layout among
     * this view's existing descendants.
     */
    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    /**
     * The null check keeps the indicator to one per view even if this runs again; it is added as a
     * wrap-content child with a 10dp top margin.
     */
    private void initLoading() {
        if (viewLoading != null) {
            return;
        }
        viewLoading = new ViewLoading(getContext());
        viewLoading.setErrorClick(v -> onRetryClick(v));
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtil.dip2px(10);
        addView(viewLoading, params);
    }

    /**
     * Retry reuses the stored request and the request list built by the last startTask, so nothing
     * is rebuilt before the request is resent.
     */
    private void onRetryClick(View v) {
        startRequest(companyRequest);
    }

    /**
     * Shows the spinner, then runs the collected requests as one group through the companyRequest
     * field; the callback outcome decides whether the indicator or the data layout stays visible.
     */
    private void startRequest(CompanyRequest companyRequest) {
        viewLoading.showLoading();
        this.companyRequest.executeRequest(requestList, true, new GroupCallback() {
            @Override
            public void onFailed(int processId, String msg) {
                super.onFailed(processId, msg);
                viewLoading.showError("数据加载失败，点击刷新");
            }

            @Override
            public void onCompletion(Map<Class, Object> responseMap) {
                viewLoading.setVisibility(GONE);
                viewLayout.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void init(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        initLoading();
    }

    /**
     * Needs the view tree to be built first, since it looks up data_view_layout and walks that
     * layout's children.
     */
    public void startTask(String pid, CompanyRequest companyRequest) {
        this.companyRequest = companyRequest;
        this.pid = pid;
        // The list is created once, kept on the view across calls and emptied on each call.
        if (requestList == null) {
            requestList = new ArrayList<>();
        } else {
            requestList.clear();
        }
        // The data layout stays hidden until the grouped request completes, so the cards are not
        // shown while loading.
        viewLayout = findViewById(R.id.data_view_layout);
        viewLayout.setVisibility(GONE);
        // Only direct children of the data layout are scanned, and views of other types are left
        // out of the group. Each matching card gets the pid before getBridgeRequest is called on
        // it.
        for (int i = 0; i < viewLayout.getChildCount(); i++) {
            View childAt = viewLayout.getChildAt(i);
            if (childAt instanceof CompanyCardView) {
                BaseCompanyView companyCardView = (CompanyCardView) childAt;
                companyCardView.setPid(pid);
                requestList.add(companyCardView.getBridgeRequest());
            } else if (childAt instanceof ServiceView) {
                BaseCompanyView companyCardView = (ServiceView) childAt;
                companyCardView.setPid(pid);
                requestList.add(companyCardView.getBridgeRequest());
            }
        }
        startRequest(companyRequest);
    }
}
