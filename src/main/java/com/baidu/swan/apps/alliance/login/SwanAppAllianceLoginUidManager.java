/*
 * Keeps a uid string in a static cache backed by the shared-preferences key "alliance_login_uk".
 * getUid uses the cache while it holds non-blank text and reloads it from preferences otherwise.
 * insertUid saves the "uk" field of a JSON object, but only when its status argument is 0.
 * removeUid blanks the stored value and clears the cache. Because getUid trusts a non-blank cache,
 * a uid saved by insertUid shows up only after the cache is null or blank, for example after
 * removeUid.
 */
package com.baidu.swan.apps.alliance.login;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.baidu.swan.apps.storage.sp.IpcSp;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public final class SwanAppAllianceLoginUidManager {
    /**
     * Null when the class-init interceptor set flag bit 1, because the static block then skips
     * construction.
     */
    public static final SwanAppAllianceLoginUidManager INSTANCE;
    public static Interceptable $ic = null;
    /**
     * Shared by all callers; a null or blank value means "not loaded", and any such value causes
     * the next getUid to read preferences again.
     */
    public static String cacheUid;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // When the interceptor handles class init, the instance is left unset
        boolean skipInit = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-629669141,
                    "Lcom/baidu/swan/apps/alliance/login/SwanAppAllianceLoginUidManager;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-629669141,
                            "Lcom/baidu/swan/apps/alliance/login/SwanAppAllianceLoginUidManager;");
                    skipInit = true;
                }
            }
        }
        INSTANCE = skipInit ? null : new SwanAppAllianceLoginUidManager();
    }

    /**
     * When the interceptor sets bit 1 in the init context, this object is handed to it so that it
     * can run its own constructor body.
     */
    private SwanAppAllianceLoginUidManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    private final String getUidBySp() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65538, this) : null;
        if (invokeV != null) {
            return (String) invokeV.objValue;
        }
        // The preferences helper is checked for null here, and in that case the method returns
        // null.
        IpcSp swanAppSp = SwanAppSpHelper.getInstance();
        if (swanAppSp != null) {
            // Gives null when the key has never been written; gives "" after removeUid.
            return swanAppSp.getString("alliance_login_uk", null);
        }
        return null;
    }

    private final void saveUidBySp(JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, this, jSONObject) == null) {
            // optString returns "" when "uk" is absent, so a JSON object without that field stores
            // an empty string, which getUid treats as no uid.
            String optString = jSONObject.optString("uk");
            SwanAppSpHelper.getInstance().putString("alliance_login_uk", optString);
        }
    }

    public final String getUid() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        if (invokeV != null) {
            return (String) invokeV.objValue;
        }
        String str = cacheUid;
        boolean hasCachedUid = true;
        // isBlank is true for empty or whitespace-only text. For example, after removeUid,
        // preferences hold "", so cacheUid becomes "" and is returned; the next call reads
        // preferences again.
        if (str == null || StringsKt.isBlank(str)) {
            hasCachedUid = false;
        }
        if (!hasCachedUid) {
            cacheUid = getUidBySp();
        }
        // Can be null or blank when nothing usable has been stored.
        return cacheUid;
    }

    public final void insertUid(int i, JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, jSONObject) == null) {
            Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
            // Only a first argument of 0 saves the uid; any other value leaves preferences and the
            // cache untouched.
            if (i == 0) {
                saveUidBySp(jSONObject);
            }
        }
    }

    public final void removeUid() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Writes an empty string rather than removing the key, so later reads return ""
            // instead of null.
            SwanAppSpHelper.getInstance().putString("alliance_login_uk", "");
            // Clearing the cache makes the next getUid read from preferences instead of returning
            // the old uid.
            cacheUid = null;
        }
    }
}
