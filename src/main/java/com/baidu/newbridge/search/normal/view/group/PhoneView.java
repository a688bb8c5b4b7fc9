/*
 * Shows a company's phone line inside an image-and-text row, and chooses the text, icon, color and
 * click actions from the model's phone type, the first phone item, the company's open status and
 * whether the user is logged in. setPhone stores the model and image resources. onResume later
 * uses them to redraw once a logged-out user has logged in. Taps lead to a login check, then a
 * bottom call dialog, to the more-phones dialog or to a small tip popup. The isNewDetail flag is
 * set outside this class and picks between two color palettes throughout.
 */
package com.baidu.newbridge.search.normal.view.group;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.newbridge.company.dialog.MorePhoneDialogUtil;
import com.baidu.newbridge.company.hk.activity.HKCompanyDetailActivity;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.view.ImageTextView;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.pop.NoticePopupWindow;
import com.baidu.xin.aiqicha.R;

public class PhoneView extends ImageTextView {
    public int companyType;
    /**
     * This is the default entry value handed to MorePhoneDialogUtil in getMorePhone, unless
     * setEnter replaces it.
     */
    public int enter = 3801;
    public String pid;
    /**
     * Set by setPhone when a phone-type-1 model is shown while logged out, so onResume knows a
     * redraw is pending.
     */
    public boolean isNotLogin;
    public CompanyInfoModel infoModel;
    public int phoneImgRes = R.drawable.company_phone;
    public int mobileImgRes = R.drawable.company_mobile_phone;
    /**
     * Zero means unset; getPhoneTextColor then falls back to a palette color.
     */
    public int phoneTextColor;

    public PhoneView(@NonNull Context context) {
        super(context);
    }

    public PhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor hides the view here; the other two leave visibility to the
        // superclass.
        setVisibility(View.GONE);
    }

    public void onResume() {
        // The redraw reuses the stored model and the image resources from the last setPhone call,
        // which turns the masked number and login link into the full row.
        if (isNotLogin && AccountUtils.getInstance().isLoginVaild() && infoModel != null) {
            setPhone(infoModel);
        }
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setEnter(int enter) {
        this.enter = enter;
    }

    public void setPhone(CompanyInfoModel model) {
        setPhone(model, phoneImgRes, mobileImgRes);
    }

    public void setPhoneTextColor(int phoneTextColor) {
        this.phoneTextColor = phoneTextColor;
    }

    public void setPhone(final CompanyInfoModel infoModel, final int phoneImgRes, final int mobileImgRes) {
        if (infoModel == null) {
            return;
        }
        this.infoModel = infoModel;
        this.phoneImgRes = phoneImgRes;
        this.mobileImgRes = mobileImgRes;
        // Companies without a pid fall back to the HK id.
        pid = TextUtils.isEmpty(infoModel.getPid()) ? infoModel.getHkId() : infoModel.getPid();
        // This default is replaced in every branch below, so the palette choice is repeated there.
        int color = isNewDetail ? R.color._848691 : R.color._FF999999;
        if (1 == infoModel.getPhoneType()) {
            boolean hasNormalPhone = true;
            // A null first item counts the same as an empty list, so get(0) below is never null.
            if (ListUtil.isEmpty(infoModel.getPhoneInfo()) ||
                    infoModel.getPhoneInfo().get(0) == null) {
                hasNormalPhone = false;
                color = isNewDetail ? R.color._848691 : R.color._FF999999;
                // This row gets no click listeners, and the icon's top margin is reset because an
                // earlier call may have set it to 1dp.
                setImageText("暂无电话", infoModel.getTelephone(), phoneImgRes, color);
                ((LinearLayout.LayoutParams) getImageView().getLayoutParams()).topMargin = 0;
            } else {
                CompanyInfoModel.PhoneInfoItem phoneModel = infoModel.getPhoneInfo().get(0);
                // While logged out, the number is masked by getPhoneNumber, so the same masked
                // string is both the shown text and the second argument.
                String phoneNumber = getPhoneNumber(phoneModel.getPhone());
                String phoneText = getPhoneTip(infoModel.getOpenStatus(), phoneModel.getIsMobile() == 1);
                // The first listener starts the login-checked call flow and the second shows the
                // status or number-type tip.
                setImageText(phoneNumber, phoneNumber, getPhoneIconResId(infoModel.getOpenStatus(), phoneModel.getIsMobile() == 1), getPhoneTextColor(infoModel.getOpenStatus()), v -> phoneClick(infoModel, v), v -> phoneTipClick(phoneText, v));
                ((LinearLayout.LayoutParams) getImageView().getLayoutParams()).topMargin = ScreenUtil.dip2px(1);
            }
            // The "more" link appears only for logged-in users with a positive phone count;
            // logged-out users get a login link instead.
            if (AccountUtils.getInstance().isLoginVaild()) {
                if (infoModel.getPhonecount() > 0) {
                    appendPhoneMoreInfo(infoModel, hasNormalPhone);
                }
                isNotLogin = false;
            } else {
                isNotLogin = true;
                addEdit("登录查看", v -> loginClick(v));
            }
        } else if (2 == infoModel.getPhoneType()) { // 获取全网电话
            color = isNewDetail ? R.color._FFFF8200 : R.color._FFFF802C;
            // Type 2 shows the phone count in the label, and the whole row opens the more-phones
            // dialog.
            setImageText("获取全网电话（" + infoModel.getPhonecount() + "）", infoModel.getTelephone(), phoneImgRes, color, v -> moreClick(infoModel, v), null);
        } else {
            color = isNewDetail ? R.color._848691 : R.color._FF999999;
            setImageText("暂无电话", infoModel.getTelephone(), phoneImgRes, color);
        }
    }

    private void appendPhoneMoreInfo(CompanyInfoModel info, boolean isNormalPhoneExist) {
        String text;
        // The count leaves out the phone already shown. For example, phonecount 5 with a normal
        // phone gives "更多(4)" in the new palette or "更多 4" otherwise, and phonecount 1 gives plain
        // "更多".
        if (info.getPhonecount() > 1) {
            if (isNewDetail) {
                text = StringUtil.append("更多(",
                        String.valueOf(isNormalPhoneExist ? (info.getPhonecount() - 1) : info.getPhonecount()),
                        ")");
            } else {
                text = StringUtil.append("更多 ", String.valueOf(isNormalPhoneExist ? (info.getPhonecount() - 1) : info.getPhonecount()));
            }
        } else {
            text = "更多";
        }
        addEdit(text, v -> moreClick(info, v));
    }

    private void loginClick(View view) {
        ModuleHandler.login(getContext(), null, null);
    }

    private void moreClick(CompanyInfoModel info, View view) {
        getMorePhone(info);
    }

    private void phoneTipClick(String tip, View v) {
        showPhoneTipWindow(tip, v);
    }

    private void onCheckResult(CompanyInfoModel infoModel, boolean check) {
        if (check) {
            showCallDialog(infoModel);
        }
    }

    private void phoneClick(CompanyInfoModel infoModel, View view) {
        // The click is traced whatever the login check returns; the call dialog opens only on a
        // true result.
        LoginCheck.check(check -> onCheckResult(infoModel, check));
        if (getContext() instanceof HKCompanyDetailActivity) {
            UBCTrackUtils.traceClick(getContext(), "phone");
        } else {
            UBCTrackUtils.traceClick(getContext(), "call");
        }
    }

    private void callClick(CompanyInfoModel info, Dialog dialog, View v) {
        // Dials the model's telephone field, not the phone item shown in the row.
        CallUtils.call(getContext(), info.getTelephone());
        dialog.dismiss();
    }

    private static void dismissClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void showCallDialog(final CompanyInfoModel infoModel) {
        // Deregistered or revoked companies get no call dialog; their row shows a warning icon and
        // a tip instead.
        if ("注销".equals(infoModel.getOpenStatus())
                || "吊销".equals(infoModel.getOpenStatus())) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_call_phone, null);
        DialogConfig config = new DialogConfig();
        config.setFullScreen(true);
        config.setContentView(view);
        config.setTransBg(true);
        final Dialog dialog = DialogUtils.createBottomDialog(getContext(), config);
        TextView callTxt = view.findViewById(R.id.call);
        TextView cancelTxt = view.findViewById(com.baidu.swan.apps.R.id.cancel);
        callTxt.setOnClickListener(v -> callClick(infoModel, dialog, v));
        callTxt.setText("呼叫  " + infoModel.getTelephone());
        cancelTxt.setOnClickListener(v -> dismissClick(dialog, v));
        dialog.show();
        // The window width is forced to MATCH_PARENT after show, so the bottom dialog spans the
        // screen width.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    public void getMorePhone(CompanyInfoModel infoModel) {
        MorePhoneDialogUtil morePhoneDialogUtil = new MorePhoneDialogUtil();
        morePhoneDialogUtil.setEnter(enter);
        morePhoneDialogUtil.showPhoneDialog(getContext(), infoModel);
        UBCTrackUtils.traceClick(getContext(), "more_phone");
    }

    private String getPhoneNumber(String phone) {
        // For example, "12345678901" while logged out becomes "1234567****". Numbers of four
        // characters or fewer, empty numbers and every number while logged in are returned
        // unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() > 4 && !AccountUtils.getInstance().isLoginVaild()) {
            return StringUtil.append(phone.substring(0, phone.length() - 4), "****");
        }
        return phone;
    }

    private int getPhoneIconResId(String openStatus, boolean isMoblie) {
        // The initial value is always overwritten; a status of 注销 or 吊销 takes priority over the
        // mobile flag.
        int icon = R.drawable.company_phone;
        if ("注销".equals(openStatus)
                || "吊销".equals(openStatus)) {
            icon = R.drawable.icon_waring;
        } else if (isMoblie) {
            icon = mobileImgRes;
        } else {
            icon = phoneImgRes;
        }
        return icon;
    }

    private int getPhoneTextColor(String openStatus) {
        int color;
        if ("注销".equals(openStatus)
                || "吊销".equals(openStatus)) {
            if (isNewDetail) {
                color = R.color._848691;
            } else {
                color = R.color._FF999999;
            }
        } else if (phoneTextColor == 0) {
            if (isNewDetail) {
                color = R.color._1C5BFF;
            } else {
                color = com.baidu.crm.splash.R.color.customer_theme_color;
            }
        } else {
            color = phoneTextColor;
        }
        return color;
    }

    private String getPhoneTip(String openStatus, boolean isMoblie) {
        if ("注销".equals(openStatus)
                || "吊销".equals(openStatus)) {
            // The raw status string is embedded in the tip text.
            return "该公司处于" + openStatus + "状态，电话仅供参考";
        } else if (isMoblie) {
            return "大陆手机号";
        } else {
            return "固定电话或非大陆号码";
        }
    }

    private void showPhoneTipWindow(String tip, View v) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(10);
        textView.setTextColor(Color.parseColor("#555555"));
        textView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10));
        // The tip is fixed at 250dp wide and wraps in height, so long tips wrap onto more lines.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(250), ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(tip);
        NoticePopupWindow popupWindow = new NoticePopupWindow();
        popupWindow.show(v, textView);
    }
}
