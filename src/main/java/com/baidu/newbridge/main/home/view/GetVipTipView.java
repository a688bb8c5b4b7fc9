/*
 * Shows a home-screen card offering a 7-day VIP gift to logged-in users. The card starts hidden,
 * and loadVipTip decides whether to show it, either at once from a saved jumpUrl or after
 * VipDialogRequest answers with isShow. Inside the card, the "get" button swaps the offer panel
 * for the "use" panel. Using the gift or pressing either close icon hides the card and sets
 * dismissed, so later loadVipTip calls on the same instance do nothing.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.login.VipDialogRequest;
import com.baidu.newbridge.login.model.GetVipDialogModel;
import com.baidu.newbridge.utils.click.ClickJumpHelper;
import com.baidu.newbridge.utils.net.HttpCallback;
import com.baidu.newbridge.utils.tracking.TrackHelper;
import com.baidu.newbridge.utils.user.UserManager;
import com.baidu.xin.aiqicha.R;

public class GetVipTipView extends BaseView {
    private String jumpUrl;
    private RelativeLayout getVipLayout, useVipLayout;
    private ImageView closeIcon1, closeIcon2;
    private View getVipBtn, useVipBtn;
    /**
     * Becomes true once the user closes or uses the card, and is never reset, so this instance
     * stays hidden from then on.
     */
    private boolean dismissed;

    public GetVipTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GetVipTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.layout_get_vip_tip;
    }

    @Override
    protected void init(Context context) {
        getVipLayout = findViewById(R.id.get_vip_layout);
        useVipLayout = findViewById(R.id.use_vip_layout);
        closeIcon1 = findViewById(R.id.close_iv1);
        closeIcon2 = findViewById(R.id.close_iv2);
        getVipBtn = findViewById(R.id.get_vip_btn);
        useVipBtn = findViewById(R.id.use_vip_btn);
        // Starting as GONE matters because loadVipTip treats any other visibility as "already
        // shown" and returns early.
        setVisibility(GONE);
        getVipBtn.setOnClickListener(v -> onGetVipClick());
        useVipBtn.setOnClickListener(v -> onUseVipClick());
        closeIcon1.setOnClickListener(v -> onCloseIcon1Click());
        closeIcon2.setOnClickListener(v -> onCloseIcon2Click());
        // consume clicks so they do not reach the views underneath
        setOnClickListener(v -> {
        });
        loadVipTip();
    }

    /**
     * Only swaps the inner panels; the card itself stays visible until the user uses it or closes
     * it.
     */
    private void onGetVipClick() {
        getVipLayout.setVisibility(GONE);
        useVipLayout.setVisibility(VISIBLE);
        TrackHelper.trackClick("home", "送7天VIP-愉快收下点击");
    }

    private void onUseVipClick() {
        // jumpUrl is empty unless an earlier response had isShow set, and in that case the tap
        // just hides the card.
        if (!TextUtils.isEmpty(jumpUrl)) {
            ClickJumpHelper.openUrl(getContext(), jumpUrl, "爱企查");
        }
        setVisibility(GONE);
        dismissed = true;
        TrackHelper.trackClick("home", "送7天VIP-去使用点击");
    }

    private void onCloseIcon1Click() {
        setVisibility(GONE);
        dismissed = true;
    }

    private void onCloseIcon2Click() {
        setVisibility(GONE);
        dismissed = true;
    }

    public void loadVipTip() {
        // Returns early when the user is logged out, the card was dismissed, or the card is not
        // GONE (INVISIBLE also counts). Of these cases, only being logged out actively hides the
        // card.
        if (!UserManager.getInstance().isLogin() || dismissed || getVisibility() != GONE) {
            if (!UserManager.getInstance().isLogin()) {
                setVisibility(GONE);
            }
            return;
        }
        // A URL saved from an earlier response lets the card reappear without a new request, for
        // example after it was hidden on logout and the user logs in again.
        if (!TextUtils.isEmpty(jumpUrl)) {
            setVisibility(VISIBLE);
            return;
        }
        new VipDialogRequest(getContext()).requestVipDialog(new HttpCallback<GetVipDialogModel>() {
            @Override
            public void onSuccess(GetVipDialogModel getVipDialogModel) {
                // When isShow is false, jumpUrl stays empty and the card stays hidden, so the next
                // loadVipTip call sends the request again.
                if (getVipDialogModel.isShow()) {
                    jumpUrl = getVipDialogModel.getJumpurl();
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                // A failed request changes no state, so the card stays hidden and a later call
                // retries.
                super.onFail(errorInfo);
            }
        });
    }
}
