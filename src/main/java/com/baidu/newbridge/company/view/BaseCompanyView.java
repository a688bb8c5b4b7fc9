/*
 * Base for company-detail sections that each own one network request. setPid stores the company
 * id, creates a CompanyRequest for it and at once calls the subclass's buildRequest, keeping the
 * result for getBridgeRequest. Child sections can be registered in a list that is created on first
 * use. onAllDataLoadSuccess and onDestroy are empty hooks for subclasses to override.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.net.BridgeRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCompanyView extends BaseLinearView {

    public String companyName;
    public String pid;
    public CompanyRequest request;
    public BridgeRequest bridgeRequest;
    /**
     * Stays null until the first addChildCompanyView call, so getChildCompanyView returns null
     * before then.
     */
    public List<BaseCompanyView> companyViewList;

    public BaseCompanyView(@NonNull Context context) {
        super(context);
    }

    public BaseCompanyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCompanyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract BridgeRequest buildRequest();

    @Override
    public void init(Context context) {

    }


    public void addChildCompanyView(BaseCompanyView childView) {
        if (companyViewList == null) {
            companyViewList = new ArrayList<>();
        }
        companyViewList.add(childView);
    }

    public BridgeRequest getBridgeRequest() {
        return bridgeRequest;
    }

    public List<BaseCompanyView> getChildCompanyView() {
        return companyViewList;
    }

    /**
     * 当所有数据请求成功后调用
     */
    public void onAllDataLoadSuccess() {

    }

    public void onDestroy() {

    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPid() {
        return pid;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPid(String pid) {
        this.pid = pid;
        // The request must be assigned before buildRequest runs, because subclasses build their
        // call from it and pid. Each setPid call replaces both.
        request = new CompanyRequest(getContext(), pid);
        bridgeRequest = buildRequest();
    }
}
