/*
 * Decides whether to show a member promotion dialog, and shows it. On init it checks the login and
 * a locally stored version-time record, then fetches the user's VIP status. On show it loads the
 * popup image. The two asynchronous results meet through the isLoading, shouldShowDialog,
 * initSuccess and configModel fields, so whichever finishes last either builds the dialog or hands
 * over via nextDialog. Clicks in the dialog rewrite the stored record, which decides whether a
 * later init goes ahead.
 */
package com.baidu.newbridge.main.market.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.customui.imageview.LoadBitmapListener;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.marketdialog.utils.MarketScreenUtils;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.main.mine.request.MineRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class VipTransformDialog extends MarketBaseDialog {

    /**
     * True from the start of the VIP request until either callback runs; showDialog reads it to
     * decide whether to wait.
     */
    public boolean isLoading;
    /**
     * Set when the image loaded while the request was still pending, so the request callback knows
     * it must finish the show step itself.
     */
    public boolean shouldShowDialog;

    /**
     * Config saved by a deferred showDialog so the request callback can retry with it.
     */
    public MarketDialogConfigModel configModel;
    public static final String DATA_VIP_TRANS_DIALOG = "";
    /**
     * Set true only when the VIP response asks for the popup; after a failure or a zero flag it
     * stays false, and showDialog then moves to the next dialog.
     */
    public boolean initSuccess;

    @Override
    public void onInitMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {
        if (marketDialogConfigModel == null) {
            return;
        }
        if (!AccountUtils.getInstance().isLoginVaild()) {
            return;
        }
        if (!checkLocalVersion(marketDialogConfigModel)) {
            return;
        }
        requestVip();
    }

    /**
     * The stored record has the form version-nextTime. An empty record, or one not starting with
     * the config's version, allows the dialog. A time of zero blocks it for that version, and any
     * other time allows it once that moment has passed. Errors, such as a record without a dash,
     * fall through to false.
     */
    private boolean checkLocalVersion(MarketDialogConfigModel configModel) {
        try {
            String localValue = PreferencesUtil.getString(DATA_VIP_TRANS_DIALOG, "");
            if (TextUtils.isEmpty(localValue)) {
                return true;
            }
            String modelVersion = configModel.getExtMapValue("version", "0");
            if (!localValue.startsWith(modelVersion)) {
                // Clearing the old record lets the later-button logic treat the first dismissal
                // under the new version as a first dismissal.
                PreferencesUtil.putString(DATA_VIP_TRANS_DIALOG, "");
                return true;
            }
            // Example: "3-0" gives 0 and hides the dialog, while "3-5000" allows it once the clock
            // reaches 5000 ms.
            long nextTime = NumberUtils.parserLong(localValue.split("-")[1]);
            if (nextTime <= 0) {
                return false;
            }
            return System.currentTimeMillis() >= nextTime;
            //过期时间之后自动显示
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void onShowMarketDialog(Context context, MarketDialogConfigModel marketDialogConfigModel) {
        showDialog(marketDialogConfigModel);
    }

    /**
     * 拉取用户会员状态
     */
    private void requestVip() {
        // Set before sending, so a showDialog that runs in the meantime waits instead of acting on
        // an unknown status.
        isLoading = true;
        MineRequest mineRequest = new MineRequest(mContext);
        mineRequest.requestVip(false, new NetworkRequestCallBack<VipModel>() {
            @Override
            public void onFail(int code, String error) {
                isLoading = false;
                // Hands off here only if showDialog already deferred; otherwise a later showDialog
                // sees initSuccess false and hands off itself.
                if(shouldShowDialog){
                    nextDialog();
                }
            }

            @Override
            public void onSuccess(VipModel vipModel) {
                isLoading = false;
                if (vipModel != null
                        && vipModel.getIsDisplayPop() != 0) {
                    //只有弹窗展示
                    initSuccess = true;
                    // If the image loaded first, showDialog runs again with the saved config; with
                    // isLoading now false, it builds the dialog.
                    if (shouldShowDialog) {
                        showDialog(configModel);
                    }
                } else if (shouldShowDialog) {
                    nextDialog();
                }

            }

        });
    }

    private void showDialog(MarketDialogConfigModel configModel) {
        // The bitmap is fetched first so the image view can be sized; what happens next depends on
        // whether the VIP request has finished.
        FrescoUtils.loadBitmap(mContext, configModel.getB2bPopupShowImgUrl(), new LoadBitmapListener() {
            @Override
            public void onLoad(Bitmap bitmap) {
                if (isLoading) {
                    //等待接口，标志位true ， 此时接通网络图
                    shouldShowDialog = true;
                    VipTransformDialog.this.configModel = configModel;
                } else if (!initSuccess) {
                    nextDialog();
                } else {
                    //接口已返回成功，展示弹窗
                    createDialog(configModel, bitmap);
                }

            }

        });
    }

    private void createDialog(MarketDialogConfigModel configModel, Bitmap bitmap) {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setHintTitle();
        dialog.setSpace(70);
        View contentView = createView(configModel, dialog,bitmap);
        dialog.setView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setBackground(R.color.bridge_transparent);
        checkAndShowDialog(dialog);
    }

    private View createView(final MarketDialogConfigModel configModel, final Dialog dialog,Bitmap bitmap) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_tranform_dialog, null);
        CornerImageView imgActive = dialogView.findViewById(R.id.img_active);
        // The image spans the screen width minus a 35dp margin on each side.
        int imgWidth = MarketScreenUtils.getDisplayWidth(mContext) - 2 * MarketScreenUtils.dip2px(mContext, 35);
        int imgHeight;
        if (bitmap != null) {
            // Keeps the bitmap's aspect ratio; multiplying before dividing keeps integer
            // precision, e.g. a 600x552 bitmap at width 1000 gives 552*1000/600 = 920.
            imgHeight = bitmap.getHeight() * imgWidth / bitmap.getWidth();
        } else {
            // Without a bitmap a fixed ratio is used, e.g. width 1000 gives 919.
            imgHeight = (int) (imgWidth * 0.9198f);
        }
        imgActive.setFadeDuration(0);
        imgActive.getLayoutParams().width = imgWidth;
        imgActive.getLayoutParams().height = imgHeight;
        imgActive.setImageURI(configModel.getB2bPopupShowImgUrl());

        imgActive.setOnClickListener(v -> onVipZoneClicked(configModel, dialog, v));
        dialogView.findViewById(R.id.img_close).setOnClickListener(v -> onLaterClicked(dialog,configModel,v));
        return dialogView;
    }

    private void onVipZoneClicked(MarketDialogConfigModel configModel, Dialog dialog, View v) {
        ClickUtils.openH5AutoB2BUrl(mContext,configModel.getB2bPopupShowJumpUrl(),"会员专区");
        dialog.dismiss();
        // Writing version-0 makes checkLocalVersion return false for this version from then on.
        PreferencesUtil.putString(DATA_VIP_TRANS_DIALOG,configModel.getExtMapValue("version", "0")+"-0");

    }

    private void onLaterClicked(Dialog dialog, MarketDialogConfigModel configModel, View v) {
        dialog.dismiss();
        nextDialog();
        // The first dismissal stores now plus 7 days (7*24*60*60*1000 = 604800000 ms, which fits
        // in an int before it is added to the long time), so the dialog returns after a week. A
        // dismissal when a record already exists stores version-0 and hides the dialog for that
        // version.
        String localValue = PreferencesUtil.getString(DATA_VIP_TRANS_DIALOG, "");
        if (TextUtils.isEmpty(localValue)) {
            PreferencesUtil.putString(DATA_VIP_TRANS_DIALOG,
                    configModel.getExtMapValue("version", "0")+"-"
                            +(System.currentTimeMillis()+7 * 24 * 60 * 60 * 1000));
        }else{
            PreferencesUtil.putString(DATA_VIP_TRANS_DIALOG,
                    configModel.getExtMapValue("version", "0")+"-0");
        }
    }
}
