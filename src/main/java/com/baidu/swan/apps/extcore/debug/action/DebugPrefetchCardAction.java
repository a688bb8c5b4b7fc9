/*
 * Handles a debug scheme call that prefetches mini-app cards. It reads the "cards" array from the
 * scheme's "params" object and passes each object entry's scheme, group and from fields to the
 * card IoC's prefetchCard. A missing params object or cards array rejects the call with a toast.
 * Otherwise it shows a prefetching toast and returns true, without touching entity.result or
 * calling any callback.
 */
package com.baidu.swan.apps.extcore.debug.action;

import android.content.Context;
import android.widget.Toast;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.UnitedSchemeSwanAppDispatcher;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 调试预加载卡片
 */
public class DebugPrefetchCardAction extends SwanAppAction {
    public static final String ACTION_NAME = "/swanAPI/debug/prefetchMini";
    public static final String PARAM_SCHEME_KEY = "scheme";
    public static final String PARAM_GROUP_KEY = "group";
    public static final String PARAM_CARDS_KEY = "cards";
    public static final String PARAM_FROM_KEY = "from";

    public DebugPrefetchCardAction(UnitedSchemeSwanAppDispatcher dispatcher) {
        super(dispatcher, ACTION_NAME);
    }

    @Override
    public boolean handle(Context context, UnitedSchemeEntity entity, CallbackHandler cb,
                          SwanApp swanApp) {
        final JSONObject joParams = SwanAppAction.getParamAsJo(entity, "params");
        if (joParams == null) {
            Toast.makeText(context, R.string.aiapps_debug_params_empty, Toast.LENGTH_LONG).show();
            return false;
        } else {
            // A "cards" value that is not a JSON array yields null here and is rejected just like
            // a missing one.
            JSONArray cardArray = joParams.optJSONArray(PARAM_CARDS_KEY);
            if (cardArray == null) {
                Toast.makeText(context, R.string.aiapps_debug_scheme_empty, Toast.LENGTH_LONG).show();
                return false;
            }

            for (int i = 0; i < cardArray.length(); i++) {
                // Entries that are not objects are skipped silently. An empty array prefetches
                // nothing but still returns true.
                JSONObject sJO = cardArray.optJSONObject(i);
                if (sJO != null) {
                    // optString returns an empty string for a missing key, so incomplete entries
                    // are still passed to prefetchCard with empty fields.
                    String scheme = sJO.optString(PARAM_SCHEME_KEY);
                    String group = sJO.optString(PARAM_GROUP_KEY);
                    String from = sJO.optString(PARAM_FROM_KEY);
                    SwanAppRuntime.getCardIoc().prefetchCard(scheme, group, from);
                }
            }
            // This toast is shown only after every entry has been handed to prefetchCard.
            Toast.makeText(context, R.string.aiapps_debug_prefetching, Toast.LENGTH_LONG).show();

            return true;
        }
    }
}
