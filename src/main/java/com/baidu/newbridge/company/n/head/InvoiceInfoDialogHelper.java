/*
 * Fetches the invoice-header details for one company id and shows them in a reusable bottom
 * dialog, along with member unlock and payment actions. showDialog stores the id and the hosting
 * LoadingBaseActivity, runs the login check, and then calls requestData. requestData sends the
 * header request and the quota-count request as one group, and it needs both results before it
 * binds the dialog. The unlock flow and a successful payment both call requestData again, which
 * rebinds the dialog that is already open. Tapping the phone row opens a second dialog that can
 * call, copy or save the number, and saving asks for contacts permission first and then writes to
 * the contacts provider on a pool thread.
 */
package com.baidu.newbridge.company.n.head;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.thread.ThreadPoolManager;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.InvoiceHeadCountModel;
import com.baidu.newbridge.company.model.InvoiceHeadModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.request.param.InvoiceHeadCountParam;
import com.baidu.newbridge.company.request.param.InvoiceHeadParam;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.click.FastClickUtils;
import com.baidu.newbridge.utils.contact.ContactManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 开票信息弹窗
 */
public class InvoiceInfoDialogHelper {

    /**
     * Both payment paths in onVipUnlockClick pass this value to PayDialog.setEnter as the order
     * entry.
     */
    public static final int PAY_ENTRY_INVOICE_HEAD = 2684301;

    /**
     * The user-type strings are compared against countModel.getUserType(). "svip" and "svipnew"
     * both count as super member, and "svippro" counts as pro. Any other value, including null,
     * takes the non-member branches.
     */
    public static final String USER_TYPE_SVIP = "svip";
    public static final String USER_TYPE_SVIP_NEW = "svipnew";
    public static final String USER_TYPE_SVIP_PRO = "svippro";

    /**
     * The activity is set only when showDialog receives a LoadingBaseActivity. It drives the
     * loading dialog, the requests, the phone dialog and the contact inserts.
     */
    public LoadingBaseActivity activity;
    public String pid;
    /**
     * The dialog and its view are created on the first successful load and kept. Every later load
     * reuses them and only rebinds the contents.
     */
    public Dialog infoDialog;
    public View infoView;

    /**
     * A null context or an empty pid returns at once. If the context is not a LoadingBaseActivity,
     * activity keeps its previous value, which is null on a new helper, so requestData stops at
     * isActivityInvalid.
     */
    public void showDialog(Context context, String pid) {
        if (context == null || TextUtils.isEmpty(pid)) {
            return;
        }
        this.pid = pid;
        if (context instanceof LoadingBaseActivity) {
            this.activity = (LoadingBaseActivity) context;
        }
        LoginCheck.check(isLogin -> onLoginChecked(isLogin));
    }

    /**
     * Async callbacks check this before they touch the activity or the dialog, because the screen
     * may have closed while a request was running.
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }


    /**
     * 展示开票信息
     *
     * @param context
     * @param data
     * @param pid
     */
    private void showInvoiceHeadDialog(final Context context, final InvoiceHeadModel data, final String pid, final InvoiceHeadCountModel countModel) {
        // The model null checks run before the dialog is first created, so bad data never inflates
        // the layout.
        if (context == null || data == null) {
            return;
        }

        // Lazy creation means a refresh after unlocking or paying fills the same view and does not
        // stack a new dialog.
        if (infoDialog == null) {
            infoView = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_title, null);
            DialogConfig config = new DialogConfig();
            config.setContentView(infoView);
            config.setTransBg(true);
            config.setFullScreen(true);
            infoDialog = DialogUtils.createBottomDialog(context, config);
        }

        // Views are looked up again on each bind. The lookups are cheap and keep every listener
        // tied to the current data.
        final CopyTextView companyName = infoView.findViewById(R.id.company_name);
        final CopyTextView companyTaxNo = infoView.findViewById(R.id.company_tax_no);
        final CopyTextView companyAddress = infoView.findViewById(R.id.company_address);
        final CopyTextView companyPhone = infoView.findViewById(R.id.company_phone);
        final CopyTextView companyKaihu = infoView.findViewById(R.id.company_kaihu);
        final CopyTextView companyAccount = infoView.findViewById(R.id.company_account);
        final View vipLinear = infoView.findViewById(R.id.vip_linear);
        final TextView vipTip = infoView.findViewById(R.id.vip_tip);
        final ImageView vipArrow = infoView.findViewById(R.id.vip_arrow);
        final ImageView vipIcon = infoView.findViewById(R.id.vip_icon);
        final TextView tip1 = infoView.findViewById(R.id.tip1);
        final TextView copyBtn = infoView.findViewById(R.id.copy_btn);
        final TextView saveBtn = infoView.findViewById(R.id.save_btn);
        ImageView closeIv = infoView.findViewById(R.id.close_iv);

        // 设置电话
        companyPhone.setText(getSafeText(data.getPhone()));
        // Each rebind replaces the listener, so the phone dialog always uses the latest model, for
        // example after an unlock returns the full details.
        companyPhone.setOnClickListener(v -> onPhoneRowClick(data, v));

        // 设置地址
        companyAddress.setText(getSafeText(data.getAddress()));

        // 设置账户和开户行
        companyAccount.setText(getSafeText(data.getBankAccount()));
        companyKaihu.setText(getSafeText(data.getBankName()));

        // 设置会员提示文案
        vipLinear.setOnClickListener(v -> onVipUnlockClick(countModel, v));
        // setupVipArea may hide vipLinear, either because the header is unlocked or because no
        // bank fields are present. The click listener set just above stays attached either way.
        setupVipArea(data, countModel, vipLinear, vipTip, vipArrow, vipIcon);
        /* 超级/专业会员 */
        if (isSuperVip(countModel.getUserType())) {
            tip1.setText("* 超级会员：您今日已解锁 " + countModel.getUsedNum() + " 家/每日上限 " + countModel.getTotalNum() + " 家");
        } else if (isProVip(countModel.getUserType())) {
            tip1.setText("* 专业会员：您今日已解锁 " + countModel.getUsedNum() + " 家/每日上限 " + countModel.getTotalNum() + " 家");
        } else {
            tip1.setText("* 超级会员可解锁 "+countModel.getSvipNum()+" 家/天，专业会员可解锁 "+countModel.getPsvipNum()+" 家/天");
        }

        companyName.setText(getSafeText(data.getName()));
        companyTaxNo.setText(getSafeText(data.getTaxNo()));

        copyBtn.setOnClickListener(v -> copyAllInvoiceInfo(data, context, v));
        saveBtn.setOnClickListener(v -> onSaveInvoiceClick(saveBtn, context, pid, v));
        closeIv.setOnClickListener(v -> onInvoiceCloseClick(context, v));
        // The show call and its tracking event fire only when the dialog is hidden, so a refresh
        // while it is open does not log a second show.
        if (!infoDialog.isShowing()) {
            infoDialog.show();
            UBCTrackUtils.traceShow(context, "invoice_title_dialog");
        }
    }

    /**
     * 设置vip文案区域
     *
     * @param data
     * @param countModel
     * @param vipLinear
     * @param vipTip
     * @param vipArrow
     * @param vipIcon
     */
    private void setupVipArea(InvoiceHeadModel data, InvoiceHeadCountModel countModel, final View vipLinear, TextView vipTip, ImageView vipArrow, ImageView vipIcon) {
        // Unlocked data needs no upsell, so the whole area is hidden and the constraint step is
        // skipped.
        if (data.isUnlock()) {
            vipLinear.setVisibility(View.GONE);
            return;
        }
        vipLinear.setVisibility(View.VISIBLE);
        String userType = countModel.getUserType();
        if (isSuperVip(userType)) { // 超级会员
            vipIcon.setVisibility(View.GONE);
            vipArrow.setVisibility(View.GONE);
            vipTip.setVisibility(View.VISIBLE);
            // A super member with quota left gets a direct unlock prompt. Without quota, they get
            // the pro upgrade text with the pro daily count and the arrow.
            if (hasQuota(countModel)) { // 还有次数，直接解锁
                vipLinear.setBackgroundResource(R.drawable.bg_company_svip_tip);
                vipTip.setText("点击解锁完整银行开户信息");
            } else {
                // 今天次数用完，升级专业会员
                vipLinear.setBackgroundResource(R.drawable.bg_company_pvip_tip);
                vipTip.setText("今日解锁次数已用完\n点击升级专业会员，可解锁" + countModel.getPsvipNum() + "家/天");
                vipArrow.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) vipArrow.getLayoutParams()).topMargin = ScreenUtil.dip2px(8.5f);
            }
        } else if (isProVip(userType)) { // 专业会员
            vipIcon.setVisibility(View.GONE);
            vipArrow.setVisibility(View.GONE);
            vipTip.setVisibility(View.VISIBLE);
            vipLinear.setBackgroundResource(R.drawable.bg_company_pvip_tip);
            // Pro is the top tier, so running out of quota only changes the text to "try
            // tomorrow". onVipUnlockClick does nothing in that case.
            if (hasQuota(countModel)) {
                // 还有次数，直接解锁
                vipTip.setText("点击解锁完整银行开户信息");
            } else {
                // 已经达到最高等级，今天次数解锁次数已低完，请明天解锁
                vipTip.setText("今日" + countModel.getPsvipNum() + "家解锁次数已用完，请明天再来吧 ~");
            }
        } else {
            // 非会员
            vipIcon.setVisibility(View.VISIBLE);
            vipArrow.setVisibility(View.VISIBLE);
            vipTip.setVisibility(View.VISIBLE);
            vipLinear.setBackgroundResource(R.drawable.bg_company_svip_tip);
            vipTip.setText("开通会员，解锁完整银行开户信息");
        }
        // This step runs for every member branch, and it can still hide the area when no bank
        // fields are present.
        setupVipAreaConstraint(data, vipLinear);
    }

    /**
     * 设置vip文案区域约束
     *
     * @param data
     * @param vipLinear
     */
    private void setupVipAreaConstraint(InvoiceHeadModel data, View vipLinear) {
        // The phone and bank checks run on the displayed text, so null or empty values count as
        // the placeholder.
        boolean hasPhone = !isEmptyText(getSafeText(data.getPhone()));
        // The bank section counts as present if either the account or the bank name holds real
        // text.
        boolean hasBankInfo = !isEmptyText(getSafeText(data.getBankAccount())) || !isEmptyText(getSafeText(data.getBankName()));

        // The same vertical inset is applied at the top and the bottom of the overlay.
        int dp = ScreenUtil.dip2px(7.83f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vipLinear.getLayoutParams();
        // With phone and bank data, the overlay spans from the phone row down to the account row.
        // With bank data only, it spans the bank-name row to the account row. With no bank data,
        // it is hidden even when a phone exists.
        if (hasPhone && hasBankInfo) {
            params.topToTop = R.id.company_phone;
            params.bottomToBottom = R.id.company_account;
            params.topMargin = dp;
            params.bottomMargin = dp;
        } else if (hasBankInfo) {
            params.bottomToBottom = R.id.company_account;
            params.topToTop = R.id.company_kaihu;
            params.topMargin = dp;
            params.bottomMargin = dp;
        } else {
            vipLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否还有次数
     *
     * @param countModel
     * @return
     */
    private boolean hasQuota(InvoiceHeadCountModel countModel) {
        // The comparison is strict. For example, total 5 and used 5 gives false, and the user
        // lands on the upgrade or "come back tomorrow" branches.
        return countModel.getTotalNum() > countModel.getUsedNum();
    }

    /**
     * 判断是否超级会员
     *
     * @param userType
     * @return
     */
    private boolean isSuperVip(String userType) {
        return StringUtil.isEquals(userType, USER_TYPE_SVIP)
                || StringUtil.isEquals(userType, USER_TYPE_SVIP_NEW);
    }

    /**
     * 判断是否是专业会员
     *
     * @param userType
     * @return
     */
    private boolean isProVip(String userType) {
        return StringUtil.isEquals(userType, USER_TYPE_SVIP_PRO);
    }

    /**
     * A new phone dialog is built on every call and not cached. Each button closes it after
     * acting, except when the call action hits an exception.
     */
    private void callPhoneDialog(final String name, final String phone) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_call_phone_new1, null);
        DialogConfig config = new DialogConfig();
        config.setFullScreen(true);
        config.setContentView(view);
        final Dialog dialog = DialogUtils.createBottomDialog(activity, config);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(phone);
        view.findViewById(R.id.imClose).setOnClickListener(v -> onCloseDialogClick(dialog, v));
        ((TextView) view.findViewById(R.id.tvCall)).setOnClickListener(v -> onCallClick(phone, dialog, v));
        ((TextView) view.findViewById(R.id.tvCopy)).setOnClickListener(v -> onCopyPhoneClick(phone, dialog, v));
        ((TextView) view.findViewById(R.id.tvSave)).setOnClickListener(v -> onSaveContactClick(name, phone, dialog, v));
        ((TextView) view.findViewById(R.id.tvCancel)).setOnClickListener(v -> onCancelDialogClick(dialog, v));
        dialog.show();
    }


    /**
     * On grant, the contact is written. A denial does nothing further.
     */
    private void requestPermission(String name, String phoneNum) {
        ContactManager.requestContacts(activity, new PermissionListener() {
            @Override
            public void onGranted(boolean shouldShowRationale) {
                addContact(name, phoneNum);
            }

            @Override
            public void onDenied(List<String> perms) {
            }

        });
    }

    /**
     * 创建联系人
     *
     * @param companyName
     * @param phone
     */
    private void addContact(String companyName, String phone) {
        // The insert runs on a pool thread. The success toast appears right away and does not wait
        // for that work to finish.
        ThreadPoolManager.getInstance().addTask(() -> insertContactRecord(companyName, phone));
        ToastUtil.showToastCenter("已存入通讯录");
    }

    /**
     * 插入一条联系人记录
     *
     * @param name  名字
     * @param phone 手机号
     */
    private void insertContactRecord(String name, String phone) {
        try {
            ContentValues values = new ContentValues();
            //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
            Uri rawContactUri = activity.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
            if (rawContactUri == null) {
                return;
            }
            // The name row and the phone row below both use this id, which links them to the same
            // raw contact.
            long rawContactId = ContentUris.parseId(rawContactUri);
            // The same ContentValues object is reused, so clearing it stops the earlier row's keys
            // from leaking into the next insert.
            values.clear();
            //往data表里写入姓名数据
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            //往data表入电话数据
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            // The number is always stored as a mobile number, whatever kind of number it is.
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        } catch (Exception e) {
        }
    }


    private void onCloseDialogClick(Dialog dialog, View v) {
        dismissDialog(dialog);
    }


    private void onCancelDialogClick(Dialog dialog, View v) {
        dismissDialog(dialog);
    }

    /**
     * The fast-click guard stops a double tap from starting two calls. The dialog closes only
     * after CallUtils.call returns normally.
     */
    private void onCallClick(String phone, Dialog dialog, View view) {
        try {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            CallUtils.call(activity, phone);
            dismissDialog(dialog);
        } catch (Exception e) {
        }
    }

    private void onCopyPhoneClick(String phone, Dialog dialog, View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The application context is used for the clipboard, so the copy does not depend on the
        // activity.
        ActivityUtils.copyTextToSystem(NewBridgeApplication.context, phone);
        ToastUtil.showToastShortCenter("复制成功");
        dismissDialog(dialog);
    }

    private void onSaveContactClick(String companyName, String phone, Dialog dialog, View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The phone dialog closes right after the permission request starts. The contact itself is
        // added later from the permission callback.
        requestPermission(companyName, phone);
        dismissDialog(dialog);
    }

    /**
     * The login result is not read here, and data is requested for either value.
     */
    private void onLoginChecked(boolean isLogin) {
        requestData();
    }


    /* 电话行点击 */
    private void onPhoneRowClick(InvoiceHeadModel data, View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // A missing phone shows as the placeholder, so tapping that row does nothing.
        if (!isEmptyText(getSafeText(data.getPhone()))) {
            callPhoneDialog(data.getName(), data.getPhone());
        }
    }

    /**
     * This matches only the placeholder string, not null or empty input. Callers pass values
     * through getSafeText first, and appendText checks TextUtils.isEmpty on its own.
     */
    private boolean isEmptyText(String text) {
        return StringUtil.isEquals("暂无数据", text);
    }

    /* vip文案点击 */
    private void onVipUnlockClick(InvoiceHeadCountModel countModel, View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (isSuperVip(countModel.getUserType())) { // 超级会员
            if (hasQuota(countModel)) {
                // 还有次数，直接解锁
                unlock();
            } else {
                // 次数用完，弹出支付弹窗，不展示sv会员行
                showPayDialog(PayType.INVOICE, PAY_ENTRY_INVOICE_HEAD, true);
            }
        } else {// 非超级会员
            if (isProVip(countModel.getUserType())) {
                if (hasQuota(countModel)) {
                    // 还有次数，直接解锁
                    unlock();
                }
            } else {
                // 弹出支付弹窗，展示sv会员行
                showPayDialog(PayType.INVOICE, PAY_ENTRY_INVOICE_HEAD, false);
            }
        }
    }

    /**
     * The flag is passed to setShowSvip inverted, so true here gives setShowSvip(false). On a
     * successful payment the data is reloaded, which refreshes the quota and unlock state.
     */
    private void showPayDialog(PayType vipType, int enterOrderFrom, boolean isShowSvipRow) {
        final PayDialog payDialog = new PayDialog(activity);
        payDialog.setEnter(enterOrderFrom);
        payDialog.setUbcDialogType("invoiceTitle");
        payDialog.setShowSvip(!isShowSvipRow);
        payDialog.setOnPayListener(new IOnPayListener() {
            @Override
            public void onPaySuccess(long payId) {
                requestData();
            }
        });
        payDialog.show(vipType);
    }

    /**
     * The loader shown here is dismissed on failure. On success it stays up until requestData's
     * completion callback dismisses it, after that call shows the loader once more.
     */
    private void unlock() {
        activity.showLoadDialog();
        CompanyRequest request = new CompanyRequest(activity, pid);
        request.unlockInvoiceHead(new NetworkRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                requestData();
            }

            @Override
            public void onFail(String errorMsg) {
                activity.dismissLoadDialog();
            }
        });
    }

    /**
     * Both requests run as one group. The completion callback receives a map keyed by each
     * request's param class, and that map is how each model is picked out.
     */
    private void requestData() {
        if (isActivityInvalid()) {
            return;
        }
        activity.showLoadDialog();
        CompanyRequest request = new CompanyRequest(activity, pid);
        List list = new ArrayList<>();
        list.add(request.requestInvoiceHead());
        list.add(request.requestInvoiceHeadCount());
        request.executeRequest(list, false, new GroupCallback() {
            @Override
            public void onCompletion(Map<Class, Object> result) {
                // The activity is checked again after the async round trip, before the loader is
                // dismissed or the dialog is built.
                if (isActivityInvalid()) {
                    return;
                }
                activity.dismissLoadDialog();
                // An empty result map or a missing model counts as a service error, because the
                // dialog needs both the header and the count.
                InvoiceHeadModel head = ListUtil.isEmpty(result) ? null :
                        (InvoiceHeadModel) result.get(InvoiceHeadParam.class);
                InvoiceHeadCountModel count = ListUtil.isEmpty(result) ? null :
                        (InvoiceHeadCountModel) result.get(InvoiceHeadCountParam.class);
                if (head != null && count != null) {
                    showInvoiceHeadDialog(activity, head, pid, count);
                } else {
                    ToastUtil.showToastCenter("服务异常");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed group only takes down the loader, and no toast is shown.
                if (activity != null) {
                    activity.dismissLoadDialog();
                }
            }
        });
    }


    /**
     * 复制全部开票信息
     *
     * @param data
     * @param context
     * @param v
     */
    private void copyAllInvoiceInfo(InvoiceHeadModel data, Context context, View v) {
        try {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            // Empty and placeholder fields are left out. For example, name "A", an empty tax
            // number and phone "123" give "企业名称：A\n电话号码：123".
            StringBuilder content = new StringBuilder();
            appendText("企业名称：", data.getName(), content);
            appendText("企业税号：", data.getTaxNo(), content);
            appendText("企业地址：", data.getAddress(), content);
            appendText("电话号码：", data.getPhone(), content);
            appendText("开户银行：", data.getBankName(), content);
            appendText("银行账户：", data.getBankAccount(), content);
            StringUtil.copyTextToSystem(context, content.toString());
        } catch (Exception e) {
        }
        ToastUtil.showToastCenter("成功复制全部开票信息");
        infoDialog.dismiss();
        UBCTrackUtils.traceClick(context, "invoice_title_dialog_copy");
    }

    /**
     * A newline is added only before the second and later entries, so the text neither starts nor
     * ends with a blank line.
     */
    private void appendText(String title, String text, StringBuilder content) {
        if (!TextUtils.isEmpty(text) && !isEmptyText(text)) {
            if (content.length() > 0) {
                content.append("\n");
            }
            content.append(title);
            content.append(text);
        }
    }

    /**
     * 保存开票信息
     *
     * @param saveBtn
     * @param context
     * @param pid
     * @param v
     */
    private void onSaveInvoiceClick(final TextView saveBtn, Context context, String pid, View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The button stays disabled while the save request is running, which blocks a repeat
        // submit. Both callbacks enable it again, and only success closes the dialog.
        saveBtn.setEnabled(false);
        CompanyRequest companyRequest = new CompanyRequest(context, pid);
        companyRequest.saveInvoiceHead(new NetworkRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                ToastUtil.showToastCenter("保存成功\n可在我的-发票抬头查看");
                infoDialog.dismiss();
                saveBtn.setEnabled(true);
            }

            @Override
            public void onFail(String errMsg) {
                saveBtn.setEnabled(true);
            }

        });
        // The click trace is sent at tap time, before the save result comes back.
        UBCTrackUtils.traceClick(context, "invoice_title_dialog_save");
    }

    /**
     * 关闭
     *
     * @param context
     * @param v
     */
    private void onInvoiceCloseClick(Context context, View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        infoDialog.dismiss();
        UBCTrackUtils.traceClick(context, "invoice_title_dialog_close");
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Null and empty values both become the placeholder. Several checks above depend on this when
     * they test isEmptyText on the returned text.
     */
    private String getSafeText(String text) {
        return TextUtils.isEmpty(text) ? "暂无数据" : text;
    }

}
