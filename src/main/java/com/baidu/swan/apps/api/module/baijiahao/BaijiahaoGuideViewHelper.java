/*
 * Shows one banner at a time for a linked account in a mini-app page, with its name, avatar and
 * follow state, and handles the banner's life. checkAndShowBaijiahaoGuide starts an authorization
 * check. Its callback $1 filters on the cached config and fetches account info through $1$1, which
 * posts a delayed task $1$1$1 that calls showBaijiahaoGuide. That method inflates the banner,
 * animates it into the fragment's web view container, records the show time and wires its
 * clickable parts to listeners that log an event and call removeBaijiahaoGuideView. The
 * exit-animation listener $5 then detaches the view and may open the home page. The static
 * sBaijiahaoGuideView and the stored show time are the state these steps share.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.map.model.ModelUtils;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.statistic.StatRouter;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BaijiahaoGuideViewHelper {
    // Titan hot-fix interceptor; when set it may take over any method below
    public static Interceptable $ic;
    /**
     * showBaijiahaoGuide tests followed == 1, the same value.
     */
    public static final int BAIJIAHAO_FOLLOWED_STATUS = 1;
    public static final int BAIJIAHAO_GUIDE_VALID = 1;
    public static final String BUTTON_TEXT_BAIJIAHAO_FOLLOWED = "查看百家号";
    public static final String BUTTON_TEXT_BAIJIAHAO_UNFOLLOWED = "关注百家号";
    public static final String DEFAULT_AUTH_INFO_TEXT = "关注百家号，及时获取相关动态。";
    public static final long DEFAULT_BAIJIAHAO_GUIDE_SHOW_TIME_RECORD = 0;
    /**
     * Delay in milliseconds between a successful fetch and the last show check in $1$1$1.
     */
    public static final long DEFAULT_TRIGGER_TIME_CONDITION = 3000;
    /**
     * Stroke width set on the text paint of both the account name and the button.
     */
    public static final float DIALOG_BUTTON_TEXT_STROKE_WIDTH = 0.7f;
    /**
     * The banner's bottom margin in dp; see the margin steps in showBaijiahaoGuide.
     */
    public static final int GUIDE_MARGIN_BOTTOM_HEIGHT_WITHOUT_BOTTOM_BAR = 73;
    /**
     * Left and right margin in dp, turned into pixels with dp2px.
     */
    public static final double GUIDE_VIEW_MARGIN_LEFT_OR_RIGHT = 14.7d;
    public static final int HOME_PAGE_TYPE_SCHEME = 0;
    /**
     * Key under which showBaijiahaoGuide stores the last show time in epoch milliseconds; $1 reads
     * it for the interval check.
     */
    public static final String SP_KEY_BAIJIAHAO_GUIDE_SHOW_TIME_RECORD = "sp_baijiahao_guide_show_time";
    public static final String UBC_BAIJIAHAO_ID = "app_id";
    /**
     * UBC type values: "favor_1" when followed is 1, otherwise "favor_0", picked together with the
     * button text.
     */
    public static final String UBC_FOLLOWED_BAIJIAHAO_TYPE = "favor_1";
    public static final String UBC_GUIDE_BAIJIAHAO_FROM = "swan";
    public static final String UBC_GUIDE_BAIJIAHAO_PAGE = "component";
    /**
     * Event values logged for showing, clicking and closing the guide.
     */
    public static final String UBC_GUIDE_BAIJIAHAO_VALUE_CLICK = "click";
    public static final String UBC_GUIDE_BAIJIAHAO_VALUE_CLOSE = "close";
    public static final String UBC_GUIDE_BAIJIAHAO_VALUE_SHOW = "show";
    public static final String UBC_SHOW_BAIJIAHAO_GUIDE_PATH = "path";
    public static final String UBC_UNFOLLOW_BAIJIAHAO_TYPE = "favor_0";
    /**
     * Weak reference to the banner now shown. It is set when a banner is inflated and reset to
     * null only when the exit animation ends, so while it is non-null $1$1$1 will not show a new
     * guide. Being weak, it does not keep a detached view alive.
     */
    public static WeakReference<View> sBaijiahaoGuideView;
    /**
     * Interval in days, copied from the cached config on each check in $1.
     */
    public static long mIntervalDays;
    public transient FieldHolder $fh;

    /**
     * No state to set; only the interceptor hook runs.
     */
    public BaijiahaoGuideViewHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Entry point. It asks the app settings to check or request the "scope_guide_baijiahao" scope
     * with the current activity. The rest of the flow runs in $1's callback, so this method
     * returns before anything is shown.
     */
    public static void checkAndShowBaijiahaoGuide(SwanAppFragment swanAppFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65544, null, swanAppFragment) != null) {
            return;
        }
        Swan.get().getApp().getSetting().checkOrAuthorize(Swan.get().getActivity(), "scope_guide_baijiahao",
                new BaijiahaoGuideViewHelper$1(swanAppFragment));
    }

    /**
     * Returns false when the app's launch scene is in sceneList or the current page is in
     * pathList, and true otherwise. Both lists exclude, and a null list excludes nothing. Example:
     * a launch scene found in sceneList returns false before pathList is even read.
     */
    public static boolean checkSceneAndPath(BaijiahaoGuideConfigData baijiahaoGuideConfigData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65545, null, baijiahaoGuideConfigData);
            if (result != null) {
                return result.booleanValue;
            }
        }
        String launchFrom = Swan.get().getApp().getInfo().getLaunchFrom();
        ArrayList<String> arrayList = baijiahaoGuideConfigData.sceneList;
        if (arrayList != null && arrayList.contains(launchFrom)) {
            return false;
        }
        String curSwanAppsPage = SwanAppController.getInstance().getCurSwanAppsPage();
        ArrayList<String> arrayList2 = baijiahaoGuideConfigData.pathList;
        if (arrayList2 != null) {
            return !arrayList2.contains(curSwanAppsPage);
        }
        return true;
    }

    /**
     * Sends one UBC event through StatRouter. str is the account id, stored under "app_id"; str2
     * is the follow type, "favor_0" or "favor_1"; str3 is the action, "show", "click" or "close".
     * The launch scene, app key and current page path are read from the running app at call time.
     */
    public static void guideBaijiahaoUBCEvent(String str, String str2, String str3) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65546, null, str, str2, str3) != null) {
            return;
        }
        SwanAppUBCBaseEvent swanAppUBCBaseEvent = new SwanAppUBCBaseEvent();
        swanAppUBCBaseEvent.mFrom = "swan";
        swanAppUBCBaseEvent.mType = str2;
        swanAppUBCBaseEvent.mPage = "component";
        swanAppUBCBaseEvent.mValue = str3;
        swanAppUBCBaseEvent.mSource = Swan.get().getApp().getInfo().getLaunchFrom();
        swanAppUBCBaseEvent.addExt("appkey", Swan.get().getApp().getInfo().getAppKey());
        swanAppUBCBaseEvent.addExt("app_id", str);
        swanAppUBCBaseEvent.addExt("path", SwanAppController.getInstance().getCurSwanAppsPage());
        StatRouter.onEvent("5594", swanAppUBCBaseEvent.toJSONObject());
    }

    /**
     * Starts the exit animation on the shown banner; $5 detaches it and navigates when the
     * animation ends. Nothing happens if no banner was recorded, the reference was cleared or the
     * view has no parent, and then no page opens even when account info is passed. Pass null to
     * close without navigating.
     */
    public static void removeBaijiahaoGuideView(BaijiahaoInfoData baijiahaoInfoData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65547, null, baijiahaoInfoData) != null) {
            return;
        }
        WeakReference<View> weakReference = sBaijiahaoGuideView;
        if (weakReference != null) {
            View view = weakReference.get();
            if (view != null && view.getParent() != null) {
                Animation loadAnimation = AnimationUtils.loadAnimation(SwanAppRuntime.getAppContext(), R.anim.swanapp_floating_layer_out_anim);
                loadAnimation.setAnimationListener(new BaijiahaoGuideViewHelper$5(view, baijiahaoInfoData));
                view.startAnimation(loadAnimation);
            }
        }
    }

    /**
     * Builds the banner for account str from the fetched info and adds it to the fragment's web
     * view container. It returns with no state change if the container, the activity or the home
     * page URL is missing. Past those checks it sets the static reference, logs "show" and writes
     * the show time.
     */
    public static void showBaijiahaoGuide(SwanAppFragment swanAppFragment, final String str, final BaijiahaoInfoData baijiahaoInfoData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65548, null, swanAppFragment, str, baijiahaoInfoData) != null) {
            return;
        }
        ViewGroup webViewContainer = swanAppFragment.getWebViewContainer();
        if (webViewContainer == null) {
            return;
        }
        final Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return;
        }
        // Checked before inflating, so an empty homePageUrl leaves no banner, no static reference
        // and no stored show time.
        if (TextUtils.isEmpty(baijiahaoInfoData.homePageUrl)) {
            return;
        }
        LayoutInflater from = LayoutInflater.from(activity);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = (int) ModelUtils.dp2px(GUIDE_VIEW_MARGIN_LEFT_OR_RIGHT);
        layoutParams.rightMargin = (int) ModelUtils.dp2px(GUIDE_VIEW_MARGIN_LEFT_OR_RIGHT);
        View inflate = from.inflate(R.layout.swan_app_baijiahao_guide, (ViewGroup) null, false);
        // From here on the banner counts as shown for the single-guide check.
        sBaijiahaoGuideView = new WeakReference<>(inflate);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_bajiahao_guide);
        TextView textView = (TextView) inflate.findViewById(R.id.guide_baijiahao_name);
        TextView textView2 = (TextView) inflate.findViewById(R.id.guide_baijiahao_auth_info);
        Button button = (Button) inflate.findViewById(R.id.btn_guide_bajiahao_follow_status);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close_baijiahao_guide);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) inflate.findViewById(R.id.guide_baijiahao_avatar);
        SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) inflate.findViewById(R.id.guide_baijiahao_v_icon);
        textView.getPaint().setStrokeWidth(DIALOG_BUTTON_TEXT_STROKE_WIDTH);
        textView.setText(baijiahaoInfoData.name);
        String str2 = UBC_UNFOLLOW_BAIJIAHAO_TYPE;
        // Both branches make the line visible; an empty authIntroduction falls back to
        // DEFAULT_AUTH_INFO_TEXT.
        if (TextUtils.isEmpty(baijiahaoInfoData.authIntroduction)) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(DEFAULT_AUTH_INFO_TEXT);
        } else {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(baijiahaoInfoData.authIntroduction);
        }
        String str3 = BUTTON_TEXT_BAIJIAHAO_UNFOLLOWED;
        // followed == 1 switches both the button text and the UBC type; any other value, 0
        // included, counts as not followed.
        if (baijiahaoInfoData.followed == 1) {
            str2 = UBC_FOLLOWED_BAIJIAHAO_TYPE;
            str3 = BUTTON_TEXT_BAIJIAHAO_FOLLOWED;
        }
        button.getPaint().setStrokeWidth(DIALOG_BUTTON_TEXT_STROKE_WIDTH);
        button.setText(str3);
        // An empty avatar URL uses the bundled default portrait, while an empty vIcon hides the
        // badge view instead.
        if (TextUtils.isEmpty(baijiahaoInfoData.avatar)) {
            simpleDraweeView.setImageResource(com.baidu.swan.apps.ui.R.drawable.swan_app_default_user_portrait);
        } else {
            simpleDraweeView.setImageURI(Uri.parse(baijiahaoInfoData.avatar));
        }
        if (TextUtils.isEmpty(baijiahaoInfoData.vIcon)) {
            simpleDraweeView2.setVisibility(View.GONE);
        } else {
            Uri parse = Uri.parse(baijiahaoInfoData.vIcon);
            simpleDraweeView2.setVisibility(View.VISIBLE);
            simpleDraweeView2.setImageURI(parse);
        }
        // The bottom margin is set one of three ways. A non-tab page uses 73 dp. A tab page with
        // its bottom bar visible uses 73 dp minus the bar height. A tab page with the bar hidden
        // uses 0. Example: if dp2px(73) gives 219 px and the bar is 150 px, the margin is 69 px; a
        // missing bar controller counts as height 0.
        int i = 0;
        if (!swanAppFragment.isTabFragment()) {
            i = (int) ModelUtils.dp2px(73.0d);
        } else if (swanAppFragment.isBottomBarVisible()) {
            int bottomBarHeight = swanAppFragment.getSwanAppBottomBarViewController() != null ? swanAppFragment.getSwanAppBottomBarViewController().getBottomBarHeight() : 0;
            i = ((int) ModelUtils.dp2px(73.0d)) - bottomBarHeight;
        }
        layoutParams.bottomMargin = i;
        layoutParams.gravity = 81;
        inflate.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(SwanAppRuntime.getAppContext(), R.anim.swanapp_floating_layer_in_anim);
        webViewContainer.addView(inflate, layoutParams);
        inflate.startAnimation(loadAnimation);
        guideBaijiahaoUBCEvent(str, str2, "show");
        // The listeners capture the id and follow type, so later events match the "show" event.
        // The close icon passes no account info, while the button and the row pass it and so open
        // the home page after the exit animation.
        imageView.setOnClickListener(new BaijiahaoGuideViewHelper$2(str, str2));
        button.setOnClickListener(new BaijiahaoGuideViewHelper$3(str, str2, baijiahaoInfoData));
        linearLayout.setOnClickListener(new BaijiahaoGuideViewHelper$4(str, str2, baijiahaoInfoData));
        // The show time is stored last, after the banner is attached, so the interval in $1 counts
        // from this moment.
        long currentTimeMillis = System.currentTimeMillis();
        SwanAppSpHelper.getInstance().putLong("sp_baijiahao_guide_show_time", currentTimeMillis);
    }
}
