/*
 * Gives static entry points for reading, storing and reporting the GDID and related device values,
 * and for encrypting and decrypting byte arrays. Every method first reads the shared interceptor
 * field $ic, and if it is set, hands its arguments to it with a method-specific integer id. A
 * non-null InterceptResult replaces the default path. Otherwise the call falls through to the
 * AppContext singleton, a context-bound GdidStore, a fresh Native instance or ErrorReporter. $ic
 * is the only state the methods share.
 */
package com.baidu.xclient.gdid;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xclient.gdid.jni.GdidStore;
import com.baidu.xclient.gdid.jni.Native;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Static entry points for the GDID module. Each call may be taken over by a
 * Titan hot-fix interceptor before falling through to the default logic.
 */
public class GdidFacade {
    /**
     * Shared by every method here. While it is null, each call goes straight to its default path.
     * Each method copies it into a local first, so the null check and the invoke use the same
     * reference even if the field is reassigned meanwhile.
     */
    public static Interceptable $ic;
    /**
     * Declared transient, so Java serialization leaves it out. None of the static methods in this
     * class read it.
     */
    public transient FieldHolder $fh;

    /**
     * Packs all four arguments into one Object array for invokeCommon. A non-null result returns
     * its objValue as-is, even when that value is itself null. For example, an interceptor result
     * carrying a null objValue makes this return null without reaching AppContext.
     */
    public static Object dispatch(int action, Object o, Object o1, Object args) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65536, null, new Object[]{action, o, o1, args});
            if (result != null) {
                return result.objValue;
            }
        }
        // Falls back to AppContext only when there is no interceptor or it returned null.
        return AppContext.getInstance().dispatch(action, o, o1, args);
    }

    public static String getGdid(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Goes through the GdidStore tied to this context, not through AppContext as queryByKey
        // and dispatch do.
        return GdidStore.getInstance(context).getGdid();
    }

    public static String queryByKey(final String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, key);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return AppContext.getInstance().queryByKey(key);
    }

    public static JSONObject getDeviceInfoJson() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        return AppContext.getInstance().getDeviceInfo();
    }

    public static void putValue(final Context context, final String key, final String value) {
        Interceptable interceptable = $ic;
        // The condition short-circuits. If $ic is null, invokeLLL is never called and the value is
        // stored. If the interceptor returns any non-null result, the default put is skipped
        // entirely.
        if (interceptable == null || interceptable.invokeLLL(65540, null, context, key, value) == null) {
            AppContext.getInstance().putValue(context, key, value);
        }
    }

    public static void putValueWithParams(final Context context, final String key, final String value,
                                          final HashMap<String, String> hashMap) {
        Interceptable interceptable = $ic;
        // Follows the same skip rule as putValue, with the extra map passed through unchanged to
        // the four-argument AppContext.putValue overload.
        if (interceptable == null || interceptable.invokeLLLL(65541, null, context, key, value, hashMap) == null) {
            AppContext.getInstance().putValue(context, key, value, hashMap);
        }
    }

    public static void reportParams(HashMap<String, String> hashMap) {
        Interceptable interceptable = $ic;
        // Reporting runs only when no interceptor result was produced.
        if (interceptable == null || interceptable.invokeL(65542, null, hashMap) == null) {
            AppContext.getInstance().reportParams(hashMap);
        }
    }

    public static byte[] encrypt(final byte[] array, final byte[] array2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65543, null, array, array2);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // Builds a new Native object on each call and returns whatever its ac method returns, with
        // both arrays passed in the same order.
        return new Native().ac(array, array2);
    }

    public static String getStoredGdid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65544, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Reads the stored GDID from AppContext. By contrast, isGdidEmpty checks the stored value
        // held by GdidStore.
        return AppContext.getInstance().getStoredGdid();
    }

    public static String getCachedGdid(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65545, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return GdidStore.getInstance(context).getCachedGdid();
    }

    public static String lookupString(final String input) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65546, null, input);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return AppContext.getInstance().lookupString(input);
    }

    public static byte[] decrypt(final byte[] array, final byte[] array2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65547, null, array, array2);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // Mirrors encrypt, but calls Native.dc on a fresh instance.
        return new Native().dc(array, array2);
    }

    public static String getGdidFromPair(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65548, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Takes only the first element of the pair from ErrorReporter and casts it to String. The
        // second element is discarded.
        return (String) com.baidu.xclient.gdid.egl.ErrorReporter.getGdidPair(context).first;
    }

    public static void refresh() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65549, null) == null) {
            AppContext.getInstance().refresh();
        }
    }

    public static String getDefaultString(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65550, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Without an interceptor result this always yields the empty string, and the context is
        // never read.
        return "";
    }

    public static String getGdidFromNative(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65551, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return GdidStore.getInstance(context).getNativeGdid();
    }

    public static boolean isGdidEmpty(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65552, null, context);
            if (result != null) {
                // Uses booleanValue rather than objValue, since the return type is primitive.
                return result.booleanValue;
            }
        }
        // Returns true for both a null and a zero-length stored GDID, because TextUtils.isEmpty
        // treats them alike.
        return TextUtils.isEmpty(GdidStore.getInstance(context).getStoredGdid());
    }

    public static String getGdidBackup(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65553, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Reads the backup copy through the same per-context GdidStore used by getGdid and
        // getCachedGdid.
        return GdidStore.getInstance(context).getGdidBackup();
    }

    public static String getGdidVersion(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65554, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Like every other lookup here, the version is produced only when the interceptor is
        // absent or returns null.
        return GdidStore.getInstance(context).getGdidVersion();
    }
}
