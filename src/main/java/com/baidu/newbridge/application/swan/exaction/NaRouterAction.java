/*
 * Handles the naRouter scheme call from a Swan app by copying its JSON params into a NaModuleModel
 * and handing that model to NaModuleRouter.start on the calling thread. The router's boolean
 * result is then reported to the page's cb function from a task on the serial executor. The scheme
 * itself is acknowledged with status 0 right after that task is posted, so the call as a whole
 * succeeds even when routing fails. Only a missing params object makes handle return false, and in
 * that case no callback is sent.
 */
package com.baidu.newbridge.application.swan.exaction;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class NaRouterAction extends SwanAppAction {
    public final static String ACTION_TYPE = "/swanAPI/naRouter";

    public NaRouterAction(UnitedSchemeBaseDispatcher dispatcher) {
        super(dispatcher, ACTION_TYPE);
    }

    @Override
    public boolean handle(final Context context, UnitedSchemeEntity entity, final CallbackHandler handler, SwanApp swanApp) {
        JSONObject params = UnitedSchemeUtility.optParamsAsJo(entity);
        if (params == null) {
            return false;
        }
        final NaModuleModel model = new NaModuleModel();
        try {
            model.setNaModule(params.optString("naModule"));
            model.setH5Url(params.optString("h5Url"));
            model.setCheckLogin(params.optBoolean("checkLogin"));
            model.setTitle(params.optString("title"));
            // naParam is optional; when it is missing the model keeps no naParam.
            JSONObject naParam = params.optJSONObject("naParam");
            if (naParam != null) {
                model.setNaParam(naParam.toString());
            }
            // A non-empty h5Url always wins over naModule: for example, naModule "a" with h5Url
            // "x" ends up as module "/h5".
            if (!TextUtils.isEmpty(model.getH5Url())) {
                model.setNaModule("/h5");
            }
        } catch (Exception e) {
        }
        // Read outside the try block, so cb is still taken even if filling the model threw part
        // way through.
        final String cb = params.optString("cb");
        final boolean start = new NaModuleRouter().start(context, model);
        // The routing result is posted as a separate task rather than sent inline, so it reaches
        // cb apart from the scheme status sent below.
        SwanAppExecutorUtils.delayPostOnSerial(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                if (start) {
                    // Code 0 goes to cb when start returned true, and code 1001 when it returned
                    // false.
                    handler.handleSchemeDispatchCallback(cb, UnitedSchemeUtility.wrapCallbackParams(jsonObject, 0, "naRouter").toString());
                } else {
                    handler.handleSchemeDispatchCallback(cb, UnitedSchemeUtility.wrapCallbackParams(jsonObject, 1001, "naRouter").toString());
                }
            }
        }, "naRouter", 0, TimeUnit.MILLISECONDS);
        UnitedSchemeUtility.callCallback(handler, entity, 0);
        return true;
    }
}
