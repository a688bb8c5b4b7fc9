package com.baidu.newbridge.utils.router.model;

import android.text.TextUtils;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.utils.KeepAttr;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A jump target as links, pushes and the H5/swan bridges describe it: a native module path
 * ("module/page", "/aqc/name" or "/h5"), an H5 url or a swan path, plus string parameters.
 */
public class NaModuleModel implements KeepAttr {
    private String naModule;
    private String h5Url;
    private String swan;
    private String title;
    private HashMap<String, String> naParam;
    private boolean checkLogin;
    private boolean showTitleBar;
    private boolean fullScreen;
    private boolean blackStatusColor;
    private boolean webviewGoBack;
    private boolean push;
    private boolean fromWeb;
    private transient ResultCallback resultCallback;

    public String getNaModule() {
        return naModule;
    }

    public void setNaModule(String naModule) {
        this.naModule = naModule;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getSwan() {
        return swan;
    }

    public void setSwan(String swan) {
        this.swan = swan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HashMap<String, String> getNaParam() {
        return naParam;
    }

    /**
     * Takes the parameters as a JSON object; every value is kept as its string form. Text that is
     * not a JSON object leaves the parameters unchanged.
     */
    public void setNaParam(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                addNaParam(key, object.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addNaParam(String key, String value) {
        if (naParam == null) {
            naParam = new HashMap<>();
        }
        naParam.put(key, value);
    }

    public boolean isCheckLogin() {
        return checkLogin;
    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isBlackStatusColor() {
        return blackStatusColor;
    }

    public void setBlackStatusColor(boolean blackStatusColor) {
        this.blackStatusColor = blackStatusColor;
    }

    public boolean isWebviewGoBack() {
        return webviewGoBack;
    }

    public void setWebviewGoBack(boolean webviewGoBack) {
        this.webviewGoBack = webviewGoBack;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public boolean isFromWeb() {
        return fromWeb;
    }

    public void setFromWeb(boolean fromWeb) {
        this.fromWeb = fromWeb;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
}
