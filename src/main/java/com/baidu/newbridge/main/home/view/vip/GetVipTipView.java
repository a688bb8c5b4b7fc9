/*
 * Shows a logged-in user a VIP banner in two stages: a "get" layer whose button swaps in a "use"
 * layer, whose button opens a jump link fetched from the server as a web page. requestData decides
 * visibility: a cached url shows the banner at once, otherwise a server request shows it when the
 * response says to. The url and close fields are shared by the request callback and the click
 * handlers. Any close or open tap hides the banner and sets close, so later requestData calls keep
 * it hidden.
 */
package com.baidu.newbridge.main.home.view.vip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.login.LoginRequest;
import com.baidu.newbridge.login.model.GetVipDialogModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class GetVipTipView extends BaseView {
    public RelativeLayout getVipView;
    public RelativeLayout useVipView;
    public ImageView closeGetVipViewIv;
    public ImageView closeUseVipViewIv;
    public View getVipBtn;
    public View useVipBtn;
    /**
     * Jump link cached from the first response with isShow true; later requestData calls reuse it
     * instead of asking the server again.
     */
    public String url;
    /**
     * Set by every close or open tap and never reset in this class.
     */
    public boolean close;

    public GetVipTipView(@NonNull Context context) {
        super(context);
    }

    public GetVipTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GetVipTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_get_vip_tip;
    }

    @Override
    public void init(Context context) {
        getVipView = findViewById(R.id.get_vip_layout);
        useVipView = findViewById(R.id.use_vip_layout);
        closeGetVipViewIv = findViewById(R.id.close_iv1);
        closeUseVipViewIv = findViewById(R.id.close_iv2);
        getVipBtn = findViewById(R.id.get_vip_btn);
        useVipBtn = findViewById(R.id.use_vip_btn);
        // Starts hidden so nothing appears before the server confirms, and so the GONE check in
        // requestData passes on the first call.
        setVisibility(GONE);
        getVipBtn.setOnClickListener(view -> showUseVipLayer(view));
        useVipBtn.setOnClickListener(view -> openVipPage(view));
        closeGetVipViewIv.setOnClickListener(view -> closeGetVipTip(view));
        closeUseVipViewIv.setOnClickListener(view -> closeUseVipTip(view));
        setOnClickListener(view -> ignoreClick(view));
        requestData();
    }

    public void requestData() {
        // The GONE check skips another request while the banner is already showing.
        if (AccountUtils.getInstance().isLoginVaild() && !close
                && getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(url)) {
                setVisibility(View.VISIBLE);
                return;
            }
            new LoginRequest(getContext()).requestShowVipDialog(new NetworkRequestCallBack<GetVipDialogModel>() {
                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                }

                @Override
                public void onSuccess(GetVipDialogModel model) {
                    // When isShow is false, url stays empty and the banner stays hidden, so the
                    // next requestData asks the server again.
                    if (model.isShow()) {
                        url = model.getJumpurl();
                        setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (!AccountUtils.getInstance().isLoginVaild()) {
            setVisibility(View.GONE);
        }
    }

    private void showUseVipLayer(View view) {
        getVipView.setVisibility(GONE);
        useVipView.setVisibility(VISIBLE);
    }

    private void closeUseVipTip(View view) {
        setVisibility(GONE);
        close = true;
    }

    private void closeGetVipTip(View view) {
        setVisibility(GONE);
        close = true;
    }

    private void openVipPage(View view) {
        // An empty url opens nothing, but the banner still closes below.
        if (!TextUtils.isEmpty(url)) {
            ClickUtils.openH5(getContext(), url, "爱企查");
        }
        setVisibility(GONE);
        close = true;
    }

    // Swallows clicks on the tip's background.
    public static void ignoreClick(View view) {
    }


}
