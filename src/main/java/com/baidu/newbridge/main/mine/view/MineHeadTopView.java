/*
 * Header of the personal center: avatar and name or a login prompt, a VIP label, four count
 * badges, and settings, scan and sign-in buttons. onResume reloads user info and starts the
 * statistics request. On the first logged-in request after init, a cached StatisticalModel from
 * DataManger is shown before the network result arrives. Each non-null network result is shown and
 * saved back to the cache. setStatisticalData fills each badge by reading the StatisticalModel
 * field whose name matches the badge's key, using reflection with the Field objects cached.
 * Tapping the name or avatar either starts login or opens the user's homepage.
 */
package com.baidu.newbridge.main.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.mine.model.MineUserCenterInfoModel;
import com.baidu.newbridge.main.mine.model.StatisticalModel;
import com.baidu.newbridge.main.mine.request.MineRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.zxing.manger.ScanManger;
import com.baidu.xin.aiqicha.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 个人中心头部
 */
public class MineHeadTopView extends BaseView {

    public ImageView scanIv, setIv, signIv, receiveIv;
    public CornerImageView headIv;
    public TextView nameTv, vipLabelTv;
    public MineBannerView mineBanner;
    public IdolCountView idolCountView;
    public MsgCountView msgCountView;
    public MyOrderView myOrderView;// 订单
    public CouponView couponView;
    /**
     * Stays true until the first logged-in statistics refresh has shown the cached model. After
     * that, only network results update the badges.
     */
    public boolean isUserHistory = true;
    public MineRequest mineRequest;
    /**
     * Maps each StatisticalModel field name to the badge that shows it. LinkedHashMap keeps the
     * badge update order equal to the insertion order in init.
     */
    public LinkedHashMap<String, BaseNoticeView> viewMap;
    /**
     * Holds reflected fields under the same keys as viewMap, so getDeclaredField runs at most once
     * per key per view instance.
     */
    public Map<String, Field> cacheMap;

    public MineHeadTopView(@NonNull Context context) {
        super(context);
    }

    public MineHeadTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineHeadTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_mine_head_top;
    }

    @Override
    public void init(Context context) {
        isUserHistory = true;
        viewMap = new LinkedHashMap<>();
        cacheMap = new HashMap<>();
        mineRequest = new MineRequest(context);
        mineBanner = findViewById(R.id.mine_banner);
        scanIv = findViewById(R.id.mine_scan_iv);
        setIv = findViewById(R.id.mine_set_iv);
        headIv = findViewById(R.id.head_view);
        nameTv = findViewById(R.id.mine_name);
        vipLabelTv = findViewById(R.id.vip_label_tv);
        signIv = findViewById(R.id.sign_iv);
        idolCountView = findViewById(R.id.idol_count);
        msgCountView = findViewById(R.id.msg_count);
        myOrderView = findViewById(R.id.pull_record_count);
        couponView = findViewById(R.id.coupon_view);
        receiveIv = findViewById(R.id.wait_receive_iv);
        headIv.setCorner(ScreenUtil.dip2px(45f));
        initListener();

        // These keys must match field names declared in StatisticalModel exactly. A mismatch
        // throws NoSuchFieldException, which setStatisticalData catches, leaving that badge
        // unchanged.
        viewMap.put("consumeScore", idolCountView);
        viewMap.put("noticeNum", msgCountView);
        viewMap.put("orderNum", myOrderView);
        viewMap.put("couponNum", couponView);
        // When a status bar height is known, it is subtracted from the settings icon's top margin.
        // For example, a 60px margin with a 24px status bar becomes 36px. The cast requires
        // setIv's parent to be a ConstraintLayout.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        if (statusBarHeight > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) setIv.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin - statusBarHeight;
            setIv.requestLayout();
        }
    }

    /**
     * 点击事件
     */
    private void initListener() {
        setIv.setOnClickListener(this::invokeSettingClick);
        scanIv.setOnClickListener(this::invokeScanClick);
        signIv.setOnClickListener(this::invokeSignClick);
        // Shared by the name and the avatar. When not logged in, it starts login and records a
        // click trace, and the login callback reloads user info only on RESULT_OK. When logged in,
        // it opens the homepage.
        View.OnClickListener jumpClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getInstance().isLoginVaild()) {
                    ModuleHandler.login(getContext(), null,
                            (resultCode, data) -> invokeOnLoginResult(resultCode, data));
                    UBCTrackUtils.traceClick("mine", "login");
                } else {
                    turnToMainPage();
                }
            }
        };
        nameTv.setOnClickListener(jumpClick);
        headIv.setOnClickListener(jumpClick);
    }

    public MineBannerView getMineBanner() {
        return mineBanner;
    }

    /**
     * 获取展示的用户信息
     */
    public void getUserInfoData() {
        try {
            if (AccountUtils.getInstance().isLoginVaild()) {
                AccountUtils.getInstance().getUserIcon(new NetworkRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String icon) {
                        if (TextUtils.isEmpty(icon)) {
                            Uri uri = Uri.parse("res://" + getContext().getPackageName()
                                    + "/" + R.drawable.mine_head_ic);
                            headIv.setImageURI(uri);
                        } else {
                            headIv.setImageURI(Uri.parse(icon));
                        }
                    }
                });
                nameTv.setText(AccountUtils.getInstance().getUserName());
            } else {
                Uri uri = Uri.parse("res://" + getContext().getPackageName()
                        + "/" + R.drawable.mine_head_ic);
                headIv.setImageURI(uri);
                nameTv.setText("点击授权登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads user info first, then badge counts, each time the hosting screen resumes.
     */
    public void onResume() {
        getUserInfoData();
        startStatisticalRequest();
    }

    public void setStatisticalData(StatisticalModel statisticalModel) {
        // INVISIBLE rather than GONE keeps the receive icon's space, so the surrounding layout
        // does not shift.
        if (statisticalModel != null && statisticalModel.isScoreCanClaim()) {
            receiveIv.setVisibility(VISIBLE);
        } else {
            receiveIv.setVisibility(INVISIBLE);
        }
        Set<Map.Entry<String, BaseNoticeView>> entries = viewMap.entrySet();
        for (Map.Entry<String, BaseNoticeView> entrie : entries) {
            try {
                // A null model, used for logged-out users, makes every badge show "0".
                if (statisticalModel == null) {
                    // 兼容未登录
                    entrie.getValue().setData("0", false);
                    continue;
                }
                Field field;
                // The field is looked up and made accessible only when it is not already in
                // cacheMap.
                if (cacheMap.get(entrie.getKey()) != null) {
                    field = cacheMap.get(entrie.getKey());
                } else {
                    field = statisticalModel.getClass().getDeclaredField(entrie.getKey());
                    field.setAccessible(true);
                    cacheMap.put(entrie.getKey(), field);
                }
                // The value is shown via String.valueOf. For example, a field holding 5 shows "5".
                Object count = field.get(statisticalModel);
                entrie.getValue().setData(String.valueOf(count), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置vip话术
     */
    public void setVipData(MineUserCenterInfoModel mineUserCenterInfoModel) {
        // The label is chosen by priority: SVIPPro, then the company package, then SVIP, then an
        // ordinary user. It is hidden when the model or its member is null, or when isLogin is
        // false.
        if (mineUserCenterInfoModel != null && mineUserCenterInfoModel.getMember() != null
                && AccountUtils.getInstance().isLogin()) {
            vipLabelTv.setVisibility(VISIBLE);
            if (mineUserCenterInfoModel.getMember().isSVIPPro()) {
                vipLabelTv.setText("专业会员");
            } else if (mineUserCenterInfoModel.getMember().isSVIPComPackage()) {
                vipLabelTv.setText("企业套餐会员");
            } else if (mineUserCenterInfoModel.getMember().isSVIP()) {
                vipLabelTv.setText("超级会员");
            } else {
                vipLabelTv.setText("普通用户");
            }
        } else {
            vipLabelTv.setVisibility(GONE);
        }
    }

    public void startStatisticalRequest() {
        try {
            if (AccountUtils.getInstance().isLoginVaild()) {
                // The cached model is shown only once per init. Later calls go straight to the
                // network request.
                if (isUserHistory) {
                    StatisticalModel s = (StatisticalModel) DataManger.getInstance().get(StatisticalModel.class);
                    if (s != null) {
                        setStatisticalData(s);
                    }
                    isUserHistory = false;
                }
                // A successful response that carries a null model is routed to onFail with -1, so
                // nothing is shown or saved.
                mineRequest.requestStatistical(0, new NetworkRequestCallBack<StatisticalModel>() {
                    @Override
                    public void onFail(int errNo, String errMsg) {
                        super.onFail(errNo, errMsg);
                    }

                    @Override
                    public void onSuccess(StatisticalModel statisticalModel) {
                        if (statisticalModel != null) {
                            setStatisticalData(statisticalModel);
                            DataManger.getInstance().save(statisticalModel);
                        } else {
                            onFail(-1, "请求失败");
                        }
                    }
                });
            } else {
                // When logged out, there is no request, and all badges are reset to zero.
                setStatisticalData(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeSettingClick(View view) {
        BARouter.start(getContext(), "set");
        UBCTrackUtils.traceClick("mine", "setting");
    }

    private void invokeScanClick(View view) {
        // 启动扫码界面
        ScanManger.start(getContext(), null);
    }

    private void invokeCheckInClick(boolean isSign) {
        // Opens the fixed check-in activity page as an H5 page, with the sign-in title.
        String url = "https://checkin.example/m/activity/checkInEvent?activityId=3";
        ClickUtils.openH5(getContext(), url, "签到领福利");
    }

    /**
     * Sign-in goes through LoginCheck.check, with invokeCheckInClick passed as its callback.
     */
    private void invokeSignClick(View view) {
        // 进入我的签到页面
        LoginCheck.check(this::invokeCheckInClick);
    }

    private void invokeOnLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            getUserInfoData();
        }
    }

    private void turnToMainPage() {
        try {
            // The relative path goes to openH5AutoB2BUrl. Any exception is swallowed, so a failed
            // open leaves the click with no effect.
            String path = "/m/communityIdHomepage?isFullScreen=1&showTitleBar=0&isBlackStatusColor=1";
            ClickUtils.openH5AutoB2BUrl(getContext(), path, "个人主页");
        } catch (Exception e) {
        }
    }
}
