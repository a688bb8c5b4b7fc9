package com.baidu.newbridge.company.dialog;

import android.content.Context;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.CompanyPhoneInfoModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 列表、H5 页只有企业的 pid 等基本信息：先按 pid 取企业电话，再弹出更多电话弹窗
 */
public class MorePhoneDialogUtil {
    private int enter = 3801;
    private boolean showModify = true;

    public void setEnter(int enter) {
        this.enter = enter;
    }

    public void setShowModify(boolean showModify) {
        this.showModify = showModify;
    }

    public void showPhoneDialog(final Context context, final CompanyInfoModel infoModel) {
        if (context == null || infoModel == null) {
            return;
        }
        new SearchRequest(context).requestPhone(infoModel.getPid(), new NetworkRequestCallBack<CompanyPhoneInfoModel>() {
            @Override
            public void onSuccess(CompanyPhoneInfoModel data) {
                infoModel.setCompanyPhoneInfoModel(data);
                MorePhoneDialog dialog = new MorePhoneDialog();
                dialog.setEnter(enter);
                dialog.setShowModify(showModify);
                dialog.show(context, infoModel);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToastCenter(msg);
            }
        });
    }
}
