/*
 * Shows a bottom-sheet card with an agent's profile: logo, name, certification titles, creator and
 * chat count, page tag, description and suggested prompts. It also offers the follow, share,
 * clean-context, add-to-desktop and privacy-page actions. Construction inflates and looks up the
 * views, wires the listeners that need no data, and sets up the window. updateData then stores the
 * caller's data, wires the data-dependent listeners, starts the follow-status query and calls
 * changeUIByThemeMode, which redraws each part from the stored fields in day or night colors. User
 * actions reach JS through Companion.sendAgentMsgToJS and are logged as statistic event 7498 built
 * by createUBC7498Event, while hideDialog is the shared exit that clears the static handle, stops
 * the spinner, notifies JS, dismisses and runs the hide callback once.
 */
package com.baidu.swan.apps.api.module.ui.menu.businesscard;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AnyThread;
import androidx.annotation.StringRes;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import kotlin.Unit;
import com.baidu.newbridge.PairsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.account.OnSwanAppLoginResultListener;
import com.baidu.swan.apps.api.module.lockscreen.LockScreenHelper;
import com.baidu.swan.apps.api.module.setting.SettingApi;
import com.baidu.swan.apps.core.fragment.SwanAppWebViewFragment;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.event.message.SwanAppCustomMessage;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.interfaces.IAgentFavoriteManagerAPI;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.res.widget.configurable.ConfigurableDialog;
import com.baidu.swan.apps.res.widget.dialog.BaseDialog;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.agreement.SwanServiceAgreementActivity;
import com.baidu.swan.apps.setting.oauth.record.SwanAppUserPrivacyManager;
import com.baidu.swan.apps.shortcut.SwanAppShortcutHelper;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.toast.ToastLocation;
import com.baidu.swan.apps.toast.ToastTemplate;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.utils.SwanAppNumberUtils;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeViewExtKt;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BusinessCardDialog extends BaseDialog {
    /**
     * When set, most methods in this class first hand their call to this interceptor. They return
     * early, or return its value, whenever it gives a non-null result; while it stays null every
     * body runs as written.
     */
    public static Interceptable $ic;
    public static final Companion Companion;
    /**
     * Unscaled base text sizes; adjustFontSize multiplies each by the user's font-size ratio
     * before applying it to its view.
     */
    public static final float AGENT_AUTH_TITLE_TEXT_SIZE = 13.5f;
    public static final String AGENT_CENTER_COLLECTION = "%26tagId%3D-98";
    public static final String AGENT_CENTER_SCHEME = "baiduboxapp://v1/browser/open?&notShowLandingTopBar=1&bottomBarType=4&isContainer=1&landingPageType=mailuo&url=https%3A%2F%2Fagents.baidu.com%2Fcenter%3Fsource%3D1081000800000000";
    public static final String AGENT_CENTER_SOURCE_NEW = "source%3D3621000300000000";
    public static final String AGENT_CENTER_SOURCE_OLD = "source%3D1081000800000000";
    public static final float AGENT_COLLECT_TEXT_SIZE = 12.2f;
    public static final float AGENT_DESCRIPTION_TEXT_SIZE = 12.0f;
    public static final float AGENT_NAME_TEXT_SIZE = 15.0f;
    public static final float AGENT_PAGE_TAG_SIZE = 10.4f;
    public static final float AGENT_RECOMMENDS_TEXT_SIZE = 14.0f;
    /**
     * Prefix that replaces the leading # of the primary color to add an alpha byte.
     * updateCardBackground uses this one when a digital-figure config exists and
     * AI_APP_BACKGROUND_ALPHA otherwise, so #BFDAFF becomes #3FBFDAFF or #7FBFDAFF.
     */
    public static final String AI_ANOTHER_BACKGROUND_ALPHA = "#3F";
    public static final String AI_APP_BACKGROUND_ALPHA = "#7F";
    public static final String AVATAR_BORDER_COLOR = "#1A000000";
    public static final float AVATAR_BORDER_WIDTH = 1.0f;
    /**
     * Height in dp of the card part that does not scroll. initBusinessCardScrollView converts it
     * to pixels and subtracts it from 90% of the display height to cap the scroll area.
     */
    public static final float BUSINESS_CARD_NOT_SCROLLABLE_HEIGHT = 122.0f;
    public static final String CLEAN_CONTEXT_BACKGROUND = "#F5F6F9";
    /**
     * Corner radius, also passed as the literal 18 for the follow button, the share button and the
     * night top gradient.
     */
    public static final int COLLECT_RADIUS = 18;
    public static final String COLOR_PREFIX = "#";
    public static final String CONTENT_PARAM_KEY_STATUS = "status";
    public static final String CONTENT_PARAM_KEY_TITLE = "title";
    public static final String DEFAULT_BG_COLOR = "#BFDAFF";
    public static final String DIVIDER_BG = "#994D4D4D";
    public static final String DIVIDER_BG_NIGHT = "#99B7B9C1";
    /**
     * Name of the single custom message that carries every card event to JS. Its type key is
     * collect, recommends, cleanContext, agentShare or businessCardClose, and its content key
     * holds a JSON object.
     */
    public static final String EVENT_NAME_AGENT_MESSAGE = "agentMessage";
    public static final String EVENT_PARAM_KEY_CONTENT = "content";
    public static final String EVENT_PARAM_KEY_SHARE_AGENT = "agentShare";
    public static final String EVENT_PARAM_KEY_TYPE = "type";
    public static final String EVENT_PARAM_TYPE_CLEAN_CONTEXT = "cleanContext";
    public static final String EVENT_PARAM_TYPE_COLLECT = "collect";
    public static final String EVENT_PARAM_TYPE_RECOMMENDS = "recommends";
    public static final String GRADIENT_NIGHT_END_COLOR = "#00221F27";
    public static final String GRADIENT_NIGHT_START_COLOR = "#CC221F27";
    public static final String LIGHT_MODE_DIALOG_BG_COLOR = "#FFFFFF";
    public static final String LIGHT_MODE_TEXT_COLOR = "#1E1F24";
    public static final String NIGHT_MODE_CLEAN_CONTEXT_BACKGROUND = "#191919";
    public static final String NIGHT_MODE_DIALOG_BG_COLOR = "#222222";
    public static final String NIGHT_MODE_SHARE_AGENT_BACKGROUND_END_COLOR = "#B6ADFF";
    public static final String NIGHT_MODE_SHARE_AGENT_BACKGROUND_START_COLOR = "#B6ADFF";
    public static final String NIGHT_MODE_TEXT_COLOR = "#666666";
    public static final String RECOMMENDS_FUNCTIONAL = "functional";
    public static final String RECOMMENDS_ITEM_BG = "#F5F6F9";
    public static final String RECOMMENDS_ITEM_BG_CLICKED = "#5240FF";
    public static final String RECOMMENDS_ITEM_BG_CLICKED_NIGHT = "#25242F";
    /**
     * Same value as the literal radius 10 that setRecommendBackgroundAndClick passes for recommend
     * items, both at rest and after a click.
     */
    public static final int RECOMMENDS_ITEM_BG_CORNER_RADIUS = 10;
    public static final String RECOMMENDS_ITEM_BG_NIGHT = "#191919";
    public static final String RECOMMENDS_NORMAL = "normal";
    public static final String SHARE_AGENT_BACKGROUND_LEFT = "#DDD9FF";
    public static final String SHARE_AGENT_COLLECT_BACKGROUND_RIGHT = "#DDD9FF";
    public static final String TAG = "BusinessCardDialog";
    /**
     * Font-size ratio above which adjustFontSize also scales the creator divider's bottom margin;
     * at or below it the layout margin stays.
     */
    public static final float TEXT_SIZE_BIG_SCALE = 1.05f;
    /**
     * Same value as the limit setCardTitle passes to truncatedString, so names longer than 20
     * characters are cut.
     */
    public static final int TITLE_LENGTH_LIMIT = 20;
    /**
     * act_result values: 1 when the favorite service confirms a follow change, 0 when it reports
     * failure.
     */
    public static final String UBC_EXT_KEY_ACT_RESULT = "act_result";
    public static final String UBC_EXT_KEY_ACT_RESULT_VALUE_FAIL = "0";
    public static final String UBC_EXT_KEY_ACT_RESULT_VALUE_SUCCESS = "1";
    public static final String UBC_EXT_KEY_AGENT_ID = "agentid";
    public static final String UBC_EXT_KEY_AGENT_NAME = "agentname";
    public static final String UBC_EXT_KEY_AGENT_SESSION_ID = "session_id";
    public static final String UBC_EXT_KEY_AGENT_VERSION = "agentversion";
    public static final String UBC_EXT_KEY_LABEL_INFO = "label_info";
    public static final String UBC_PAGE_HOMEPAGE = "homepage";
    public static final String UBC_VALUE_AGREEMENT = "check_protocol";
    public static final String UBC_VALUE_CARD_CLOSE = "card_close";
    public static final String UBC_VALUE_CLEAN_UP = "clean_up";
    public static final String UBC_VALUE_COLLECTION = "follow";
    public static final String UBC_VALUE_COLLECTION_CANCEL = "follow_cancel";
    public static final String UBC_VALUE_GUIDE = "guide";
    public static final String UBC_VALUE_LABEL = "label";
    public static final String UBC_VALUE_OCCLUSION = "occlusion";
    public static final String UBC_VALUE_SHARE_AGENT = "share";
    /**
     * Process-wide handle to the shown card. Companion.cacheBusinessCardDialog sets it and
     * hideDialog resets it to null; being weak, it never keeps a dismissed card reachable by
     * itself.
     */
    public static WeakReference<BusinessCardDialog> businessCardDialogWeakReference;
    public transient FieldHolder $fh;
    public ImageView agreementKey;
    public CustomMaxHeightScrollView businessCardScrollView;
    public TextView chatNumber;
    public TextView chatType;
    public ImageView closeKey;
    public FrameLayout flRecommends;
    /**
     * Set by setOnHideListener. hideDialog runs it once and then clears it, so a second hide does
     * not call it again.
     */
    public Function0<Unit> hideCallback;
    /**
     * Last known follow state. The status query in updateData sets it and a successful follow
     * change flips it; it decides between follow and unfollow on the next click.
     */
    public boolean isCollected;
    /**
     * Copied from the night-mode switch in changeUIByThemeMode; every later drawable and color
     * choice reads it.
     */
    public boolean isNightMode;
    public ImageView ivAddToDesktopIcon;
    public ImageView ivAgentType;
    public ImageView ivCleanContextIcon;
    public ImageView ivCollectIcon;
    public ImageView ivNormalRecommends01;
    public ImageView ivNormalRecommends02;
    public ImageView ivNormalRecommends03;
    public ImageView ivPageTag;
    public ImageView ivShareIcon;
    public LinearLayout llAddToDesktop;
    public LinearLayout llAllPageTag;
    public LinearLayout llAuthInfo;
    public LinearLayout llBottomArea;
    public LinearLayout llCleanContext;
    public LinearLayout llCollect;
    public LinearLayout llCollectAgent;
    public LinearLayout llCollectStatusChange;
    public LinearLayout llCreatorAndChatType;
    public LinearLayout llDescription;
    public LinearLayout llFunctionalRecommends;
    public LinearLayout llFunctionalRecommends01;
    public LinearLayout llFunctionalRecommends02;
    public LinearLayout llFunctionalRecommends03;
    public LinearLayout llGradient;
    public LinearLayout llGradientHelper;
    public LinearLayout llMediumArea;
    public LinearLayout llNormalRecommends;
    public LinearLayout llNormalRecommends01;
    public LinearLayout llNormalRecommends02;
    public LinearLayout llNormalRecommends03;
    public LinearLayout llPageTag01;
    public LinearLayout llShareAgent;
    public LinearLayout llTitle;
    /**
     * Data stored by updateData so that changeUIByThemeMode can redraw these sections again on
     * each theme change.
     */
    public JSONObject mAuthInfo;
    public String mChatTypeText;
    public String mHelpedCount;
    public String mRecommendType;
    public JSONArray mRecommends;
    public String mSessionId;
    /**
     * Spinner on the follow-status icon. startCollectAnimation creates it once, and it is
     * cancelled when a status callback arrives or the card hides.
     */
    public ObjectAnimator rotateAnimator;
    public SimpleDraweeView sdvLogo;
    public TextView tvAddToDesktop;
    public TextView tvAppName;
    public TextView tvAuthDescription;
    public TextView tvAuthInfoTitle01;
    public TextView tvAuthInfoTitle02;
    public TextView tvAuthInfoTitle03;
    public TextView tvCleanContext;
    public TextView tvCollectAgent;
    public TextView tvCreator;
    public TextView tvDescription;
    public TextView tvFunctionalRecommends01Left;
    public TextView tvFunctionalRecommends01Right;
    public TextView tvFunctionalRecommends02Left;
    public TextView tvFunctionalRecommends02Right;
    public TextView tvFunctionalRecommends03Left;
    public TextView tvFunctionalRecommends03Right;
    public TextView tvNormalRecommends01;
    public TextView tvNormalRecommends02;
    public TextView tvNormalRecommends03;
    public TextView tvPageTag;
    public TextView tvShareAgent;
    public View vAuthTitleDivider01;
    public View vAuthTitleDivider02;
    public View vDivider;
    /**
     * Package info of the running app, read once at construction. It is null when no app or launch
     * info exists, and then the title, creator row, page tag and follow button are not drawn.
     */
    public PMSAppInfo appInfo;
    /**
     * Times of the last five logo taps, oldest first; setLogoClickGift$lambda_38 shifts in a new
     * time on each tap.
     */
    public long[] mHits;
    /**
     * Activity of the running app, read at construction. The login flow and page-tag schemes need
     * it and are skipped when it is null.
     */
    public Activity swanAppActivity;
    /**
     * Current background and text colors as color strings. They hold light values until
     * changeUIByThemeMode sets the night ones, and most setters parse them at draw time.
     */
    public String runtimeBaseBGColor;
    public String runtimeBaseTextColor;

    /**
     * Login callback used when a user who is not logged in taps follow. It holds the card weakly
     * so a pending login does not keep a closed card reachable, and after success it repeats the
     * follow click.
     */
    public static final class LoginResultListener implements OnSwanAppLoginResultListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public WeakReference<BusinessCardDialog> businessCardRef;

        public LoginResultListener(BusinessCardDialog businessCardDialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{businessCardDialog};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.businessCardRef = new WeakReference<>(businessCardDialog);
        }

        /**
         * Result code 0 counts as a successful login, so the original follow or unfollow click
         * runs again through handleCollectBtnClickEvent; any other code only shows the login-error
         * toast.
         */
        public static final void onResult$lambda_0(int i, BusinessCardDialog businessCardDialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65538, null, i, businessCardDialog) != null) {
                return;
            }
            if (i == 0) {
                businessCardDialog.handleCollectBtnClickEvent();
            } else {
                UniversalToast.makeText(businessCardDialog.getContext(), businessCardDialog.getString(R.string.business_card_login_error)).setLocation(ToastLocation.BOTTOM).show();
            }
        }

        @Override
        public void onResult(int i) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(1048576, this, i) != null) {
                return;
            }
            WeakReference<BusinessCardDialog> weakReference = this.businessCardRef;
            if (weakReference != null) {
                BusinessCardDialog businessCardDialog = weakReference.get();
                if (businessCardDialog != null) {
                    // The handling is posted to the UI thread because it touches views. If the
                    // card has already been garbage-collected, the result is dropped.
                    SwanAppUtils.runOnUiThread(() -> onResult$lambda_0(i, businessCardDialog));
                }
            }
        }

        /**
         * Static entry that runs the login-result handling directly on the calling thread, without
         * the UI-thread post that onResult adds.
         */
        public static void onLoginResult(int i, BusinessCardDialog businessCardDialog) {
            onResult$lambda_0(i, businessCardDialog);
        }
    }

    /**
     * Static helpers for the shared weak handle to the shown card and for messages to JS.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Wraps the card in a new weak reference and stores it as the shared handle, replacing any
         * earlier card.
         */
        public final void cacheBusinessCardDialog(BusinessCardDialog businessCardDialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048576, this, businessCardDialog) != null) {
                return;
            }
            setBusinessCardDialogWeakReference(new WeakReference<>(businessCardDialog));
        }

        public final WeakReference<BusinessCardDialog> getBusinessCardDialogWeakReference() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
                return (WeakReference) invokeV.objValue;
            }
            return businessCardDialogWeakReference;
        }

        /**
         * Builds a message named agentMessage whose data holds the event type and a JSON content
         * object, then hands it to the controller for delivery to JS. The content is sent as
         * given, including when it is empty.
         */
        public final void sendAgentMsgToJS(String str, JSONObject jSONObject) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048578, this, str, jSONObject) == null) {
                SwanAppCustomMessage swanAppCustomMessage = new SwanAppCustomMessage("agentMessage");
                swanAppCustomMessage.putValueToData("type", str);
                swanAppCustomMessage.putValueToData("content", jSONObject);
                SwanAppController.getInstance().sendJSMessage(swanAppCustomMessage);
            }
        }

        public final void setBusinessCardDialogWeakReference(WeakReference<BusinessCardDialog> weakReference) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048579, this, weakReference) == null) {
                BusinessCardDialog.businessCardDialogWeakReference = weakReference;
            }
        }
    }

    static {
        // At class load an interceptor registry may supply $ic; when the returned flags have bit 1
        // set, the post-init hook runs and the companion is left unset.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-1358428646, "Lcom/baidu/swan/apps/api/module/ui/menu/businesscard/BusinessCardDialog;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1358428646, "Lcom/baidu/swan/apps/api/module/ui/menu/businesscard/BusinessCardDialog;");
                    intercepted = true;
                }
            }
        }
        // an intercepted class init leaves the companion unset
        Companion = intercepted ? null : new Companion(null);
    }

    /**
     * Order matters here: initView must run first, because initEvent attaches listeners to the
     * views it finds and skips any that are null. initConfig then anchors the window at the
     * bottom.
     */
    public BusinessCardDialog(Context context, int i) {
        super(context, i);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, Integer.valueOf(i)};
            interceptable.invokeUnInit(65537, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        Swan swanContext = Swan.get();
        SwanApp app;
        SwanAppLaunchInfo.Impl info;
        // Each step of the chain may be null, and any null leaves appInfo null instead of
        // throwing.
        this.appInfo = (swanContext == null || (app = swanContext.getApp()) == null || (info = app.getInfo()) == null) ? null : info.getPmsAppInfo();
        // Five slots, so the logo gesture needs five taps.
        this.mHits = new long[5];
        Swan swanContext2 = Swan.get();
        this.swanAppActivity = swanContext2 == null ? null : swanContext2.getActivity();
        // Light-mode defaults, so views drawn before changeUIByThemeMode still parse valid colors.
        this.runtimeBaseBGColor = "#FFFFFF";
        this.runtimeBaseTextColor = "#1E1F24";
        initView();
        initEvent();
        initConfig();
    }

    /**
     * Rescales every text and icon from its base size by the user's font-size ratio. updateData
     * calls it last, so it applies to the final content.
     */
    private final void adjustFontSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65542, this) != null) {
            return;
        }
        float fontSizeRadio = FontSizeSettingHelper.getFontSizeRadio();
        // Each pair maps a text view to its unscaled size; views missing from the layout are
        // skipped instead of failing.
        for (Pair pair : CollectionsKt.listOf(PairsKt.pairOf(this.tvAppName, Float.valueOf((float) AGENT_NAME_TEXT_SIZE)), PairsKt.pairOf(this.tvDescription, Float.valueOf((float) AGENT_DESCRIPTION_TEXT_SIZE)), PairsKt.pairOf(this.tvAuthInfoTitle01, Float.valueOf((float) AGENT_AUTH_TITLE_TEXT_SIZE)), PairsKt.pairOf(this.tvAuthInfoTitle02, Float.valueOf((float) AGENT_AUTH_TITLE_TEXT_SIZE)), PairsKt.pairOf(this.tvAuthInfoTitle03, Float.valueOf((float) AGENT_AUTH_TITLE_TEXT_SIZE)), PairsKt.pairOf(this.tvAuthDescription, Float.valueOf((float) AGENT_AUTH_TITLE_TEXT_SIZE)), PairsKt.pairOf(this.tvCreator, Float.valueOf((float) AGENT_DESCRIPTION_TEXT_SIZE)), PairsKt.pairOf(this.chatNumber, Float.valueOf((float) AGENT_DESCRIPTION_TEXT_SIZE)), PairsKt.pairOf(this.chatType, Float.valueOf((float) AGENT_DESCRIPTION_TEXT_SIZE)), PairsKt.pairOf(this.tvPageTag, Float.valueOf((float) AGENT_PAGE_TAG_SIZE)), PairsKt.pairOf(this.tvNormalRecommends01, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvNormalRecommends02, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvNormalRecommends03, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvFunctionalRecommends01Left, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvFunctionalRecommends01Right, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvFunctionalRecommends02Left, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvFunctionalRecommends02Right, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvFunctionalRecommends03Left, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvFunctionalRecommends03Right, Float.valueOf((float) AGENT_RECOMMENDS_TEXT_SIZE)), PairsKt.pairOf(this.tvShareAgent, Float.valueOf((float) AGENT_COLLECT_TEXT_SIZE)), PairsKt.pairOf(this.tvAddToDesktop, Float.valueOf((float) AGENT_COLLECT_TEXT_SIZE)), PairsKt.pairOf(this.tvCleanContext, Float.valueOf((float) AGENT_COLLECT_TEXT_SIZE)), PairsKt.pairOf(this.tvCollectAgent, Float.valueOf((float) AGENT_COLLECT_TEXT_SIZE)))) {
            TextView textView = (TextView) pair.component1();
            float floatValue = ((Number) pair.component2()).floatValue();
            if (textView != null) {
                FontSizeTextViewExtKt.setScaledSize(textView, floatValue, fontSizeRadio);
            }
        }
        SimpleDraweeView simpleDraweeView = this.sdvLogo;
        if (simpleDraweeView != null) {
            FontSizeViewExtKt.setScaledSizeRes(simpleDraweeView, R.dimen.agent_logo_size, R.dimen.agent_logo_size, fontSizeRadio);
        }
        // Example: at a ratio of 1.0 or 1.05 the divider keeps its layout bottom margin; at 1.1
        // the margin is scaled as well.
        if (fontSizeRadio > TEXT_SIZE_BIG_SCALE) {
            View view2 = this.vDivider;
            if (view2 != null) {
                FontSizeViewExtKt.setScaledBottomMarginRes(view2, R.dimen.agent_creator_divider_margin_bottom, fontSizeRadio);
            }
        }
        ImageView imageView = this.closeKey;
        if (imageView != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView, R.dimen.agent_close_key_size, R.dimen.agent_close_key_size, fontSizeRadio);
        }
        ImageView imageView2 = this.agreementKey;
        if (imageView2 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView2, R.dimen.agent_agreement_key_size, R.dimen.agent_agreement_key_size, fontSizeRadio);
        }
        View view3 = this.vAuthTitleDivider01;
        if (view3 != null) {
            FontSizeViewExtKt.setScaledSizeRes(view3, R.dimen.agent_auth_title_divider_width, R.dimen.agent_auth_title_divider_height, fontSizeRadio);
        }
        View view4 = this.vAuthTitleDivider02;
        if (view4 != null) {
            FontSizeViewExtKt.setScaledSizeRes(view4, R.dimen.agent_auth_title_divider_width, R.dimen.agent_auth_title_divider_height, fontSizeRadio);
        }
        ImageView imageView3 = this.ivPageTag;
        if (imageView3 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView3, R.dimen.agent_page_tag_size, R.dimen.agent_page_tag_size, fontSizeRadio);
        }
        ImageView imageView4 = this.ivNormalRecommends01;
        if (imageView4 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView4, R.dimen.agent_normal_recommends_arrow_size, R.dimen.agent_normal_recommends_arrow_size, fontSizeRadio);
        }
        ImageView imageView5 = this.ivNormalRecommends02;
        if (imageView5 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView5, R.dimen.agent_normal_recommends_arrow_size, R.dimen.agent_normal_recommends_arrow_size, fontSizeRadio);
        }
        ImageView imageView6 = this.ivNormalRecommends03;
        if (imageView6 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView6, R.dimen.agent_normal_recommends_arrow_size, R.dimen.agent_normal_recommends_arrow_size, fontSizeRadio);
        }
        ImageView imageView7 = this.ivCollectIcon;
        if (imageView7 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView7, R.dimen.agent_clean_context_size, R.dimen.agent_clean_context_size, fontSizeRadio);
        }
        ImageView imageView8 = this.ivShareIcon;
        if (imageView8 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView8, R.dimen.agent_share_width, R.dimen.agent_share_height, fontSizeRadio);
        }
        ImageView imageView9 = this.ivCleanContextIcon;
        if (imageView9 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView9, R.dimen.agent_clean_context_size, R.dimen.agent_clean_context_size, fontSizeRadio);
        }
        View view5 = this.vDivider;
        if (view5 != null) {
            FontSizeViewExtKt.setScaledSizeRes(view5, R.dimen.agent_views_count_divider_width, R.dimen.agent_views_count_divider_height, fontSizeRadio);
        }
        ImageView imageView10 = this.ivAddToDesktopIcon;
        if (imageView10 != null) {
            FontSizeViewExtKt.setScaledSizeRes(imageView10, R.dimen.agent_add_to_desktop_size, R.dimen.agent_add_to_desktop_size, fontSizeRadio);
        }
        ImageView imageView11 = this.ivCollectIcon;
        if (imageView11 == null) {
            return;
        }
        FontSizeViewExtKt.setScaledSizeRes(imageView11, R.dimen.agent_add_to_desktop_size, R.dimen.agent_add_to_desktop_size, fontSizeRadio);
    }

    /**
     * Asks the favorite service to change the state for the current app key, with 1 meaning follow
     * and 0 unfollow as chosen in handleCollectBtnClickEvent. It then shows the spinner until the
     * service answers.
     */
    private final void changeFollowState(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65545, this, i) != null) {
            return;
        }
        IAgentFavoriteManagerAPI agentCollectManagerRuntime = SwanAppRuntime.getAgentCollectManagerRuntime();
        String appKey = Swan.get().getApp().getAppKey();
        agentCollectManagerRuntime.changeFavoriteStatus(appKey, i, bool -> changeFollowState$lambda_37(this, bool));
        LinearLayout linearLayout = this.llCollectStatusChange;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        // 5000 ms per full turn, repeating until the result handler cancels it.
        startCollectAnimation(5000L);
    }

    /**
     * The favorite service may answer on another thread, so the result is posted to the UI thread.
     */
    public static final void changeFollowState$lambda_37(BusinessCardDialog businessCardDialog, Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65546, null, businessCardDialog, bool) != null) {
            return;
        }
        SwanAppUtils.runOnUiThread(() -> changeFollowState$lambda_37$lambda_36(bool, businessCardDialog));
    }

    /**
     * On success the local state flips and a toast reports it; the follow toast has a right-side
     * action to the agent center and needs the app's activity. On failure the state stays and a
     * network toast shows. Both paths log event 7498 with act_result 1 or 0, redraw the button,
     * hide and stop the spinner, and send a collect message with the resulting status to JS.
     */
    public static final void changeFollowState$lambda_37$lambda_36(Boolean bool, BusinessCardDialog businessCardDialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65547, null, bool, businessCardDialog) != null) {
            return;
        }
        // Example: a successful follow takes isCollected from false to true and the value stays
        // follow; a successful unfollow takes it from true to false and the value becomes
        // follow_cancel.
        String str = "follow";
        if (bool.booleanValue()) {
            businessCardDialog.isCollected = !businessCardDialog.isCollected;
            if (!businessCardDialog.isCollected) {
                UniversalToast.makeText(businessCardDialog.getContext(), R.string.business_card_cancel_collected).setLocation(ToastLocation.BOTTOM).show();
                str = "follow_cancel";
            } else {
                Activity activity = Swan.get().getActivity();
                if (activity != null) {
                    UniversalToast universalToast = UniversalToast.makeText(activity, businessCardDialog.getString(R.string.business_card_collect_success)).setRightText(businessCardDialog.getString(R.string.business_card_to_agent_center)).setLocation(ToastLocation.BOTTOM).setTemplate(ToastTemplate.T2);
                    Window window = businessCardDialog.getWindow();
                    universalToast.setDecorView(window != null ? window.getDecorView() : null).setToastCallback(() -> changeFollowState$lambda_37$lambda_36$lambda_35(businessCardDialog)).show();
                }
            }
            SwanAppUBCBaseEvent createUBC7498Event = businessCardDialog.createUBC7498Event("click", str);
            createUBC7498Event.addExt("act_result", "1");
            SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
        } else {
            UniversalToast.makeText(businessCardDialog.getContext(), businessCardDialog.getString(R.string.business_card_network_error)).setLocation(ToastLocation.BOTTOM).show();
            // On failure isCollected is unchanged, so true means the attempt was an unfollow and
            // it is logged as follow_cancel.
            SwanAppUBCBaseEvent createUBC7498Event = businessCardDialog.createUBC7498Event("click", businessCardDialog.isCollected ? "follow_cancel" : str);
            createUBC7498Event.addExt("act_result", "0");
            SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
        }
        businessCardDialog.setCollectBtnView(businessCardDialog.isCollected);
        LinearLayout linearLayout = businessCardDialog.llCollectStatusChange;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        ObjectAnimator objectAnimator = businessCardDialog.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        JSONObject jSONObject = new JSONObject();
        // Sent on failure as well, carrying the unchanged status, so JS always learns the current
        // state.
        SwanAppJSONUtils.setValue(jSONObject, "status", businessCardDialog.isCollected);
        Companion.sendAgentMsgToJS("collect", jSONObject);
    }

    /**
     * Toast action: opens the agent center from the card's context and logs a success_follow_check
     * click.
     */
    public static final void changeFollowState$lambda_37$lambda_36$lambda_35(BusinessCardDialog businessCardDialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65548, null, businessCardDialog) != null) {
            return;
        }
        IAgentFavoriteManagerAPI agentCollectManagerRuntime = SwanAppRuntime.getAgentCollectManagerRuntime();
        Context context = businessCardDialog.getContext();
        agentCollectManagerRuntime.navigateToAgentCenter(context);
        SwanAppUBCStatistic.onEvent("7498", businessCardDialog.createUBC7498Event("click", "success_follow_check"));
    }

    /**
     * Already followed: ask for confirmation first and pass 0. Not followed: follow at once with
     * 1.
     */
    private final void handleCollectBtnClickEvent() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65554, this) != null) {
            return;
        }
        boolean z = this.isCollected;
        int i = z ? 0 : 1;
        if (z) {
            showRetentionDialog(i);
        } else {
            changeFollowState(i);
        }
    }

    /**
     * Shared exit for the close, agreement, outside-tap, clean-context, recommend, add-to-desktop
     * and running-info paths.
     */
    private final void hideDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65555, this) != null) {
            return;
        }
        // The shared handle is cleared first, so lookups through the companion no longer find the
        // card while it closes.
        businessCardDialogWeakReference = null;
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        // JS hears about the close before dismiss. A recommends or cleanContext message sent
        // earlier in the same click arrives ahead of it.
        Companion.sendAgentMsgToJS("businessCardClose", new JSONObject());
        dismiss();
        // The callback is read, run and then cleared, so it fires at most once per registration.
        Function0<Unit> resultSupplier = this.hideCallback;
        if (resultSupplier != null) {
            resultSupplier.invoke();
        }
        this.hideCallback = null;
    }

    private final void initAuthInfoView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65557, this) != null) {
            return;
        }
        this.llAuthInfo = (LinearLayout) findViewById(R.id.ll_auth_info);
        this.tvAuthInfoTitle01 = findViewById(R.id.tv_auth_title_01);
        this.tvAuthInfoTitle02 = findViewById(R.id.tv_auth_title_02);
        this.tvAuthInfoTitle03 = findViewById(R.id.tv_auth_title_03);
        this.vAuthTitleDivider01 = findViewById(R.id.v_auth_title_divider_01);
        this.vAuthTitleDivider02 = findViewById(R.id.v_auth_title_divider_02);
        this.tvAuthDescription = findViewById(R.id.tv_auth_description);
    }

    /**
     * Caps the scroll area's height. Example: a 2000 px display gives 1800 px; subtracting 122 dp
     * at a density of 3 (366 px) leaves a max height of 1434 px.
     */
    private final void initBusinessCardScrollView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65558, this) != null) {
            return;
        }
        this.businessCardScrollView = (CustomMaxHeightScrollView) findViewById(R.id.scroll_business_card);
        // the card may take at most 90% of the screen minus its fixed, non-scrolling part
        double displayHeight = SwanAppUIUtils.getDisplayHeight(getContext()) * 0.9d;
        float f = BUSINESS_CARD_NOT_SCROLLABLE_HEIGHT;
        double dp2px = displayHeight - SwanAppUIUtils.dp2px(f);
        CustomMaxHeightScrollView customMaxHeightScrollView = this.businessCardScrollView;
        // If the layout has no such view, no cap is set.
        if (customMaxHeightScrollView == null) {
            return;
        }
        customMaxHeightScrollView.setMaxHeight((int) dp2px);
    }

    private final void initConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65559, this) != null) {
            return;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 80 is BOTTOM, so the card spans
        // the width, sits on the bottom edge and uses the sheet animation.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
            window.setGravity(80);
            window.setWindowAnimations(R.style.action_sheet_animation);
        }
        // Touching outside cancels the dialog, which runs the cancel listener that updateData
        // sets.
        setCanceledOnTouchOutside(true);
        setEnableImmersion(true);
    }

    /**
     * Wires the listeners that need no card data; close, agreement and clean context are wired in
     * updateData instead.
     */
    private final void initEvent() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65560, this) != null) {
            return;
        }
        SwanAppUIUtils.addPressedState(this.closeKey, 0.4f, 1.0f);
        SwanAppUIUtils.addPressedState(this.agreementKey, 0.4f, 1.0f);
        SwanAppUIUtils.addPressedState(this.llCollect, 0.4f, 1.0f);
        SwanAppUIUtils.addPressedState(this.llShareAgent, 0.4f, 1.0f);
        SwanAppUIUtils.addPressedState(this.llCleanContext, 0.4f, 1.0f);
        SwanAppUIUtils.addPressedState(this.llAddToDesktop, 0.4f, 1.0f);
        LinearLayout linearLayout = this.llCollect;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(view2 -> initEvent$lambda_27(this, view2));
        }
        LinearLayout linearLayout2 = this.llShareAgent;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(view2 -> initEvent$lambda_28(this, view2));
        }
        // The logo gesture opens the running-info page.
        setLogoClickGift(view2 -> initEvent$lambda_30(this, view2));
        LinearLayout linearLayout3 = this.llAddToDesktop;
        if (linearLayout3 == null) {
            return;
        }
        linearLayout3.setOnClickListener(view2 -> initEvent$lambda_32(this, view2));
    }

    /**
     * Follow button: needs a network connection, then a running app. A logged-in user goes
     * straight to handleCollectBtnClickEvent; others are sent to login with a LoginResultListener
     * that repeats the click on success. Without an activity, a tap from a user who is not logged
     * in does nothing.
     */
    public static final void initEvent$lambda_27(BusinessCardDialog businessCardDialog, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65561, null, businessCardDialog, view) != null) {
            return;
        }
        if (!SwanAppNetworkUtils.isNetworkConnected(businessCardDialog.getContext())) {
            UniversalToast.makeText(businessCardDialog.getContext(), businessCardDialog.getString(R.string.business_card_network_error)).setLocation(ToastLocation.BOTTOM).show();
            return;
        }
        SwanApp app = Swan.get().getApp();
        if (app == null) {
            return;
        }
        if (app.getAccount().isLogin(businessCardDialog.getContext())) {
            businessCardDialog.handleCollectBtnClickEvent();
        } else if (businessCardDialog.swanAppActivity != null) {
            app.getAccount().login(businessCardDialog.swanAppActivity, null, new LoginResultListener(businessCardDialog));
        }
    }

    /**
     * Share button: logs the click and asks JS to share, sending an empty content object; the card
     * stays open.
     */
    public static final void initEvent$lambda_28(BusinessCardDialog businessCardDialog, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65562, null, businessCardDialog, view) != null) {
            return;
        }
        SwanAppUBCStatistic.onEvent("7498", businessCardDialog.createUBC7498Event("click", UBC_VALUE_SHARE_AGENT));
        Companion.sendAgentMsgToJS("agentShare", new JSONObject());
    }

    /**
     * Runs after the five-tap gesture; the running-info page is opened from a post to the UI
     * thread.
     */
    public static final void initEvent$lambda_30(BusinessCardDialog businessCardDialog, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65563, null, businessCardDialog, view) != null) {
            return;
        }
        SwanAppUtils.runOnUiThread(() -> initEvent$lambda_30$lambda_29(businessCardDialog));
    }

    public static final void initEvent$lambda_30$lambda_29(BusinessCardDialog businessCardDialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65564, null, businessCardDialog) != null) {
            return;
        }
        businessCardDialog.startRunningInfoFragment();
    }

    /**
     * Add-to-desktop: needs the activity and the app's launch info. It requests the shortcut, logs
     * add_desktop and closes the card without waiting for the shortcut result.
     */
    public static final void initEvent$lambda_32(BusinessCardDialog businessCardDialog, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65565, null, businessCardDialog, view) != null) {
            return;
        }
        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return;
        }
        SwanApp app = Swan.get().getApp();
        if (app != null) {
            SwanAppLaunchInfo.Impl launchInfo = app.getLaunchInfo();
            if (launchInfo != null) {
                SwanAppShortcutHelper.addShortcut(activity, launchInfo, result -> initEvent$lambda_32$lambda_31(result));
                SwanAppUBCStatistic.onEvent("7498", businessCardDialog.createUBC7498Event("click", "add_desktop"));
                businessCardDialog.hideDialog();
            }
        }
    }

    public static final void initEvent$lambda_32$lambda_31(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65566, null, i) != null) {
            return;
        }
        if (ConfigurableDialog.Companion.getDEBUG()) {
            new StringBuilder().append("添加到桌面结果：").append(i);
        }
    }

    /**
     * Looks up three normal slots (row, text and arrow each) and three functional slots (row plus
     * left and right text each); setRecommendsView fills these slots in order.
     */
    private final void initRecommendsView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65567, this) != null) {
            return;
        }
        this.flRecommends = (FrameLayout) findViewById(R.id.fl_recommends);
        this.llNormalRecommends = (LinearLayout) findViewById(R.id.ll_normal_recommends);
        this.llNormalRecommends01 = (LinearLayout) findViewById(R.id.ll_normal_recommends_01);
        this.llNormalRecommends02 = (LinearLayout) findViewById(R.id.ll_normal_recommends_02);
        this.llNormalRecommends03 = (LinearLayout) findViewById(R.id.ll_normal_recommends_03);
        this.tvNormalRecommends01 = findViewById(R.id.tv_normal_recommends_01);
        this.tvNormalRecommends02 = findViewById(R.id.tv_normal_recommends_02);
        this.tvNormalRecommends03 = findViewById(R.id.tv_normal_recommends_03);
        this.ivNormalRecommends01 = (ImageView) findViewById(R.id.iv_normal_recommends_01);
        this.ivNormalRecommends02 = (ImageView) findViewById(R.id.iv_normal_recommends_02);
        this.ivNormalRecommends03 = (ImageView) findViewById(R.id.iv_normal_recommends_03);
        this.llFunctionalRecommends = findViewById(R.id.ll_functional_recommends);
        this.llFunctionalRecommends01 = findViewById(R.id.ll_functional_recommends_01);
        this.tvFunctionalRecommends01Left = findViewById(R.id.tv_functional_recommends_01_left);
        this.tvFunctionalRecommends01Right = findViewById(R.id.tv_functional_recommends_01_right);
        this.llFunctionalRecommends02 = findViewById(R.id.ll_functional_recommends_02);
        this.tvFunctionalRecommends02Left = findViewById(R.id.tv_functional_recommends_02_left);
        this.tvFunctionalRecommends02Right = findViewById(R.id.tv_functional_recommends_02_right);
        this.llFunctionalRecommends03 = findViewById(R.id.ll_functional_recommends_03);
        this.tvFunctionalRecommends03Left = findViewById(R.id.tv_functional_recommends_03_left);
        this.tvFunctionalRecommends03Right = findViewById(R.id.tv_functional_recommends_03_right);
    }

    /**
     * Inflates the card layout and looks up every view; it must run before any other view access.
     */
    private final void initView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65568, this) != null) {
            return;
        }
        setContentView(R.layout.aiapps_business_card);
        this.closeKey = (ImageView) findViewById(R.id.iv_close);
        this.agreementKey = (ImageView) findViewById(R.id.iv_agreement);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.sdv_logo);
        // Half the logo diameter as the corner radius makes the logo a circle. The halving uses
        // integer division, so a diameter of 96 or 97 px gives a radius of 48. The border is 1 px
        // in AVATAR_BORDER_COLOR.
        float resources = simpleDraweeView.getResources().getDimensionPixelSize(R.dimen.agent_card_logo_diameter) / 2;
        // The default icon is both the placeholder and the failure image, so a missing or broken
        // icon URL still shows a logo.
        simpleDraweeView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(simpleDraweeView.getResources()).setRoundingParams(RoundingParams.fromCornersRadius(resources).setBorder(Color.parseColor("#1A000000"), 1.0f)).setFailureImage(R.drawable.business_card_default_baidu_icon).setFailureImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP).setPlaceholderImage(R.drawable.business_card_default_baidu_icon).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP).build());
        this.sdvLogo = simpleDraweeView;
        this.llGradient = (LinearLayout) findViewById(R.id.ll_gradient);
        this.llGradientHelper = (LinearLayout) findViewById(R.id.ll_gradient_helper);
        this.llMediumArea = (LinearLayout) findViewById(R.id.ll_medium_area);
        this.llBottomArea = (LinearLayout) findViewById(R.id.ll_bottom_area);
        this.llTitle = (LinearLayout) findViewById(R.id.ll_card_title);
        this.tvAppName = findViewById(R.id.tv_bot_name);
        initAuthInfoView();
        this.tvCreator = findViewById(R.id.tv_creator);
        this.ivAgentType = (ImageView) findViewById(R.id.iv_ai_type);
        this.llAllPageTag = (LinearLayout) findViewById(R.id.ll_all_page_tag);
        this.llPageTag01 = (LinearLayout) findViewById(R.id.ll_page_tag_01);
        this.tvPageTag = findViewById(R.id.tv_page_tag_name);
        this.ivPageTag = (ImageView) findViewById(R.id.iv_page_tag);
        this.tvDescription = findViewById(R.id.tv_description);
        this.llDescription = (LinearLayout) findViewById(R.id.ll_desc);
        initBusinessCardScrollView();
        initRecommendsView();
        this.llCleanContext = (LinearLayout) findViewById(R.id.ll_clean_context);
        this.llCollectAgent = (LinearLayout) findViewById(R.id.ll_collect_agent);
        this.llShareAgent = (LinearLayout) findViewById(R.id.ll_share_agent);
        this.llCollectStatusChange = (LinearLayout) findViewById(R.id.ll_collect_status_change);
        this.llCollect = (LinearLayout) findViewById(R.id.ll_collect);
        this.ivCollectIcon = (ImageView) findViewById(R.id.iv_collect);
        this.ivShareIcon = (ImageView) findViewById(R.id.iv_share);
        this.ivCleanContextIcon = (ImageView) findViewById(R.id.iv_clean_context);
        this.ivAddToDesktopIcon = (ImageView) findViewById(R.id.iv_add_to_desktop);
        this.tvAddToDesktop = (TextView) findViewById(R.id.tv_add_to_desktop);
        this.tvShareAgent = findViewById(R.id.tv_share);
        this.tvCollectAgent = findViewById(R.id.tv_collect);
        this.vDivider = findViewById(R.id.v_divider_line);
        this.llAddToDesktop = (LinearLayout) findViewById(R.id.ll_add_to_desktop);
        this.llCreatorAndChatType = (LinearLayout) findViewById(R.id.ll_creator_and_chat_num);
        this.chatNumber = (TextView) findViewById(R.id.tv_chat_num);
        this.chatType = (TextView) findViewById(R.id.tv_chat_type);
        this.tvCleanContext = (TextView) findViewById(R.id.tv_clean_context);
    }

    /**
     * Opens the privacy agreement in its own activity, passing the app name and the URL with the
     * session id appended as a query parameter. Nothing starts when there is no activity.
     */
    private final void openPrivacyPage(String str, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65575, this, str, str2) != null) {
            return;
        }
        String str4 = "&";
        if (!str.contains("?")) {
            str4 = "?";
        }
        Intent intent = new Intent(getContext(), SwanServiceAgreementActivity.class);
        intent.putExtra("name", Swan.get().getApp().getName());
        intent.putExtra("enableNightCover", false);
        intent.putExtra("fullscreen", true);
        intent.putExtra("url", str + (str4 + "sessionid=" + str2));
        Activity activity = Swan.get().getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
        Activity activity2 = Swan.get().getActivity();
        if (activity2 == null) {
            return;
        }
        // The new page slides in from the right while the current one holds.
        activity2.overridePendingTransition(com.baidu.swan.apps.ui.R.anim.aiapps_slide_in_from_right, com.baidu.swan.apps.ui.R.anim.aiapps_hold);
    }

    /**
     * Shows up to three certification titles with dividers between them, plus a description line.
     * It needs a non-empty title array and a non-empty description; otherwise it returns and the
     * section keeps its current visibility.
     */
    private final void setAuthInfoView(JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65580, this, jSONObject) != null) {
            return;
        }
        if (jSONObject == null) {
            return;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray("title");
        String description = jSONObject.optString("description");
        if (optJSONArray == null || optJSONArray.length() == 0) {
            return;
        }
        if (description == null || description.length() == 0) {
            return;
        }
        String originalColor = jSONObject.optString("color");
        // The title color comes from the JSON color field, with a default color resource passed as
        // the second argument.
        int parseColor = SwanAppNumberUtils.parseColor(originalColor, R.color.agent_business_auth_title_default_text);
        String name = jSONObject.optString("name");
        ArrayList arrayList = new ArrayList();
        List m = CollectionsKt.listOf(this.tvAuthInfoTitle01, this.tvAuthInfoTitle02, this.tvAuthInfoTitle03);
        int length = optJSONArray.length();
        // Empty entries are dropped, so ["A", "", "B"] yields two titles, A and B, in the first
        // two slots.
        for (int i = 0; i < length; i++) {
            String optString = optJSONArray.optString(i);
            if (optString == null || optString.length() == 0) {
                optString = null;
            }
            if (optString != null) {
                arrayList.add(optString);
            }
        }
        int size = m.size();
        // Only three slots exist, so a fourth or later title is ignored.
        for (int i2 = 0; i2 < size; i2++) {
            if (i2 < arrayList.size()) {
                TextView textView = (TextView) m.get(i2);
                if (textView != null) {
                    textView.setText((CharSequence) arrayList.get(i2));
                    textView.setTextColor(parseColor);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
        // divider color: the title color with 0x66 alpha
        String substring = originalColor.length() > 0 ? originalColor.substring(1) : originalColor;
        // Example: a color of #1A2B3C gives a divider color of #661A2B3C.
        int parseColor2 = SwanAppNumberUtils.parseColor("#66" + substring, R.color.agent_business_auth_title_divider_line);
        int size2 = arrayList.size();
        // The divider count follows the title count: two titles show the first divider, three show
        // both, and one title shows none.
        if (size2 != 2) {
            if (size2 == 3) {
                View view2 = this.vAuthTitleDivider01;
                if (view2 != null) {
                    view2.setBackgroundColor(parseColor2);
                    view2.setVisibility(View.VISIBLE);
                }
                View view3 = this.vAuthTitleDivider02;
                if (view3 != null) {
                    view3.setBackgroundColor(parseColor2);
                    view3.setVisibility(View.VISIBLE);
                }
            }
        } else {
            View view4 = this.vAuthTitleDivider01;
            if (view4 != null) {
                view4.setBackgroundColor(parseColor2);
                view4.setVisibility(View.VISIBLE);
            }
        }
        TextView textView2 = this.tvAuthDescription;
        if (textView2 != null) {
            // Name and description are joined by a space, so name X and description Y give "X Y";
            // an empty name leaves just the description.
            textView2.setText(name.length() != 0 ? name + " " + description : description);
        }
        TextView textView3 = this.tvAuthDescription;
        if (textView3 != null) {
            textView3.setTextColor(Color.parseColor(this.runtimeBaseTextColor));
        }
        LinearLayout linearLayout = this.llAuthInfo;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty URL leaves the placeholder from initView in place.
     */
    private final void setCardIcon(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65581, this, str) != null) {
            return;
        }
        if (!(str == null || str.length() == 0)) {
            Uri parse = Uri.parse(str);
            if (parse == null) {
                return;
            }
            SimpleDraweeView simpleDraweeView = this.sdvLogo;
            if (simpleDraweeView != null) {
                simpleDraweeView.setImageURI(parse);
            }
        }
    }

    /**
     * Takes the first of the page tags built from the app info, logs a show event with its title
     * and wires the click. With no first entry the whole tag row is hidden.
     */
    private final void setCardPageTag(PMSAppInfo pMSAppInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65582, this, pMSAppInfo) != null) {
            return;
        }
        JSONArray createProfilePageTag = SettingApi.createProfilePageTag(pMSAppInfo);
        final JSONObject jSONObject = createProfilePageTag.optJSONObject(0);
        boolean z = true;
        if (jSONObject == null) {
            LinearLayout linearLayout = this.llAllPageTag;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            return;
        }
        LinearLayout linearLayout2 = this.llAllPageTag;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.VISIBLE);
        }
        // The show event is logged before the title check, so it is sent even when the title is
        // empty and the row ends up hidden.
        final String title = jSONObject.optString("title");
        SwanAppUBCBaseEvent createUBC7498Event = createUBC7498Event("show", "label");
        createUBC7498Event.addExt("label_info", title);
        SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
        final String scheme = jSONObject.optString("scheme");
        final String url = jSONObject.optString("url");
        if (title == null || title.length() == 0) {
            LinearLayout linearLayout3 = this.llAllPageTag;
            if (linearLayout3 != null) {
                linearLayout3.setVisibility(View.GONE);
            }
        } else {
            LinearLayout linearLayout4 = this.llAllPageTag;
            if (linearLayout4 != null) {
                linearLayout4.setVisibility(View.VISIBLE);
            }
            TextView textView = this.tvPageTag;
            if (textView != null) {
                textView.setText(title);
            }
            TextView textView2 = this.tvPageTag;
            if (textView2 != null) {
                textView2.setTextColor(Color.parseColor(this.runtimeBaseTextColor));
            }
            // The arrow appears only when the tag leads somewhere, through a scheme or a URL. A
            // tag with a title alone shows text without an arrow.
            if ((scheme == null || scheme.length() == 0) && (url == null || url.length() == 0)) {
                z = false;
            }
            if (!z) {
                ImageView imageView2 = this.ivPageTag;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.GONE);
                }
            } else {
                ImageView imageView3 = this.ivPageTag;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.VISIBLE);
                }
                ImageView imageView4 = this.ivPageTag;
                if (imageView4 != null) {
                    imageView4.setImageResource(this.isNightMode ? R.drawable.business_card_recommends_arrow_night : R.drawable.business_card_recommends_arrow);
                }
            }
        }
        LinearLayout linearLayout5 = this.llPageTag01;
        if (linearLayout5 == null) {
            return;
        }
        // The click listener is set whenever a first entry exists, even when the row was hidden
        // for an empty title.
        linearLayout5.setOnClickListener(view2 -> setCardPageTag$lambda_23(this, title, url, scheme, view2));
    }

    /**
     * Logs a label click only when the arrow is visible (0 is View.VISIBLE). When
     * SwanAppUtils.isBaiduBoxApp() is false, only the URL is used and opens in a web view page.
     * Otherwise a non-empty scheme wins and is routed from the app's activity, with the URL as the
     * fallback.
     */
    public static final void setCardPageTag$lambda_23(BusinessCardDialog businessCardDialog, String str, String str2, String str3, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLLL(65583, null, businessCardDialog, str, str2, str3, view) != null) {
            return;
        }
        ImageView imageView = businessCardDialog.ivPageTag;
        if (imageView != null && imageView.getVisibility() == 0) {
            SwanAppUBCBaseEvent createUBC7498Event = businessCardDialog.createUBC7498Event("click", UBC_VALUE_LABEL);
            createUBC7498Event.addExt(UBC_EXT_KEY_LABEL_INFO, str);
            SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
        }
        if (!SwanAppUtils.isBaiduBoxApp()) {
            boolean z = true;
            if (!(str2 == null || str2.length() == 0)) {
                z = false;
            }
            if (!z) {
                SwanAppWebViewFragment.launcher(str2).launch();
                return;
            }
            return;
        }
        boolean z2 = true;
        if (!(str3 == null || str3.length() == 0)) {
            z2 = false;
        }
        if (!z2) {
            Activity activity = businessCardDialog.swanAppActivity;
            if (activity != null) {
                SchemeRouter.invoke(activity, str3);
            }
        } else if (!(str2 == null || str2.length() == 0)) {
            SwanAppWebViewFragment.launcher(str2).launch();
        }
    }

    /**
     * A null name clears the text and leaves the color and type icon untouched. Otherwise the
     * color follows the theme and the name is cut to at most 20 characters.
     */
    private final void setCardTitle(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65584, this, str) != null) {
            return;
        }
        if (str == null) {
            TextView textView = this.tvAppName;
            if (textView != null) {
                textView.setText("");
                return;
            }
            return;
        }
        TextView textView2 = this.tvAppName;
        if (textView2 != null) {
            textView2.setTextColor(Color.parseColor(this.runtimeBaseTextColor));
        }
        TextView textView3 = this.tvAppName;
        if (textView3 != null) {
            textView3.setText(truncatedString(str, 20));
        }
        ImageView imageView = this.ivAgentType;
        if (imageView != null) {
            imageView.setImageResource(this.isNightMode ? R.drawable.business_card_agent_type_night : R.drawable.business_card_agent_type);
        }
    }

    /**
     * Redraws the follow button for the given state. When followed, it hides the icon (8 is GONE)
     * and uses the base text color on a flat background. When not followed, it shows the icon and
     * uses the focus text color on the share-agent colors. It also sets the clean-context icon for
     * the theme.
     */
    private final void setCollectBtnView(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65585, this, z) != null) {
            return;
        }
        ImageView imageView = this.ivCollectIcon;
        if (imageView != null) {
            imageView.setVisibility(z ? 8 : 0);
        }
        TextView textView = this.tvCollectAgent;
        if (textView != null) {
            // The first label shows once followed, the second before.
            textView.setText(z ? "已关注" : "关注");
        }
        int parseColor;
        int parseColor2;
        int parseColor3;
        if (z) {
            parseColor = Color.parseColor(this.runtimeBaseTextColor);
            parseColor2 = Color.parseColor(this.isNightMode ? NIGHT_MODE_CLEAN_CONTEXT_BACKGROUND : "#F5F6F9");
            parseColor3 = parseColor2;
        } else {
            parseColor = SwanAppRuntime.getAppContext().getResources().getColor(R.color.agent_business_card_focus_text);
            parseColor2 = this.isNightMode ? Color.parseColor(NIGHT_MODE_SHARE_AGENT_BACKGROUND_START_COLOR) : Color.parseColor(SHARE_AGENT_BACKGROUND_LEFT);
            parseColor3 = this.isNightMode ? Color.parseColor(NIGHT_MODE_SHARE_AGENT_BACKGROUND_END_COLOR) : Color.parseColor("#DDD9FF");
        }
        TextView textView2 = this.tvCollectAgent;
        if (textView2 != null) {
            textView2.setTextColor(parseColor);
        }
        // 18 matches COLLECT_RADIUS; start and end colors are equal in the followed case, giving a
        // flat fill.
        SwanAppUIUtils.setGradientBackground(this.llCollectAgent, parseColor2, parseColor3, 18);
        ImageView imageView2 = this.ivCleanContextIcon;
        if (imageView2 == null) {
            return;
        }
        imageView2.setImageResource(this.isNightMode ? R.drawable.business_card_clean_context_night : R.drawable.business_card_clean_context);
    }

    /**
     * Decides the creator and chat-count row. The count is mHelpedCount from updateData unless
     * that is null or blank, else the helpedUsersCount analytics field. No creator and no count
     * hides the row; no creator shows the count only, with no divider; a creator with no count
     * shows the creator only; both show creator, divider and count.
     */
    private final void setCreatorAndChatNumber(PMSAppInfo pMSAppInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65586, this, pMSAppInfo) != null) {
            return;
        }
        JSONObject createAnalytics = SettingApi.createAnalytics(pMSAppInfo);
        String helpedUsersCount = createAnalytics.optString("helpedUsersCount");
        String helpedCount = this.mHelpedCount;
        // This test uses length, not blank, so an mHelpedCount of "  " counts as present: the row
        // shows and the count falls back to helpedUsersCount.
        if ((helpedCount == null || helpedCount.length() == 0) && (helpedUsersCount == null || helpedUsersCount.length() == 0)) {
            String creator = pMSAppInfo.creator;
            if (creator == null || creator.length() == 0) {
                LinearLayout linearLayout2 = this.llCreatorAndChatType;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.GONE);
                }
                return;
            }
        }
        LinearLayout linearLayout = this.llCreatorAndChatType;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        String str = pMSAppInfo.creator;
        if (str == null || str.length() == 0) {
            TextView textView = this.tvCreator;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            View view2 = this.vDivider;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            // Example: creator empty and mHelpedCount "120" hide the creator and divider, and the
            // count shows 120 next to the chat type text.
            setCreatorAndChatNumber$updateChatNumber(this, this.mHelpedCount == null || StringsKt.isBlank(this.mHelpedCount) ? helpedUsersCount : this.mHelpedCount);
        } else {
            String helpedCount2 = this.mHelpedCount;
            if ((helpedCount2 == null || helpedCount2.length() == 0) && (helpedUsersCount == null || helpedUsersCount.length() == 0)) {
                setCreatorAndChatNumber$updateCreatorText(this, pMSAppInfo);
                View view3 = this.vDivider;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
            } else {
                setCreatorAndChatNumber$updateCreatorText(this, pMSAppInfo);
                View view4 = this.vDivider;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                }
                setCreatorAndChatNumber$updateChatNumber(this, this.mHelpedCount == null || StringsKt.isBlank(this.mHelpedCount) ? helpedUsersCount : this.mHelpedCount);
            }
        }
    }

    /**
     * An empty count does nothing and leaves both views as they were. Otherwise it shows the count
     * and the chat type text from updateData in the theme's creator color.
     */
    public static final void setCreatorAndChatNumber$updateChatNumber(BusinessCardDialog businessCardDialog, String str) {
        int color;
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65587, null, businessCardDialog, str) != null) {
            return;
        }
        if (str == null || str.length() == 0) {
            return;
        }
        if (businessCardDialog.isNightMode) {
            color = SwanAppRuntime.getAppContext().getResources().getColor(R.color.agent_business_card_creator_text_night);
        } else {
            color = SwanAppRuntime.getAppContext().getResources().getColor(R.color.agent_business_card_creator_text);
        }
        TextView textView = businessCardDialog.chatNumber;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
            textView.setTextColor(color);
        }
        TextView textView2 = businessCardDialog.chatType;
        if (textView2 != null) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(businessCardDialog.mChatTypeText);
            textView2.setTextColor(color);
        }
    }

    /**
     * Prefixes the creator name with a fixed label and shows the view only when the creator is
     * non-empty (0 is VISIBLE, 8 is GONE).
     */
    public static final void setCreatorAndChatNumber$updateCreatorText(BusinessCardDialog businessCardDialog, PMSAppInfo pMSAppInfo) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65588, null, businessCardDialog, pMSAppInfo) != null) {
            return;
        }
        TextView textView = businessCardDialog.tvCreator;
        if (textView != null) {
            textView.setText("开发者 @" + pMSAppInfo.creator);
            textView.setTextColor(businessCardDialog.isNightMode ? textView.getResources().getColor(R.color.agent_business_card_creator_text_night) : textView.getResources().getColor(R.color.agent_business_card_creator_text));
            textView.setVisibility(pMSAppInfo.creator != null && pMSAppInfo.creator.length() != 0 ? 0 : 8);
        }
    }

    /**
     * Installs a logo click handler that records taps and calls the given listener only for the
     * tap burst.
     */
    private final void setLogoClickGift(final View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65589, this, onClickListener) != null) {
            return;
        }
        ImageView imageView = this.sdvLogo;
        if (imageView == null) {
            return;
        }
        imageView.setOnClickListener(view2 -> setLogoClickGift$lambda_38(this, onClickListener, view2));
    }

    public static final void setLogoClickGift$lambda_38(BusinessCardDialog businessCardDialog, View.OnClickListener onClickListener, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65590, null, businessCardDialog, onClickListener, view) != null) {
            return;
        }
        // fires the listener after five taps within one second
        long[] jArr = businessCardDialog.mHits;
        // The oldest tap is shifted out and the current time appended. Example: with taps at 0,
        // 200, 400, 600 and 800 ms, on the fifth tap mHits[0] is 0 and 0 >= 800 - 1000, so the
        // listener fires. If the first tap were at -300 instead, -300 < -200 and nothing would
        // fire.
        System.arraycopy(jArr, 1, jArr, 0, jArr.length - 1);
        long[] jArr2 = businessCardDialog.mHits;
        jArr2[jArr2.length - 1] = SystemClock.uptimeMillis();
        if (businessCardDialog.mHits[0] >= SystemClock.uptimeMillis() - 1000) {
            // A new zeroed array means the next gesture needs five fresh taps instead of reusing
            // four of these.
            businessCardDialog.mHits = new long[5];
            onClickListener.onClick(view);
        }
    }

    /**
     * Sets the text in the base color, then wires the click: on the whole row for normal items, or
     * on the text view itself for functional items. Any other type only sets the text.
     */
    private final void setRecommendClickEvent(LinearLayout linearLayout, TextView textView, String str, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLL(65591, this, linearLayout, textView, str, str2) != null) {
            return;
        }
        if (textView != null) {
            textView.setText(str2);
            textView.setTextColor(Color.parseColor(this.runtimeBaseTextColor));
        }
        int parseColor = this.isNightMode ? Color.parseColor(RECOMMENDS_ITEM_BG_NIGHT) : Color.parseColor(RECOMMENDS_ITEM_BG);
        int parseColor2 = this.isNightMode ? Color.parseColor(RECOMMENDS_ITEM_BG_CLICKED_NIGHT) : Color.parseColor(RECOMMENDS_ITEM_BG_CLICKED);
        if ("normal".equals(str)) {
            if (linearLayout == null) {
                return;
            }
            setRecommendClickEvent$setRecommendBackgroundAndClick(parseColor, parseColor2, this, str2, str, linearLayout);
        } else if ("functional".equals(str) && textView != null) {
            setRecommendClickEvent$setRecommendBackgroundAndClick(parseColor, parseColor2, this, str2, str, textView);
        }
    }

    /**
     * Paints the item in its rest color at radius 10 and adds pressed feedback; on click it
     * switches to the clicked color before acting.
     */
    public static final void setRecommendClickEvent$setRecommendBackgroundAndClick(final int i, final int i2, final BusinessCardDialog businessCardDialog, final String str, final String str2, final View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65592, null, new Object[]{Integer.valueOf(i), Integer.valueOf(i2), businessCardDialog, str, str2, view}) != null) {
            return;
        }
        SwanAppUIUtils.setGradientBackground(view, i, i, 10);
        SwanAppUIUtils.addPressedState(view, 0.4f, 1.0f);
        view.setOnClickListener(view2 -> setRecommendClickEvent$setRecommendBackgroundAndClick$lambda_17(view, i2, businessCardDialog, str, str2, view2));
    }

    /**
     * Sends a recommends message with type and title to JS, closes the card, then logs a guide
     * click with the title. The message goes before hideDialog, so JS gets it ahead of
     * businessCardClose.
     */
    public static final void setRecommendClickEvent$setRecommendBackgroundAndClick$lambda_17(View view, int i, BusinessCardDialog businessCardDialog, String str, String str2, View view2) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65593, null, new Object[]{view, Integer.valueOf(i), businessCardDialog, str, str2, view2}) != null) {
            return;
        }
        SwanAppUIUtils.setGradientBackground(view, i, i, 10);
        JSONObject jSONObject = new JSONObject();
        SwanAppJSONUtils.setValue(jSONObject, "type", str2);
        SwanAppJSONUtils.setValue(jSONObject, "title", str);
        Companion.sendAgentMsgToJS("recommends", jSONObject);
        businessCardDialog.hideDialog();
        SwanAppUBCBaseEvent createUBC7498Event = businessCardDialog.createUBC7498Event("click", UBC_VALUE_GUIDE);
        createUBC7498Event.addExt("label_info", str);
        SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
    }

    /**
     * Shows suggestions in one of two layouts. A null or empty type or list, or an unknown type,
     * hides the frame. Before choosing, a show event logs the whole JSON array as label_info.
     */
    private final void setRecommendsView(String str, JSONArray jSONArray) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65594, this, str, jSONArray) != null) {
            return;
        }
        if (!(str == null || str.length() == 0)) {
            if (!(jSONArray == null || jSONArray.length() == 0)) {
                SwanAppUBCBaseEvent createUBC7498Event = createUBC7498Event("show", UBC_VALUE_GUIDE);
                createUBC7498Event.addExt("label_info", jSONArray.toString());
                SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
                if ("normal".equals(str)) {
                    FrameLayout frameLayout = this.flRecommends;
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    LinearLayout linearLayout = this.llFunctionalRecommends;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.GONE);
                    }
                    ArrayList arrayList = new ArrayList();
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        arrayList.add(jSONArray.optString(i));
                    }
                    List m = CollectionsKt.listOf(this.llNormalRecommends01, this.llNormalRecommends02, this.llNormalRecommends03);
                    List m2 = CollectionsKt.listOf(this.tvNormalRecommends01, this.tvNormalRecommends02, this.tvNormalRecommends03);
                    List m3 = CollectionsKt.listOf(this.ivNormalRecommends01, this.ivNormalRecommends02, this.ivNormalRecommends03);
                    LinearLayout linearLayout2 = this.llNormalRecommends;
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(arrayList.isEmpty() ^ true ? 0 : 8);
                    }
                    int size = m2.size();
                    // Slots fill in order. With two items, rows one and two get text and row three
                    // is hidden; items past the third are not shown.
                    for (int i2 = 0; i2 < size; i2++) {
                        if (i2 < arrayList.size()) {
                            TextView textView = (TextView) m2.get(i2);
                            if (textView != null) {
                                textView.setText((CharSequence) arrayList.get(i2));
                            }
                            TextView textView2 = (TextView) m2.get(i2);
                            if (textView2 != null) {
                                textView2.setVisibility(View.VISIBLE);
                            }
                            ImageView imageView = (ImageView) m3.get(i2);
                            if (imageView != null) {
                                imageView.setImageResource(this.isNightMode ? R.drawable.business_card_recommends_arrow_night : R.drawable.business_card_recommends_arrow);
                            }
                            setRecommendClickEvent((LinearLayout) m.get(i2), (TextView) m2.get(i2), "normal", (String) arrayList.get(i2));
                        } else {
                            LinearLayout linearLayout3 = (LinearLayout) m.get(i2);
                            if (linearLayout3 != null) {
                                linearLayout3.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if ("functional".equals(str)) {
                    FrameLayout frameLayout2 = this.flRecommends;
                    if (frameLayout2 != null) {
                        frameLayout2.setVisibility(View.VISIBLE);
                    }
                    LinearLayout linearLayout4 = this.llNormalRecommends;
                    if (linearLayout4 != null) {
                        linearLayout4.setVisibility(View.GONE);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    int length2 = jSONArray.length();
                    for (int i3 = 0; i3 < length2; i3++) {
                        arrayList2.add(jSONArray.optString(i3));
                    }
                    List m4 = CollectionsKt.listOf(PairsKt.pairOf(this.llFunctionalRecommends01, CollectionsKt.listOf(this.tvFunctionalRecommends01Left, this.tvFunctionalRecommends01Right)), PairsKt.pairOf(this.llFunctionalRecommends02, CollectionsKt.listOf(this.tvFunctionalRecommends02Left, this.tvFunctionalRecommends02Right)), PairsKt.pairOf(this.llFunctionalRecommends03, CollectionsKt.listOf(this.tvFunctionalRecommends03Left, this.tvFunctionalRecommends03Right)));
                    LinearLayout linearLayout5 = this.llFunctionalRecommends;
                    if (linearLayout5 != null) {
                        linearLayout5.setVisibility(arrayList2.isEmpty() ^ true ? 0 : 8);
                    }
                    // All three functional rows start hidden, so a row left visible by an earlier
                    // draw does not stay.
                    Iterator iterator = m4.iterator();
                    while (iterator.hasNext()) {
                        LinearLayout linearLayout6 = (LinearLayout) ((Pair) iterator.next()).component1();
                        if (linearLayout6 != null) {
                            linearLayout6.setVisibility(View.GONE);
                        }
                    }
                    // each functional row shows two recommends
                    int rowCount = arrayList2.size() / 2;
                    // Integer division: five items give two rows (items 0 to 3) and the fifth is
                    // not shown; eight items give four rows, but the fourth finds no slot and is
                    // skipped, since only three exist.
                    for (int i4 = 0; i4 < rowCount; i4++) {
                        Pair pair2 = i4 < m4.size() ? (Pair) m4.get(i4) : null;
                        if (pair2 != null) {
                            LinearLayout linearLayout7 = (LinearLayout) pair2.component1();
                            List list = (List) pair2.component2();
                            if (linearLayout7 != null) {
                                linearLayout7.setVisibility(View.VISIBLE);
                            }
                            // Row i takes items 2i and 2i+1; for example, row index 1 shows items
                            // 2 and 3.
                            TextView textView3 = (TextView) list.get(0);
                            int i5 = i4 * 2;
                            setRecommendClickEvent(null, textView3, "functional", (String) arrayList2.get(i5));
                            TextView textView4 = (TextView) list.get(1);
                            setRecommendClickEvent(null, textView4, "functional", (String) arrayList2.get(i5 + 1));
                        }
                    }
                } else {
                    FrameLayout frameLayout3 = this.flRecommends;
                    if (frameLayout3 == null) {
                        return;
                    }
                    frameLayout3.setVisibility(View.GONE);
                }
                return;
            }
        }
        FrameLayout frameLayout4 = this.flRecommends;
        if (frameLayout4 == null) {
            return;
        }
        frameLayout4.setVisibility(View.GONE);
    }

    /**
     * Confirmation before unfollowing. The dialog is not cancelable, so the user must press a
     * button. Confirm dismisses it, runs changeFollowState with the given state and logs
     * unfollow_confirm; cancel only dismisses and logs unfollow_cancel.
     */
    private final void showRetentionDialog(final int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65595, this, i) != null) {
            return;
        }
        // A null title becomes empty so the message can still be built.
        String appTitle = Swan.get().getApp().getInfo().getAppTitle();
        if (appTitle == null) {
            appTitle = "";
        }
        new SwanAppAlertDialog.Builder(getContext()).setNightMode(this.isNightMode, true).setTitle(R.string.agent_cancel_follow).setTitleColor(this.runtimeBaseTextColor).setMessage("确定不再关注 " + appTitle + " 吗").setMessageColor(this.runtimeBaseTextColor).setPositiveButton(R.string.agent_dialog_confirm, (dialogInterface, i2) -> showRetentionDialog$lambda_33(this, i, dialogInterface, i2)).setPositiveTextColorValue(Color.parseColor("#6354F0")).setNegativeButton(R.string.agent_dialog_cancel, (dialogInterface, i2) -> showRetentionDialog$lambda_34(this, dialogInterface, i2)).setNegativeTextColor(this.runtimeBaseTextColor).setCancelable(false).show();
    }

    public static final void showRetentionDialog$lambda_33(BusinessCardDialog businessCardDialog, int i, DialogInterface dialogInterface, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65596, null, new Object[]{businessCardDialog, Integer.valueOf(i), dialogInterface, Integer.valueOf(i2)}) != null) {
            return;
        }
        dialogInterface.dismiss();
        businessCardDialog.changeFollowState(i);
        SwanAppUBCStatistic.onEvent("7498", businessCardDialog.createUBC7498Event("click", "unfollow_confirm"));
    }

    public static final void showRetentionDialog$lambda_34(BusinessCardDialog businessCardDialog, DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65597, null, businessCardDialog, dialogInterface, i) == null) {
            dialogInterface.dismiss();
            SwanAppUBCStatistic.onEvent("7498", businessCardDialog.createUBC7498Event("click", "unfollow_cancel"));
        }
    }

    /**
     * Shows the spinner icon for the theme and turns it forever at the given duration per turn,
     * linearly. Callers pass 3000 ms for the status query and 5000 ms for a follow change.
     */
    private final void startCollectAnimation(long j) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeJ(65598, this, j) != null) {
            return;
        }
        ImageView imageView = (ImageView) findViewById(R.id.iv_collect_status_change);
        imageView.setImageResource(this.isNightMode ? R.drawable.business_card_change_collect_status_night : R.drawable.business_card_change_collect_status);
        if (this.rotateAnimator == null) {
            // Built once against the icon found on the first call; later calls only change the
            // duration and start it again.
            this.rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360.0f);
        }
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.setDuration(j);
        }
        ObjectAnimator objectAnimator2 = this.rotateAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.setRepeatCount(-1);
        }
        ObjectAnimator objectAnimator3 = this.rotateAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.setInterpolator(new LinearInterpolator());
        }
        ObjectAnimator objectAnimator4 = this.rotateAnimator;
        if (objectAnimator4 == null) {
            return;
        }
        objectAnimator4.start();
    }

    /**
     * Opens the running-info page. It needs a page manager, closes the card, then asks for the
     * screen to be unlocked and pushes the page only when that reports true.
     */
    private final void startRunningInfoFragment() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65599, this) != null) {
            return;
        }
        ISwanPageManager swanPageManager = SwanAppController.getInstance().getSwanPageManager();
        if (swanPageManager == null) {
            return;
        }
        hideDialog();
        LockScreenHelper.unlockScreenWithTimeoutFallback(Swan.get(), result -> startRunningInfoFragment$lambda_39(swanPageManager, result));
    }

    /**
     * Any result other than Boolean.TRUE, including null, skips the push; a null at any builder
     * step also stops without pushing.
     */
    public static final void startRunningInfoFragment$lambda_39(ISwanPageManager iSwanPageManager, Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65600, null, iSwanPageManager, bool) != null) {
            return;
        }
        if (Boolean.TRUE.equals(bool)) {
            ISwanPageManager.TransactionBuilder createTransaction = iSwanPageManager.createTransaction("navigateTo");
            if (createTransaction == null) {
                return;
            }
            ISwanPageManager.TransactionBuilder customAnimations = createTransaction.setCustomAnimations(ISwanPageManager.ANIM_ENTER, ISwanPageManager.ANIM_HOLD);
            if (customAnimations == null) {
                return;
            }
            ISwanPageManager.TransactionBuilder pushFragment = customAnimations.pushFragment("running_info", null);
            if (pushFragment == null) {
                return;
            }
            pushFragment.commit();
        }
    }

    /**
     * A string longer than i is cut to i-1 characters plus "...". Example with i = 20: a
     * 25-character name keeps its first 19 characters and becomes 22 characters long; a
     * 20-character name stays whole.
     */
    private final String truncatedString(String str, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65602, this, str, i)) != null) {
            return (String) invokeLI.objValue;
        }
        String str2 = str;
        if (str.length() > i) {
            StringBuilder sb = new StringBuilder();
            String substring = str.substring(0, i - 1);
            sb.append(substring);
            sb.append("...");
            str2 = sb.toString();
        }
        return str2;
    }

    /**
     * Paints the card background for the theme. Night mode uses fixed dark fills. Day mode uses
     * white fills and a top gradient from the app's primary color, with alpha added, down to
     * white. The primary color comes from the digital-figure config, and a missing or unparsable
     * value falls back to DEFAULT_BG_COLOR.
     */
    private final void updateCardBackground() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65604, this) != null) {
            return;
        }
        PMSAppInfo pMSAppInfo = this.appInfo;
        boolean z = false;
        String str = DEFAULT_BG_COLOR;
        if (pMSAppInfo != null) {
            JSONObject createDigitalFigure = SettingApi.createDigitalFigure(pMSAppInfo);
            // z records that a digital-figure config exists; it selects the #3F alpha prefix
            // instead of #7F below.
            if (SettingApi.createDigitalFigure(pMSAppInfo) != null) {
                z = true;
            }
            if (createDigitalFigure != null) {
                String optString = createDigitalFigure.optString("backgroundPrimaryColor", "#BFDAFF");
                try {
                    // Parsing here only validates the string; a value that throws is never used.
                    Color.parseColor(optString);
                    str = optString;
                } catch (Exception unused) {
                    // an unparsable color keeps the default background
                }
            }
        }
        LinearLayout linearLayout = this.llMediumArea;
        if (linearLayout != null) {
            linearLayout.setBackgroundColor(Color.parseColor(this.runtimeBaseBGColor));
        }
        LinearLayout linearLayout2 = this.llBottomArea;
        if (linearLayout2 != null) {
            linearLayout2.setBackgroundColor(Color.parseColor(this.runtimeBaseBGColor));
        }
        // Night mode returns here, so the primary color is not used at all.
        if (this.isNightMode) {
            View view2 = this.vDivider;
            if (view2 != null) {
                view2.setBackgroundColor(Color.parseColor(DIVIDER_BG_NIGHT));
            }
            LinearLayout linearLayout3 = this.llGradientHelper;
            if (linearLayout3 != null) {
                linearLayout3.setBackground(new BusinessCardGradientDrawable("#222222", "#222222"));
            }
            SwanAppUIUtils.setGradientBackground(this.llGradient, Color.parseColor("#CC221F27"), Color.parseColor("#00221F27"), 18);
            SwanAppUIUtils.setGradientBackground(this.llShareAgent, Color.parseColor("#191919"), Color.parseColor("#191919"), 18);
            return;
        }
        View view3 = this.vDivider;
        if (view3 != null) {
            view3.setBackgroundColor(Color.parseColor("#994D4D4D"));
        }
        LinearLayout linearLayout4 = this.llGradientHelper;
        if (linearLayout4 != null) {
            linearLayout4.setBackground(new BusinessCardGradientDrawable("#FFFFFF", "#FFFFFF"));
        }
        // add an alpha channel to the primary color
        String r = z ? StringsKt.replace(str, COLOR_PREFIX, "#3F", false) : StringsKt.replace(str, COLOR_PREFIX, "#7F", false);
        LinearLayout linearLayout5 = this.llGradient;
        if (linearLayout5 != null) {
            // Example: a primary color of #BFDAFF with a figure config gives #3FBFDAFF at the top,
            // fading to #FFFFFF.
            linearLayout5.setBackground(new BusinessCardGradientDrawable(r, "#FFFFFF"));
        }
        SwanAppUIUtils.setGradientBackground(this.llShareAgent, Color.parseColor("#F5F6F9"), Color.parseColor("#F5F6F9"), 18);
    }

    /**
     * Close icon: closes the card, then logs card_close.
     */
    public static final void updateData$lambda_1(BusinessCardDialog businessCardDialog, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65605, null, businessCardDialog, view) != null) {
            return;
        }
        businessCardDialog.hideDialog();
        SwanAppUBCBaseEvent createUBC7498Event = businessCardDialog.createUBC7498Event("click", UBC_VALUE_CARD_CLOSE);
        SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
    }

    /**
     * Agreement icon: closes the card, logs check_protocol, then opens the privacy page with the
     * URL and session id captured in updateData.
     */
    public static final void updateData$lambda_2(BusinessCardDialog businessCardDialog, String str, String str2, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLL(65606, null, businessCardDialog, str, str2, view) != null) {
            return;
        }
        businessCardDialog.hideDialog();
        SwanAppUBCBaseEvent createUBC7498Event = businessCardDialog.createUBC7498Event("click", UBC_VALUE_AGREEMENT);
        SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
        businessCardDialog.openPrivacyPage(str, str2);
    }

    /**
     * Cancel listener, reached by a tap outside the card or by back: closes the card and logs
     * occlusion.
     */
    public static final void updateData$lambda_3(BusinessCardDialog businessCardDialog, DialogInterface dialogInterface) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65607, null, businessCardDialog, dialogInterface) != null) {
            return;
        }
        businessCardDialog.hideDialog();
        SwanAppUBCBaseEvent createUBC7498Event = businessCardDialog.createUBC7498Event("click", UBC_VALUE_OCCLUSION);
        SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
    }

    /**
     * Clean context: tells JS first, then closes the card and logs clean_up.
     */
    public static final void updateData$lambda_4(BusinessCardDialog businessCardDialog, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65608, null, businessCardDialog, view) != null) {
            return;
        }
        Companion.sendAgentMsgToJS("cleanContext", new JSONObject());
        businessCardDialog.hideDialog();
        SwanAppUBCBaseEvent createUBC7498Event = businessCardDialog.createUBC7498Event("click", UBC_VALUE_CLEAN_UP);
        SwanAppUBCStatistic.onEvent("7498", createUBC7498Event);
    }

    /**
     * Follow-status result, possibly off the UI thread: the state is stored here and the view
     * refresh is posted to the UI thread.
     */
    public static final void updateData$lambda_6(BusinessCardDialog businessCardDialog, Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65609, null, businessCardDialog, bool) != null) {
            return;
        }
        businessCardDialog.isCollected = bool.booleanValue();
        SwanAppUtils.runOnUiThread(() -> updateData$lambda_6$lambda_5(businessCardDialog));
    }

    /**
     * Draws the button from the loaded state and hides and stops the spinner that updateData
     * started.
     */
    public static final void updateData$lambda_6$lambda_5(BusinessCardDialog businessCardDialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65610, null, businessCardDialog) != null) {
            return;
        }
        businessCardDialog.setCollectBtnView(businessCardDialog.isCollected);
        LinearLayout linearLayout = businessCardDialog.llCollectStatusChange;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        ObjectAnimator objectAnimator = businessCardDialog.rotateAnimator;
        if (objectAnimator == null) {
            return;
        }
        objectAnimator.cancel();
    }

    /**
     * Redraws every part from the stored fields and appInfo using the current night-mode switch.
     * updateData calls it, and it can run again after a theme change. Parts fed by updateData stay
     * hidden or empty if it runs before any data is stored.
     */
    public final void changeUIByThemeMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        boolean nightModeSwitcherState = SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState();
        this.isNightMode = nightModeSwitcherState;
        // Night picks the dark background and gray text strings, day the white and dark ones; the
        // setters below parse them.
        this.runtimeBaseBGColor = nightModeSwitcherState ? "#222222" : "#FFFFFF";
        this.runtimeBaseTextColor = nightModeSwitcherState ? "#666666" : "#1E1F24";
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarColor(Color.parseColor(this.runtimeBaseBGColor));
        }
        TextView textView = this.tvDescription;
        if (textView != null) {
            textView.setTextColor(Color.parseColor(this.runtimeBaseTextColor));
        }
        setAuthInfoView(this.mAuthInfo);
        setRecommendsView(this.mRecommendType, this.mRecommends);
        updateCardBackground();
        // Without app info, the title, creator row, page tag and follow button keep their previous
        // state.
        PMSAppInfo pMSAppInfo = this.appInfo;
        if (pMSAppInfo != null) {
            setCardTitle(pMSAppInfo.appName);
            updateCardBackground();
            setCreatorAndChatNumber(this.appInfo);
            setCardPageTag(this.appInfo);
            setCollectBtnView(this.isCollected);
        }
        ImageView imageView = this.closeKey;
        if (imageView != null) {
            imageView.setImageResource(this.isNightMode ? R.drawable.business_card_close_night : R.drawable.business_card_close);
        }
        ImageView imageView2 = this.agreementKey;
        if (imageView2 != null) {
            imageView2.setImageResource(this.isNightMode ? R.drawable.business_card_agreement_night : R.drawable.business_card_agreement);
        }
        ImageView imageView3 = this.ivAddToDesktopIcon;
        if (imageView3 != null) {
            imageView3.setImageResource(this.isNightMode ? R.drawable.agent_add_to_desktop_night : R.drawable.agent_add_to_desktop);
        }
        ImageView imageView4 = this.ivShareIcon;
        if (imageView4 != null) {
            imageView4.setImageResource(this.isNightMode ? R.drawable.agent_share_night : R.drawable.agent_share);
        }
        TextView textView2 = this.tvAddToDesktop;
        if (textView2 != null) {
            textView2.setTextColor(Color.parseColor(this.runtimeBaseTextColor));
        }
        TextView textView3 = this.tvCleanContext;
        if (textView3 != null) {
            textView3.setTextColor(Color.parseColor(this.runtimeBaseTextColor));
        }
        TextView textView4 = this.tvShareAgent;
        if (textView4 == null) {
            return;
        }
        textView4.setTextColor(Color.parseColor(this.runtimeBaseTextColor));
    }

    /**
     * Builds a 7498 event on the homepage page with the given type and value. It adds the launch
     * source, agent id, name and version, the session id when non-empty, and extra log info parsed
     * from the launch scheme. Swan.get().getApp() is read several times without a null check, so a
     * running app is required.
     */
    public final SwanAppUBCBaseEvent createUBC7498Event(String str, String str2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048577, this, str, str2)) != null) {
            return (SwanAppUBCBaseEvent) invokeLL.objValue;
        }
        SwanAppUBCBaseEvent swanAppUBCBaseEvent = new SwanAppUBCBaseEvent();
        swanAppUBCBaseEvent.mPage = "homepage";
        swanAppUBCBaseEvent.mType = str;
        swanAppUBCBaseEvent.mValue = str2;
        swanAppUBCBaseEvent.mSource = Swan.get().getApp().getInfo().getLaunchFrom();
        swanAppUBCBaseEvent.mFrom = "";
        swanAppUBCBaseEvent.addExt("agentid", Swan.get().getApp().getInfo().getAppId());
        swanAppUBCBaseEvent.addExt("agentname", Swan.get().getApp().getInfo().getAppTitle());
        swanAppUBCBaseEvent.addExt("agentversion", Swan.get().getApp().getInfo().getVersion());
        String str3 = this.mSessionId;
        if (str3 != null && str3.length() != 0) {
            swanAppUBCBaseEvent.addExt("session_id", this.mSessionId);
        }
        swanAppUBCBaseEvent.addExtLogInfo(SwanAppUBCStatistic.getExtFromLaunchScheme(Swan.get().getApp().getInfo().getLaunchScheme()));
        return swanAppUBCBaseEvent;
    }

    /**
     * Resolves strings through the runtime's application context instead of the dialog's own
     * context.
     */
    @AnyThread
    public final String getString(@StringRes int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048578, this, i)) != null) {
            return (String) invokeI.objValue;
        }
        String string = SwanAppRuntime.getAppContext().getString(i);
        return string;
    }

    /**
     * Registers the callback that the next hideDialog runs once; a new call replaces any earlier
     * one.
     */
    public final void setOnHideListener(Function0<Unit> resultSupplier) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, resultSupplier) != null) {
            return;
        }
        this.hideCallback = resultSupplier;
    }

    /**
     * Loads the card data and shows it. The parameters are, in order: helped count, recommend type
     * and list, a flag that hides clean context, session id, a flag that shows share,
     * certification JSON and chat type text. Fields are stored first because changeUIByThemeMode
     * reads them; the status query starts with a 3000 ms spinner, and font sizes are adjusted
     * last.
     */
    public final void updateData(String str, String str2, JSONArray jSONArray, boolean z, String str3, final boolean z2, JSONObject jSONObject, String str4) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048580, this, new Object[]{str, str2, jSONArray, Boolean.valueOf(z), str3, Boolean.valueOf(z2), jSONObject, str4}) != null) {
            return;
        }
        this.mHelpedCount = str;
        this.mRecommendType = str2;
        this.mRecommends = jSONArray;
        this.mSessionId = str3;
        this.mAuthInfo = jSONObject;
        this.mChatTypeText = str4;
        ImageView imageView = this.closeKey;
        if (imageView != null) {
            imageView.setOnClickListener(view2 -> updateData$lambda_1(this, view2));
        }
        final String privacyUrl = SwanAppUserPrivacyManager.INSTANCE.getPrivacyUrl();
        // INVISIBLE keeps the icon's space, so the header does not shift when there is no privacy
        // URL.
        if (privacyUrl == null || privacyUrl.length() == 0) {
            ImageView imageView2 = this.agreementKey;
            if (imageView2 != null) {
                imageView2.setVisibility(View.INVISIBLE);
            }
        } else {
            ImageView imageView3 = this.agreementKey;
            if (imageView3 != null) {
                imageView3.setOnClickListener(view2 -> updateData$lambda_2(this, privacyUrl, str3, view2));
            }
        }
        setOnCancelListener(dialogInterface -> updateData$lambda_3(this, dialogInterface));
        LinearLayout linearLayout = this.llCleanContext;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(view2 -> updateData$lambda_4(this, view2));
        }
        IAgentFavoriteManagerAPI agentCollectManagerRuntime = SwanAppRuntime.getAgentCollectManagerRuntime();
        String appKey = Swan.get().getApp().getAppKey();
        // The answer arrives in updateData$lambda_6, which stores the state and stops the spinner.
        agentCollectManagerRuntime.checkFavoriteStatus(appKey, bool -> updateData$lambda_6(this, bool));
        LinearLayout linearLayout2 = this.llCollectStatusChange;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.VISIBLE);
        }
        startCollectAnimation(3000L);
        PMSAppInfo pMSAppInfo = this.appInfo;
        final String str5 = pMSAppInfo == null ? null : pMSAppInfo.iconUrl;
        String str6 = pMSAppInfo == null ? null : pMSAppInfo.description;
        LinearLayout linearLayout3 = this.llDescription;
        if (linearLayout3 != null) {
            int visibility;
            // With no description the section is hidden (8 is GONE); otherwise the text is set and
            // the section shown.
            if (str6 == null || str6.length() == 0) {
                visibility = 8;
            } else {
                TextView textView = this.tvDescription;
                if (textView != null) {
                    textView.setText(str6);
                }
                visibility = 0;
            }
            linearLayout3.setVisibility(visibility);
        }
        setCardIcon(str5);
        // z set to true hides clean context; false shows it.
        if (z) {
            LinearLayout linearLayout4 = this.llCleanContext;
            if (linearLayout4 != null) {
                linearLayout4.setVisibility(View.GONE);
            }
        } else {
            LinearLayout linearLayout5 = this.llCleanContext;
            if (linearLayout5 != null) {
                linearLayout5.setVisibility(View.VISIBLE);
            }
        }
        changeUIByThemeMode();
        // When SwanAppUtils.isBaiduBoxApp() is false, share and add-to-desktop are hidden whatever
        // z2 says. Otherwise share follows z2, and add-to-desktop keeps its layout visibility.
        if (!SwanAppUtils.isBaiduBoxApp()) {
            LinearLayout linearLayout6 = this.llShareAgent;
            if (linearLayout6 != null) {
                linearLayout6.setVisibility(View.GONE);
            }
            LinearLayout linearLayout7 = this.llAddToDesktop;
            if (linearLayout7 != null) {
                linearLayout7.setVisibility(View.GONE);
            }
        } else {
            LinearLayout linearLayout8 = this.llShareAgent;
            if (linearLayout8 != null) {
                linearLayout8.setVisibility(!z2 ? 8 : 0);
            }
        }
        // Runs after all text is set, so each scaled view already holds its final content.
        adjustFontSize();
    }

    /**
     * Static form of Companion.cacheBusinessCardDialog, as Kotlin callers name it.
     */
    public static void cacheBusinessCardDialog(BusinessCardDialog businessCardDialog) {
        Companion.cacheBusinessCardDialog(businessCardDialog);
    }

    /**
     * Static entry to the follow-result callback, which posts the handling to the UI thread.
     */
    public static void onChangeFollowState(BusinessCardDialog businessCardDialog, Boolean bool) {
        changeFollowState$lambda_37(businessCardDialog, bool);
    }

    /**
     * Runs the follow-result handling directly on the calling thread; it touches views, so it
     * belongs on the UI thread.
     */
    public static void onChangeFollowStateResult(Boolean bool, BusinessCardDialog businessCardDialog) {
        changeFollowState$lambda_37$lambda_36(bool, businessCardDialog);
    }

    /**
     * Static entry to the status-query callback: it stores the state and posts the button refresh.
     */
    public static void onCollectStatusLoaded(BusinessCardDialog businessCardDialog, Boolean bool) {
        updateData$lambda_6(businessCardDialog, bool);
    }

    /**
     * Static entry to a recommend item's click: it sends the message, closes the card and logs the
     * click.
     */
    public static void onRecommendClicked(View view, int i, BusinessCardDialog businessCardDialog, String str, String str2, View view2) {
        setRecommendClickEvent$setRecommendBackgroundAndClick$lambda_17(view, i, businessCardDialog, str, str2, view2);
    }

    /**
     * Opens the running-info page directly, without the UI-thread post.
     */
    public static void runStartRunningInfoFragment(BusinessCardDialog businessCardDialog) {
        initEvent$lambda_30$lambda_29(businessCardDialog);
    }

    /**
     * Static entry that records one logo tap for the five-tap gesture.
     */
    public static void onLogoClickGift(BusinessCardDialog businessCardDialog, View.OnClickListener onClickListener, View view) {
        setLogoClickGift$lambda_38(businessCardDialog, onClickListener, view);
    }

    /**
     * Static entry for the unfollow confirm button: it dismisses the alert and sends state 0 when
     * called with the value from handleCollectBtnClickEvent.
     */
    public static void onUnfollowConfirmed(BusinessCardDialog businessCardDialog, int i, DialogInterface dialogInterface, int i2) {
        showRetentionDialog$lambda_33(businessCardDialog, i, dialogInterface, i2);
    }

    /**
     * Static entry for the logo gesture listener, which posts the running-info opening to the UI
     * thread.
     */
    public static void onRunningInfoClick(BusinessCardDialog businessCardDialog, View view) {
        initEvent$lambda_30(businessCardDialog, view);
    }

    /**
     * Static entry for the page-tag click: it logs when the arrow shows and opens the scheme or
     * URL.
     */
    public static void onPageTagClick(BusinessCardDialog businessCardDialog, String str, String str2, String str3, View view) {
        setCardPageTag$lambda_23(businessCardDialog, str, str2, str3, view);
    }

    /**
     * Static entry for the shortcut result callback.
     */
    public static void onAddToDesktopResult(int i) {
        initEvent$lambda_32$lambda_31(i);
    }

    /**
     * Static entry for the close icon: it closes the card and logs card_close.
     */
    public static void onCardCloseClick(BusinessCardDialog businessCardDialog, View view) {
        updateData$lambda_1(businessCardDialog, view);
    }

    /**
     * Redraws the follow button from isCollected and stops the spinner, on the calling thread.
     */
    public static void onCollectViewRefresh(BusinessCardDialog businessCardDialog) {
        updateData$lambda_6$lambda_5(businessCardDialog);
    }

    /**
     * Static entry for the share button: it logs and sends agentShare to JS.
     */
    public static void onShareClick(BusinessCardDialog businessCardDialog, View view) {
        initEvent$lambda_28(businessCardDialog, view);
    }

    /**
     * Static entry for the unlock result: it pushes running info only for TRUE.
     */
    public static void onUnlockScreenResult(ISwanPageManager iSwanPageManager, Boolean bool) {
        startRunningInfoFragment$lambda_39(iSwanPageManager, bool);
    }

    /**
     * Static entry for the agreement icon: it closes, logs and opens the privacy page.
     */
    public static void onAgreementClick(BusinessCardDialog businessCardDialog, String str, String str2, View view) {
        updateData$lambda_2(businessCardDialog, str, str2, view);
    }

    /**
     * Static entry for the add-to-desktop button.
     */
    public static void onAddToDesktopClick(BusinessCardDialog businessCardDialog, View view) {
        initEvent$lambda_32(businessCardDialog, view);
    }

    /**
     * Static entry for the follow toast's action: it opens the agent center and logs it.
     */
    public static void onFollowCheckClick(BusinessCardDialog businessCardDialog) {
        changeFollowState$lambda_37$lambda_36$lambda_35(businessCardDialog);
    }

    /**
     * Static entry for the unfollow cancel button: it dismisses the alert and logs
     * unfollow_cancel.
     */
    public static void onUnfollowCancelClick(BusinessCardDialog businessCardDialog, DialogInterface dialogInterface, int i) {
        showRetentionDialog$lambda_34(businessCardDialog, dialogInterface, i);
    }

    /**
     * Static entry for the cancel listener: it closes the card and logs occlusion.
     */
    public static void onOcclusionDismiss(BusinessCardDialog businessCardDialog, DialogInterface dialogInterface) {
        updateData$lambda_3(businessCardDialog, dialogInterface);
    }

    /**
     * Static entry for clean context: it notifies JS, closes the card and logs clean_up.
     */
    public static void onCleanContextClick(BusinessCardDialog businessCardDialog, View view) {
        updateData$lambda_4(businessCardDialog, view);
    }

    /**
     * Static entry for the follow button, including its network and login checks.
     */
    public static void onCollectClick(BusinessCardDialog businessCardDialog, View view) {
        initEvent$lambda_27(businessCardDialog, view);
    }
}
