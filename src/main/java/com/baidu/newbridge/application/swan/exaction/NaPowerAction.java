/*
 * Handles "/swanAPI/naPower" scheme calls from a Swan mini-program. It reads a powerName and an
 * optional powerParam object, then runs the matching native feature: payment dialogs, screenshots,
 * closing pages, service dialogs, UBC tracking and flows, phone calls, preference storage,
 * notification settings, config lookup, error reporting, login-authority jumps, the bottom bar or
 * sharing. Results go back through callBack, which posts a JSON payload to the callback named by
 * the "cb" param on the Swan serial executor and also acknowledges the scheme entity. flowMap
 * keeps state between a startFlow call and a later endFlow call. handle returns false only when
 * the params are absent.
 */
package com.baidu.newbridge.application.swan.exaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.device.MobileUtil;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5BusinessPayModel;
import com.baidu.newbridge.activity.model.H5PayModel;
import com.baidu.newbridge.activity.utils.H5PayUtils;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.config.model.ShiYanModel;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.newbridge.net.action.PassAuthorityAction;
import com.baidu.newbridge.order.pay.dialog.BusinessPayDialog;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.function.channel.BusinessCopyChannel;
import com.baidu.newbridge.utils.net.monitor.NetMonitor;
import com.baidu.newbridge.utils.net.monitor.NetMonitorParam;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.ScreenShotUtils;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.ubc.Flow;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class NaPowerAction extends SwanAppAction {

    /**
     * Scheme path passed to the superclass constructor, so the dispatcher routes this path to this
     * action.
     */
    public static final String ACTION_TYPE = "/swanAPI/naPower";

    /**
     * Flows opened by "startFlow", keyed by page concatenated with value; page "home" and value
     * "search" give the key "homesearch". A second startFlow with the same key replaces the stored
     * flow, and endFlow removes the entry. The map belongs to this action instance and is shared
     * by all its calls.
     */
    public Map<String, Flow> flowMap = new HashMap<>();

    public NaPowerAction(UnitedSchemeBaseDispatcher dispatcher) {
        super(dispatcher, ACTION_TYPE);
    }

    /**
     * Chooses a branch by powerName. Only some branches call back: payment, getData, notification
     * status, getSidDict, getAppConfig, the business pay dialog, a passError result,
     * showMainBottomBar, share and unknown names. Branches such as screenShot, closePage,
     * ubcAnalytic, the flows, log, callPhone, saveData, onPageOpen and logError return true
     * without sending any result.
     */
    @Override
    public boolean handle(final Context context, final UnitedSchemeEntity entity, final CallbackHandler callbackHandler,
                          SwanApp swanApp) {
        final JSONObject params = UnitedSchemeUtility.optParamsAsJo(entity);
        // With no params there is nothing to route, so the call is reported as not handled.
        if (params == null) {
            return false;
        }
        String powerName = null;
        JSONObject naPower = null;
        // optString yields an empty string when the key is missing, so powerName is never null.
        // optJSONObject yields null when powerParam is missing or is not an object, which is why
        // most branches also require naPower.
        try {
            powerName = params.optString("powerName");
            naPower = params.optJSONObject("powerParam");
        } catch (Exception ex) {
            naPower = null;
        }
        if ("toPayPop".equals(powerName) && naPower != null) {
            H5PayModel model = GsonHelper.fromJson(naPower.toString(), H5PayModel.class);
            // A model that parses opens the pay flow. A model that does not parse reports
            // payStatus false without showing any payment UI.
            if (model != null) {
                model.setSingleDialog(true);
                H5PayUtils.h5Pay(context, model, false, true, new IOnPayListener() {
                    @Override
                    public void onPaySuccess(long orderId) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("payStatus", true);
                        callBack(params, entity, callbackHandler, map);
                    }

                    @Override
                    public void onPayFail(long orderId) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("payStatus", false);
                        callBack(params, entity, callbackHandler, map);
                        // After a failed payment, the activity on top is finished unless the model
                        // asks to stay in the page. The failure result is sent before that.
                        if (!model.isCloseInPage()) {
                            Activity activity = BaseFragActivity.getTopActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                });
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("payStatus", false);
                callBack(params, entity, callbackHandler, map);
            }
        } else if ("screenShot".equals(powerName) && naPower != null) {
            // Captures the activity on top, not the calling context, and passes the whole
            // powerParam as a JSON string.
            ScreenShotUtils.webViewScreenShot(BaseFragActivity.getTopActivity(), naPower.toString());
        } else if ("closePage".equals(powerName)) {
            // Needs no powerParam and finishes whichever activity is on top.
            BaseFragActivity.getTopActivity().finish();
        } else if ("showServiceDialog".equals(powerName) && naPower != null) {
            Activity activity = BaseFragActivity.getTopActivity();
            // The dialog appears only when the top activity is a SwanActivity; otherwise the call
            // does nothing. It is anchored to the first screen view and offset by the status bar
            // height plus 38dp converted to pixels.
            if (activity instanceof SwanActivity) {
                SwanActivity swanActivity = (SwanActivity) activity;
                View view = swanActivity.getScreenView().get(0);
                ComServiceDialog serviceDialog = new ComServiceDialog(context, naPower.optString("serviceId"));
                serviceDialog.showLineTop();
                serviceDialog.setPage(naPower.optString("page"));
                serviceDialog.show(view, ScreenUtil.getStatusBarHeight(context)
                        + ScreenUtil.dip2px(38));
            }
        } else if ("ubcAnalytic".equals(powerName) && naPower != null) {
            String page = naPower.optString("page");
            String type = naPower.optString("type");
            String act = naPower.optString("value");
            Map<String, Object> naParams = null;
            JSONObject naParam = naPower.optJSONObject("naParam");
            if (naParam != null) {
                // naParam is converted to a map through Gson. A missing or unparsable naParam
                // leaves an empty map, so tracking always gets a non-null map.
                naParams = GsonHelper.fromJson(naParam.toString(), new TypeToken<Map<Object, Object>>() {
                }.getType());
            }
            if (naParams == null) {
                naParams = new HashMap<>();
            }
            // A non-empty fr key from a SwanActivity context is added last, so it overrides any
            // "fr" sent in naParam.
            if (context instanceof SwanActivity) {
                String fr = ((SwanActivity) context).getFrKey();
                if (!TextUtils.isEmpty(fr)) {
                    naParams.put("fr", fr);
                }
            }
            // "pv" records a page view using only the page. "show" records an exposure. Any other
            // type, including an empty one, is recorded as a click.
            if ("pv".equals(type)) {
                UBCTrackUtils.tracePV(page);
            } else if ("show".equals(type)) {
                UBCTrackUtils.traceShow(page, act, naParams);
            } else {
                UBCTrackUtils.traceClick(page, act, naParams);
            }
        } else if ("startFlow".equals(powerName) && naPower != null) {
            String page = naPower.optString("page");
            String act = naPower.optString("value");
            // The flow is stored under the same page-plus-value key that endFlow must send back to
            // close it.
            Flow flow = UBCTrackUtils.startFlow();
            flowMap.put(page + act, flow);
        } else if ("endFlow".equals(powerName) && naPower != null) {
            String page = naPower.optString("page");
            String act = naPower.optString("value");
            Map<String, Object> naParams = null;
            JSONObject naParam = naPower.optJSONObject("naParam");
            if (naParam != null) {
                naParams = GsonHelper.fromJson(naParam.toString(), new TypeToken<Map<Object, Object>>() {
                }.getType());
            }
            if (naParams == null) {
                naParams = new HashMap<>();
            }
            if (context instanceof SwanActivity) {
                String fr = ((SwanActivity) context).getFrKey();
                if (!TextUtils.isEmpty(fr)) {
                    naParams.put("fr", fr);
                }
            }
            // Removing before ending means each started flow is ended at most once. An endFlow
            // with no matching start records nothing.
            Flow flow = flowMap.remove(page + act);
            if (flow != null) {
                UBCTrackUtils.endFlow(flow, page, act, naParams);
            }
        } else if ("log".equals(powerName) && naPower != null) {
            LogUtil.d(naPower.optString("data"));
        } else if ("callPhone".equals(powerName) && naPower != null) {
            String phone = naPower.optString("phone");
            // An empty phone number is ignored, so no dialer is opened.
            if (!TextUtils.isEmpty(phone)) {
                CallUtils.call(context, phone);
            }
        } else if ("saveData".equals(powerName) && naPower != null) {
            // Stores data under the given key. getData reads it back with an empty-string default,
            // so a missing key returns "".
            PreferencesUtil.putString(naPower.optString("key"), naPower.optString("data"));
        } else if ("getData".equals(powerName) && naPower != null) {
            String data = PreferencesUtil.getString(naPower.optString("key"), "");
            Map<String, Object> map = new HashMap<>();
            map.put("data", data);
            callBack(params, entity, callbackHandler, map);
        } else if ("onPageOpen".equals(powerName) && naPower != null) {
            // handled without a callback
        } else if ("openAppSystemNoti".equals(powerName)) {
            NotificationUtils.jumpNotificationSetting(context);
        } else if ("getAppSystemNotiStatus".equals(powerName)) {
            // The status is returned as the string "1" or "0", not as a boolean.
            boolean isEnable = NotificationUtils.isEnabled(context);
            Map<String, Object> map = new HashMap<>();
            map.put("status", isEnable ? "1" : "0");
            callBack(params, entity, callbackHandler, map);
        } else if ("getSidDict".equals(powerName)) {
            // The model is sent as a JSON string nested inside the payload. A null model still
            // triggers a callback, with an empty payload.
            ShiYanModel model = CommentConfigManger.getInstance().getShiYanModel();
            Map<String, Object> map = new HashMap<>();
            if (model != null) {
                map.put("sidDict", GsonHelper.toJson(model));
            }
            callBack(params, entity, callbackHandler, map);
        } else if ("getAppConfig".equals(powerName)) {
            CommentConfigModel model = CommentConfigManger.getInstance().getConfigModel();
            Map<String, Object> map = new HashMap<>();
            if (model != null) {
                map.put("config", GsonHelper.toJson(model));
            }
            callBack(params, entity, callbackHandler, map);
        } else if ("logError".equals(powerName) && naPower != null) {
            // The app version is overwritten with the device's version name before the report is
            // sent. An unparsable param sends nothing.
            NetMonitorParam netMonitorParam = GsonHelper.fromJson(naPower.toString(), NetMonitorParam.class);
            if (netMonitorParam != null) {
                netMonitorParam.appVersion = MobileUtil.getVersionName();
                new NetMonitor().executeRequest(netMonitorParam, false, null);
            }
        } else if ("showBusinessPayDialog".equals(powerName)) {
            // The dialog opens even when powerParam is missing or fails to parse. In that case
            // entry, extra data and log fields are left unset.
            BusinessPayDialog dialog = new BusinessPayDialog(context);
            if (naPower != null) {
                H5BusinessPayModel model = GsonHelper.fromJson(naPower.toString(),
                        H5BusinessPayModel.class);
                if (model != null) {
                    dialog.setEnter(model.getEntry());
                    dialog.setExtraData(model.getExtraData());
                    if (model.getDatalog() != null) {
                        dialog.setPageId(model.getDatalog().getPageId());
                        dialog.setEventName(model.getDatalog().getEventName());
                    }
                }
            }
            dialog.setOnPayListener(new IOnPayListener() {
                @Override
                public void onPaySuccess(long l) {
                    Map<String, Object> map = new HashMap<>();
                    // Success sends code "0" and cancel sends code "1", both as strings. Failure
                    // sends the dialog's integer code with a fixed title and the message.
                    map.put("code", "0");
                    callBack(params, entity, callbackHandler, map);
                }

                @Override
                public void onPayFail(int code, String msg) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", code);
                    map.put("title", "支付失败");
                    map.put("msg", msg);
                    callBack(params, entity, callbackHandler, map);
                }

                @Override
                public void payDialogCancel() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", "1");
                    map.put("title", "支付取消");
                    callBack(params, entity, callbackHandler, map);
                }
            });
            dialog.show();
        } else if ("requestError".equals(powerName) && naPower != null) {
            String errorKey = naPower.optString("key");
            String errorData = naPower.optString("data");
            // Only the passError key is acted on. Any other key ends without a callback.
            if (StringUtil.isEquals(errorKey, "passError")) {
                // The authority jump's result is routed to handleActivityResult, which decides
                // what payload to return.
                new PassAuthorityAction().jumpToPass(errorData,
                        (resultCode, intent) -> handleActivityResult(params, entity, callbackHandler, resultCode, intent));
            }
        } else if ("showMainBottomBar".equals(powerName) && naPower != null) {
            String isShow = naPower.optString("isShow");
            // The bar is toggled only when the context is a MainFastActivity with a main activity.
            // The empty callback below is sent either way.
            if (context instanceof MainFastActivity) {
                MainActivity mainActivity = ((MainFastActivity) context).getMainActivity();
                if (mainActivity != null) {
                    mainActivity.showBottomBar(isShow, true);
                }
            }
            callBack(params, entity, callbackHandler, null);
        } else if ("share".equals(powerName) && naPower != null) {
            String title = naPower.optString("title");
            String desc = naPower.optString("description");
            String url = naPower.optString("h5Url");
            String imgUrl = naPower.optString("thumbData");
            // optBoolean gives false when shareTarget is missing. The copy channel is passed as
            // the only extra share channel.
            boolean shareTarget = naPower.optBoolean("shareTarget");
            List<BAShareBaseChannel> shareChannels = new ArrayList<>();
            shareChannels.add(new BusinessCopyChannel());
            ShareWXUtil.openShareDialog(context, title, desc, url, imgUrl, null,
                    shareChannels, null, shareTarget);
            callBack(params, entity, callbackHandler, null);
        } else {
            // Unknown power names still get an empty callback, so the caller is not left waiting.
            callBack(params, entity, callbackHandler, null);
        }
        return true;
    }

    /**
     * Sends two replies for one call. The payload is delivered asynchronously to the named
     * callback, and a status-0 acknowledgement is made on the entity right away.
     */
    private void callBack(final JSONObject params, UnitedSchemeEntity entity, final CallbackHandler cb,
                          final Map<String, Object> map) {
        // When params has no "cb", optString gives an empty callback name.
        final String callBackName = params.optString("cb");
        // Posting with zero delay on the serial executor runs the payload delivery later, separate
        // from the synchronous acknowledgement at the end of this method.
        SwanAppExecutorUtils.delayPostOnSerial(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    // A null map produces an empty JSON object. If a put throws, the remaining
                    // entries are skipped, but the entries already copied are still sent.
                    if (map != null) {
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            json.put(entry.getKey(), entry.getValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The payload is wrapped with status 0 and the message "naPower" before going to
                // the named callback.
                cb.handleSchemeDispatchCallback(callBackName,
                        UnitedSchemeUtility.wrapCallbackParams(json, 0, "naPower").toString());
            }
        }, "naPower", 0, TimeUnit.MILLISECONDS);


        UnitedSchemeUtility.callCallback(cb, entity, 0);
    }


    /**
     * Turns the authority jump's outcome into a callback. RESULT_OK copies every pass token entry
     * into the payload; any other result code, including a cancel, sends an empty payload.
     */
    private void handleActivityResult(JSONObject params, UnitedSchemeEntity entity,
                                      CallbackHandler callbackHandler, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            Map<String, String> passTokenMap = ApiHelperGateway.getPassTokenMap();
            Map<String, Object> map = new HashMap<>();
            map.putAll(passTokenMap);
            callBack(params, entity, callbackHandler, map);
        } else {
            callBack(params, entity, callbackHandler, null);
        }
    }
}
