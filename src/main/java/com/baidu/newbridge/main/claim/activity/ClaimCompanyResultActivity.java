/*
 * Result page shown after a company claim is submitted. initActivity wires the back button, the
 * rights banner and the return button, then reads the pid extra. Without a pid the community
 * banner is hidden; with one, a tap routes to the community module carrying that pid. The return
 * button re-enters the claim module and forwards this page's INTENT_SELECT_TAB extra, or success
 * when it is absent. Last, a ClaimLogger records the page with the pid, which may be empty.
 */
package com.baidu.newbridge.main.claim.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.ClaimLogger;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 认领提交后的结果页
 */
public class ClaimCompanyResultActivity extends LoadingBaseActivity {
    /**
     * Extra key for the company pid. It is also reused as the param name when routing to the
     * community module.
     */
    public final static String PID = "pid";
    public TextView backView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_claim_company_result;
    }

    @Override
    public void initActivity() {
        setTitleText("我要认领");
        backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the claim-rights H5 page by its relative path, with its title.
                ClickUtils.openH5AutoB2BUrl(context,"/m/usercenter/claiminterest", "认领权益");
                TrackUtil.track("company_claim_result", "认领权益banner点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Declared final so the banner's anonymous listener can capture it.
        final String pid = getStringParam(PID);
        if (TextUtils.isEmpty(pid)) {
            // On this branch the banner is only hidden and gets no listener, so it can never route
            // with an empty pid.
            findViewById(2131298502).setVisibility(View.GONE);
        } else {
            findViewById(2131298502).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BARouterModel model = new BARouterModel("community");
                    model.addParams(PID, pid);
                    BARouter.start(context, model);
                    TrackUtil.track("company_claim_result", "企业说事banner点击");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        findViewById(R.id.back_claim_btn_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BARouterModel routerModel = new BARouterModel("claim");
                // Passes on the tab chosen by the submit flow: ClaimCompanyBottomView sets going
                // or success, and a missing extra falls back to success.
                routerModel.addParams("INTENT_SELECT_TAB",
                        getStringParam("INTENT_SELECT_TAB", "success"));
                BARouter.start(ClaimCompanyResultActivity.this, routerModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        final ClaimLogger logger = new ClaimLogger();
        logger.setPageName("company_claim_result");
        // Logged after all listeners are set. pid may be null or empty here.
        logger.log(this, pid);
    }

    @Override
    public void initData() {

    }
}
