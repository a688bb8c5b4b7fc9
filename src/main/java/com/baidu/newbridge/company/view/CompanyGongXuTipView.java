/*
 * Shows a company's count of community posts and communication intentions beside a row of
 * overlapping avatars, and hides itself when there is nothing to show. init wires the two count
 * views to their click handlers and starts the view hidden. setPid stores the company id, waits
 * for ConfigManager to load the "sid58" value, then requests the tip data. A failure, a null model
 * or two zero counts keep the view hidden; otherwise setGongXuData fills the views and makes it
 * visible. Both click handlers read the stored pid and report clicks with that same config value.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.newbridge.CompanyGongXuRequest;
import com.baidu.newbridge.ConfigManager;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.HttpCallback;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.LoginCallback;
import com.baidu.newbridge.NumberFormatUtils;
import com.baidu.newbridge.R;
import com.baidu.newbridge.RouterUtils;
import com.baidu.newbridge.ServerConfig;
import com.baidu.newbridge.StatisticsUtils;
import com.baidu.newbridge.WebNavigator;
import com.baidu.newbridge.company.model.CompanyGongXuTipModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CompanyGongXuTipView extends BaseView {

    public TextView totalView;
    public TextView opportunityView;
    public TextView postView;
    /**
     * Written by setPid and read later by both click handlers, so a click always uses the id from
     * the most recent setPid call.
     */
    public String pid;

    public CompanyGongXuTipView(@NonNull Context context) {
        super(context);
    }

    public CompanyGongXuTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyGongXuTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_company_gongxu_tip;
    }

    public RelativeLayout avatarContainer;

    @Override
    public void init(final Context context) {
        avatarContainer = findViewById(R.id.avatar_container);
        totalView = findViewById(R.id.total_view);
        opportunityView = findViewById(R.id.opportunity_view);
        postView = findViewById(R.id.post_view);
        postView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommunity(context, v);
            }
        });
        opportunityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openIntention(context, v);
            }
        });
        // Starting hidden keeps the view out of the layout until a successful load with a non-zero
        // count calls setVisibility(VISIBLE).
        setVisibility(GONE);
    }

    @SensorsDataInstrumented
    private void openCommunity(Context context, View v) {
        final BARouterModel routerModel = new BARouterModel("community");
        // pid is the value from the most recent setPid call, read when the click happens.
        routerModel.addParams("pid", pid);
        RouterUtils.route(context, routerModel);
        StatisticsUtils.trackClick("companyDetail", "企业详情页-社区发帖点击", "sid", ConfigManager.getInstance().getValue("sid58"));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openIntention(Context context, View v) {
        // The list page is built from the server base URL with pid and a fixed fr value in the
        // query string.
        String intentionUrl = ServerConfig.getBaseUrl() + "/m/intentionalList?pid=" + pid + "&fr=Detail_Company";
        WebNavigator.openUrl(context, intentionUrl, "");
        StatisticsUtils.trackClick("companyDetail", "企业详情页-沟通意向点击", "sid",
                ConfigManager.getInstance().getValue("sid58"));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setPid(final String pid) {
        this.pid = pid;
        // The request runs only after the config load calls back, and only when isCancel is false.
        // On cancel, the view keeps whatever visibility it already had.
        ConfigManager.getInstance().loadConfig("sid58", 10136,
                false, new LoginCallback() {

                    @Override
                    public void onResult(boolean isCancel) {
                        if (isCancel) {
                            return;
                        }
                        CompanyGongXuRequest request = new CompanyGongXuRequest(getContext(),
                                pid);
                        request.requestGongXuTip(pid, new HttpCallback<CompanyGongXuTipModel>() {
                            @Override
                            public void onFail(int errorNo, String message) {
                                super.onFail(errorNo, message);
                                // Any failure hides the whole view, including content shown by an
                                // earlier successful load.
                                setVisibility(GONE);
                            }

                            @Override
                            public void onSuccess(CompanyGongXuTipModel gonxuTipModel) {
                                // Both counts being zero hides the view even when the model
                                // carries avatars, so avatars alone never make the view show.
                                if (gonxuTipModel == null || (gonxuTipModel.getCommunityPostCnt() == 0
                                        && gonxuTipModel.getOpportunityCnt() == 0)) {
                                    setVisibility(GONE);
                                } else {
                                    setGongXuData(gonxuTipModel);
                                }
                            }
                        });
                    }
                });
    }

    private void setGongXuData(CompanyGongXuTipModel gonxuTipModel) {
        // avatarContainer is cleared here. Each successful load replaces the avatars already
        // present.
        avatarContainer.removeAllViews();
        if (!ListUtil.isEmpty(gonxuTipModel.getTopDataList())) {
            for (int i = 0; i < gonxuTipModel.getTopDataList().size(); i++) {
                CompanyGongXuTipModel.InnerModel innerModel = gonxuTipModel.getTopDataList().get(i);
                if (innerModel != null) {
                    avatarContainer.addView(createAvatar(innerModel.getAvatar(), i));
                }
            }
        }
        // For example, 1200 posts and 5 intentions sum to 1205, which is formatted with 999 as the
        // limit; each part below has its own 999 limit.
        int count = gonxuTipModel.getCommunityPostCnt()
                + gonxuTipModel.getOpportunityCnt();
        totalView.setText(NumberFormatUtils.formatMaxNum(count, 999));
        // Each count view is shown, and its show event tracked, only when its own count is
        // positive, so with one zero count only the other line appears.
        if (gonxuTipModel.getCommunityPostCnt() > 0) {
            postView.setVisibility(VISIBLE);
            postView.setText(NumberFormatUtils.formatMaxNum(gonxuTipModel
                    .getCommunityPostCnt(), 999) + "篇社区发帖");
            StatisticsUtils.trackShow("companyDetail", "企业详情页-社区发帖展现", "sid",
                    ConfigManager.getInstance().getValue("sid58"));
        } else {
            postView.setVisibility(GONE);
        }
        if (gonxuTipModel.getOpportunityCnt() > 0) {
            opportunityView.setText(NumberFormatUtils.formatMaxNum(gonxuTipModel.getOpportunityCnt(),
                    999) + "个沟通意向");
            opportunityView.setVisibility(VISIBLE);
            StatisticsUtils.trackShow("companyDetail", "企业详情页-沟通意向展现", "sid",
                    ConfigManager.getInstance().getValue("sid58"));
        } else {
            opportunityView.setVisibility(GONE);
        }
        // Visibility is set last, once every child reflects the new model.
        setVisibility(VISIBLE);
    }

    /**
     * Builds a 16dp circular avatar placed by its left margin inside the RelativeLayout, so the
     * avatars overlap. For example, index 2 gets an 18dp margin and spans 18 to 34dp, covering 7dp
     * of the index 1 avatar at 9 to 25dp.
     */
    public final View createAvatar(String avatarUrl, int index) {
        CircleImageView view = new CircleImageView(getContext());
        view.setBorder(Color.parseColor("#ffffff"), ScreenUtil.dip2px(1.0F));
        view.setImageURI(avatarUrl);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ScreenUtil.dip2px(16.0F),
                ScreenUtil.dip2px(16.0F));
        layoutParams.leftMargin = ScreenUtil.dip2px(9.0F) * index;
        view.setLayoutParams(layoutParams);

        // 裁剪为圆形
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is taken from the view's current size each time the outline is queried,
                // so the clip follows the 16dp size set above.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });

        // Without this, the outline would only shape the shadow and the image would still draw as
        // a square.
        view.setClipToOutline(true);
        return view;
    }

}
