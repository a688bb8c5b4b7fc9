/*
 * Builds and drives the about page for the running swan app. initView reads the launch info once
 * and fills the title, description, icon, service category, subject, filing number, version,
 * privacy and agreement rows, hiding rows whose data is empty. Debug builds, and apps that report
 * debug support, also inflate extra tool buttons from ViewStubs. Every click from the icon, rows,
 * buttons and the brands entry goes through a single onClick. That method first shows or hides the
 * subject-code popup and then dispatches on the view id. Shared mutable state includes mHits for
 * the five-tap gesture, the guarantee popup (dismissed in onPause), and a layout listener that is
 * registered only while the subject-code popup is showing.
 */
package com.baidu.swan.apps.core.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.searchbox.unitedscheme.UnitedSchemeMainDispatcher;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.about.SwanAppSubjectCodePopViewHelper;
import com.baidu.swan.apps.api.module.favorite.FavoriteGuideHelper;
import com.baidu.swan.apps.api.module.lockscreen.LockScreenHelper;
import com.baidu.swan.apps.aps.SwanAppApsUtils;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.console.DeveloperAuthenticateHelper;
import com.baidu.swan.apps.database.favorite.SwanAppFavoriteHelper;
import com.baidu.swan.apps.debug.SwanDebugRuntime;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.env.statistic.PurgerUBC;
import com.baidu.swan.apps.event.message.SwanAppCommonMessage;
import com.baidu.swan.apps.favordata.SwanFavorDataManager;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.SwanGameRuntime;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.launch.model.SwanAppProperties;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.menu.SwanAppMenuHelper;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.model.SwanAppBearInfo;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.performance.TraceDataManager;
import com.baidu.swan.apps.performance.apis.StartUpInfoMarker;
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;
import com.baidu.swan.apps.relateswans.SwanAppRelatedSwanHelper;
import com.baidu.swan.apps.relateswans.SwanAppRelatedSwanListAdapter;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.swan.apps.setting.oauth.agreement.SwanServiceAgreementActivity;
import com.baidu.swan.apps.setting.oauth.record.SwanAppUserPrivacyManager;
import com.baidu.swan.apps.statistic.event.SwanAppUBCEvent;
import com.baidu.swan.apps.storage.sp.SwanAppSharedPrefsWrapper;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppAPIUtils;
import com.baidu.swan.apps.util.SwanAppCompat;
import com.baidu.swan.apps.util.SwanAppEnvironmentUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.SwanAppWrappedClipboardManager;
import com.baidu.swan.apps.view.BdBaseImageView;
import com.baidu.swan.apps.view.BearLayoutWrapper;
import com.baidu.swan.apps.view.SwanAppRoundedImageView;
import com.baidu.swan.apps.view.SwanAppViewHelper;
import com.baidu.swan.apps.view.SwanAppWebPopWindow;
import com.baidu.swan.apps.view.decorate.SwanAppMenuDecorate;
import com.baidu.swan.menu.SwanAppMenu;
import com.baidu.swan.pms.IPMS;
import com.baidu.swan.pms.PMSConstants;
import com.baidu.swan.pms.PMSRuntime;
import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.utils.SwanAppPadUtils;
import com.baidu.swan.utils.fontsize.FontSizeImageViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * 关于页 fragment
 */
public class SwanAppAboutFragment extends SwanAppBaseFragment implements View.OnClickListener {
    /**
     * Used as the log tag and also passed as the caller tag when loading the app icon through
     * Fresco.
     */
    public static final String TAG = "SwanAppAboutFragment";
    /**
     * When true, the debug tool buttons are inflated even if the controller does not report debug
     * support, and extra positions and brand JSON are logged.
     */
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Milliseconds the icon must stay pressed before copySwanAppWebUrl runs. The touch listener
     * posts the copy task with this delay and removes it on up or cancel.
     */
    public static final long ICON_LONG_PRESS_DURATION = 2000L;
    /**
     * A sliding window of the last five icon tap times in uptime milliseconds. setIconClick shifts
     * out the oldest entry, appends the newest and fires when the oldest is within one second of
     * now.
     */
    public long[] mHits = new long[5];

    /**
     * Shows the app icon. Taps count toward the five-tap gesture, and for non-game frames a long
     * press copies the web URL.
     */
    public SwanAppRoundedImageView mSwanAppIcon;
    /**
     * Filled in initView and rescaled in notifyFontSizeChange. The key views are only looked up so
     * their font size can change; their text comes from the layout.
     */
    public TextView mSwanAppTitle, mSwanAppDescription, mServiceCategoryKey, mServiceCategoryValue,
            mVersionInfoKey, mVersionInfoValue, mPrivacyInfoKey, mPrivacyInfoValue, mServiceAgreementKey,
            mServiceAgreementValue;
    /**
     * mGuarantee is assigned only when the app is pay-protected and stays null otherwise, which
     * notifyFontSizeChange checks. mSubjectCodeIcon is assigned only when a subject code exists.
     */
    public ImageView mGuarantee, mSubjectCodeIcon;
    /**
     * Share and favorite buttons. Their visibility depends on share config, favor permission, teen
     * mode and whether a game fragment is on the page stack.
     */
    public Button mShareFriends, mAttention;
    public BdBaseImageView mSwanAppLabelBg;
    public TextView mSwanAppLabelTv;
    /**
     * Popup showing the subject code. It is created only when the code is non-empty; while it is
     * null, showSubjectCode and hideSubjectCode do nothing.
     */
    public SwanAppSubjectCodePopViewHelper mSubjectCodeLayout;
    public View mServiceCategoryLayout, mSubjectInfoLayout, mServiceAgreementLayout;
    /**
     * Holds the guarantee popup that was opened last. It stops a second popup from opening while
     * one shows, and it is dismissed in onPause.
     */
    public SwanAppWebPopWindow mSwanAppWebPopWindow;
    /**
     * Added to the subject value's tree observer only while the subject-code popup is shown, so
     * the popup is repositioned on every layout pass. It is removed again on hide.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * Exists only when the launch info carries valid bear info; onResume asks it to resync follow
     * status.
     */
    public BearLayoutWrapper mBearLayoutWrapper;
    /**
     * The "scheme" field of the brands JSON, routed through SchemeRouter when the brands row is
     * tapped.
     */
    public String mBrandsSchema;
    /**
     * The "description" field of the brands JSON. It is shown only if at least 20 characters long
     * and is cut to its first 100 characters.
     */
    public String mBrandsDetails;
    /**
     * The related-apps list. It gets a layout manager and adapter only when the brands
     * introduction is shown.
     */
    public RecyclerView mRelatedSwanApp;

    /**
     * A full page URL longer than this many characters is not copied; the bare web URL is copied
     * instead with a "too long" toast.
     */
    public static final long WEB_URL_MAX_LENGTH = 4000L;
    /**
     * The app key is appended directly after "appkey=" to form the page opened in the guarantee
     * popup.
     */
    @SuppressLint("BDOfflineUrl")
    public static final String GUARANTEE_URL = "https://baozhang.baidu.com/guarantee/baoshowdetail?appkey=";


    /**
     * 控制信息 分别为原生区域信息
     */
    public TextView mSubjectInfoKey, mSubjectInfoValue, mFilingNumberKey, mFilingNumberValue;

    /**
     * If you want to instantiate a fragment this way,
     * be sure to use {@link SwanAppAboutFragment#newInstance(PageContainerType)}
     *
     * @param pageContainerType page container type
     */
    public SwanAppAboutFragment(@NonNull PageContainerType pageContainerType) {
        // The container type is handed to the base fragment, which owns mPageContainer used here
        // for context and visibility checks.
        super(pageContainerType);
    }

    public static SwanAppAboutFragment newInstance(@NonNull PageContainerType pageContainerType) {
        // Factory equivalent to the constructor; no arguments bundle is attached.
        return new SwanAppAboutFragment(pageContainerType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the action bar and views are bound on the raw layout first. Immersion
        // may wrap the view and return a different root, which is why view is reassigned. The
        // sliding wrapper is applied last, around whatever root results.
        View view = inflater.inflate(R.layout.aiapps_about_fragment, container, false);
        initActionBar(view);
        initView(view);
        if (immersionEnabled()) {
            view = initImmersion(view);
        }
        return enableSliding(view, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the guarantee popup when the page leaves the foreground, subject to the
        // visibility check inside dismissHalfScreenWebview.
        dismissHalfScreenWebview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Follow status may have changed while the page was hidden, so the bear layout re-reads it
        // on each resume.
        if (mBearLayoutWrapper != null) {
            mBearLayoutWrapper.syncFollowStatus();
        }
        // Free rotation is allowed only when the pad runtime opts in and the device really is a
        // pad. Every other case is locked to portrait.
        if (SwanAppRuntime.getPadDeviceRuntime().isFitPad() && SwanAppPadUtils.INSTANCE.isPadDevice()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // An open tool menu is refreshed because font size or night mode may have changed while
        // the page was away.
        if (mToolMenu != null && mToolMenu.isShowing()) {
            mToolMenu.notifyFontSizeScale(FontSizeSettingHelper.getFontSizeRadio());
            mToolMenu.updateNightModeMenuView(SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState());
        }
        // mAttention stays null when initView returned before binding it. Otherwise the favorite
        // state is re-read because it may have changed elsewhere.
        if (mAttention != null) {
            updateAttentionUI();
        }
    }

    @Override
    public void initActionBar(View view) {
        initBaseActionBarView(view);
        // Non-game frames hide the right zone. Game frames keep it, so onActionBarSettingPressed
        // can open the tool menu.
        if (!isGameFrame()) {
            setRightZoneVisibility(false);
        }
        setIsOnlyShowMenu(true);
        setActionBarBackgroundColor(Color.WHITE);
        setNavigationBarFrontColor(Color.BLACK);
        setActionbarTitle(null);
        setBackViewVisible(true);
    }

    @Override
    public void onActionBarSettingPressed() {
        // Only game frames open the tool menu from the settings button; for other frames the press
        // is ignored.
        if (!isGameFrame()) {
            return;
        }
        // initToolMenu builds the menu lazily, once, and only when an activity is attached. Later
        // presses reuse the same instance.
        initToolMenu();
        mToolMenu.notifyFontSizeScale(FontSizeSettingHelper.getFontSizeRadio());
        mToolMenu.show(SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState());
    }

    /****************************************View初始化 start*****************************************************/
    private void initView(View view) {
        // Without a running app or its launch info nothing is bound, and every view field keeps
        // its null default.
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null || swanApp.getInfo() == null) {
            return;
        }
        View aboutScrollView = view.findViewById(R.id.about_scroll_view);
        // Lets taps on empty page area reach onClick, where any id other than the subject-code
        // icon hides the subject-code popup.
        aboutScrollView.setOnClickListener(this);

        SwanAppLaunchInfo.Impl appInfo = swanApp.getInfo();

        mSwanAppIcon = (SwanAppRoundedImageView) view.findViewById(R.id.aiapps_icon);
        mSwanAppTitle = (TextView) view.findViewById(R.id.aiapps_title);
        mSwanAppTitle.setText(appInfo.getAppTitle());
        // 仅小程序（frame type 0）绑定标题的额外点击
        if (appInfo.getAppFrameType() == 0) {
            // The extra click opens the running-info page through startRunningInfoFragment. This
            // is the same page the five-tap icon gesture opens for non-game apps.
            SwanAppViewHelper.bindExtraClick(mSwanAppTitle, new Runnable() {
                @Override
                public void run() {
                    startRunningInfoFragment();
                }
            });
        }
        StartUpInfoMarker.get().light().bindView(mSwanAppTitle);

        mSwanAppDescription = (TextView) view.findViewById(R.id.aiapps_description);
        mSwanAppDescription.setText(appInfo.getAppDescription());

        mShareFriends = (Button) view.findViewById(R.id.share_friends);
        mShareFriends.setOnClickListener(this);
        // Share is hidden when the host share config disables it; teen mode and a game fragment on
        // the stack hide it too.
        if (!SwanAppRuntime.getShareConfig().isShowShareBtn()) {
            mShareFriends.setVisibility(View.GONE);
        }

        mAttention = (Button) view.findViewById(R.id.add_favor);
        mAttention.setOnClickListener(this);
        updateAttentionUI();

        // In teen mode both share and favorite are hidden, whatever the share config and favor
        // permission say.
        if (SwanAppRuntime.getTeenModeRuntime().isTeenMode()) {
            mShareFriends.setVisibility(View.GONE);
            mAttention.setVisibility(View.GONE);
        }
        // Favorite stays hidden when the host disallows favoriting; notifyFontSizeChange uses the
        // same check before rescaling it.
        if (!SwanAppRuntime.getFavor().isAllowFavor()) {
            mAttention.setVisibility(View.GONE);
        }

        // 如果栈顶是小游戏 fragment，隐藏操作按钮
        ISwanPageManager swanPageManager = SwanAppController.getInstance().getSwanPageManager();
        // Returning here skips everything below: service category, subject info, icon, debug
        // tools, guarantee, filing number, version, privacy and agreement rows.
        if (swanPageManager == null) {
            return;
        }
        // Share and favorite are hidden when a game fragment exists in the page stack.
        if (swanPageManager.getTopFragment(
                SwanGameRuntime.getCommonUtils().getSwanGameFragmentClass()) != null) {
            mShareFriends.setVisibility(View.GONE);
            mAttention.setVisibility(View.GONE);
        }
        // Binds the debug method-trace switch to the description view.
        SwanDebugRuntime.getDebugMethodTrace().bindSwitchView(mSwanAppDescription);
        /************************************************控制信息 start*************************************************/
        mServiceCategoryValue = (TextView) view.findViewById(R.id.service_category_value);
        // The text for the service category and subject rows comes straight from the launch info.
        mServiceCategoryValue.setText(appInfo.getServiceCategory());
        mSubjectInfoValue = (TextView) view.findViewById(R.id.subject_info_value);
        mSubjectInfoValue.setText(appInfo.getSubjectInfo());
        // Must run after mSubjectInfoValue has its text, because the icon position is computed
        // from that view's laid-out last line.
        initAndShowSubjectCode(view);
        mRelatedSwanApp = view.findViewById(R.id.related_swan_app_list);
        PMSAppInfo pmsAppInfo = appInfo.getPmsAppInfo();
        // The brands introduction appears only for frame type 0 with a non-empty brandsInfo
        // string; showBrandsIntroductionInfo applies further length checks.
        if (isShowBrands(pmsAppInfo)) {
            showBrandsIntroductionInfo(view, pmsAppInfo.brandsInfo);
        }
        /************************************************控制信息 end***************************************************/
        mSwanAppLabelTv = (TextView) view.findViewById(R.id.aiapps_label_tv);
        mSwanAppLabelBg = (BdBaseImageView) view.findViewById(R.id.aiapps_label_bg);

        // The icon is first set with whatever the Fresco helper returns right away. The callback
        // then replaces it, but only when a non-null bitmap is delivered.
        mSwanAppIcon.setIconBitMap(SwanAppUtils.getAppIconByFresco(appInfo.getIconUrl(), TAG,
                false, new SwanAppUtils.AppIconCallback() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        if (bitmap != null) {
                            mSwanAppIcon.setIconBitMap(bitmap);
                        }
                    }
                }));

        mSwanAppIcon.setOnClickListener(this);
        SwanAppBearInfo bearInfo = appInfo.getBearInfo();
        // The bear layout is built only for valid bear info, so mBearLayoutWrapper stays null
        // otherwise.
        if (bearInfo != null && bearInfo.isValid()) {
            mBearLayoutWrapper = new BearLayoutWrapper(mActivity, view, bearInfo, R.id.bear_layout);
        }

        // The numeric app type is passed as a string to the shared label helper, which decides
        // whether the label shows.
        initSwanAppLabel(appInfo.getType());

        Button openAppLayout = (Button) view.findViewById(R.id.open_app_button);
        // The open-app button is hidden here, and no click listener is attached to it in this
        // method.
        openAppLayout.setVisibility(View.GONE);

        //  debug 设置项统一写在debug状态判断内部
        if (DEBUG || SwanAppController.getInstance().isSupportDebug()) {
            ViewStub consoleStub = (ViewStub) view.findViewById(R.id.ai_app_console);
            View consoleView = consoleStub.inflate();
            // For game frames the console button text reflects the current console switch from the
            // launch info.
            if (isGameFrame() && (consoleView instanceof Button)) {
                ((Button) consoleView).setText(
                        appInfo.isConsoleSwitch() ?
                                R.string.aiapps_close_debug_mode
                                : R.string.aiapps_open_debug_mode);
            }
            // The console button's click goes through developer authentication before its label is
            // flipped.
            consoleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleGameConsoleButton();
                }
            });

            // Non-game frames get a property button, and game frames get an extra-info button.
            // Both show the same environment info toast.
            if (!isGameFrame()) {
                ViewStub propertyStub = (ViewStub) view.findViewById(R.id.ai_app_property);
                View propertyInfoView = propertyStub.inflate();
                propertyInfoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showExtraInfo();
                    }
                });
            }
            if (isGameFrame()) {
                ViewStub showExtraInfoView = (ViewStub) view.findViewById(R.id.ai_app_show_ext_info);
                View showExtraInfoElement = showExtraInfoView.inflate();
                showExtraInfoElement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showExtraInfo();
                    }
                });
            }
            /**
             * 小游戏：添加“小游戏核心历史版本信息” Button
             */
            if (isGameFrame()) {
                // The core-version button is wired only if the inflated stub is a Button;
                // otherwise it stays without text or listener.
                ViewStub swanCoreHistoryInfoStub
                        = (ViewStub) view.findViewById(R.id.ai_app_swan_core_history_info);
                View swanCoreHistoryInfoEle = swanCoreHistoryInfoStub.inflate();
                if (swanCoreHistoryInfoEle instanceof Button) {
                    Button button = (Button) swanCoreHistoryInfoEle;
                    button.setText(R.string.ai_games_debug_game_core_version);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showExtraInfo();
                        }
                    });
                }
            }
            /**
             * 添加 “上报当前小程序数据” Button
             */
            if (TraceDataManager.getInstance().isAvailable()) {
                // The performance-report button exists only while the trace data manager reports
                // it is available. A tap uploads the collected trace data.
                ViewStub reportPerformanceStub
                        = (ViewStub) view.findViewById(R.id.ai_app_report_performance);
                View reportPerformanceEle = reportPerformanceStub.inflate();
                if (reportPerformanceEle instanceof Button) {
                    Button button = (Button) reportPerformanceEle;
                    button.setText(R.string.aiapps_debug_report_performance);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TraceDataManager.getInstance().upload();
                        }
                    });
                }
            }
            // The offline performance tool switch is offered only for non-game frames.
            if (!isGameFrame()) {
                initOfflinePrefToolView(view);
            }
        }

        // The guarantee badge is shown only for pay-protected apps. Otherwise mGuarantee stays
        // null and the badge keeps its layout visibility.
        if (isShowApplyGuarantee(pmsAppInfo)) {
            mGuarantee = (ImageView) view.findViewById(R.id.apply_guarantee);
            mGuarantee.setVisibility(View.VISIBLE);
            mGuarantee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickApplyGuarantee();
                }
            });
        }

        if (!isGameFrame()) {
            // For non-game frames, holding the icon for 2000 ms copies the web URL and records a
            // "copyurl" click. Returning false does not consume anything.
            setCustomLongClickListener(mSwanAppIcon, ICON_LONG_PRESS_DURATION, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copySwanAppWebUrl();
                    doUBCStatistic("click", "copyurl");
                    return false;
                }
            });
        }

        mServiceCategoryLayout = view.findViewById(R.id.service_category_layout);
        mServiceCategoryKey = (TextView) view.findViewById(R.id.service_category_key);

        mSubjectInfoLayout = view.findViewById(R.id.subject_info_layout);
        // The subject row is clickable so that tapping it dismisses an open subject-code popup
        // through onClick.
        mSubjectInfoLayout.setOnClickListener(this);
        mSubjectInfoKey = (TextView) view.findViewById(R.id.subject_info_key);

        mFilingNumberKey = (TextView) view.findViewById(R.id.filing_number_key);
        mFilingNumberValue = (TextView) view.findViewById(R.id.filing_number_value);
        // A filing number is shown in the link color and made clickable to open the filing site.
        // Without one, the unregistered text shows and the row has no listener.
        if (pmsAppInfo != null && !TextUtils.isEmpty(pmsAppInfo.filingNumber)) {
            mFilingNumberValue.setText(pmsAppInfo.filingNumber);
            mFilingNumberValue.setTextColor(getResourcesSafely().getColor(R.color.swan_app_explain_view_complaint_color));
            mFilingNumberValue.setOnClickListener(this);
        } else {
            mFilingNumberValue.setText(R.string.swan_app_filing_number_unregistered);
        }

        View versionInfoLayout = view.findViewById(R.id.version_info_layout);
        View versionDivider = view.findViewById(R.id.version_info_divider);
        mVersionInfoKey = (TextView) view.findViewById(R.id.version_info_key);
        mVersionInfoValue = (TextView) view.findViewById(R.id.version_info_value);
        // The version is read through Swan.get() rather than from the appInfo used above it.
        String versionInfo = Swan.get().getApp().getInfo().getVersionCode();
        mVersionInfoValue.setText(versionInfo);
        // Developer packages and empty versions hide both the version row and its divider.
        if (SwanAppApsUtils.isDevPackage(appInfo) || TextUtils.isEmpty(versionInfo)) {
            versionInfoLayout.setVisibility(View.GONE);
            versionDivider.setVisibility(View.GONE);
        }

        View privacyLayout = view.findViewById(R.id.privacy_info_layout);
        View privacyDivider = view.findViewById(R.id.privacy_info_divider);
        mPrivacyInfoKey = (TextView) view.findViewById(R.id.privacy_info_key);
        mPrivacyInfoValue = (TextView) view.findViewById(R.id.privacy_info_value);
        String privacy = SwanAppUserPrivacyManager.INSTANCE.getPrivacyTextForAbout();
        // With no privacy text from the privacy manager, the row and its divider are hidden.
        if (TextUtils.isEmpty(privacy)) {
            privacyLayout.setVisibility(View.GONE);
            privacyDivider.setVisibility(View.GONE);
        } else {
            CharSequence privacySpannableStr =
                    SwanAppUserPrivacyManager.INSTANCE.transferTextToSpannableString(privacy, true);
            mPrivacyInfoValue.setText(privacySpannableStr);
            //去掉点击后出现的灰色背景色
            mPrivacyInfoValue.setHighlightColor(0);
            // A LinkMovementMethod is required for the clickable spans in the converted privacy
            // text to receive taps.
            mPrivacyInfoValue.setMovementMethod(new LinkMovementMethod());
        }

        mServiceAgreementKey = (TextView) view.findViewById(R.id.service_agreement_key);
        mServiceAgreementValue = (TextView) view.findViewById(R.id.service_agreement_value);
        mServiceAgreementValue.setText(getResourcesSafely().getString(R.string.swan_app_service_agreement_content));
    }

    private boolean isShowApplyGuarantee(PMSAppInfo pmsAppInfo) {
        // A missing PMS record is treated as not protected, so only an explicit PAY_PROTECTED type
        // shows the badge.
        int payProtect = pmsAppInfo == null ? PMSConstants.PayProtected.NO_PAY_PROTECTED.type
                : pmsAppInfo.payProtected;
        return payProtect == PMSConstants.PayProtected.PAY_PROTECTED.type;
    }

    final void clickApplyGuarantee() {
        // Bails out when there is no Swan activity or running app, since the popup needs both.
        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return;
        }
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return;
        }
        // A tap while the popup is already showing is ignored, so popups do not stack.
        if (mSwanAppWebPopWindow != null && mSwanAppWebPopWindow.isShowing()) {
            return;
        }
        // For an app key of "k1" the popup loads GUARANTEE_URL followed by "k1". It opens with the
        // guarantee title, a bottom close button and an icon.
        String guaranteeUrl = GUARANTEE_URL + swanApp.getAppKey();
        (mSwanAppWebPopWindow = new SwanAppWebPopWindow(activity, guaranteeUrl))
                .setTitleText(R.string.swan_app_baidu_guarantee_title)
                .setCloseStyle(SwanAppWebPopWindow.CloseStyle.CLOSE_AT_BOTTOM).setIcon().initViews().show();
    }

    private void dismissHalfScreenWebview() {
        // The popup is dismissed only when the container's user-visible hint is true; otherwise it
        // is left as it is.
        if (mPageContainer.getUserVisibleHint() && mSwanAppWebPopWindow != null) {
            mSwanAppWebPopWindow.dismiss();
        }
    }

    private @Nullable
    String getSubjectCode() {
        // Returns null when the app has no PMS record, which initAndShowSubjectCode treats as "no
        // subject code".
        PMSAppInfo pmsAppInfo = Swan.get().getApp().getInfo().getPmsAppInfo();
        return pmsAppInfo == null ? null : pmsAppInfo.subjectCode;
    }

    private void initAndShowSubjectCode(@NonNull final View view) {
        String subjectCode = getSubjectCode();
        // With no subject code, the icon, popup and layout listener are never created, so the show
        // and hide calls later do nothing.
        if (TextUtils.isEmpty(subjectCode)) {
            return;
        }
        mSubjectCodeIcon = view.findViewById(R.id.subject_code_icon);
        mSubjectCodeIcon.setOnClickListener(this);

        mSubjectCodeLayout = new SwanAppSubjectCodePopViewHelper(mPageContainer.getContext(), subjectCode);
        ((ViewGroup) view).addView(mSubjectCodeLayout.getRootView());
        // The popup is attached to the root view but kept invisible, so it already exists when its
        // position is first computed.
        mSubjectCodeLayout.setAllVisibility(View.INVISIBLE);

        mGlobalLayoutListener = getGlobalLayoutListener();

        // Posted because the subject text has no Layout until the view has been measured and laid
        // out.
        mSubjectInfoValue.post(new Runnable() {
            @Override
            public void run() {
                initSubjectIconPosition();
            }
        });
    }

    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener() {
        // On every global layout pass the popup is re-anchored to the icon, so it follows
        // scrolling or text reflow while visible.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateSubjectCodeLayoutPosition();
            }
        };
    }

    private void showSubjectCode() {
        // Showing requires the popup and listener to exist and the popup not already to be
        // visible, so the listener is never added twice.
        if (mSubjectCodeLayout == null || mSubjectCodeLayout.isShowing() || mGlobalLayoutListener == null) {
            return;
        }
        // The listener is registered before showing, so the first layout pass after show already
        // repositions the popup.
        mSubjectInfoValue.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        mSubjectCodeLayout.show();
    }

    private void hideSubjectCode() {
        // The mirror of showSubjectCode: it only acts when the popup is visible, so repeated
        // clicks elsewhere do not remove the listener twice.
        if (mSubjectCodeLayout == null || !mSubjectCodeLayout.isShowing() || mGlobalLayoutListener == null) {
            return;
        }
        mSubjectInfoValue.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        mSubjectCodeLayout.hide();
    }

    final void initSubjectIconPosition() {
        // If the text is not laid out yet this returns early, and this method does not make the
        // icon visible.
        Layout layout = mSubjectInfoValue.getLayout();
        if (layout == null) {
            return;
        }
        mSubjectCodeIcon.setVisibility(View.VISIBLE);
        // The icon sits just right of the end of the last text line. For example, a last line
        // ending at 300 px in a view at x 40 with an 8 px margin gives a left position of 348.
        int lineCount = layout.getLineCount();
        float tempLeft = mSubjectInfoValue.getLayout().getLineRight(lineCount - 1);
        float tempTop = mSubjectInfoValue.getLayout().getLineTop(lineCount - 1);
        float leftPos = tempLeft + mSubjectInfoValue.getX() + getResourcesSafely()
                .getDimensionPixelSize(R.dimen.swan_app_about_subject_code_icon_margin_left);
        float topPos;
        // On API 28 and above, half of the last line's baseline-to-bottom height is added to the
        // line top. Older versions use the line top plus the view's y only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            topPos = (float) (mSubjectInfoValue.getY() + (tempTop +
                    mSubjectInfoValue.getLastBaselineToBottomHeight() / 2.0));
        } else {
            topPos = tempTop + mSubjectInfoValue.getY();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSubjectCodeIcon.getLayoutParams();
        // The float positions are truncated to int margins inside the RelativeLayout parent.
        params.topMargin = (int) topPos;
        params.leftMargin = (int) leftPos;
        mSubjectCodeIcon.setLayoutParams(params);
        if (DEBUG) {
            Log.d(TAG, "initSubjectCodePosition:" + " leftPos=" + leftPos + " topPos=" + topPos);
        }
        // Posted so getLocationInWindow reads the icon after the new margins have been laid out.
        mSubjectCodeIcon.post(new Runnable() {
            @Override
            public void run() {
                updateSubjectCodeLayoutPosition();
            }
        });
    }

    final void updateSubjectCodeLayoutPosition() {
        // The anchor is the icon's horizontal center and its bottom edge in window coordinates,
        // less the status bar height. For example, location (100, 500), size 20x20 and a 60 px bar
        // give an anchor of (110, 460).
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSubjectCodeIcon.getLayoutParams();
        int iconWidth = params.width;
        int iconHeight = params.height;
        int[] outLocation = new int[2];
        mSubjectCodeIcon.getLocationInWindow(outLocation);
        int anchorX = outLocation[0] + iconWidth / 2;
        int anchorY = outLocation[1] + iconHeight - SwanAppUIUtils.getStatusBarHeight();
        mSubjectCodeLayout.computePosition(anchorX, anchorY);
    }

    private boolean isShowBrands(PMSAppInfo pmsAppInfo) {
        // All three conditions are required: frame type 0, a PMS record, and a non-empty
        // brandsInfo.
        return Swan.get().getFrameType() == 0
                && pmsAppInfo != null
                && !TextUtils.isEmpty(pmsAppInfo.brandsInfo);
    }

    private void showBrandsIntroductionInfo(final View view, final String brandsInfo) {
        if (DEBUG) {
            Log.d(TAG, brandsInfo + "");
        }
        // An empty brands string or missing root view means nothing is parsed and the row keeps
        // its layout visibility.
        if (TextUtils.isEmpty(brandsInfo) || view == null) {
            return;
        }
        try {
            // Malformed JSON returns before the fields are assigned, and no brands row or related
            // list is shown.
            JSONObject brandsJson = new JSONObject(brandsInfo);
            mBrandsSchema = brandsJson.optString("scheme");
            mBrandsDetails = brandsJson.optString("description");
        } catch (JSONException e) {
            if (DEBUG) {
                e.getMessage();
            }
            return;
        }

        // Both a scheme and a description are required; either one missing leaves the brands row
        // hidden.
        if (TextUtils.isEmpty(mBrandsSchema) || TextUtils.isEmpty(mBrandsDetails)) {
            return;
        }
        int brandsDetailsLength = mBrandsDetails.length();
        // 品牌信息过短，不展示
        if (brandsDetailsLength < 20) {
            return;
        }
        if (brandsDetailsLength > 100) {
            mBrandsDetails = mBrandsDetails.substring(0, 100);
        }
        LinearLayout brandsTypeLayout = (LinearLayout) view.findViewById(R.id.brands_introduction_ll);
        brandsTypeLayout.setOnClickListener(this);
        brandsTypeLayout.setVisibility(View.VISIBLE);

        TextView brandsDetailsTextView = (TextView) view.findViewById(R.id.brands_introduction_details);
        brandsDetailsTextView.setText(mBrandsDetails);
        // A brand "show" event is logged and the related-apps list is requested only after the row
        // is actually displayed.
        SwanAppRelatedSwanListAdapter.doUBCEventStatistic("brand", null, "show");
        showRelatedSwanAppList();
    }

    private void showRelatedSwanAppList() {
        // The adapter is attached empty; the list fills when the related-apps request calls back
        // with its JSON string.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mPageContainer.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRelatedSwanApp.setLayoutManager(layoutManager);
        final SwanAppRelatedSwanListAdapter swanAppRelatedSwanListAdapter =
                new SwanAppRelatedSwanListAdapter(mPageContainer.getContext());
        mRelatedSwanApp.setAdapter(swanAppRelatedSwanListAdapter);
        SwanAppRelatedSwanHelper.requestRelatedSwanAppList(new SwanAppRelatedSwanHelper.RelatedSwanCallback() {
            @Override
            public void onResult(String relatedSwanAppListJsonString) {
                // The raw JSON string is handed to the adapter unparsed; parsing is left to
                // setData.
                swanAppRelatedSwanListAdapter.setData(relatedSwanAppListJsonString);
            }
        });
    }

    /**
     * 自定义初始化子tool action bar
     */
    @Override
    public void initToolMenu() {
        // The menu is built once per fragment and only while an activity is attached. Its
        // guarantee item follows SwanAppUtils rather than this app's pay protection.
        Activity activity = mPageContainer.getAttachedActivity();
        if (activity != null && mToolMenu == null) {
            mToolMenu = new SwanAppMenu(activity, mSwanAppActionBar, 13,
                    SwanAppRuntime.getMenuExtensionRuntime(), new SwanAppMenuDecorate());
            mToolMenu.setShowApplyGuaranteeItem(SwanAppUtils.isShowApplyGuaranteeItem());
            SwanAppMenuHelper toolMenuHelper = new SwanAppMenuHelper(mToolMenu, this);
            toolMenuHelper.setMenuItemClickListener();
        }
    }

    @Override
    public void notifyFontSizeChange(float fontSizeRatio) {
        // Every text view bound in initView is rescaled to the new ratio. The guarantee image,
        // share button and favorite button are scaled only under the same conditions that made
        // them visible.
        super.notifyFontSizeChange(fontSizeRatio);

        FontSizeTextViewExtKt.setScaledSizeRes(
                mSwanAppTitle, R.dimen.swan_app_about_fragment_app_title, fontSizeRatio
        );
        if (mGuarantee != null && mGuarantee.getVisibility() == View.VISIBLE) {
            FontSizeImageViewExtKt.setScaledImageDrawableRes(
                    mGuarantee, R.drawable.swan_app_apply_guarantee_new, fontSizeRatio
            );
        }
        FontSizeTextViewExtKt.setScaledSizeRes(
                mSwanAppDescription, R.dimen.swan_app_about_fragment_app_description, fontSizeRatio
        );

        if (SwanAppRuntime.getShareConfig().isShowShareBtn()) {
            FontSizeTextViewExtKt.setScaledSizeRes(
                    mShareFriends, R.dimen.swan_app_about_fragment_button_text, fontSizeRatio
            );
        }
        if (SwanAppRuntime.getFavor().isAllowFavor()) {
            FontSizeTextViewExtKt.setScaledSizeRes(
                    mAttention, R.dimen.swan_app_about_fragment_button_text, fontSizeRatio
            );
        }

        FontSizeTextViewExtKt.setScaledSizeRes(
                mServiceCategoryKey, R.dimen.swan_app_about_service_key, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mServiceCategoryValue, R.dimen.swan_app_about_service_value, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mSubjectInfoKey, R.dimen.swan_app_about_service_key, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mSubjectInfoValue, R.dimen.swan_app_about_service_value, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mFilingNumberKey, R.dimen.swan_app_about_service_key, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mFilingNumberValue, R.dimen.swan_app_about_service_value, fontSizeRatio
        );

        FontSizeTextViewExtKt.setScaledSizeRes(
                mVersionInfoKey, R.dimen.swan_app_about_service_key, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mVersionInfoValue, R.dimen.swan_app_about_service_value, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mPrivacyInfoKey, R.dimen.swan_app_about_service_key, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mPrivacyInfoValue, R.dimen.swan_app_about_service_value, fontSizeRatio
        );

        FontSizeTextViewExtKt.setScaledSizeRes(
                mServiceAgreementKey, R.dimen.swan_app_about_service_key, fontSizeRatio
        );
        FontSizeTextViewExtKt.setScaledSizeRes(
                mServiceAgreementValue, R.dimen.swan_app_about_service_value, fontSizeRatio
        );
    }

    private void initSwanAppLabel(int type) {
        // The label helper receives the type as a string and decides both label views' visibility.
        String swanAppType = String.valueOf(type);
        SwanAppUIUtils.isShowIconLabel(mSwanAppLabelBg, mSwanAppLabelTv, swanAppType);
    }

    /****************************************View初始化 end*********************************************************/
    @Override
    public void onClick(View v) {
        // Any click other than on the subject-code icon first hides the popup, so tapping anywhere
        // dismisses it before the id-specific action runs.
        int id = v.getId();
        if (id == R.id.subject_code_icon) {
            showSubjectCode();
        } else {
            hideSubjectCode();
        }
        if (id == R.id.aiapps_icon) {
            setIconClick();
        } else if (id == R.id.open_app_button) {
            clickToOpenApp();
        } else if (id == R.id.brands_introduction_ll) {
            // 品牌信息点击之后路由跳转
            SchemeRouter.invoke(mPageContainer.getContext(), mBrandsSchema);
            // The brand click is logged after the scheme is invoked, whether or not the routing
            // succeeded.
            doUBCStatistic("click", "brand");
        } else if (id == R.id.share_friends) {
            share();
        } else if (id == R.id.add_favor) {
            processAttention();
        } else if (id == R.id.filing_number_value) {
            // The filing site URL is read from the PMS IPC shared preferences under "beian_url". A
            // missing PMS context or preferences ends the click silently.
            IPMS pmsRuntime = PMSRuntime.getPMSContext();
            if (pmsRuntime == null) {
                return;
            }
            SharedPreferences sp = pmsRuntime.getIpcSharedPrefs();
            if (sp == null) {
                return;
            }
            String beianUrl = sp.getString("beian_url", null);
            jumpToBeiAnWeb(beianUrl);
        }
    }

    private void jumpToBeiAnWeb(@Nullable String beianUrl) {
        // An empty URL, missing context or missing Swan activity each stop the jump. The intent is
        // built from the container context but started from the Swan activity.
        if (TextUtils.isEmpty(beianUrl)) {
            return;
        }
        Context context = mPageContainer.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SwanServiceAgreementActivity.class);
        intent.putExtra("url", beianUrl);
        Activity attachedActivity = Swan.get().getActivity();
        if (attachedActivity != null) {
            attachedActivity.startActivity(intent);
        }
    }

    /**
     * 图标连续点击 5 次（1 秒内）时触发
     */
    private void setIconClick() {
        // Each tap shifts the window left and stores the current time. It fires when the oldest
        // stored tap is within 1000 ms; for example, taps at 0, 200, 400, 600 and 800 give 0 >=
        // 800 - 1000, so it triggers.
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return;
        }
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();

        if (mHits[0] >= (SystemClock.uptimeMillis() - 1000)) {
            // The window is reset to zeros, so a sixth quick tap does not fire again; five fresh
            // taps are needed.
            mHits = new long[5];
            // A game shows the environment info toast, while any other app opens the running-info
            // page.
            if (swanApp.isSwanGame()) {
                showExtraInfo();
            } else {
                startRunningInfoFragment();
            }
        }
    }

    /**
     * 长按达到指定时长后回调 listener
     */
    private void setCustomLongClickListener(final View view, final long duration,
                                            final View.OnLongClickListener listener) {
        // A null view or listener, or a non-positive duration, leaves the view's touch handling
        // unchanged.
        if (view != null && listener != null && duration > 0L) {
            final Runnable longPressTask = new Runnable() {
                @Override
                public void run() {
                    listener.onLongClick(view);
                }
            };
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Down schedules the task after the duration, and up or cancel removes
                            // it. Moves do not cancel, so a drag that stays pressed still fires.
                            v.postDelayed(longPressTask, duration);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            v.removeCallbacks(longPressTask);
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the touch to normal handling, so a short tap still
                    // reaches onClick and counts toward the five-tap gesture.
                    return false;
                }
            });
        }
    }

    private void showExtraInfo() {
        // The environment info is shown as a multi-line toast and also written to the log file.
        String gameInfos = SwanAppEnvironmentUtils.getGameInfos(mActivity);
        UniversalToast.makeText(AppRuntime.getAppContext(), gameInfos).showMultiToast();
        SwanAppLog.logToFile(TAG, "showExtraInfo\n" + gameInfos);
    }

    final void startRunningInfoFragment() {
        // Without a page manager a failure toast is shown and nothing is pushed.
        final ISwanPageManager swanPageManager = SwanAppController.getInstance().getSwanPageManager();
        if (swanPageManager == null) {
            UniversalToast.makeText(
                    mPageContainer.getContext(),
                    R.string.aiapps_open_fragment_failed_toast
            ).showToast();
            return;
        }

        LockScreenHelper.unlockScreenWithTimeoutFallback(Swan.get(), new TypedCallback<Boolean>() {
            @Override
            public void onCallback(Boolean unlocked) {
                // The running-info page is pushed whatever the unlock result is, including when
                // the timeout fallback fires.
                swanPageManager.pushFragment("runninginfo", null);
            }
        });
    }

    private void clickToOpenApp() {
        // The open-app scheme is dispatched only when both the open URL and the download URL are
        // non-empty.
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return;
        }
        SwanAppProperties appInfo = swanApp.getInfo();
        String openUrl = appInfo.getAppOpenUrl();
        String downloadUrl = appInfo.getAppDownloadUrl();
        if (!TextUtils.isEmpty(openUrl) && !TextUtils.isEmpty(downloadUrl)) {
            String scheme = SwanAppUtils.generateOpenAppScheme(openUrl, downloadUrl);
            UnitedSchemeMainDispatcher dispatcher = new UnitedSchemeMainDispatcher();
            dispatcher.setDynamicDispatcher(
                    "swanAPI", new UnitedSchemeSwanAppDispatcher()
            );
            // The scheme is tagged with source "inside", and verify-only is off, so the dispatcher
            // executes the action instead of just checking it.
            UnitedSchemeEntity entity = new UnitedSchemeEntity(Uri.parse(scheme), "inside");
            entity.setOnlyVerify(false);
            dispatcher.dispatch(mActivity, entity);
        }
    }

    @NonNull
    private String appendPathToUrl(@NonNull String baseUrl, String path) {
        // An empty path returns the base unchanged. Otherwise one trailing separator is dropped
        // from the base and one leading separator from the path before joining, so "a/" and "/p"
        // give "a/p".
        if (TextUtils.isEmpty(path)) {
            return baseUrl;
        }
        String separator = File.separator;
        return (baseUrl.endsWith(separator) ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl) + separator
                + (path.startsWith(separator) ? path.substring(1) : path);
    }

    final void copySwanAppWebUrl() {
        // Copying needs the hosting activity for the clipboard wrapper and the toasts.
        if (mActivity == null) {
            return;
        }
        PMSAppInfo pmsAppInfo = Swan.get().getApp().getInfo().getPmsAppInfo();
        String webUrl = pmsAppInfo == null ? null : pmsAppInfo.webUrl;
        // With no web URL the clipboard text is replaced and a failure toast is shown.
        if (TextUtils.isEmpty(webUrl)) {
            SwanAppWrappedClipboardManager.newInstance(mActivity).setText("");
            UniversalToast.makeText(mActivity, R.string.swanapp_web_url_copy_fail).showToast();
            return;
        }
        // The current page and its query parameters are appended to the app's web URL.
        String fullUrl = appendPathToUrl(webUrl,
                SwanAppPageParam.buildPageWithParams(SwanAppUtils.getCurSwanAppPageParam()));
        int toastResId = R.string.swanapp_web_url_copy_success;
        // 链接过长时只复制基础地址
        if (fullUrl.length() > WEB_URL_MAX_LENGTH) {
            // If the full URL is, say, 4500 characters, only the base web URL is copied and the
            // "too long" toast is used.
            toastResId = R.string.swanapp_web_url_param_to_long;
        } else {
            webUrl = fullUrl;
        }
        SwanAppWrappedClipboardManager.newInstance(mActivity).setText(webUrl);
        // 系统自带复制预览时不再弹 toast
        if (!SwanAppAPIUtils.hasAndroidT() || !SwanAppCompat.isSupportPreviewWhenClipCopy()) {
            // The toast shows unless the device is Android T or later and the system clipboard
            // preview is supported.
            UniversalToast.makeText(mActivity, toastResId).showToast();
        }
    }

    final void toggleGameConsoleButton() {
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return;
        }
        // The console button label changes only after developer authentication succeeds for this
        // app.
        DeveloperAuthenticateHelper.doAuthenticate(swanApp, mActivity, new DeveloperAuthenticateHelper.AuthenticateCallback() {
            @Override
            public void onResult(boolean authenticated) {
                // The callback is ignored when authentication failed or the activity is gone or
                // finishing. The view update is then moved to the UI thread.
                if (!authenticated || mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Button debugToggle = (Button) mActivity.findViewById(R.id.ai_app_console);
                        if (debugToggle != null) {
                            String nextText =
                                    mActivity.getText(R.string.aiapps_open_debug_mode).equals(debugToggle.getText()) ?
                                            mActivity.getString(R.string.aiapps_close_debug_mode)
                                            : mActivity.getString(R.string.aiapps_open_debug_mode);
                            debugToggle.setText(nextText);
                        }
                    }
                });
            }
        });
    }

    /**
     * 更新“关注/取消关注_小程序”状态的按钮和文案
     */
    private void updateAttentionUI() {
        // Favorite state is looked up by app id here, while processAttention checks it by app key.
        if (SwanAppFavoriteHelper.isSwanAppInFavorite(Swan.get().getAppId())) {
            mAttention.setText(R.string.swanapp_favored);
            mAttention.setTextColor(AppCompatResources.getColorStateList(
                    mPageContainer.getContext(), R.color.swan_app_about_attentation_text_selector));
            mAttention.setBackgroundResource(R.drawable.swan_app_about_cancel_attention_selector);
        } else {
            mAttention.setText(R.string.swanapp_add_favor);
            mAttention.setTextColor(Color.WHITE);
            mAttention.setBackgroundResource(R.drawable.swan_app_about_attention_selector);
        }
    }

    /**
     * 处理“关注/取消关注_小程序”事件。
     * 如果此小程序已经关注，则取消关注；否则添加关注
     */
    private void processAttention() {
        // An empty app key does nothing. Otherwise the favorite state is flipped, with the UI
        // refreshed immediately and again from a success callback.
        String appKey = Swan.get().getApp().getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        if (SwanAppFavoriteHelper.isSwanAppInFavorite(appKey)) {
            doCancelAttention(appKey);
        } else {
            doAttention(appKey);
        }

        updateAttentionUI();
    }

    /**
     * 分享事件
     */
    @Override
    public void share() {
        // No message is sent and no statistic is recorded without a page manager or a top swan
        // fragment.
        ISwanPageManager swanPageManager = SwanAppController.getInstance().getSwanPageManager();
        if (swanPageManager == null) {
            return;
        }
        SwanAppBaseFragment swanAppFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        if (swanAppFragment == null) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        // The share message carries the top fragment's slave webview id under "wvID" and is sent
        // to JS as "sharebtn".
        data.put("wvID", swanAppFragment.getSlaveWebViewId());
        SwanAppCommonMessage msg = new SwanAppCommonMessage("sharebtn", data);
        SwanAppController.getInstance().sendJSMessage(msg);
        doUBCStatistic("click", "aboutshare");
    }

    /**
     * 关注事件
     *
     * @param appKey swan app key
     */
    private void doAttention(String appKey) {
        // For debug users, favoriting is refused with a toast, and no request or statistic is
        // made.
        if (SwanAppDebugUtil.isUserDebug()) {
            UniversalToast.makeText(mPageContainer.getContext(), R.string.aiapps_debug_forbid_favor).showToast();
            return;
        }

        // The pending favorite guide type is cleared before the favorite is added.
        FavoriteGuideHelper.sTargetGuideType = null;
        // The current page is captured before the request so the statistic names the page the user
        // was on.
        final String from = SwanAppUtils.getCurSwanAppPageParam().getPage();
        SwanFavorDataManager.getInstance().addFavorite(appKey, new SwanFavorDataManager.SwanFavorActionCallback() {
            @Override
            public void onSuccess() {
                UniversalToast.makeText(mPageContainer.getContext(), R.string.swan_app_favorite_add_success).showToast();
                updateAttentionUI();
            }

            @Override
            public void onFail() {
                UniversalToast.makeText(mPageContainer.getContext(), R.string.swan_app_favorite_add_failed).showToast();
            }
        });
        // The "aboutconcern" statistic is recorded as soon as the request is made, whether it
        // later succeeds or fails.
        SwanAppMenuHelper.doUBCEventStatistic("aboutconcern", from);
    }

    private void doCancelAttention(String appKey) {
        SwanFavorDataManager.getInstance().cancelFavorSwanApp(appKey, new SwanFavorDataManager.SwanFavorActionCallback() {
            @Override
            public void onSuccess() {
                updateAttentionUI();
            }

            @Override
            public void onFail() {
                UniversalToast.makeText(mPageContainer.getContext(), R.string.swan_app_favorite_cancel_failed).showToast();
            }
        }, PurgerUBC.track().updateScenesTypeDefault(3).tracer());
        // The "aboutmove" click is recorded at request time, independent of the cancel result.
        doUBCStatistic("click", "aboutmove");
    }

    final void doUBCStatistic(String type, String streamType) {
        // An empty type or value leaves that event field at its default before the base class
        // records the event.
        SwanAppUBCEvent event = new SwanAppUBCEvent();
        if (!TextUtils.isEmpty(type)) {
            event.mType = type;
        }
        if (!TextUtils.isEmpty(streamType)) {
            event.mValue = streamType;
        }
        doUBCEventStatistic(event);
    }

    private void initOfflinePrefToolView(@NonNull final View view) {
        final String offlinePerfToolStorageKey = SwanAppAboutPresenter.getPerfToolStorageName();
        final SwanAppSharedPrefsWrapper wrapper = SwanAppAboutPresenter.getAboutSharedPrefsWrapper();
        Button eruda = (Button) view.findViewById(R.id.btn_ues_offline_perftool);
        eruda.setVisibility(View.VISIBLE);
        // A stored 1 means enabled, so the button offers "disable". An absent key reads as -1 and,
        // like 0, is treated as disabled.
        int switcher = wrapper.getInt(offlinePerfToolStorageKey, -1);
        if (switcher == 1) {
            eruda.setText(R.string.swan_offline_perf_tool_disable);
        } else {
            eruda.setText(R.string.swan_offline_perf_tool_enable);
        }
        // 切换离线性能工具开关：1 为开启，其余为关闭
        final Runnable perfToolSwitcher = new Runnable() {
            @Override
            public void run() {
                // For example, an absent key reads -1, so enable is true and 1 is stored. A later
                // click reads 1 and stores 0.
                boolean enable = wrapper.getInt(offlinePerfToolStorageKey, -1) != 1;
                wrapper.putInt(offlinePerfToolStorageKey, enable ? 1 : 0);
            }
        };
        eruda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is written first and then re-read, so the button label always
                // reflects the stored value.
                perfToolSwitcher.run();
                ((Button) v).setText(wrapper.getInt(offlinePerfToolStorageKey, -1) == 1
                        ? R.string.swan_offline_perf_tool_disable
                        : R.string.swan_offline_perf_tool_enable);
            }
        });
    }

    @Override
    public boolean handleBackPressed() {
        // Back presses are not consumed here.
        return false;
    }

    @Override
    public boolean isTabFragment() {
        // The about page is never treated as a tab page.
        return false;
    }

    @Override
    public boolean isShowFloatButton() {
        // No floating button is shown over the about page.
        return false;
    }
}
