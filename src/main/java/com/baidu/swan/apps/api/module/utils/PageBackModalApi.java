/*
 * Exposes two bound Utils APIs that install or clear the confirmation dialog shown on page back,
 * which is held by the PageBackDialogManager singleton. Each entry point parses the JSON, requires
 * a non-empty cb and a running SwanApp, and then takes one of two paths. For "component" callers
 * it acts at once. For everyone else it first calls checkOrAuthorize with scope_page_back_modal
 * and continues in PageBackModalApi$1 or $2. The synchronous return only means the request was
 * accepted; the real outcome reaches the caller later through invokeCallback on cb. Each modal
 * records its source, so component calls cannot override or remove a modal set through the API.
 */
package com.baidu.swan.apps.api.module.utils;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import org.json.JSONObject;

/**
 * swan utils Page Back Modal APIs
 */
public class PageBackModalApi extends AbsUtilsApi {
    public static final String TAG = "PageBackModalApi";
    public static final String ACTION_ENALBE_PAGE_BACK = "enablePageBackModal";
    public static final String ACTION_DISALBE_PAGE_BACK = "disablePageBackModal";
    public static final String WHITE_LIST_ENABLE_PAGE_BACK = "swanAPI/enablePageBackModal";
    public static final String WHITE_LIST_DISABLE_PAGE_BACK = "swanAPI/disablePageBackModal";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String CONFIRM_TEXT = "confirmText";
    public static final String CANCEL_TEXT = "cancelText";
    public static final String TITLE_COLOR = "titleColor";
    public static final String CONTENT_COLOR = "contentColor";
    public static final String CONFIRM_COLOR = "confirmColor";
    public static final String CANCEL_COLOR = "cancelColor";

    public PageBackModalApi(@NonNull ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }

    @BindApi(module = "Utils", name = ACTION_ENALBE_PAGE_BACK, whitelistName = WHITE_LIST_ENABLE_PAGE_BACK)
    public SwanApiResult enablePageBackModal(String paramsStr) {
        logInfo("#" + ACTION_ENALBE_PAGE_BACK, false);
        Pair<SwanApiResult, JSONObject> pair = parseJson(paramsStr);
        SwanApiResult result = pair.first;
        if (!result.isSuccess()) {
            return result;
        }
        JSONObject paramsJo = pair.second;
        String cb = paramsJo.optString("cb");
        // Results are delivered later through cb, so a request without one is rejected with 202
        // before any work is done.
        if (TextUtils.isEmpty(cb)) {
            return new SwanApiResult(202, "cb is invalid");
        }
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return new SwanApiResult(202, "swan app is null");
        }
        // Only component callers skip the authorization prompt; any other value, including a
        // missing invokeFrom, needs the scope granted first.
        if (TextUtils.equals("component", paramsJo.optString("invokeFrom"))) {
            addBackDialogToTopPage(cb, executeParams(paramsJo));
        } else {
            swanApp.getSetting().checkOrAuthorize(
                    getContext(),
                    "scope_page_back_modal",
                    new PageBackModalApi$1(this, cb, paramsJo));
        }
        // This is returned before authorization finishes, so the dialog may be installed later or
        // never.
        return SwanApiResult.ok();
    }

    /**
     * Each field is read with optString, so absent keys become empty strings. The source is the
     * raw invokeFrom value, not normalized as in disablePageBackModal.
     */
    final PageBackDialogModal executeParams(JSONObject paramsJo) {
        PageBackDialogModal pageBackDialogModal = new PageBackDialogModal();
        pageBackDialogModal.setTitle(paramsJo.optString(TITLE));
        pageBackDialogModal.setContent(paramsJo.optString(CONTENT));
        pageBackDialogModal.setConfirmBackText(paramsJo.optString(CONFIRM_TEXT));
        pageBackDialogModal.setCancelBackText(paramsJo.optString(CANCEL_TEXT));
        pageBackDialogModal.setTitleColor(paramsJo.optString(TITLE_COLOR));
        pageBackDialogModal.setContentColor(paramsJo.optString(CONTENT_COLOR));
        pageBackDialogModal.setConfirmBackColor(paramsJo.optString(CONFIRM_COLOR));
        pageBackDialogModal.setCancelBackColor(paramsJo.optString(CANCEL_COLOR));
        pageBackDialogModal.setFrom(paramsJo.optString("invokeFrom"));
        return pageBackDialogModal;
    }

    /**
     * A non-component modal always replaces the stored one. A component modal is stored only when
     * none exists or the current one also came from a component. For example, if an API modal is
     * set and a component then enables one, cb gets ok but the API modal stays.
     */
    final void addBackDialogToTopPage(String cb, final PageBackDialogModal backDialogModal) {
        if (TextUtils.equals(backDialogModal.getFrom(), "component")) {
            PageBackDialogModal innerBackDialogModal = PageBackDialogManager.getInstance().getBackDialogModal();
            // a component modal never replaces one set through the api
            if (innerBackDialogModal != null && !TextUtils.equals(innerBackDialogModal.getFrom(), "component")) {
                // The caller gets success here even though nothing was stored.
                invokeCallback(cb, SwanApiResult.ok());
                return;
            }
        }
        PageBackDialogManager.getInstance().putBackDialogModal(backDialogModal);
        invokeCallback(cb, SwanApiResult.ok());
    }

    @BindApi(module = "Utils", name = ACTION_DISALBE_PAGE_BACK, whitelistName = WHITE_LIST_DISABLE_PAGE_BACK)
    public SwanApiResult disablePageBackModal(String paramsStr) {
        logInfo("#" + ACTION_DISALBE_PAGE_BACK, false);
        Pair<SwanApiResult, JSONObject> pair = parseJson(paramsStr);
        SwanApiResult result = pair.first;
        if (!result.isSuccess()) {
            return result;
        }
        JSONObject paramsJo = pair.second;
        final String cb = paramsJo.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new SwanApiResult(202, "cb is invalid");
        }
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return new SwanApiResult(202, "swan app is null");
        }
        String invokeFrom = paramsJo.optString("invokeFrom");
        // Any value other than "component", including an empty one, becomes "api", so removal
        // later matches only modals whose source is exactly that string.
        invokeFrom = (TextUtils.equals(invokeFrom, "component")) ? invokeFrom : "api";
        final String finalInvokeFrom = invokeFrom;
        if (TextUtils.equals("component", invokeFrom)) {
            removeBackDialogFromTopPage(cb, invokeFrom);
        } else {
            swanApp.getSetting().checkOrAuthorize(
                    getContext(),
                    "scope_page_back_modal",
                    new PageBackModalApi$2(this, cb, finalInvokeFrom));
        }
        return new SwanApiResult(0);
    }

    /**
     * The stored modal is removed only when its source equals invokeFrom, so a component cannot
     * clear an API modal and an API call cannot clear a component modal. cb receives ok in both
     * branches.
     */
    final void removeBackDialogFromTopPage(String cb, String invokeFrom) {
        PageBackDialogModal pageBackDialogModal = PageBackDialogManager.getInstance().getBackDialogModal();
        if (pageBackDialogModal != null && TextUtils.equals(pageBackDialogModal.getFrom(), invokeFrom)) {
            PageBackDialogManager.getInstance().removeBackDialogModal();
            invokeCallback(cb, SwanApiResult.ok());
        } else {
            invokeCallback(cb, SwanApiResult.ok());
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
