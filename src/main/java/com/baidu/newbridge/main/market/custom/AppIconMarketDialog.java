/*
 * Shows a bottom-sheet market dialog that either offers a member-only launcher icon or, when the
 * config's ext map has isRenew set to "1", asks the user to renew. onShowMarketDialog first
 * decides whether to skip to the next queued dialog, then inflates the layout, styles it for PVIP
 * or SVIP through bindView, wires the close and action buttons, and hands the dialog to
 * checkAndShowDialog with a callback that calls nextDialog. In the offer case the action button
 * saves the chosen icon with ConfigRequest. On success it copies the shared iconType field into
 * LauncherIconManager.changeType.
 */
package com.baidu.newbridge.main.market.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.launcher.LauncherIconManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;

/**
 * 自定义app图标弹窗
 */
public class AppIconMarketDialog extends MarketBaseDialog {

    /**
     * Radius in dp for the two top corners of the header image; bindView converts it to pixels
     * before use.
     */
    public static final int TOP_CORNER_RADIUS_DP = 21;
    public static final String DEFAULT_USER_NAME = "用户";
    /**
     * Set by the action button just before the save request and read again in its success
     * callback. It becomes PVIP for PVIP users and SVIP for everyone else.
     */
    public LauncherIconManager.IconType iconType;

    /**
     * Picks the PVIP or SVIP drawables and one shared text color from the caller's isPvip flag. It
     * fills the title from the ext map's appIconText. In the renewal case it hides the set text
     * and relabels the button.
     */
    private void bindView(View view, MarketDialogConfigModel model, boolean isPvip) {
        CornerImageView topBgIv = view.findViewById(R.id.top_bg_iv);
        TextView titleTv = view.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
        TextView useBtnTv = view.findViewById(R.id.use_btn_tv);
        TextView setTv = view.findViewById(R.id.set_tv);
        ImageView previewIv = view.findViewById(R.id.preview_iv);
        previewIv.setImageResource(
                isPvip ? R.drawable.img_app_icon_dialog_pvip : R.drawable.img_app_icon_dialog_svip);

        // Only the top corners are rounded and the bottom ones stay square; for example 21dp at a
        // density of 3 gives 63px.
        float cornerRadius = ScreenUtil.dip2px(TOP_CORNER_RADIUS_DP);
        topBgIv.setCorner(cornerRadius, cornerRadius, 0, 0);
        int textColor =
                view.getResources().getColor(isPvip ? R.color._171773 : R.color._4C2F13);

        topBgIv.setImageResource(
                isPvip ? R.drawable.bg_app_icon_dialog_pvip : R.drawable.bg_app_icon_dialog_svip);
        useBtnTv.setBackgroundResource(
                isPvip ? R.drawable.bg_app_icon_btn_pvip : R.drawable.bg_app_icon_btn_svip);
        useBtnTv.setTextColor(textColor);
        HashMap<String, String> extMap = model.getExtMap();
        String appIconText = extMap.get("appIconText");
        String isRenew = extMap.get("isRenew");
        titleTv.setText(appIconText);
        titleTv.setTextColor(textColor);

        // Only the exact string "1" counts as renewal; a missing key or any other value keeps the
        // default label and the set text.
        if (StringUtil.isEquals(isRenew, "1")) {
            setTv.setVisibility(View.GONE);
            useBtnTv.setText("立即续费");
        }
    }

    @Override
    public boolean canShowMarketDialog() {
        // The dialog is offered only to logged-in users.
        return AccountUtils.getInstance().isLogin();
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel model) {
        // With no model or an empty ext map there is nothing to render, so the queue is advanced
        // at once and no dialog is built.
        if (model == null || ListUtil.isEmpty(model.getExtMap())) {
            nextDialog();
            return;
        }
        String isRenew = model.getExtMap().get("isRenew");
        // For the icon offer, an SVIP user whose current launcher icon is no longer DEFAULT
        // already uses a custom icon and is skipped. Users who are not SVIP always reach the
        // dialog.
        if (!StringUtil.isEquals(isRenew, "1")) {
            if (SVIPManager.getInstance().isSvip()) {
                LauncherIconManager.IconType current = LauncherIconManager.getCurrent(mContext);
                if (!StringUtil.isEquals(LauncherIconManager.IconType.DEFAULT.getName(),
                        current.getName())) {
                    nextDialog();
                    return;
                }
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_market_app_icon, null);
        bindView(view, model, SVIPManager.getInstance().isPvip());

        DialogConfig config = new DialogConfig();
        config.setContentView(view);
        config.setTransBg(true);
        config.setFullScreen(true);
        // Full-screen bottom dialog with a transparent background, so only the inflated layout is
        // visible.
        Dialog dialog = DialogUtils.createBottomDialog(context, config);
        view.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The dialog is dismissed before acting. The isRenew captured above is the same value
        // bindView used, so the button label and its action always agree.
        view.findViewById(R.id.use_btn_tv).setOnClickListener(v -> {
            dialog.dismiss();
            if (StringUtil.isEquals(isRenew, "1")) {
                if (SVIPManager.getInstance().isPvip()) {
                    ClickUtils.openH5AutoB2BUrl(context,
                            "/m/usercenter/member?entry=26090303&tab=pvip", "爱企查");
                } else {
                    ClickUtils.openH5AutoB2BUrl(context, "/m/usercenter/member?entry=26090302", "爱企查");
                }
            } else {
                if (SVIPManager.getInstance().isPvip()) {
                    iconType = LauncherIconManager.IconType.PVIP;
                } else {
                    iconType = LauncherIconManager.IconType.SVIP;
                }
                // changeType is updated and a toast is shown only when the save succeeds; no
                // failure handler is given here.
                new ConfigRequest(context).saveAppIcon(iconType, new NetworkRequestCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        LauncherIconManager.changeType = iconType;
                        if (SVIPManager.getInstance().isPvip()) {
                            ToastUtil.showToastCenter("已为您更换为专业会员尊享图标，可回到桌面查看");
                        } else {
                            ToastUtil.showToastCenter("已为您更换为超级会员尊享图标，可回到桌面查看");
                        }
                    }
                });
            }
        });
        // The callback passed here calls nextDialog, so the next queued market dialog follows this
        // one.
        checkAndShowDialog(dialog, di -> {
            nextDialog();
        });

        UBCTrackUtils.traceShow("mine", "app_icon_dialog");
    }

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel model) {

    }

    @Override
    public boolean isStickOneDialog() {
        return true;
    }
}
