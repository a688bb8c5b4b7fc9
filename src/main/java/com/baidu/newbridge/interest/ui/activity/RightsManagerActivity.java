/*
 * Works only as a redirect: as soon as it starts, it closes itself and opens the rights-claiming
 * H5 page. The event handler, the upload listener and initTaskManager have no body, so the views
 * and task manager fields are never set.
 */
package com.baidu.newbridge.interest.ui.activity;

import android.app.Activity;

import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.interest.dialog.ChangePhoneMsg;
import com.baidu.newbridge.interest.view.ClaimCompanyView;
import com.baidu.newbridge.interest.view.RightsManagerGridView;
import com.baidu.newbridge.interest.view.RightsManagerTipView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的权益
 */
public class RightsManagerActivity extends LoadingBaseActivity implements RightsManagerTipView.UploadListener {

    public RightsManagerTipView mTipView;
    public RightsManagerGridView mGridView;
    public ClaimCompanyView mClaimCompanyView;
    public CompanyTaskManger taskManger;

    public static final String PID = "pid";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rights_manager;
    }

    @Override
    public void initActivity() {
        // 关闭当前页并直接打开 H5 认领权益页
        ((Activity)context).finish();
        ClickUtils.openH5AutoB2BUrl(context,"/m/usercenter/claiminterest","认领权益");
        ((Activity)context).overridePendingTransition(0,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initTaskManager() {
    }

    @Override
    public void initData() {

    }

    @Subscribe
    public void onReceive(ChangePhoneMsg msg) {
    }

    @Override
    public void setUploadListener() {
    }

}
