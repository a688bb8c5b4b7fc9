/*
 * Holds the options for opening a page: title, extra string parameters, display flags, trace
 * identifiers and a result callback. Callers fill it through setters or the public fields, and
 * ClickUtils reads it when it builds the router request. A new instance allows going back and
 * leaves every other flag false and every reference null. params stays null until addParam or
 * setParams is called, so readers must check it for null.
 */
package com.baidu.newbridge.utils.click;

import com.baidu.barouter.result.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class ClickConfig {

    /**
     * Forwarded as INTENT_IS_BLACK_STATUS_BAR only when true; false leaves that router parameter
     * absent rather than sending false.
     */
    public boolean isBlackStatusColor;
    /**
     * Extra key/value pairs; openH5Page copies only the INTENT_COM_SERVICE_ID entry from this map
     * into the router request.
     */
    public Map<String, String> params;
    public String title;
    public boolean canGoBack;
    public boolean checkLogin;
    public boolean hintTitleBar;
    /**
     * Like hintTitleBar and isBlackStatusColor, this is sent to the router only when true.
     */
    public boolean isFullScreen;
    public boolean isNewTask;
    /**
     * eventKey and pageId are forwarded as trace parameters only when both are non-empty; setting
     * just one of them sends neither.
     */
    public String eventKey;
    public String pageId;
    public ResultCallback resultCallback;
    public boolean closeBtn;
    public boolean showHelp;//是否显示帮助中心
    public boolean showShareToast;//详情页是否显示分享成功

    public ClickConfig() {
        // Back navigation is on by default, so the shorter openH5 overloads that never call
        // setCanGoBack still allow going back.
        canGoBack = true;
    }

    public void addParam(String key, String value) {
        // Creates the map lazily on first use; a repeated key replaces the earlier value, as
        // HashMap.put does.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    public String getEventKey() {
        return eventKey;
    }

    public String getPageId() {
        return pageId;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBlackStatusColor() {
        return isBlackStatusColor;
    }

    public boolean isCanGoBack() {
        return canGoBack;
    }

    public boolean isCheckLogin() {
        return checkLogin;
    }

    public boolean isCloseBtn() {
        return closeBtn;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public boolean isHintTitleBar() {
        return hintTitleBar;
    }

    public boolean isNewTask() {
        return isNewTask;
    }

    public boolean isShowHelp() {
        return showHelp;
    }

    public boolean isShowShareToast() {
        return showShareToast;
    }

    public void setBlackStatusColor(boolean blackStatusColor) {
        isBlackStatusColor = blackStatusColor;
    }

    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    public void setCloseBtn(boolean closeBtn) {
        this.closeBtn = closeBtn;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setHintTitleBar(boolean hintTitleBar) {
        this.hintTitleBar = hintTitleBar;
    }

    public void setNewTask(boolean newTask) {
        isNewTask = newTask;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Replaces the whole map reference, dropping entries added earlier through addParam; null
     * means no extra parameters.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setShowHelp(boolean showHelp) {
        this.showHelp = showHelp;
    }

    public void setShowShareToast(boolean showToast) {
        showShareToast = showToast;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
