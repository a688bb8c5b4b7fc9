/*
 * Handles an external deep link that launches the app and routes it to a native module, an H5 page
 * or the main screen. After the user accepts the agreement dialog, agreementOk sets the start
 * source, records the schema and resolves the intent's data URI by scheme in onGuoYuanFail. That
 * URI may go through a 302 lookup and a server-side URL check, which can return an auto-login URL.
 * openPage turns the result into a NaModuleModel, asks WebOpenAppRouter to jump, falls back to the
 * "main" route when NaModuleRouter rejects the model, and then finishes this activity. Ad users
 * may instead be routed asynchronously through checkAppNotActive.
 */
package com.baidu.newbridge.webopen;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.utils.SplashUtils;
import com.baidu.newbridge.config.model.AppNotActiveModel;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.main.market.custom.DialogClickListener;
import com.baidu.newbridge.net.Net302Utils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.newbridge.utils.tracking.UBCUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.webopen.request.WebOpenRequest;
import com.baidu.newbridge.webopen.view.BackToBaiDuView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WebOpenActivity extends BaseFragActivity {

    /**
     * Runs only from the agreement dialog's ok callback: it marks the launch as third-party before
     * the link is resolved, then reports the raw schema.
     */
    private void agreementOk() {
        UBCUtils.START_SOURCE = UBCUtils.START_SOURCE_THIRD;
        onWebOpenApp(getIntent());
        sendUBC();
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    /**
     * 广告用户：异步查询未激活跳转地址，已交由回调处理时返回 true
     */
    private boolean checkAppNotActive(final Uri data, final WebOpenAppRouter router, final NaModuleModel model) {
        // Returns false so that openPage keeps its normal synchronous jump; the ad-user lookup
        // needs both a model and a non-empty naParam map.
        if (model == null || ListUtil.isEmpty(model.getNaParam())) {
            return false;
        }
        final HashMap naParam = model.getNaParam();
        final String adUser = (String) naParam.get("adUser");
        // Only the exact string "1" marks an ad user; null or any other value skips the lookup.
        if (!TextUtils.equals("1", adUser)) {
            return false;
        }
        final Map<String, Object> map = new HashMap<>();
        map.put("sc_sid", naParam.get("sid"));
        // The true return below tells openPage to skip its own jump, so every routing for an ad
        // user happens inside this callback, keyed by the sid parameter.
        new ConfigRequest(null).getAppNotActive((String) naParam.get("sid"), new NetworkRequestCallBack<AppNotActiveModel>() {
            @Override
            public void onSuccess(AppNotActiveModel appNotActiveModel) {
                if (appNotActiveModel != null && !TextUtils.isEmpty(appNotActiveModel.url)) {
                    // A fresh router jumps to the server-supplied URL, passing true as the third
                    // argument, in place of the model parsed from the link.
                    new WebOpenAppRouter().jump(WebOpenActivity.this, appNotActiveModel.url, true);
                    map.put("sc_url", appNotActiveModel.url);
                } else {
                    // A success with no model or an empty url reuses the failure path, so the user
                    // still reaches the link's own target.
                    onFail(-1, "");
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                router.jump(WebOpenActivity.this, model);
                boolean runStatus = new NaModuleRouter().check(model);
                // If the router check rejects the model, the main screen opens so the launch never
                // ends with nothing shown.
                if (!runStatus) {
                    BARouter.start(WebOpenActivity.this, "main");
                }
                track(data, "广告用户调起");
            }
        });
        return true;
    }


    @Override
    public void initEvent() {
    }

    @Override
    public void init() {
        // The dialog listener drives the flow: declining finishes the activity, and accepting
        // starts link handling through agreementOk.
        boolean dialogShow = SplashUtils.showAgreementDialog(this, new DialogClickListener() {
            @Override
            public void no(View v) {
                finish();
            }

            @Override
            public void ok(View v) {
                agreementOk();
            }
        });
        // When no dialog is shown, only the splash background is set here.
        if (!dialogShow) {
            findViewById(R.id.view).setBackgroundResource(R.drawable.bg_activity_splash);
        }
    }

    private void onWebOpenApp(Intent intent) {
        // Sends the open-app config request, shows a loading dialog and then resolves the link;
        // openPage later dismisses that dialog before finishing.
        openAppRequest();
        showDialog(null);
        onGuoYuanFail();
    }

    private void openAppRequest() {
        new ConfigRequest(null).openApp();
    }


    /**
     * 校验baidu调起
     */
    private void checkBaidu(NaModuleModel model) {
        if (model.getNaParam() != null) {
            String openFrom = (String) model.getNaParam().get("openFrom");
            String backTitle = (String) model.getNaParam().get("backTitle");
            String backAppUrl = (String) model.getNaParam().get("backAppUrl");
            // The back-to-Baidu bar state is static on BackToBaiDuView, so it is reset on every
            // launch; without a backTitle it is hidden, which clears any earlier state.
            if (!TextUtils.isEmpty(backTitle)) {
                BackToBaiDuView.Companion.setShow(true);
                BackToBaiDuView.Companion.setBackTitle(backTitle);
                BackToBaiDuView.Companion.setBackUrl(backAppUrl);
            } else {
                BackToBaiDuView.Companion.setShow(false);
            }
            // Only openFrom equal to "baiduboxapp" records the Baidu origin and the current time
            // as the open time.
            if (StringUtil.isEquals("baiduboxapp", openFrom)) {
                boolean show = BackToBaiDuView.Companion.isShow();
                BackToBaiDuView.Companion.setFromBaidu(true);
                BackToBaiDuView.Companion.setOpenTime(System.currentTimeMillis());
                return;
            }
        } else {
            // A model without naParam also hides the back bar.
            BackToBaiDuView.Companion.setShow(false);
        }
    }

    /**
     * 按调起链接的 scheme 解析目标地址并打开页面
     */
    private void onGuoYuanFail() {
        final Intent intent = getIntent();
        Uri data = null;
        try {
            data = intent.getData();
            String scheme = null;
            if (data != null) {
                scheme = data.getScheme();
            }
            // For an http(s) link, redirects are resolved first, then the final URL is checked; a
            // non-empty check result is opened with auto-login, otherwise the redirected URL is
            // opened plainly.
            if (scheme != null && scheme.startsWith("http")) {
                final Uri finalData = data;
                Net302Utils.get302Url(data.toString(), new NetworkRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        new WebOpenRequest(null).checkOpenUrl(s, new NetworkRequestCallBack<String>() {
                            @Override
                            public void onSuccess(String url) {
                                if (!TextUtils.isEmpty(url)) {
                                    openPage(url, true);
                                } else {
                                    openPage(s, false);
                                }
                            }

                            @Override
                            public void onFail(String errMsg) {
                                openPage(s, false);
                            }
                        });

                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        // If the redirect lookup fails, the original link is opened unchanged and
                        // without auto-login.
                        openPage(finalData.toString(), false);
                    }
                });
            } else if (scheme != null && scheme.startsWith("aiqicha")) {
                if (data != null) {
                    final String url = data.getQueryParameter("url");
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        new WebOpenRequest(null).checkOpenUrl(url, new NetworkRequestCallBack<String>() {
                            @Override
                            public void onSuccess(String urlAuto) {
                                if (!TextUtils.isEmpty(urlAuto)) {
                                    openPage(urlAuto, true);
                                } else {
                                    openPage(url, false);
                                }
                            }

                            @Override
                            public void onFail(String errMsg) {
                                openPage(url, false);
                            }
                        });
                    } else {
                        openPage(null, false);
                    }
                } else {
                    openPage(null, false);
                }
            } else if (scheme != null && scheme.startsWith("file")) {
                // file 链接不打开页面
                dismissDialog();
                // Unlike the other branches, this one never calls openPage, so no jump or tracking
                // happens.
                finish();
            } else {
                openPage(null, false);
            }
        } catch (Exception e) {
            // Any exception while reading the link still reaches openPage, which parses the intent
            // directly, so the activity always finishes.
            openPage(null, false);
        }
    }

    private void openPage(String url, boolean autoLogin) {
        WebOpenAppRouter router = new WebOpenAppRouter();
        boolean runStatus = true;
        // An empty URL or an auto-login URL goes through the router's own parser; only a plain
        // non-empty URL uses the prefix matching below.
        if (TextUtils.isEmpty(url) || autoLogin) {
            boolean success = true;
            NaModuleModel model;
            // The auto-login URL is parsed when present; otherwise the model comes from the launch
            // intent.
            if (autoLogin && !TextUtils.isEmpty(url)) {
                model = router.checkParams(url);
            } else {
                model = router.checkParams(getIntent());
            }
            if (model != null) {
                model.setPush(true);
                model.setFromWeb(true);
                boolean isAppNotActive;
                checkBaidu(model);
                isAppNotActive = checkAppNotActive(getIntent().getData(), router, model);
                // When checkAppNotActive takes over, no jump or tracking happens here; its
                // callback does them later.
                success = !isAppNotActive;
            }
            if (success) {
                router.jump(this, model);
                runStatus = new NaModuleRouter().check(model);
                track(getIntent().getData(), "APP调起");
            }
        } else {
            Uri uri = Uri.parse(url);
            // Only these two site paths are mapped to a model; any other URL leaves runStatus
            // false and goes to the main screen.
            if (url.startsWith("https://aiqicha.baidu.com/apps") || url.startsWith("https://aiqicha.baidu.com/m/downapp")) {
                Set<String> paramsName = uri.getQueryParameterNames();
                NaModuleModel model = new NaModuleModel();
                model.setPush(true);
                for (String param : paramsName) {
                    String value = uri.getQueryParameter(param);
                    if ("naModule".equals(param)) {
                        model.setNaModule(value);
                    } else if ("h5Url".equals(param)) {
                        model.setH5Url(value);
                    } else if ("swan".equals(param)) {
                        model.setSwan(value);
                    } else {
                        model.addNaParam(param, value);
                    }
                }
                router.jump(this, model);
                runStatus = new NaModuleRouter().check(model);
            } else {
                runStatus = false;
            }
            track(uri, "APP调起");
        }
        // runStatus stays true only when no router check ran, or when the check passed.
        if (!runStatus) {
            BARouter.start(this, "main");
        }
        dismissDialog();
        // The activity always closes after dispatch, including when the ad-user callback is still
        // pending.
        finish();
    }

    private void sendUBC() {
        // Guards against a missing intent; a null data URI is still passed on to sendSchema.
        if (getIntent() == null) {
            return;
        }
        Uri uri = getIntent().getData();
        UBCUtils.sendSchema(uri);
    }

    private void track(Uri uri, String type) {
        // Without a URI there are no parameters to report, so nothing is sent.
        if (uri == null) {
            return;
        }
        Set<String> paramsName = uri.getQueryParameterNames();
        Map<String, String> params = new HashMap<>();
        Map<String, Object> paramsTemp = new HashMap<>();
        // Every query parameter except "params" is copied, so the values of "params" are never
        // sent with the events.
        for (String param : paramsName) {
            if (!"params".equals(param)) {
                String value = uri.getQueryParameter(param);
                params.put(param, value);
                paramsTemp.put(param, value);
            }
        }
        // The same parameter map is reported under two event names on the "home" page; the type
        // argument is not included.
        UBCTrackUtils.traceClick("home", "$AppDeeplinkLaunch", paramsTemp);
        UBCTrackUtils.traceClick("home", "app_evoke", paramsTemp);
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public boolean customerPushJump() {
        return true;
    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public int getLayoutId() {
        // Supplies the layout whose view gets the splash background in init.
        return R.layout.activity_web_open_app;
    }

    @Override
    public void prepareFooterView() {

    }
}
