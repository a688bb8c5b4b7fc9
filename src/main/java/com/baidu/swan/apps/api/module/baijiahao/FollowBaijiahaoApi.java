/*
 * Exposes three script-callable APIs for an account identified by an id: fetching its profile,
 * opening its home page, and showing a follow dialog. getBaijiahaoInfo first checks or requests
 * the follow scope, then fetches the profile from the server and delivers a reshaped JSON through
 * the callback. openBaijiahaoHomePage routes a URL either through the scheme router or into a web
 * view fragment and answers synchronously. showBaijiahaoModal builds the dialog on the UI thread.
 * Its follow button checks the network, may require login, and reports the follow to the server;
 * on success it opens the home page. Every dialog exit path records a statistics event and answers
 * the callback once.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.searchbox.bdeventbus.BdEventBus;
import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.account.OnSwanAppLoginResultListener;
import com.baidu.swan.apps.account.SwanAppAccount;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.core.fragment.SwanAppWebViewFragment;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.res.widget.dialog.AlertDialogEvent;
import com.baidu.swan.apps.res.widget.dialog.BaseDialog;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.statistic.StatRouter;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.toast.ToastTemplate;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppActivityUtils;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

/**
 * 关注百家号 API 方法
 */
public class FollowBaijiahaoApi extends SwanBaseApi {

    /**
     * Log tag, also returned by getLogTag so base-class logging uses the same tag.
     */
    public static final String TAG = "FollowBaijiahaoApi";

    public static final String GET_BAIJIAHAO_INFO = "getBaijiahaoInfo";
    public static final String OPEN_BAIJIAHAO_HOME_PAGE = "openBaijiahaoHomePage";
    public static final String SHOW_BAIJIAHAO_MODAL = "showBaijiahaoModal";

    public static final String WHITELIST_NAME_GET_BAIJIAHAO_INFO = "swanAPI/getBaijiahaoInfo";
    public static final String WHITELIST_NAME_OPEN_BAIJIAHAO_HOME_PAGE = "swanAPI/openBaijiahaoHomePage";
    public static final String WHITELIST_NAME_SHOW_BAIJIAHAO_MODAL = "swanAPI/showBaijiahaoModal";

    /**
     * JSON keys, used both to read caller params and to write the object that getBaijiahaoInfo
     * returns.
     */
    public static final String BAIJIAHAO_ID = "id";
    public static final String BAIJIAHAO_DATA_TYPE = "type";
    public static final String HOME_PAGE_TYPE = "homePageType";
    public static final String HOME_PAGE_URL = "homePageUrl";
    public static final String NAME = "name";
    public static final String AVATAR = "avatar";
    public static final String V_ICON = "icon";
    public static final String AUTH_INTRODUCTION = "authIntroduction";
    public static final String FANS_COUNT = "fansCount";
    public static final String FOLLOWED_STATE = "followed";
    public static final String LIKE_COUNT = "likeCount";
    public static final String LIKE_OR_FANS_COUNT_ZERO = "0";
    public static final String HOST_NAME_BAIDUBOXAPP = "baiduboxapp";

    /**
     * Code and message returned whenever the dialog closes without a follow: cancel, the close
     * button, or a tap through to the home page.
     */
    public static final String DIALOG_NOT_SHOW_MESSAGE = "this dialog not show";
    public static final int DIALOG_NOT_SHOW = 10010;
    /**
     * Returned when no network is available before following, and also when the follow request
     * itself fails.
     */
    public static final int NETWORK_ERROR_CODE = 10002;
    public static final String NETWORK_ERROR_MSG = "network disconnected";

    /**
     * Fields of the statistics event; the value is one of succ, cancel, view or subscribe,
     * depending on how the user left the dialog.
     */
    public static final String UBC_FOLLOW_BAIJIAHAO_PAGE = "popup";
    public static final String UBC_FOLLOW_BAIJIAHAO_TYPE = "favor_0";
    public static final String UBC_BAIJIAHAO_ID = "app_id";
    public static final String UBC_FOLLOW_BAIJIAHAO_VALUE_SUCC = "succ";
    public static final String UBC_FOLLOW_BAIJIAHAO_VALUE_CANCEL = "cancel";
    public static final String UBC_FOLLOW_BAIJIAHAO_VALUE_VIEW = "view";
    public static final String UBC_FOLLOW_BAIJIAHAO_VALUE_SUBSCRIBE = "subscribe";

    /**
     * Operation type sent with the follow report; this class only ever adds a follow.
     */
    public static final String OPERATE_FOLLOW_BAIJIAHAO_STATE_TYPE_ADD = "add";

    /**
     * optInt yields 0 for a missing homePageType, so an absent type is treated as the scheme
     * route.
     */
    public static final int HOME_PAGE_TYPE_SCHEME = 0;
    public static final int HOME_PAGE_TYPE_H5 = 1;

    /**
     * Matched against the server's errno, and also used as the success code in results sent to the
     * caller.
     */
    public static final int RESULT_OK = 0;

    /**
     * Stroke widths applied to the paints of the name, count and button texts in the dialog.
     */
    public static final float DEFAULT_DIALOG_TEXT_STROKE_WIDTH = 0.6f;
    public static final float DIALOG_BUTTON_TEXT_STROKE_WIDTH = 0.7f;

    public FollowBaijiahaoApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    /**
     * 获取百家号相关信息
     */
    @BindApi(module = "Baijiahao",
            name = GET_BAIJIAHAO_INFO, whitelistName = WHITELIST_NAME_GET_BAIJIAHAO_INFO)
    public SwanApiResult getBaijiahaoInfo(String params) {
        // The handler returns ok at once, while the real result arrives later through cb after
        // authorization and the network call. Failures at either stage are reported only through
        // cb.
        logInfo("#getBaijiahaoInfo", false);
        return handleParseCommonParam(params, true, false, true, new CommonApiHandler() {
            @Override
            public SwanApiResult handle(SwanApp app, Activity activity, @NonNull final JSONObject paramsJson,
                                        final String cb) {
                // The user must hold the follow scope before the profile is fetched;
                // checkOrAuthorize may prompt, and the callback runs after the decision.
                app.getSetting().checkOrAuthorize(getContext(), "scope_follow_baijiahao",
                        new TypedCallback<TaskResult<Authorize.Result>>() {
                            @Override
                            public void onCallback(TaskResult<Authorize.Result> result) {
                                // On a denied or failed authorization, the OAuth error code and
                                // its mapped message go straight to the caller, and no server
                                // request is made.
                                if (!OAuthUtils.isAuthorizeOk(result)) {
                                    int resultCode = result.getErrorCode();
                                    String errMsg = OAuthUtils.getErrorMessage(resultCode);

                                    SwanAppLog.logToFile(TAG, "getBaijiahaoInfo failed:auth fail(" + resultCode
                                            + "," + errMsg + ")");
                                    invokeCallback(cb, new SwanApiResult(resultCode, errMsg));
                                    return;
                                }

                                // A missing id becomes an empty string and a missing type becomes
                                // 0; both are passed to the server unchanged.
                                String baijiahaoId = paramsJson.optString(BAIJIAHAO_ID);
                                int type = paramsJson.optInt(BAIJIAHAO_DATA_TYPE);

                                handleGetBaijiahaoInfo(baijiahaoId, type, cb);
                            }
                        });
                return SwanApiResult.ok();
            }
        });
    }

    /**
     * 处理获取百家号信息逻辑
     */
    final void handleGetBaijiahaoInfo(@NonNull String baijiahaoId, final int type, final String cb) {
        // Fetches the profile, then maps the server envelope to the result. A null response or a
        // transport failure gives 1001. A nonzero errno is passed through with the server message.
        // errno 0 with parseable data gives the reshaped profile.
        BaijiahaoManager.fetchBaijiahaoInfoFromServer("baijiahao_follow", baijiahaoId, type,
                new CallbackFromServer() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // A null response body is treated like a transport failure, so the caller
                        // sees the same 1001 code in both cases.
                        if (response == null) {
                            invokeCallback(cb, new SwanApiResult(1001,
                                    "execute api fail"));
                            return;
                        }
                        int errNo = response.optInt("errno");
                        String errMsg = response.optString("msg");
                        if (errNo == RESULT_OK) {
                            JSONObject resultData = response.optJSONObject("data");
                            // The parse receives the type as well. If either the data object or
                            // the parsed result is null, the caller gets errNo (which is 0 here)
                            // with the server message and no profile.
                            BaijiahaoInfoData data = BaijiahaoInfoData.parseFromJson(resultData, type);
                            if (resultData == null || data == null) {
                                invokeCallback(cb, new SwanApiResult(errNo, errMsg));
                                return;
                            }
                            // Copies only the display fields into a new object, so the server's
                            // raw data shape is not exposed to the caller.
                            JSONObject jsonObject = new JSONObject();
                            SwanAppJSONUtils.setValue(jsonObject, NAME, data.name);
                            SwanAppJSONUtils.setValue(jsonObject, AVATAR, data.avatar);
                            SwanAppJSONUtils.setValue(jsonObject, V_ICON, data.vIcon);
                            SwanAppJSONUtils.setValue(jsonObject, AUTH_INTRODUCTION, data.authIntroduction);
                            SwanAppJSONUtils.setValue(jsonObject, FOLLOWED_STATE, data.followed);
                            SwanAppJSONUtils.setValue(jsonObject, FANS_COUNT, data.fansCount);
                            SwanAppJSONUtils.setValue(jsonObject, LIKE_COUNT, data.likeCount);
                            SwanAppJSONUtils.setValue(jsonObject, HOME_PAGE_TYPE, data.homePageType);
                            SwanAppJSONUtils.setValue(jsonObject, HOME_PAGE_URL, data.homePageUrl);

                            invokeCallback(cb, new SwanApiResult(errNo, jsonObject));
                        } else {
                            invokeCallback(cb, new SwanApiResult(errNo, errMsg));
                        }
                    }

                    @Override
                    public void onFail() {
                        // Transport failure uses the same generic code and message as a null
                        // response.
                        invokeCallback(cb, new SwanApiResult(1001, "execute api fail"));
                    }
                });
    }

    /**
     * 打开百家号主页
     */
    @BindApi(module = "Baijiahao",
            name = OPEN_BAIJIAHAO_HOME_PAGE, whitelistName = WHITELIST_NAME_OPEN_BAIJIAHAO_HOME_PAGE)
    public SwanApiResult openBaijiahaoHomePage(String params) {
        // Unlike the other two APIs, the result is returned synchronously from the handler, since
        // opening the page needs no network or user step.
        return handleParseCommonParam(params, true, true, false, new CommonApiHandler() {
            @Override
            public SwanApiResult handle(SwanApp app, Activity activity, @NonNull JSONObject data, String cb) {
                return handleOpenBaijiahaoHomePage(activity, data);
            }
        });
    }

    /**
     * 处理打开百家号主页逻辑
     */
    final SwanApiResult handleOpenBaijiahaoHomePage(Activity activity, JSONObject paramsJson) {
        // Reads the same three keys as openModalBaijiahaoHomePage, but this method validates the
        // type strictly.
        String baijiahaoId = paramsJson.optString(BAIJIAHAO_ID);
        final int homePageType = paramsJson.optInt(HOME_PAGE_TYPE);
        final String homePageUrl = paramsJson.optString(HOME_PAGE_URL);

        // Both the id and the URL must be non-empty, even though only the URL is used to navigate.
        if (TextUtils.isEmpty(baijiahaoId) || TextUtils.isEmpty(homePageUrl)) {
            return new SwanApiResult(1001, "execute api fail");
        }

        // Type 0 hands the URL to the scheme router, and type 1 opens it in a web view. For
        // example, homePageType 2 falls to the else branch and returns 1001 without navigating.
        if (homePageType == HOME_PAGE_TYPE_SCHEME) {
            SchemeRouter.invoke(activity, homePageUrl);
        } else if (homePageType == HOME_PAGE_TYPE_H5) {
            // The fragment launch is posted to the UI thread, because the API handler may not be
            // running on it.
            SwanAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SwanAppWebViewFragment.launcher(homePageUrl).launch();
                }
            });
        } else {
            return new SwanApiResult(1001,
                    "execute api fail");
        }

        // Success means navigation was started; it does not confirm that the page loaded.
        return new SwanApiResult(RESULT_OK);
    }

    /**
     * 展示百家号弹窗
     */
    @BindApi(module = "Baijiahao",
            name = SHOW_BAIJIAHAO_MODAL, whitelistName = WHITELIST_NAME_SHOW_BAIJIAHAO_MODAL)
    public SwanApiResult showBaijiahaoModal(final String params) {
        logInfo("#showBaijiahaoModal", false);
        // Returns ok at once; the dialog outcome (follow result, cancel or failure) is delivered
        // later through cb.
        return handleParseCommonParam(params, true, true, true, new CommonApiHandler() {
            @Override
            public SwanApiResult handle(SwanApp app, final Activity activity, @NonNull final JSONObject paramsJson,
                                        final String cb) {
                handleShowBaijiahaoModal(cb, activity, paramsJson);
                return SwanApiResult.ok();
            }
        });
    }

    /**
     * 弹出百家号弹窗逻辑处理
     */
    final void handleShowBaijiahaoModal(final String cb, final Activity activity, final JSONObject paramsJson) {
        // Name and id are the only required fields; every other field only changes what the dialog
        // displays.
        final String baijiahaoName = paramsJson.optString(NAME);
        final String baijiahaoId = paramsJson.optString(BAIJIAHAO_ID);
        // A finished or inactive activity cannot host a dialog, so that case fails with 1001
        // before any UI work is posted.
        if (!SwanAppActivityUtils.isActivityActive(activity) || TextUtils.isEmpty(baijiahaoName)
                || TextUtils.isEmpty(baijiahaoId)) {
            invokeCallback(cb, new SwanApiResult(1001, "execute api fail"));
            return;
        }

        // Dialog creation and view binding must run on the UI thread.
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFollowBaijiahaoDialog(cb, activity, paramsJson, baijiahaoId, baijiahaoName);
            }
        });
    }

    /**
     * 展示百家号弹窗
     */
    final void showFollowBaijiahaoDialog(final String cb, final Activity activity, final JSONObject paramsJson,
                                   final String baijiahaoId, String baijiahaoName) {
        // Optional display fields; missing ones become empty strings, which the branches below use
        // to hide or default views.
        final String baijiahaoAvatar = paramsJson.optString(AVATAR);
        final String baijiahaoVIcon = paramsJson.optString(V_ICON);
        final String baijiahaoFans = paramsJson.optString(FANS_COUNT);
        final String baijiahaoLikes = paramsJson.optString(LIKE_COUNT);
        final String authIntroduction = paramsJson.optString(AUTH_INTRODUCTION);

        // BaijiahaoDialog is used so that showing and dismissing also post visibility events on
        // the event bus.
        final BaijiahaoDialog dialog = new BaijiahaoDialog(activity, R.style.swan_app_follow_baijiahao_dialog);
        dialog.setContentView(R.layout.swan_app_baijiahao_dialog);
        // Back press and outside touches cancel the dialog, and the cancel listener reports that
        // as a cancel result.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Covers only cancellation. Explicit dismiss() calls from the buttons below do not reach
        // this listener, so each button answers cb itself.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                followBaijiahaoUBCEvent(baijiahaoId, UBC_FOLLOW_BAIJIAHAO_VALUE_CANCEL);
                invokeCallback(cb, new SwanApiResult(DIALOG_NOT_SHOW,
                        DIALOG_NOT_SHOW_MESSAGE));
            }
        });

        // Views are looked up after setContentView; each id must exist in the layout, or these
        // references are null and the calls below fail.
        final ImageView closeBtn = dialog.findViewById(R.id.close_baijiahao_dialog);
        final LinearLayout baijiahaoInfoLayout = dialog.findViewById(R.id.ll_baijiahao_info);
        final SimpleDraweeView baijiahaoAvatarView = dialog.findViewById(R.id.baijiahao_avatar);
        final SimpleDraweeView baijiahaoVIconView = dialog.findViewById(R.id.baijiahao_v_icon);
        final TextView baijiahaoNameView = dialog.findViewById(R.id.baijiahao_name);
        baijiahaoNameView.getPaint().setStrokeWidth(DEFAULT_DIALOG_TEXT_STROKE_WIDTH);
        final TextView baijiahaoAuthInfoView = dialog.findViewById(R.id.bajiahao_auth_info);
        final LinearLayout likeAndFansCountLayout = dialog.findViewById(R.id.ll_baijiahao_like_and_fans_count);
        final TextView baijiahaoLikeCount = dialog.findViewById(R.id.like_count_num);
        baijiahaoLikeCount.getPaint().setStrokeWidth(DEFAULT_DIALOG_TEXT_STROKE_WIDTH);
        final TextView baijiahaoFansCount = dialog.findViewById(R.id.fans_count_num);
        baijiahaoFansCount.getPaint().setStrokeWidth(DEFAULT_DIALOG_TEXT_STROKE_WIDTH);
        final Button followBtn = dialog.findViewById(R.id.btn_follow_baijiaho);
        followBtn.getPaint().setStrokeWidth(DIALOG_BUTTON_TEXT_STROKE_WIDTH);

        // Close records a cancel event, dismisses, and answers with DIALOG_NOT_SHOW.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followBaijiahaoUBCEvent(baijiahaoId, UBC_FOLLOW_BAIJIAHAO_VALUE_CANCEL);
                dialog.dismiss();
                invokeCallback(cb, new SwanApiResult(DIALOG_NOT_SHOW,
                        DIALOG_NOT_SHOW_MESSAGE));
            }
        });

        // Tapping the profile area records a view event and opens the home page. The caller still
        // receives DIALOG_NOT_SHOW, because no follow happened.
        baijiahaoInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followBaijiahaoUBCEvent(baijiahaoId, UBC_FOLLOW_BAIJIAHAO_VALUE_VIEW);
                dialog.dismiss();
                openModalBaijiahaoHomePage(activity, paramsJson);
                invokeCallback(cb, new SwanApiResult(DIALOG_NOT_SHOW,
                        DIALOG_NOT_SHOW_MESSAGE));
            }
        });

        baijiahaoNameView.setText(baijiahaoName);

        // If the avatar string is empty, the default portrait is shown; otherwise the URI is
        // handed to the image view to load.
        Uri avatarUri = Uri.parse(baijiahaoAvatar);
        if (TextUtils.isEmpty(baijiahaoAvatar) || avatarUri == null) {
            baijiahaoAvatarView.setImageResource(com.baidu.swan.apps.ui.R.drawable.swan_app_default_user_portrait);
        } else {
            baijiahaoAvatarView.setImageURI(avatarUri);
        }

        // The icon view is hidden when no icon is given, and shown again otherwise.
        Uri vIconUri = Uri.parse(baijiahaoVIcon);
        if (TextUtils.isEmpty(baijiahaoVIcon) || vIconUri == null) {
            baijiahaoVIconView.setVisibility(View.GONE);
        } else {
            baijiahaoVIconView.setVisibility(View.VISIBLE);
            baijiahaoVIconView.setImageURI(vIconUri);
        }

        // The introduction line collapses when the field is empty.
        if (TextUtils.isEmpty(authIntroduction)) {
            baijiahaoAuthInfoView.setVisibility(View.GONE);
        } else {
            baijiahaoAuthInfoView.setVisibility(View.VISIBLE);
            baijiahaoAuthInfoView.setText(authIntroduction);
        }

        // The counts row appears only when both counts are non-empty and neither is the string
        // "0". For example, likes "12" with fans "0" hides the whole row, and its click listener
        // is then never set.
        if (TextUtils.isEmpty(baijiahaoLikes) || TextUtils.isEmpty(baijiahaoFans)
                || TextUtils.equals(baijiahaoLikes, "0") || TextUtils.equals(baijiahaoFans, "0")) {
            likeAndFansCountLayout.setVisibility(View.GONE);
        } else {
            likeAndFansCountLayout.setVisibility(View.VISIBLE);
            baijiahaoLikeCount.setText(baijiahaoLikes);
            baijiahaoFansCount.setText(baijiahaoFans);
            likeAndFansCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followBaijiahaoUBCEvent(baijiahaoId, UBC_FOLLOW_BAIJIAHAO_VALUE_VIEW);
                    dialog.dismiss();
                    openModalBaijiahaoHomePage(activity, paramsJson);
                    invokeCallback(cb, new SwanApiResult(DIALOG_NOT_SHOW,
                            DIALOG_NOT_SHOW_MESSAGE));
                }
            });
        }

        // The follow path records subscribe and dismisses first. It then checks the network,
        // requires login if needed, and reports the follow.
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followBaijiahaoUBCEvent(baijiahaoId, UBC_FOLLOW_BAIJIAHAO_VALUE_SUBSCRIBE);
                dialog.dismiss();
                // Without a network, the caller gets NETWORK_ERROR_CODE and a toast is shown. No
                // server call or login is attempted.
                if (!SwanAppNetworkUtils.isNetworkConnected(activity)) {
                    invokeCallback(cb,
                            new SwanApiResult(NETWORK_ERROR_CODE, NETWORK_ERROR_MSG));
                    UniversalToast.makeText(activity, "网络不给力，请稍后重试").show();
                    return;
                } else {
                    // The login check runs only when the host name differs from
                    // HOST_NAME_BAIDUBOXAPP. On that host, the follow report is sent without
                    // checking login here.
                    if (!TextUtils.equals(SwanAppRuntime.getConfig().getHostName(), HOST_NAME_BAIDUBOXAPP)) {
                        SwanAppAccount account = Swan.get().getApp().getAccount();
                        if (!account.isLogin(activity)) {
                            // Login is asynchronous; the report is made from its listener, not
                            // from this click handler.
                            account.login(activity, null, new OnSwanAppLoginResultListener() {
                                @Override
                                public void onResult(int resultCode) {
                                    // Any nonzero login result counts as failure. The toast is
                                    // posted to the UI thread, and the caller gets 10004.
                                    if (resultCode != 0) {
                                        SwanAppUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                UniversalToast.makeText(activity, "登录失败").show();
                                            }
                                        });
                                        invokeCallback(cb, new SwanApiResult(10004,
                                                "user not logged in"));
                                        return;
                                    }
                                    reportFollowStateToServer(activity, baijiahaoId, paramsJson, cb);
                                }
                            });
                            // the login listener reports once the user has logged in
                            return;
                        }
                    }
                    // Reached when the host is HOST_NAME_BAIDUBOXAPP or the user is already logged
                    // in.
                    reportFollowStateToServer(activity, baijiahaoId, paramsJson, cb);
                }
            }
        });
        // show() runs after all listeners and view contents are set, so the first frame is already
        // populated.
        dialog.show();
    }

    final void reportFollowStateToServer(final Activity activity, final String baijiahaoId,
                                         final JSONObject paramsJson, final String cb) {
        // Sends the add operation for this id. errno 0 counts as success; any other errno, a null
        // body, or a transport failure is reported to the caller as an error.
        BaijiahaoManager.reportFollowBaijiahaoToServer(baijiahaoId, OPERATE_FOLLOW_BAIJIAHAO_STATE_TYPE_ADD,
                new CallbackFromServer() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // A null body returns 1001 with no toast, unlike the two failure branches
                        // below.
                        if (response == null) {
                            invokeCallback(cb, new SwanApiResult(1001,
                                    "execute api fail"));
                            return;
                        }

                        int errno = response.optInt("errno");
                        String msg = response.optString("msg");
                        // On success: record succ, show a toast, open the home page, and return
                        // RESULT_OK.
                        if (errno == 0) {
                            followBaijiahaoUBCEvent(baijiahaoId, UBC_FOLLOW_BAIJIAHAO_VALUE_SUCC);
                            // The toast is posted to the UI thread, because this server callback
                            // may arrive on another thread.
                            SwanAppUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UniversalToast.makeText(activity, "关注成功")
                                            .setTemplate(ToastTemplate.T4)
                                            .show();
                                }
                            });
                            // After a successful follow, the home page opens using the route
                            // chosen by openModalBaijiahaoHomePage.
                            openModalBaijiahaoHomePage(activity, paramsJson);
                            invokeCallback(cb, new SwanApiResult(RESULT_OK));
                        } else {
                            SwanAppUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UniversalToast.makeText(activity, "关注失败，请稍后重试")
                                            .show();
                                }
                            });
                            // Server-side rejection passes the server's errno and msg through
                            // unchanged.
                            invokeCallback(cb, new SwanApiResult(errno, msg));
                        }
                    }

                    @Override
                    public void onFail() {
                        SwanAppUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UniversalToast.makeText(activity, "关注失败，请稍后重试")
                                        .show();
                            }
                        });
                        // Transport failure is reported with the network error code, the same one
                        // used for an offline device.
                        invokeCallback(cb, new SwanApiResult(NETWORK_ERROR_CODE, NETWORK_ERROR_MSG));
                    }
                });
    }

    /**
     * 关注百家号后，打开百家号主页
     */
    final void openModalBaijiahaoHomePage(final Activity activity, JSONObject paramsJson) {
        // Reads the navigation fields again from the original dialog params, so they must have
        // been present when the modal was shown.
        String baijiahaoId = paramsJson.optString(BAIJIAHAO_ID);
        int homePageType = paramsJson.optInt(HOME_PAGE_TYPE);
        final String homePageUrl = paramsJson.optString(HOME_PAGE_URL);

        // Missing id or URL makes this a silent no-op, with no result code, because the caller has
        // already been answered or is answered separately.
        if (TextUtils.isEmpty(baijiahaoId) || TextUtils.isEmpty(homePageUrl)) {
            return;
        }

        // Only type 0 uses the scheme router; every other value, including unknown ones, opens the
        // URL in a web view.
        if (homePageType == HOME_PAGE_TYPE_SCHEME) {
            SchemeRouter.invoke(activity, homePageUrl);
        } else {
            SwanAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SwanAppWebViewFragment.launcher(homePageUrl).launch();
                }
            });
        }
    }

    @Override
    public String getApiModule() {
        return "Baijiahao";
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Builds one statistics event: fixed type and page, the given value, and the current app's key
     * plus the account id as extras.
     */
    final void followBaijiahaoUBCEvent(String baijiahaoId, String page) {
        SwanAppUBCBaseEvent event = new SwanAppUBCBaseEvent();
        event.mType = UBC_FOLLOW_BAIJIAHAO_TYPE;
        event.mPage = UBC_FOLLOW_BAIJIAHAO_PAGE;
        event.mValue = page;
        event.addExt("appkey", Swan.get().getApp().getInfo().getAppKey());
        event.addExt(UBC_BAIJIAHAO_ID, baijiahaoId);

        // The event is routed under a fixed id as a JSON object.
        StatRouter.onEvent("5545", event.toJSONObject());
    }

    /**
     * Dialog that announces its own visibility on the shared event bus.
     */
    public static class BaijiahaoDialog extends BaseDialog {

        public BaijiahaoDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * The hide event is posted after super.dismiss(), so listeners see the dialog already
         * gone.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            BdEventBus.Companion.getDefault().post(new AlertDialogEvent("hide"));
        }

        /**
         * The show event is posted after super.show(), so listeners see the dialog already on
         * screen.
         */
        @Override
        public void show() {
            super.show();
            BdEventBus.Companion.getDefault().post(new AlertDialogEvent("show"));
        }
    }
}
