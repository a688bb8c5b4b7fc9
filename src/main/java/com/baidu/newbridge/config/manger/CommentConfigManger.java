/*
 * Fetches the app's remote configuration and its experiment id map from the server, holds them in
 * one shared instance, and persists parts of them through DataManger. Config callers go through
 * getConfig, which answers from memory or sends a request whose failure is turned into a default
 * model. Experiment ids come from requestSid or from a timed fallback and pass through saveSid,
 * which merges stored per-sid values and persists the result. The lookup methods read the cached
 * map and reload it from storage after it has been cleared. A path lookup sends tracking events
 * around its request, and the score model is requested only when a stored timestamp is more than
 * thirty days old.
 */
package com.baidu.newbridge.config.manger;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.sid.AppSidEnum;
import com.baidu.newbridge.config.model.AppShiYanModel;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.config.model.LaChengPathModel;
import com.baidu.newbridge.config.model.NpsModel;
import com.baidu.newbridge.config.model.OnlineContactModel;
import com.baidu.newbridge.config.model.ScoreModel;
import com.baidu.newbridge.config.model.ShiYanModel;
import com.baidu.newbridge.config.model.ShiYanModel1;
import com.baidu.newbridge.config.model.ValidDomainModel;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.nps.NPSManager;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.launcher.LauncherIconManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.UBCUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 小流量实验管理器
 */
public class CommentConfigManger {

    public static final String KEY_SCORE_DIALOG_OPEN = "KEY_SCORE_DIALOG_OPEN";
    /**
     * The L on the last factor makes the final multiplication long: 30*24*60*60 is 2,592,000, and
     * multiplying by 1000 gives 2,592,000,000, which is above the int maximum.
     */
    public static final long SCORE_DIALOG_INTERVAL_MS = 30 * 24 * 60 * 60 * 1000L;//对话框评分出现的间隔
    /**
     * Created eagerly when the class loads; getInstance always returns this object.
     */
    public static CommentConfigManger instance = new CommentConfigManger();
    /**
     * Set only by a successful non-null config response and cleared by onDestroy; defaults built
     * on failure are not stored here.
     */
    public CommentConfigModel configModel;
    /**
     * Replaced by saveSid and reloaded from DataManger by getShiYanModel when it is null.
     */
    public ShiYanModel shiYanModel;
    /**
     * Filled only by a successful score request; onDestroy leaves it.
     */
    public ScoreModel scoreModel;

    private CommentConfigManger() {
    }

    public static CommentConfigManger getInstance() {
        return instance;
    }

    public void getConfig(final NetworkRequestCallBack<CommentConfigModel> back) {
        getConfig(true, back);
    }

    /**
     * With a cached model, back is answered at once. Otherwise a request is sent, so while the
     * cache stays empty (failure or null response) every call sends a new request.
     */
    public void getConfig(final boolean showLoading, final NetworkRequestCallBack<CommentConfigModel> back) {
        if (configModel == null) {
            requestConfig(showLoading, back);
        } else {
            if (back != null) {
                back.onSuccess(configModel);
            }
        }
    }

    public CommentConfigModel getConfigModel() {
        return configModel;
    }

    /**
     * 登录状态变化后重新拉取配置，不显示加载框
     */
    public void refresh() {
        requestConfig(false, null);
    }

    public void requestConfig(final boolean showLoading, final NetworkRequestCallBack<CommentConfigModel> back) {
        // The activity is captured before the request so the loading dialog is dismissed on the
        // same activity that showed it, even if another activity is on top when the reply arrives.
        final Activity topActivity = BaseFragActivity.getTopActivity();
        if (topActivity instanceof BaseFragActivity && showLoading) {
            ((BaseFragActivity) topActivity).showDialog(null);
        }
        new ConfigRequest(null).config(new NetworkRequestCallBack<CommentConfigModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                if (topActivity instanceof BaseFragActivity && showLoading) {
                    ((BaseFragActivity) topActivity).dismissDialog();
                }
                // A failure reaches the caller as success with a default model, which is not
                // cached.
                if (back != null) {
                    back.onSuccess(createDefault());
                }
            }

            @Override
            public void onSuccess(CommentConfigModel commentConfigModel) {
                if (topActivity instanceof BaseFragActivity && showLoading) {
                    ((BaseFragActivity) topActivity).dismissDialog();
                }
                // A null response is replaced by the default for the caller only; configModel and
                // the persisted parts keep their earlier values.
                if (commentConfigModel == null) {
                    commentConfigModel = createDefault();
                } else {
                    configModel = commentConfigModel;
                    ValidDomainModel validDomainModel = commentConfigModel.getValidDomain();
                    if (validDomainModel != null) {
                        DataManger.getInstance().save(validDomainModel);
                    }

                    // The cycle stored here is what getNpsCircle falls back to once configModel is
                    // cleared.
                    if (commentConfigModel.getNps() != null) {
                        DataManger.getInstance().save(commentConfigModel.getNps());
                        //重置NPS库中参数
                        NPSManager.Companion.getInstance().resetDialogId(commentConfigModel.getNps().getCycle());
                    }
                    if (commentConfigModel.getAdHost() != null) {
                        DataManger.getInstance().save(commentConfigModel.getAdHost());
                    }
                    if (commentConfigModel.getAppIcon() != null) {
                        // changeType is set only when the configured icon type differs from the
                        // current one; the icon itself is not switched here.
                        LauncherIconManager.IconType oldType = LauncherIconManager.getCurrent(
                                topActivity);
                        LauncherIconManager.IconType type =
                                LauncherIconManager.IconType.fromName(
                                        commentConfigModel.getAppIcon()
                                                .getIconType());
                        if (oldType != type) {
                            LauncherIconManager.changeType = type;
                        }
                    }
                }
                if (back != null) {
                    back.onSuccess(commentConfigModel);
                }
            }
        });
    }

    /**
     * Contains only an online contact entry with isNeedLogin set to 1.
     */
    private CommentConfigModel createDefault() {
        CommentConfigModel model = new CommentConfigModel();
        OnlineContactModel onlineContactModel = new OnlineContactModel();
        onlineContactModel.setIsNeedLogin(1);
        //默认展示
        model.setOnlineContact(onlineContactModel);
        return model;
    }

    public static final long PRELOAD_TIMEOUT_MS = 1000;
    public static final String DEFAULT_CODE = "0";
    public static final int DEFAULT_NPS_CYCLE = 1;

    /**
     * Runs callBack once experiment ids are ready. If the cached map has a key for every sid whose
     * data depends on it, the callback runs at once and a refresh is sent without a callback.
     * Otherwise the request races a one-second timer, and whichever finishes first runs the
     * callback.
     */
    public void preLoadSid(Context context, View.OnClickListener callBack) {
        // A one-element array lets the lambda and the anonymous callback share one flag, so
        // callBack runs at most once.
        final boolean[] isCallPreLoad = {false};
        AppSidEnum[] enums = AppSidEnum.values();
        boolean isNotNeedRequest = true;
        // An empty enum or a missing cached map forces the request path.
        if (enums.length == 0 || getShiYanModel() == null) {
            isNotNeedRequest = false;
        }
        if (isNotNeedRequest) {
            for (AppSidEnum appSidEnum : enums) {
                if (!shiYanModel.containsKey(appSidEnum.getSid())
                        && appSidEnum.getData().isDependSid()) {
                    isNotNeedRequest = false;
                    break;
                }
            }
            if (isNotNeedRequest) {
                if (callBack != null) {
                    callBack.onClick(null);
                }
                requestSid(context, null);
                return;
            }
        }
        // A response that arrives after the timer still saves its ids through requestSid but does
        // not call back again.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> triggerFallbackPreLoad(callBack, isCallPreLoad),
                        PRELOAD_TIMEOUT_MS);
        requestSid(context, new NetworkRequestCallBack<ShiYanModel>() {
            @Override
            public void onSuccess(ShiYanModel model) {
                if (callBack != null) {
                    if (!(isCallPreLoad[0])) {
                        isCallPreLoad[0] = true;
                        callBack.onClick(null);
                    }
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // On failure the fallback runs at once; the timer later finds the flag set and
                // does nothing.
                triggerFallbackPreLoad(callBack, isCallPreLoad);
            }
        });
    }

    /**
     * Does nothing without a callback or after the callback has run. Otherwise it stores a value
     * for every sid, makes sure a map exists, merges the values into it and persists it, then
     * calls back.
     */
    private void triggerFallbackPreLoad(View.OnClickListener callBack, boolean[] isCallPreLoad) {
        if (callBack != null && !(isCallPreLoad[0])) {
            createAppSid();
            if (shiYanModel == null) {
                shiYanModel = new ShiYanModel();
            }
            saveSid(shiYanModel);
            isCallPreLoad[0] = true;
            callBack.onClick(null);
        }
    }

    /**
     * A null response calls neither callback method, so preLoadSid then depends on its timer.
     */
    public void requestSid(Context context, final NetworkRequestCallBack<ShiYanModel> back) {
        new ConfigRequest(context).shiYan(new NetworkRequestCallBack<ShiYanModel1>() {
            @Override
            public void onSuccess(ShiYanModel1 model1) {
                if (model1 != null) {
                    ShiYanModel model = model1.toShiYanModel();
                    saveSid(model);
                    if (back != null) {
                        back.onSuccess(model);
                    }
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                if (back != null) {
                    back.onFail(errNo, errMsg);
                }
            }
        });
    }

    /**
     * Entries of the stored app model overwrite same-key entries in model. model is changed in
     * place, becomes the cached map and is persisted.
     */
    private void saveSid(ShiYanModel model) {
        HashMap<String, String> appModel = getAppShiYanModel();
        if (appModel != null && !appModel.isEmpty()) {
            model.putAll(appModel);
        }
        this.shiYanModel = model;
        DataManger.getInstance().save(model);
    }

    /**
     * A sid already in the cached map keeps its cached value, and a missing one gets the enum's
     * default id, so every enum's sid has an entry.
     */
    private void createAppSid() {
        HashMap<String, String> appModel = new AppShiYanModel();
        for (AppSidEnum appSidEnum : AppSidEnum.values()) {
            if (shiYanModel != null && shiYanModel.containsKey(appSidEnum.getSid())) {
                appModel.put(appSidEnum.getSid(), shiYanModel.get(appSidEnum.getSid()));
            } else {
                appModel.put(appSidEnum.getSid(), appSidEnum.getData().getDefaultId());
            }
        }
        DataManger.getInstance().save(appModel);
    }

    public static final String UBC_EVENT_LACHENG = "4509";

    /**
     * back must not be null, because both result paths call it without a check. The request event,
     * with channel, package id and scheme extras, is sent only when a non-null model arrives.
     */
    public void getLaChengPath(String osType, String osVersion, final String path,
                               final String referrer, final NetworkRequestCallBack<LaChengPathModel> back) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "before_request");
        map.put("value", "1");
        UBCUtils.send(UBC_EVENT_LACHENG, map);
        new ConfigRequest(null).laCheng(osType, osVersion, path, referrer, new NetworkRequestCallBack<LaChengPathModel>() {
            @Override
            public void onSuccess(LaChengPathModel laChengPathModel) {
                // A null model is treated as a failure with an empty message and reaches
                // back.onFail through the override below.
                if (laChengPathModel == null) {
                    onFail("");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("type", "request");
                map.put("value", "1");
                Map<String, String> extras = new HashMap<>();
                extras.put("channel", laChengPathModel.getChannel());
                extras.put("package_id", laChengPathModel.getPackageId());
                extras.put("scheme", laChengPathModel.getScheme());
                UBCUtils.send(UBC_EVENT_LACHENG, map, extras);
                back.onSuccess(laChengPathModel);
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                back.onFail(errMsg);
            }
        });
    }

    /**
     * Returns true only when key maps to a non-empty code equal to value. A missing map or an
     * empty stored code gives false whatever value is.
     */
    public boolean checkCode(String key, String value) {
        HashMap<String, String> model = getShiYanModel();
        if (model == null) {
            return false;
        }
        String code = model.get(key);
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return StringUtil.isEquals(code, value);
    }


    /**
     * Returns DEFAULT_CODE "0" for an empty key, a missing map or a missing entry; a stored empty
     * string is returned as it is.
     */
    public String getCode(String key) {
        HashMap<String, String> model = getShiYanModel();
        if (model != null && !TextUtils.isEmpty(key)) {
            String value = model.get(key);
            if (value != null) {
                return value;
            }
        }
        return DEFAULT_CODE;
    }

    /**
     * Unlike getCode, the default is chosen by the caller and the key is not checked for
     * emptiness.
     */
    public String getShiYanModel(String key, String defaultValue) {
        HashMap<String, String> model = getShiYanModel();
        if (model != null) {
            String value = model.get(key);
            if (value != null) {
                return value;
            }
        }
        return defaultValue;
    }

    public ScoreModel getScoreModel() {
        return scoreModel;
    }

    /**
     * The persisted map is loaded only while the field is null; a stored object of another type
     * leaves it null.
     */
    public ShiYanModel getShiYanModel() {
        if (shiYanModel == null) {
            Object object = DataManger.getInstance().get(ShiYanModel.class);
            if (object instanceof ShiYanModel) {
                shiYanModel = (ShiYanModel) object;
            }
        }
        return shiYanModel;
    }

    private AppShiYanModel getAppShiYanModel() {
        return (AppShiYanModel) DataManger.getInstance().get(AppShiYanModel.class);
    }

    /**
     * Tries the cycle in the in-memory config first, then the persisted NpsModel, then
     * DEFAULT_NPS_CYCLE 1.
     */
    public int getNpsCircle() {
        if (configModel != null && configModel.getNps() != null) {
            return configModel.getNps().getCycle();
        }
        NpsModel npsModel = (NpsModel) DataManger.getInstance().get(NpsModel.class);
        if (npsModel != null) {
            return npsModel.getCycle();
        }
        return DEFAULT_NPS_CYCLE;
    }

    /**
     * After this, the next getConfig sends a request and the next getShiYanModel reloads from
     * storage.
     */
    public void onDestroy() {
        configModel = null;
        shiYanModel = null;
    }

    public void requestScoreData() {
        long lastOpenTime = PreferencesUtil.getLong(KEY_SCORE_DIALOG_OPEN, 0L);
        long currentTime = System.currentTimeMillis();
        // With no stored time the default is 0, so the gap is the whole current time and the
        // request is sent. A time ten days ago gives ten minus thirty days, a negative number, so
        // nothing is requested. Exactly thirty days also skips the request, because the test is
        // strictly greater than zero.
        if (currentTime - lastOpenTime - SCORE_DIALOG_INTERVAL_MS > 0) {
            new ConfigRequest(null).getScore(new NetworkRequestCallBack<ScoreModel>() {
                @Override
                public void onSuccess(ScoreModel model) {
                    // Only a success updates the field; a failure keeps the previous model.
                    scoreModel = model;
                }
            });
        }
    }
}
