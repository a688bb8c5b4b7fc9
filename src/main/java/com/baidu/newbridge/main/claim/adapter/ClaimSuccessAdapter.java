/*
 * Binds each claimed company into a list row and runs the follow-up flows that start from a row.
 * Tapping the row opens company detail, and the agent icon opens an agent-edit web page. The
 * manage icon asks the server for the license state and then branches into real-name verification,
 * the rights route, an authorization-letter upload, a rejection dialog or a pending notice.
 * Electronic verification starts in toRenZheng, which stores checkModel and isJumpToRenZheng
 * before sharing a link to WeChat; the host must call onReStart on return so the completion check
 * can run. Handlers cast mContext to BaseFragActivity, so the adapter needs that kind of context.
 */
package com.baidu.newbridge.main.claim.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.interest.request.RightsManagerRequest;
import com.baidu.newbridge.interest.view.UpLoadAuthorizationView1;
import com.baidu.newbridge.main.claim.model.ClaimAuthStatusModel;
import com.baidu.newbridge.main.claim.model.ClaimDianZiRenZhengModel;
import com.baidu.newbridge.main.claim.model.ClaimLiceTypeModel;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.newbridge.main.claim.request.ClaimCompanyRequest;
import com.baidu.newbridge.main.claim.request.MyClaimCompanyListRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.utils.user.OnCheckFaceIdListener;
import com.baidu.newbridge.view.imageview.TextHeadImage;

import java.util.List;

/**
 * 我的认领-认领成功
 */
public class ClaimSuccessAdapter extends BridgeBaseAdapter<MyClaimItemModel> {
    /**
     * Entry tag that onItemClick passes to toRenZheng when a paper-license row's upgrade link is
     * tapped. It is public, so the host may replace it before rows are bound.
     */
    public String entryMain = "upgrade_main";
    /**
     * Item whose electronic verification was started last. toRenZheng sets it only on a usable
     * response, and onReStart reads it.
     */
    public MyClaimItemModel checkModel;
    /**
     * Set true only when toRenZheng receives a non-empty URL. onReStart resets it before showing
     * the check dialog, so each return from verification shows that dialog once.
     */
    public boolean isJumpToRenZheng;
    /**
     * Cached electronic-license upload dialog, rebuilt by showUploadDialog whenever it is asked
     * for a different item.
     */
    public CustomAlertDialog dianZhiDialog;
    /**
     * Cached authorization-letter upload dialog, rebuilt by showUploadDialog1 whenever it is asked
     * for a different item.
     */
    public CustomAlertDialog shouQuanDialog;
    /**
     * Item that dianZhiDialog was built for. It is compared by reference, not equals, so an equal
     * but separate model object still forces a rebuild.
     */
    private MyClaimItemModel dianZhiItemModel;
    /**
     * Item that shouQuanDialog was built for, compared by reference in the same way as
     * dianZhiItemModel.
     */
    private MyClaimItemModel shouQuanItemModel;
    /**
     * Called only from onRouteResult, after the rights route returns RESULT_OK.
     */
    public OnDataChangeListener onDataChangeListener;
    /**
     * Last popup created by showElectronIdentifyPopWindow. onItemClick and the popup's close icon
     * dismiss it when it is non-null.
     */
    public PopupWindow popupWindow;

    public ClaimSuccessAdapter(Context context, List<MyClaimItemModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return com.baidu.xin.aiqicha.R.layout.item_chaim_success;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        // One holder per inflated row; adapterView casts it back, so the two must stay the same
        // type.
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int viewType) {
        // Any exception during binding is caught and printed, so one bad row does not crash the
        // list, but that row may be left partly bound.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            MyClaimItemModel claimItemModel = mData.get(position);
            // A null item leaves the recycled row showing whatever it displayed before.
            if (claimItemModel != null) {
                viewHolder.head.showHeadImg(claimItemModel.getEntLogo(), claimItemModel.getEntLogoWord());
                viewHolder.name.setText(claimItemModel.getEntname());
                viewHolder.time.setText(mContext.getString(com.baidu.xin.aiqicha.R.string.claim_time) + claimItemModel.getAgreementtime());
                // Only type 0 counts as paper and shows the upgrade link; every other value shows
                // electronic. For example, after onAuthDoneClick sets the type to 1 and refreshes,
                // this row rebinds as electronic with the link gone.
                if (claimItemModel.getBusinessLiceType() == 0) {
                    viewHolder.liceType.setText("认领资质：纸质版");
                    viewHolder.liceType1.setVisibility(View.VISIBLE);
                    // Listeners are reassigned on every bind because rows are recycled, and each
                    // lambda captures the item for this position.
                    viewHolder.liceType1.setOnClickListener(v -> onItemClick(claimItemModel, v));
                } else {
                    viewHolder.liceType.setText("认领资质：电子版");
                    viewHolder.liceType1.setVisibility(View.GONE);
                }
                // Wires the row's action icons; only the manage icon depends on the item.
                setPassedData(viewHolder, claimItemModel);
                // The whole row opens company detail by the item's pid.
                convertView.setOnClickListener(v -> onCompanyDetailClick(claimItemModel, v));
                viewHolder.aiIv.setOnClickListener(v -> onAgentEditClick(claimItemModel, v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These listeners do not depend on license type, so every row gets them.
     */
    private void setPassedData(ViewHolder viewHolder, MyClaimItemModel passedItemModel) {
        viewHolder.manger.setOnClickListener(v -> onManagerClick(passedItemModel, v));
        viewHolder.rights.setOnClickListener(v -> onRightsMenuClick(v));
        viewHolder.web.setOnClickListener(v -> onWebMenuClick(v));
        viewHolder.businessManagerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed arguments are passed through unchanged.
                SwanPageUtils.openBusinessMine(mContext, "5401", "0");
            }
        });
    }

    /**
     * Starts electronic verification with the entryMain tag, then closes the popup if one exists.
     */
    private void onItemClick(MyClaimItemModel itemModel, View view) {
        toRenZheng(itemModel, entryMain);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void onCompanyDetailClick(MyClaimItemModel itemModel, View view) {

        ModuleHandler.openCompanyDetail(mContext, itemModel.getPid());
    }

    private void onAgentEditClick(MyClaimItemModel itemModel, View view) {
        // When isHasAgent is 1 the page gets agentId, otherwise pid. For example, agentId 7 gives
        // ".../m/agentEdit?agentId=7" followed by the fixed inSource parameter.
        String url = BridgeGatewayApi.getB2BHost() + "/m/agentEdit?";
        String params;
        if (itemModel.isHasAgent() == 1) {
            params = "agentId=" + itemModel.getAgentId();
        } else {
            params = "pid=" + itemModel.getPidNum();
        }
        url = url + params + "&inSource=041c";
        ClickUtils.openH5(mContext, url, "");
    }

    private void onRouteResult(int resultCode, Intent data) {
        // Any other result code, or a missing listener, is ignored.
        if (resultCode == Activity.RESULT_OK && onDataChangeListener != null) {
            onDataChangeListener.onChange();
        }
    }

    private void onRightsMenuClick(View view) {
        ClickUtils.openH5AutoB2BUrl(mContext,
                "https://app.example/m/usercenter/member?tab=2",
                "套餐权益");
    }

    private void onManagerClick(MyClaimItemModel itemModel, View view) {
        ((BaseFragActivity) mContext).showDialog(null);
        new MyClaimCompanyListRequest(mContext)
                .checkLiceType(itemModel.getPid(), new NetworkRequestCallBack<ClaimLiceTypeModel>() {
                    @Override
                    public void onSuccess(ClaimLiceTypeModel claimLiceTypeModel) {
                        ((BaseFragActivity) mContext).dismissDialog();
                        // handleType also handles a null model, so a success that carries no body
                        // still gives feedback.
                        handleType(claimLiceTypeModel, itemModel);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ((BaseFragActivity) mContext).dismissDialog();
                    }
                });
    }

    private void onWebMenuClick(View view) {
        ClickUtils.openH5AutoB2BUrl(mContext,
                "https://app.example/m/usercenter/interestsManagement",
                "官网试用");
    }

    /**
     * Status 1 asks for real-name verification, 2 opens the rights basic page, 3 opens the letter
     * upload, 4 shows the rejection, and 6 shows a pending toast. Any other status does nothing; a
     * null model shows a toast and stops.
     */
    private void handleType(final ClaimLiceTypeModel claimLiceTypeModel, MyClaimItemModel itemModel) {
        if (claimLiceTypeModel == null) {
            ToastUtil.showToastCenter("服务异常");
            return;
        }
        if (claimLiceTypeModel.getStatus() == 1) {
            showShiMingDialog(itemModel);
        } else if (claimLiceTypeModel.getStatus() == 2) {
            //展示权益首页
            BARouterModel model = new BARouterModel("rights");
            model.setPage("basic");
            model.addParams("pid", itemModel.getPid());
            model.addParams("logo", itemModel.getEntLogo());
            model.addParams("phonenum", itemModel.getPhoneNum());
            model.addParams("entname", itemModel.getEntname());

            // The route result comes back through onRouteResult, so the list can reload after a
            // change in the rights page.
            BARouter.start(mContext, model, (resultCode, data) -> onRouteResult(resultCode, data));
        } else if (claimLiceTypeModel.getStatus() == 3) {
            showUploadDialog1(itemModel);
        } else if (claimLiceTypeModel.getStatus() == 4) {
            //查看驳回理由
            if (TextUtils.isEmpty(itemModel.getGrantReason())) {
                itemModel.setGrantReason(claimLiceTypeModel.getGrantRejectReason());
            }
            showRejectedDialog(itemModel);
        } else if (claimLiceTypeModel.getStatus() == 6) {
            ToastUtil.showToastCenter("授权书审核中，预计需要2-3个工作日，感谢您的耐心等待。");
        }
    }


    /**
     * Builds a new dialog on each call. Cancel runs an empty handler, and "re-upload" opens the
     * letter upload dialog for the same item.
     */
    public void showRejectedDialog(MyClaimItemModel itemModel) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
        customAlertDialog.setTitle("审核驳回");
        customAlertDialog.setMessage(itemModel.getGrantReason());
        customAlertDialog.setNegativeButton("取消", (dialog, which) -> onRejectCancelClick(dialog, which));
        customAlertDialog.setPositiveButton("重新上传", (dialog, which) -> onRejectRetryClick(itemModel, dialog, which));
        customAlertDialog.show();
    }

    private void onRejectRetryClick(MyClaimItemModel itemModel, DialogInterface dialog, int which) {
        showUploadDialog1(itemModel);
    }

    /**
     * The positive button starts face verification. A pass shows the success dialog; a rejection
     * or failure only shows a toast.
     */
    private void showShiMingDialog(MyClaimItemModel itemModel) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
        customAlertDialog.setTitle("提示");
        customAlertDialog.setContentGravity(Gravity.LEFT);
        customAlertDialog.setMessage("您尚未完成实名认证，请先认证后再进行此操作");
        customAlertDialog.setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AccountUtils.getInstance().jumpToFaceId(new OnCheckFaceIdListener() {
                    @Override
                    public void onPass() {
                        showShiMingSuccessDialog(itemModel);
                    }

                    @Override
                    public void onUnPass() {
                        ToastUtil.showToastCenter("实名认证不通过");
                    }

                    @Override
                    public void onFail() {
                        ToastUtil.showToastCenter("实名认证失败");
                    }
                });
            }
        });
        customAlertDialog.show();
    }

    /**
     * Custom-layout dialog without a title. Next opens the letter upload and then dismisses this
     * dialog; close only dismisses it.
     */
    private void showShiMingSuccessDialog(MyClaimItemModel itemModel) {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setHintTitle();
        dialog.setBackground(R.color.transparent);
        View view = LayoutInflater.from(mContext).inflate(com.baidu.xin.aiqicha.R.layout.dialog_shi_ming_success, null);
        view.findViewById(com.baidu.xin.aiqicha.R.id.next).setOnClickListener(v -> onShiMingNextClick(itemModel, dialog, v));
        view.findViewById(com.baidu.xin.aiqicha.R.id.close).setOnClickListener(v -> onShiMingCloseClick(dialog, v));
        dialog.setView(view);
        dialog.show();
    }

    private void onShiMingNextClick(MyClaimItemModel itemModel, CustomAlertDialog dialog, View view) {
        showUploadDialog1(itemModel);
        dialog.dismiss();
    }

    private static void onShiMingCloseClick(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 电子版显示方法
     */
    private void showCheckDianZhiDialog(MyClaimItemModel itemModel) {
        // Shown by onReStart after returning from verification. "Re-verify" reopens the electronic
        // upload dialog, and "done" asks the server for the auth status.
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("您是否已完成电子营业执照授权认证？");
        dialog.setNegativeButton("重新认证", (dialogInterface, which) -> onRetryAuthClick(itemModel, dialogInterface, which));
        dialog.setPositiveButton("我已完成", (dialogInterface, which) -> onAuthDoneClick(itemModel, dialogInterface, which));
        dialog.show();
    }

    private void showDianZhiFailDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setTitle("认证失败");
        dialog.setMessage("请返回页面重新提交电子资质");
        // The button has a null listener, so it attaches no action of its own.
        dialog.setPositiveButton("我知道了", null);
        dialog.show();
    }

    /**
     * Success dialog with a custom layout. Next dismisses it and then opens the business page with
     * a fixed entry tag; close only dismisses it.
     */
    private void showDianZhiSuccessDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setHintTitle();
        dialog.setBackground(R.color.transparent);
        View view = LayoutInflater.from(mContext).inflate(com.baidu.xin.aiqicha.R.layout.dialog_dian_zhi_success_success, null);
        view.findViewById(com.baidu.xin.aiqicha.R.id.next).setOnClickListener(v -> onDianZhiNextClick(dialog, v));
        view.findViewById(com.baidu.xin.aiqicha.R.id.close).setOnClickListener(v -> onDianZhiCloseClick(dialog, v));
        dialog.setView(view);
        dialog.show();
    }

    private void onDianZhiNextClick(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
        SwanPageUtils.openBusiness(mContext, false, "upgrde_electronic");
    }

    private static void onDianZhiCloseClick(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public void onReStart() {
        // Runs only after toRenZheng succeeded. Clearing the flag first keeps a second resume from
        // showing the dialog again.
        if (isJumpToRenZheng) {
            isJumpToRenZheng = false;
            showCheckDianZhiDialog(checkModel);
        }
    }

    /**
     * The dialog is built once per item and reused on later calls. Positive-button auto-dismiss is turned
     * off, so every button below closes it itself.
     */
    public void showUploadDialog(MyClaimItemModel itemModel) {
        // Reuse works because the listeners built below capture itemModel, which is still the same
        // object. A different item needs new listeners, so the dialog is rebuilt.
        if (dianZhiDialog == null || dianZhiItemModel != itemModel) {
            dianZhiItemModel = itemModel;
            dianZhiDialog = new CustomAlertDialog(mContext);
            dianZhiDialog.setHintTitle();
            dianZhiDialog.setBackground(R.color.transparent);
            View view = LayoutInflater.from(mContext).inflate(com.baidu.xin.aiqicha.R.layout.dialog_upload_dian_zhi_ying_ye, null);
            view.findViewById(com.baidu.xin.aiqicha.R.id.close).setOnClickListener(v -> onUploadCloseClick(v));
            // Each upload option calls toRenZheng with its own fixed entry tag, and "other"
            // switches to the letter upload dialog.
            view.findViewById(com.baidu.xin.aiqicha.R.id.upload_type_1).setOnClickListener(v -> onUploadTypeOneClick(itemModel, v));
            view.findViewById(com.baidu.xin.aiqicha.R.id.other).setOnClickListener(v -> onUploadOtherClick(itemModel, v));
            view.findViewById(com.baidu.xin.aiqicha.R.id.confirm).setOnClickListener(v -> onUploadTypeTwoClick(itemModel, v));
            dianZhiDialog.setView(view);
            dianZhiDialog.setOnClickPositivieButtonDismiss(false);
        }
        dianZhiDialog.show();
    }

    private void onUploadCloseClick(View view) {
        // The handlers read the field, which is always the most recently built dialog.
        dianZhiDialog.dismiss();
    }

    private void onUploadTypeOneClick(MyClaimItemModel itemModel, View view) {
        dianZhiDialog.dismiss();
        // The dialog is dismissed before the request, and toRenZheng shows its own loading dialog.
        toRenZheng(itemModel, "upgrade_01");
    }

    private void onUploadTypeTwoClick(MyClaimItemModel itemModel, View view) {
        dianZhiDialog.dismiss();
        toRenZheng(itemModel, "upgrade_02");
    }

    /**
     * Switches to the letter dialog. If the same item is used again, the cached dialog is reused
     * rather than rebuilt.
     */
    private void onUploadOtherClick(MyClaimItemModel itemModel, View view) {
        dianZhiDialog.dismiss();
        showUploadDialog1(itemModel);
    }


    /**
     * 模版上传
     */
    public void showUploadDialog1(MyClaimItemModel itemModel) {
        // Built once per item and reused like dianZhiDialog. The loading view and upload view captured here
        // belong to that single inflated layout.
        if (shouQuanDialog == null || shouQuanItemModel != itemModel) {
            shouQuanItemModel = itemModel;
            shouQuanDialog = new CustomAlertDialog(mContext);
            shouQuanDialog.setHintTitle();
            shouQuanDialog.setBackground(R.color.transparent);
            View view = LayoutInflater.from(mContext).inflate(com.baidu.xin.aiqicha.R.layout.dialog_upload_template, null);
            ViewLoading loading = view.findViewById(com.baidu.xin.aiqicha.R.id.loading);
            view.findViewById(com.baidu.xin.aiqicha.R.id.close).setOnClickListener(v -> onShouQuanCloseClick(v));
            view.findViewById(com.baidu.xin.aiqicha.R.id.other).setOnClickListener(v -> onShouQuanOtherClick(itemModel, v));
            UpLoadAuthorizationView1 uploadCertificateView = view.findViewById(com.baidu.xin.aiqicha.R.id.upload_certificate_view);
            // Confirm captures the upload view and loading view from this layout only, so a
            // rebuilt dialog gets fresh ones.
            view.findViewById(com.baidu.xin.aiqicha.R.id.confirm).setOnClickListener(v -> onShouQuanConfirmClick(uploadCertificateView, itemModel, loading, v));
            shouQuanDialog.setView(view);
            shouQuanDialog.setOnClickPositivieButtonDismiss(false);
            uploadCertificateView.setDownloadTvClickListener(v -> onShouQuanDownloadClick(v));
            uploadCertificateView.setOnUploadClickListener(v -> onShouQuanUploadClick(v));
        }
        shouQuanDialog.show();
    }

    private static void onShouQuanDownloadClick(View view) {
    }

    private static void onShouQuanUploadClick(View view) {
    }

    /**
     * Switches back to the electronic upload dialog, so the two dialogs can alternate for the same
     * item.
     */
    private void onShouQuanOtherClick(MyClaimItemModel itemModel, View view) {
        shouQuanDialog.dismiss();
        showUploadDialog(itemModel);
    }

    private void onShouQuanConfirmClick(UpLoadAuthorizationView1 view, MyClaimItemModel itemModel, ViewLoading loading, View v) {
        // An empty or null image URL only shows a toast, and no request is sent.
        String url = view.getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            // Passes the cached dialog so uploadRequest can close it on success.
            uploadRequest(url, itemModel, shouQuanDialog, loading);
        } else {
            ToastUtil.showToastCenter("请上传授权书");
        }
    }

    private void onShouQuanCloseClick(View view) {
        shouQuanDialog.dismiss();
    }

    private static void onRejectCancelClick(DialogInterface dialog, int which) {

    }

    private void onAuthDoneClick(MyClaimItemModel itemModel, DialogInterface dialog, int which) {
        ((BaseFragActivity) mContext).showDialog(null);
        new ClaimCompanyRequest(mContext).checkAuthStatus(itemModel.getPid(), itemModel.getBusinessKey(),
                new NetworkRequestCallBack<ClaimAuthStatusModel>() {
                    @Override
                    public void onSuccess(ClaimAuthStatusModel claimAuthStatusModel) {
                        ((BaseFragActivity) mContext).dismissDialog();
                        // Only status 3 counts as success. The item becomes electronic (type 1)
                        // and the list refreshes; a null model or any other status shows the
                        // failure dialog.
                        if (claimAuthStatusModel != null && claimAuthStatusModel.getStatus() == 3) {
                            showDianZhiSuccessDialog();
                            itemModel.setBusinessLiceType(1);
                            notifyDataSetChanged();
                        } else {
                            showDianZhiFailDialog();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ((BaseFragActivity) mContext).dismissDialog();
                    }
                });
    }

    private void onRetryAuthClick(MyClaimItemModel itemModel, DialogInterface dialog, int which) {
        // Restarts the electronic flow from the upload choices.
        showUploadDialog(itemModel);
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        // The listener is called only from onRouteResult.
        this.onDataChangeListener = onDataChangeListener;
    }

    /////////////////////////////////////纸质版资质上传///////////////////////////////////////////

    private void uploadRequest(String url, MyClaimItemModel itemModel, CustomAlertDialog customAlertDialog, ViewLoading loading) {
        // The loading view sits inside the upload dialog. On failure only the loader is hidden and
        // the dialog stays open, so the user can confirm again.
        loading.showLoading();
        new RightsManagerRequest(mContext).uploadAuthorization(itemModel.getPid(), url, new NetworkRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void unused) {
                loading.setVisibility(View.GONE);
                customAlertDialog.dismiss();
                ToastUtil.showToastCenter("授权书已提交，请耐心等待审核!");
                itemModel.setGrantReason("6");
                // Redraws the rows after the item model changes.
                notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                loading.setVisibility(View.GONE);
            }
        });
    }

    private void toRenZheng(MyClaimItemModel itemModel, String entry) {
        ((BaseFragActivity) mContext).showDialog(null);
        // Requests the verification link with the pid, a fixed conversion type and the caller's
        // entry tag.
        new ClaimCompanyRequest(mContext).dianZiRenZheng(itemModel.getPid(), "paper_to_electronic", entry, new NetworkRequestCallBack<ClaimDianZiRenZhengModel>() {
            @Override
            public void onSuccess(ClaimDianZiRenZhengModel claimDianZiRenZhengModel) {
                ((BaseFragActivity) mContext).dismissDialog();
                // State is recorded before the share call because sharing leaves the app, and
                // onReStart depends on the flag, the entry, the businessKey and checkModel on
                // return. A null or empty URL shows a toast instead.
                if (claimDianZiRenZhengModel != null && !TextUtils.isEmpty(claimDianZiRenZhengModel.getUrl())) {
                    isJumpToRenZheng = true;
                    itemModel.setEntry(entry);
                    itemModel.setBusinessKey(claimDianZiRenZhengModel.getBusinessKey());
                    checkModel = itemModel;
                    ShareWXUtil.shareUrlToWxTimeLine(mContext,
                            "\uD83D\uDC49\uD83C\uDFFB点击开始电子营业执照授权认证",
                            "\uD83D\uDC49\uD83C\uDFFB点击开始电子营业执照授权认证",
                            claimDianZiRenZhengModel.getUrl(),
                            "");
                } else {
                    ToastUtil.showToastCenter("数据异常");
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // Runs the superclass failure handling first, then hides the blocking loading
                // dialog.
                super.onFail(code, errorMsg);
                ((BaseFragActivity) mContext).dismissDialog();
            }
        });
    }

    private void showElectronIdentifyPopWindow(View anchorView) {
        // Creates a new popup on every call and replaces the field, so only the newest popup can
        // be dismissed through it.
        popupWindow = new PopupWindow(mContext);

        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(mContext).inflate(com.baidu.xin.aiqicha.R.layout.view_electron_identify_pop, null);
        contentView.findViewById(com.baidu.xin.aiqicha.R.id.close_pop_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setContentView(contentView);
        // 设置背景图片
        popupWindow.setBackgroundDrawable(mContext.getDrawable(com.baidu.swan.arch.R.drawable.aiapps_pop_transparent_bg));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is neither focusable nor outside-touchable, so it closes only through its
        // close icon or onItemClick.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Opens below anchorView, shifted by fixed pixel offsets.
        popupWindow.showAsDropDown(anchorView, -132, -230);
    }

    /**
     * Inner, not static, so the constructor can use the adapter's mContext to convert dp to px.
     */
    public class ViewHolder {
        public TextHeadImage head;
        public TextView name;
        public TextView time;
        public ImageView rights;
        public ImageView web;
        public TextView liceType;
        public TextView liceType1;
        public ImageView manger;
        public ImageView businessManagerIv;
        public ImageView aiIv;

        public ViewHolder(View convertView) {
            head = (TextHeadImage) convertView.findViewById(com.baidu.xin.aiqicha.R.id.company_head);
            name = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.company_name);
            time = (TextView) convertView.findViewById(androidx.media.R.id.time);
            rights = (ImageView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.rights);
            web = (ImageView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.web);
            manger = (ImageView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.manger);
            liceType = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.liceType);
            liceType1 = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.liceType_1);
            businessManagerIv = convertView.findViewById(com.baidu.xin.aiqicha.R.id.business_manager_tv);
            aiIv = convertView.findViewById(com.baidu.xin.aiqicha.R.id.ai_bot_iv);
            // An 8 dp corner radius is converted to pixels for the current screen density before
            // it is applied.
            head.setCorner(ScreenUtil.dip2px(mContext, 8));
            head.setDefaultAvatar(com.baidu.xin.aiqicha.R.drawable.company_default_logo);
        }
    }
}
