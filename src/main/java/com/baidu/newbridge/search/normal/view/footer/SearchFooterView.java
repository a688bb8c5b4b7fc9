/*
 * Renders the footer under a search result list that asks the user to log in or upgrade their
 * membership, and can remove itself once the user is a top-tier member. Membership data arrives
 * through setInfoData or setMapData, which map a user type string to an integer level in vipType
 * and redraw through setVipData only when that level changes. Tapping the button either starts
 * login or opens a pay dialog; a successful login or an SVIPSuccessEvent from EventBus triggers a
 * fresh membership check. init registers the view with EventBus, so onDestroy must be called to
 * unregister it unless remove() has already done so.
 */
package com.baidu.newbridge.search.normal.view.footer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.location.activity.MapViewActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.OnUserStateChangeListener;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.manger.SVIPSuccessEvent;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.svip.SVipLimitModel;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFooterView extends BaseView {
    public TextView loginTv, text;
    public ImageView image;
    public ImageView vipIcon;
    public SearchCompanyInfoModel infoData;
    public SVipLimitModel mapData;
    /**
     * Level codes used throughout: -1 not logged in or unknown, 0 logged-in user, 2 svip, 3
     * svipnew, 4 svippro; the starting -10 matches none of them, so the first data call always
     * counts as a change and draws the footer.
     */
    public int vipType = -10;
    /**
     * Record count shown in the upgrade tip text; it is set before setVipData runs so the redrawn
     * text uses the new number.
     */
    public int cCount = 40;
    public OnUserStateChangeListener onUserStateChangeListener;

    public SearchFooterView(@NonNull Context context) {
        super(context);
    }

    public SearchFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_company_list_footer;
    }

    @Override
    public void init(Context context) {
        loginTv = findViewById(R.id.login_tv);
        text = findViewById(R.id.text_tip);
        image = findViewById(R.id.image_bg);
        vipIcon = findViewById(R.id.vip_icon);
        loginTv.setOnClickListener(v -> handleLoginClick(context, v));
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public void setInfoData(SearchCompanyInfoModel infoData) {
        if (infoData == null) {
            return;
        }
        // Keeps the previous level so the view is only redrawn when the level actually changes.
        final int vipType = this.vipType;
        // A positive svipnew total is treated as proof that the per-level counts are present;
        // otherwise only the login state decides the level, and a logged-in user is treated as
        // level 2, which hides the footer.
        if (infoData.getSvipNewTotalNum() > 0) {
            this.infoData = infoData;
            if (StringUtil.isEquals(infoData.getUserType(), "svip")) {
                this.vipType = 2;
            } else if (StringUtil.isEquals(infoData.getUserType(), "svippro")) {
                this.vipType = 4;
            } else if (StringUtil.isEquals(infoData.getUserType(), "svipnew")) {
                this.vipType = 3;
            } else if (StringUtil.isEquals(infoData.getUserType(), "loginUser")) {
                this.vipType = 0;
                // Example: userType "loginUser" with loginUserTotalNum 100 sets level 0 and cCount
                // 100, so a logged-in user sees the tip "当前显示100条，…".
                cCount = infoData.getLoginUserTotalNum();
            } else {
                this.vipType = -1;
                cCount = infoData.getNologinTotalNum();
            }
        } else {
            if (!AccountUtils.getInstance().isLogin()) {
                this.vipType = -1;
            } else {
                this.vipType = 2;
            }
        }
        if (vipType != this.vipType) {
            setVipData(this.vipType);
        }
    }

    public void setMapData(SVipLimitModel mapData, int cCount) {
        // The count is stored even when mapData is null, but it only reaches the screen on a later
        // redraw.
        this.cCount = cCount;
        if (mapData == null) {
            return;
        }
        this.mapData = mapData;
        final int vipType = this.vipType;
        if (StringUtil.isEquals(mapData.getUserType(), "svip")) {
            this.vipType = 2;
        } else if (StringUtil.isEquals(mapData.getUserType(), "svippro")) {
            this.vipType = 4;
        } else if (StringUtil.isEquals(mapData.getUserType(), "svipnew")) {
            this.vipType = 3;
        } else if (StringUtil.isEquals(mapData.getUserType(), "loginUser")) {
            this.vipType = 0;
        } else {
            this.vipType = -1;
        }
        if (vipType != this.vipType) {
            setVipData(this.vipType);
        }
    }

    /**
     * Prefers the per-level totals from infoData, then a fixed 10000 when map data is set, then
     * fixed defaults by level; for example, with no data and level 3 it returns 5000, and with
     * level 0 or -1 it returns 40.
     */
    public int getShowCount() {
        if (infoData != null && infoData.getSvipNewTotalNum() > 0) {
            if (vipType == 2) {
                // 普通超级会员
                return infoData.getSvipTotalNum();
            } else if (vipType == 4) {
                // 高级超级会员
                return infoData.getSvipProTotalNum();
            } else if (vipType == 3) {
                // 新超级会员
                return infoData.getSvipNewTotalNum();
            } else {
                // 非登录和登录用户
                if (vipType == -1) {
                    return infoData.getNologinTotalNum();
                } else {
                    return infoData.getLoginUserTotalNum();
                }
            }
        } else if (mapData != null) {
            return 10000;
        } else {
            if (vipType == 2 || vipType == 4) {
                return 10000;
            } else if (vipType == 3) {
                return 5000;
            } else {
                return 40;
            }
        }
    }

    /**
     * 设置会员信息
     */
    private void setVipData(int vipType) {
        // The live login state is checked first, so a logged-out user sees the login prompt
        // whatever level is passed in.
        if (!AccountUtils.getInstance().isLogin()) {
            showLogin();
        } else if (vipType == 4 || vipType == 2) {
            // 表示已经是会员，底部提示无法显示
            remove();
        } else if (vipType == 3) {
            showPvipTip();
        } else {
            showSvipTip();
        }
    }

    /**
     * 显示超级会员提示
     */
    private void showSvipTip() {
        vipIcon.setVisibility(VISIBLE);
        vipIcon.setImageResource(R.drawable.icon_svip);
        image.setImageResource(R.drawable.bg_guide_svip_view);
        text.setTextColor(getResources().getColor(R.color._582207));
        // Example: with cCount 40 the tip reads "当前显示40条，开通超级会员查看更多".
        text.setText("当前显示" + cCount + "条，开通超级会员查看更多");
        loginTv.setTextColor(getResources().getColor(R.color._4C2F13));
        loginTv.setBackgroundResource(R.drawable.bg_pay_btn_search_svip);
        loginTv.setText("立即开通");
    }

    /**
     * 显示专业会员提示
     */
    private void showPvipTip() {
        vipIcon.setVisibility(VISIBLE);
        vipIcon.setImageResource(R.drawable.icon_svip_pro1);
        image.setImageResource(R.drawable.bg_guide_svippro_view);
        text.setTextColor(getResources().getColor(R.color._1F1773));
        text.setText("成为专业会员 查看更多10000条查询结果");
        loginTv.setTextColor(getResources().getColor(R.color._1F1773));
        loginTv.setBackgroundResource(R.drawable.bg_pay_btn_search_svippro);
        loginTv.setText("立即开通");
    }

    /**
     * 显示登录
     */
    private void showLogin() {
        vipIcon.setVisibility(GONE);
        text.setTextColor(getResources().getColor(R.color._1F1F1F));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Only the leading phrase is coloured; the rest of the sentence keeps the text colour set
        // above.
        spannableStringBuilder.append(SpanStringUtils.getString("登录后，", "#1C5BFF"));
        spannableStringBuilder.append("可查看更多企业");
        text.setText(spannableStringBuilder);
        image.setImageResource(R.drawable.bg_guide_login_view);
        loginTv.setBackgroundResource(R.drawable.bg_login_btn_new);
        loginTv.setTextColor(getResources().getColor(com.baidu.ufosdk.R.color.white));
        loginTv.setText("立即登录");
    }

    /**
     * Detaches from the parent and unregisters from EventBus; if the view has no ViewGroup parent,
     * nothing happens and it stays registered.
     */
    private void remove() {
        final ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
            onDestroy();
        }
    }

    /**
     * Runs on the main thread because the callback chain ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(SVIPSuccessEvent event) {
        // 弹框成功，查询会员信息
        checkUser();
    }

    /**
     * 查询会员信息
     */
    private void checkUser() {
        // Queries the membership level for the senior pay type; status is read as the same level
        // code that setVipData expects.
        SVIPManager.getInstance().checkUserState(PayType.SENIOR.getType(), false,
                true, new ICheckUserStateCallBack() {
                    @Override
                    public void onSuccess(int status, boolean outOfDate) {
                        setVipData(status);
                        // The listener is notified only when the returned status differs from the
                        // stored level and this footer is visible.
                        if (vipType != status) {
                            if (onUserStateChangeListener != null && getVisibility() == VISIBLE) {
                                onUserStateChangeListener.onChange(status);
                            }
                        }
                    }
                });
    }


    /**
     * 处理登录逻辑
     */
    private void handleLoginClick(Context mcontext, View v) {
        // Logged-out users go through login first; upgrades are offered only once logged in.
        if (!AccountUtils.getInstance().isLogin()) {
            ModuleHandler.login(mcontext, null, (resultCode, data) -> checkUserOnLoginResult(resultCode, data));
        } else {
            PayDialog payDialog = new PayDialog(mcontext);
            // The entry code passed to the pay dialog depends on whether the footer sits inside
            // the map screen or a normal search list.
            if (getContext() instanceof MapViewActivity) {
                payDialog.setEnter(26030302);
            } else {
                payDialog.setEnter(26030301);
            }
            // For svipnew users the basic svip option is hidden, leaving only the higher tier on
            // offer.
            if (vipType == 3) {
                payDialog.setShowSvip(false);
            }
            payDialog.show(PayType.MORE_SEARCH.getType());
        }
    }

    /**
     * 处理登录回调
     */
    private void checkUserOnLoginResult(final int resultCode, final Intent data) {
        // 登录成功后返回
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful login re-queries membership; a cancelled login leaves the footer
            // unchanged.
            checkUser();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnUserStateChangeListener(OnUserStateChangeListener l) {
        this.onUserStateChangeListener = l;
    }

}
