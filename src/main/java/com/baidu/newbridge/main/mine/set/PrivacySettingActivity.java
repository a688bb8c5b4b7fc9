/*
 * Privacy settings menu that builds a LabelView list with a user agreement entry and a privacy
 * agreement entry, separated by divider lines. Each entry opens an H5 page under the B2B gateway
 * host and records a UBC click event with its own key. initData and onResume add no behaviour
 * beyond their superclass.
 */
package com.baidu.newbridge.main.mine.set;

import android.view.View;

import com.baidu.crm.customui.label.LabelData;
import com.baidu.crm.customui.label.LabelItemView;
import com.baidu.crm.customui.label.LabelThinLineView;
import com.baidu.crm.customui.label.LabelView;
import com.baidu.crm.customui.label.LabelWideLineView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends LoadingBaseActivity {
    public LabelView mLabelView;

    @Override
    public String getUBCPageName() {
        // Page name the base activity reports for UBC tracking.
        return "set_privacy";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initActivity() {
        setTitleText("隐私设置菜单");
        mTitleBar.setTitleLineGone();
        mLabelView = findViewById(R.id.label_view);
        // Items appear in the order they are added: a wide divider, the agreement row, a thin
        // divider, then the privacy row.
        mLabelView.addLabelItem(new LabelWideLineView(context));
        LabelData userAgreement = new LabelData(0, "用户协议", 0);
        userAgreement.setOnClickListener(this::onUserProtocolClick);
        mLabelView.addLabelItem(new LabelItemView(context, userAgreement));
        mLabelView.addLabelItem(new LabelThinLineView(context));
        LabelData privateProtocol = new LabelData(0, "用户隐私协议", 0);
        privateProtocol.setOnClickListener(this::onPrivacyProtocolClick);
        mLabelView.addLabelItem(new LabelItemView(context, privateProtocol));
        // The shared layout includes a login_tv view, which this menu hides.
        findViewById(R.id.login_tv).setVisibility(View.GONE);
    }

    /**
     * 用户协议
     *
     * @param view view
     */
    private void onUserProtocolClick(View view) {
        // The URL is the gateway host plus a fixed path ending in "?", with no query parameters
        // appended.
        String url = BridgeGatewayApi.getB2BHost() + "/m/protocol?";
        ClickUtils.openH5(this, url, "用户协议");
        UBCTrackUtils.traceClick(context, "user_agreement");
    }

    /**
     * 隐私协议
     *
     * @param view view
     */
    private void onPrivacyProtocolClick(View view) {
        // Built the same way as the user agreement URL, with a different path and tracking key.
        String url = BridgeGatewayApi.getB2BHost() + "/m/privacyProtocol?";
        ClickUtils.openH5(this, url, "用户隐私协议");
        UBCTrackUtils.traceClick(context, "user_privacy_agreement");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
    }
}
