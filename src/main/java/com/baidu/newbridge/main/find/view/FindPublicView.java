/*
 * Renders a page header with an avatar, an identity badge, and shortcuts for posting and for
 * demands. init applies the logged-out look, fills the vertical text list with two fixed prompts
 * and wires the click handlers. When logged out, requestData resets to that default look; when
 * logged in, it fetches user info. setData then stores the result as labelModel, styles the badge
 * by hasAuth and notifies infoListener. The click handlers read labelModel: its hasAuth flag
 * chooses the click event and its post-demand url drives the demand page.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.newbridge.AccountManager;
import com.baidu.newbridge.DataRequest;
import com.baidu.newbridge.DemandLauncher;
import com.baidu.newbridge.LoginHelper;
import com.baidu.newbridge.NetworkRequest;
import com.baidu.newbridge.NullCheckUtils;
import com.baidu.newbridge.ResultCallback;
import com.baidu.newbridge.RouterUtils;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.view.VerticalView;
import com.baidu.newbridge.main.find.model.FindUserInfoModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public final class FindPublicView extends BaseHomeView<FindUserInfoModel> {

    /**
     * Optional listener. setData passes it each new user info, and requestData passes it null when
     * no one is logged in.
     */
    public InfoListener infoListener;
    /**
     * Last user info passed to setData, or null after a logged-out requestData. onHeadClick and
     * launchDemandPage read it.
     */
    public FindUserInfoModel labelModel;
    /**
     * Background the identify layout had when setDefaultData first ran. It is kept so later resets
     * can restore it after setData has replaced it.
     */
    private Drawable defaultIdentifyBackground;

    public interface InfoListener {
        void onInfoUpdated(FindUserInfoModel findUserInfoModel);
    }

    public FindPublicView(Context context) {
        super(context);
    }

    public FindPublicView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FindPublicView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494321;
    }

    /**
     * Handles taps on the vertical text list by position. Position 0 opens the community send
     * page; any other position goes through launchDemandPage. Each branch records its own click
     * event, and neither reports to the Sensors helper.
     */
    public static final void onTieZiItemClick(FindPublicView findPublicView, int position, View view) {
        NullCheckUtils.checkNotNullParameter(findPublicView, "this$0");
        if (position == 0) {
            BARouterModel bARouterModel = new BARouterModel("community");
            bARouterModel.setPage("send");
            RouterUtils.open(findPublicView.getContext(), bARouterModel);
            StatisticsUtil.trackClick("find", "发现页-头部-文字链1");
            return;
        }
        findPublicView.launchDemandPage();
        StatisticsUtil.trackClick("find", "发现页-头部-文字链2");
    }

    /**
     * When logged out, this opens login. When logged in, it opens the community identy page with
     * source 2201 and records a click event chosen by labelModel's hasAuth. A null labelModel or
     * null hasAuth counts as not authenticated.
     */
    @SensorsDataInstrumented
    public static final void onHeadClick(FindPublicView findPublicView, View view) {
        NullCheckUtils.checkNotNullParameter(findPublicView, "this$0");
        if (!AccountManager.getInstance().isLogin()) {
            LoginHelper.launchLogin(findPublicView.getContext(), null, null);
            StatisticsUtil.trackClick("find", "发现页-头部-去登录点击");
        } else {
            BARouterModel bARouterModel = new BARouterModel("community");
            bARouterModel.setPage("identy");
            bARouterModel.addParams("source", Integer.valueOf(2201));
            RouterUtils.open(findPublicView.getContext(), bARouterModel);
            Boolean areEqual = NullCheckUtils.areEqual((Object) (findPublicView.labelModel != null ? findPublicView.labelModel.getHasAuth() : null), (Object) Boolean.TRUE);
            if (areEqual) {
                StatisticsUtil.trackClick("find", "发现页-头部-已认证点击");
            } else {
                StatisticsUtil.trackClick("find", "发现页-头部-去认证点击");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the same community send page as list position 0 but records a different click event.
     */
    @SensorsDataInstrumented
    public static final void onTieZiTextClick(FindPublicView findPublicView, View view) {
        NullCheckUtils.checkNotNullParameter(findPublicView, "this$0");
        BARouterModel bARouterModel = new BARouterModel("community");
        bARouterModel.setPage("send");
        RouterUtils.open(findPublicView.getContext(), bARouterModel);
        StatisticsUtil.trackClick("find", "发现页-头部-发帖子");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Delegates to launchDemandPage, which does its own login check.
     */
    @SensorsDataInstrumented
    public static final void onDemandClick(FindPublicView findPublicView, View view) {
        NullCheckUtils.checkNotNullParameter(findPublicView, "this$0");
        findPublicView.launchDemandPage();
        StatisticsUtil.trackClick("find", "发现页-头部-发需求");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reloads the header by calling requestData.
     */
    public final void flushData() {
        requestData();
    }

    public final InfoListener getInfoListener() {
        return this.infoListener;
    }

    public final FindUserInfoModel getLabelModel() {
        return this.labelModel;
    }

    /**
     * setDefaultData runs first, so the header shows the logged-out state until a network or
     * cached result replaces it. The two prompts become positions 0 and 1 in onTieZiItemClick.
     */
    @Override
    public void init(Context context) {
        setDefaultData();
        List arrayList = new ArrayList();
        arrayList.add("老板说过印象最深刻的一句话");
        arrayList.add("点击发布你想要采购的需求信息");
        ((VerticalView) findViewById(R.id.vertical_view)).setTieZiData(arrayList, (position, itemView) -> onTieZiItemClick(this, position, itemView));
        ((LinearLayout) findViewById(R.id.head_layout)).setOnClickListener(v -> onHeadClick(this, v));
        ((TextView) findViewById(R.id.tie_zi_tv)).setOnClickListener(v -> onTieZiTextClick(this, v));
        ((TextView) findViewById(R.id.xu_qiu_tv)).setOnClickListener(v -> onDemandClick(this, v));
    }

    /**
     * Stores the model before styling, so the click handlers see it at once. The avatar is set
     * only when its URI is non-empty; otherwise the current image stays.
     */
    private final void setData(FindUserInfoModel findUserInfoModel) {
        this.labelModel = findUserInfoModel;
        if (!TextUtils.isEmpty(findUserInfoModel.getAvatar())) {
            ((CircleImageView) findViewById(R.id.head_iv)).setImageURI(findUserInfoModel.getAvatar());
        }
        // Only a hasAuth of Boolean.TRUE counts as authenticated. Null or false take the else
        // branch, which shows the arrow icon.
        if (NullCheckUtils.areEqual((Object) findUserInfoModel.getHasAuth(), (Object) Boolean.TRUE)) {
            ((LinearLayout) findViewById(R.id.identify_layout)).setBackgroundResource(2131231488);
            ((TextView) findViewById(R.id.identify_tv)).setText("已认证");
            ((TextView) findViewById(R.id.identify_tv)).setTextColor(Color.parseColor("#5BC49F"));
            ((ImageView) findViewById(R.id.identify_iv)).setVisibility(View.GONE);
            StatisticsUtil.trackView("find", "发现页-头部-已认证");
        } else {
            ((LinearLayout) findViewById(R.id.identify_layout)).setBackgroundResource(2131231489);
            ((TextView) findViewById(R.id.identify_tv)).setText("去认证");
            ((TextView) findViewById(R.id.identify_tv)).setTextColor(Color.parseColor("#1C5BFF"));
            ((ImageView) findViewById(R.id.identify_iv)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.identify_iv)).setImageResource(2131232671);
            StatisticsUtil.trackView("find", "发现页-头部-去认证");
        }
        // The listener is notified only after the header has been restyled.
        InfoListener infoListener2 = this.infoListener;
        if (infoListener2 != null) {
            infoListener2.onInfoUpdated(findUserInfoModel);
        }
    }

    /**
     * When logged out, this opens login. When logged in with a non-empty post-demand url,
     * DemandLauncher opens that url. When logged in without a url, including when labelModel is
     * null, a toast is shown.
     */
    public final void launchDemandPage() {
        boolean isLogin = AccountManager.getInstance().isLogin();
        String str = null;
        if (!isLogin) {
            LoginHelper.launchLogin(getContext(), null, null);
        } else if (!TextUtils.isEmpty(this.labelModel != null ? this.labelModel.getPostDemandUrl() : null)) {
            DemandLauncher demandLauncher = new DemandLauncher();
            Context context = getContext();
            FindUserInfoModel findUserInfoModel = this.labelModel;
            if (findUserInfoModel != null) {
                str = findUserInfoModel.getPostDemandUrl();
            }
            demandLauncher.launch(context, str);
        } else {
            ToastUtil.showToast("敬请期待！");
        }
    }

    /**
     * When logged out, this resets the header, reports a null result, clears labelModel, tells the
     * listener null and returns null with no network call. When logged in, it builds a new
     * NetworkRequest on each call and returns the request from getUserInfo.
     */
    @Override
    public DataRequest requestData() {
        if (!AccountManager.getInstance().isLogin()) {
            setDefaultData();
            onTaskSuccess(null);
            this.labelModel = null;
            InfoListener infoListener2 = this.infoListener;
            if (infoListener2 == null) {
                return null;
            }
            infoListener2.onInfoUpdated(null);
            return null;
        }
        Context context = getContext();
        NullCheckUtils.checkNotNullExpressionValue(context, "context");
        return new NetworkRequest(context).getUserInfo(new ResultCallback<FindUserInfoModel>() {
            @Override
            public void onSuccess(FindUserInfoModel findUserInfoModel) {
                // A null model is treated as failure code -1. A non-null model is reported through
                // onTaskSuccess and then drawn.
                if (findUserInfoModel != null) {
                    FindPublicView.this.onTaskSuccess(findUserInfoModel);
                    FindPublicView.this.setData(findUserInfoModel);
                    return;
                }
                onFail(-1, "数据异常");
            }

            @Override
            public void onFail(int code, String msg) {
                // Runs the callback's default failure handling, then reports a null result. The
                // header keeps whatever it showed before.
                super.onFail(code, msg);
                FindPublicView.this.onTaskSuccess(null);
            }
        });
    }

    public final void setInfoListener(InfoListener infoListener2) {
        this.infoListener = infoListener2;
    }

    public final void setLabelModel(FindUserInfoModel findUserInfoModel) {
        this.labelModel = findUserInfoModel;
    }

    /**
     * Draws cached user info only while logged in, so a logged-out header keeps its default look.
     */
    @Override
    public void onLocalDataSuccess(FindUserInfoModel findUserInfoModel) {
        if (AccountManager.getInstance().isLogin() && findUserInfoModel != null) {
            setData(findUserInfoModel);
        }
    }

    @Override
    public void onLoadDataFail() {
    }

    /**
     * Restores the logged-out look. It clears the avatar to a default image, restores the saved
     * background and shows the login prompt with its icon. It records a view event on every call.
     */
    public final void setDefaultData() {
        ((CircleImageView) findViewById(R.id.head_iv)).setImageURI("");
        ((CircleImageView) findViewById(R.id.head_iv)).setDefaultImg(2131233103);
        LinearLayout identifyLayout = (LinearLayout) findViewById(R.id.identify_layout);
        // Captured only on the first call. In init's order that is before any setData, so later
        // calls restore the layout's first background.
        if (defaultIdentifyBackground == null) {
            defaultIdentifyBackground = identifyLayout.getBackground();
        }
        identifyLayout.setBackground(defaultIdentifyBackground);
        ((TextView) findViewById(R.id.identify_tv)).setText("去登录");
        ((TextView) findViewById(R.id.identify_tv)).setTextColor(Color.parseColor("#1f1f1f"));
        ((ImageView) findViewById(R.id.identify_iv)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.identify_iv)).setImageResource(2131232670);
        StatisticsUtil.trackView("find", "发现页-头部-去登录");
    }
}
