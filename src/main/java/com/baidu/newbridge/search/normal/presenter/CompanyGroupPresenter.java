/*
 * Loads a company group's details and its tab data through one shared request object and forwards
 * each outcome to a single view. Both calls turn a null model into error code -1, and every
 * failure carries a flag telling whether it came from the tab request.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.search.normal.model.group.CompanyGroupModel;
import com.baidu.newbridge.search.normal.request.group.CompanyGroupRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class CompanyGroupPresenter {
    /**
     * Held as a raw type, so its onSuccess accepts both CompanyGroupModel and CompanyServiceModel.
     */
    private ICompanyGroupView mCompanyGroupView;
    private CompanyGroupRequest mGroupRequest;

    public CompanyGroupPresenter(ICompanyGroupView view) {
        mCompanyGroupView = view;
        mGroupRequest = new CompanyGroupRequest(NewBridgeApplication.context);
    }

    public void getGroupInfo(String pid) {
        mGroupRequest.getGroupInfo(pid, new NetworkRequestCallBack<CompanyGroupModel>() {
            @Override
            public void onSuccess(CompanyGroupModel model) {
                if (model != null) {
                    mCompanyGroupView.onSuccess(model);
                } else {
                    // A successful response with no body is reported as a failure with code -1;
                    // false marks it as coming from the group-info path.
                    mCompanyGroupView.onFailed(-1, "数据异常", false);
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                mCompanyGroupView.onFailed(errorNo, errorMsg, false);
            }
        });
    }

    public void getGroupInfoTab(String groupId,String pid) {
        mGroupRequest.getGroupInfoTab(groupId, pid, new NetworkRequestCallBack<CompanyServiceModel>() {
            @Override
            public void onSuccess(CompanyServiceModel model) {
                if (model != null) {
                    mCompanyGroupView.onSuccess(model);
                } else {
                    mCompanyGroupView.onFailed(-1, "数据异常", true);
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                // Passing true here lets the view tell tab failures apart from group-info
                // failures.
                mCompanyGroupView.onFailed(errorNo, errorMsg, true);
            }
        });
    }


}
