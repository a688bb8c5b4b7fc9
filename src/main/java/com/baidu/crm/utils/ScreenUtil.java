/*
 * Converts between dp, sp and pixels and reads screen, window and system-bar sizes for layout
 * code. Most methods read DisplayMetrics from the given context's resources. fromDPToPix instead
 * goes through getDensity, which caches the first density it sees in the static density field, and
 * the one-argument dip2px uses the context from ResourcesManager.getAppContext(). System bar
 * heights come from the platform's "dimen" resources, with reflection on internal resources as a
 * further source, and most lookups fall back to a fixed value instead of throwing on the failures
 * they catch. Every static method first offers its call to the interceptor in $ic and uses its
 * result when one is returned.
 */
package com.baidu.crm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.device.MobileUtil;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ScreenUtil {
    public static Interceptable $ic;
    /**
     * -1 marks the value as not yet read; getDensity replaces it only while it is still negative.
     */
    public static float density = -1.0f;
    public transient FieldHolder $fh;

    static {
        // Hotfix runtime may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1497100976, "Lcom/baidu/crm/utils/ScreenUtil;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Nothing else is initialized in this class, so flag bit 1 only triggers the
                // post-initialization callback.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1497100976, "Lcom/baidu/crm/utils/ScreenUtil;");
                }
            }
        }
    }

    /**
     * The interceptor may run the construction body itself when it sets flag bit 1; otherwise the
     * constructor does nothing.
     */
    public ScreenUtil() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            int i2 = i & 1;
            if (i2 != 0) {
                int i3 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    /**
     * Adds 0.5 before the int cast to round to nearest for non-negative results: 10dp at density
     * 2.75 is 27.5, plus 0.5 gives 28. The cast truncates toward zero, so -1dp at density 2 gives
     * -1.5, which becomes -1.
     */
    public static int dip2px(Context context, float dpValue) {
        InterceptResult invokeLF;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLF = interceptable.invokeLF(65539, null, context, dpValue)) != null) {
            return invokeLF.intValue;
        }
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Uses Math.round with the cached density from getDensity, so 10dp at 2.75 gives
     * Math.round(27.5) = 28, but the density stays the first one seen even if later contexts
     * differ.
     */
    public static int fromDPToPix(Context context, int dp) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65540, null, context, dp)) != null) {
            return invokeLI.intValue;
        }
        return Math.round(dp * getDensity(context));
    }

    public static float getDensity(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, null, context)) != null) {
            return invokeL.floatValue;
        }
        // Read from the first context passed while density is still negative; later calls return
        // the stored value whatever context they pass.
        if (density < 0.0f) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static float getDisplayDensity(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65542, null, context)) != null) {
            return invokeL.floatValue;
        }
        // A null context or null metrics yields 2.0 rather than an exception.
        if (context != null) {
            DisplayMetrics displayMetrics = getDisplayMetrics(context);
            if (displayMetrics != null) {
                return displayMetrics.density;
            }
            return 2.0f;
        }
        return 2.0f;
    }

    public static int getDisplayHeight(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65543, null, context)) != null) {
            return invokeL.intValue;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Takes the decor view's height minus the top of the visible window frame, which removes the
     * status bar area. The context must be an Activity: any other Context throws
     * ClassCastException, which is caught and yields 800.
     */
    public static int getDisplayHeightWithoutStatuBar(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65544, null, context)) != null) {
            return invokeL.intValue;
        }
        try {
            View decorView = ((Activity) context).getWindow().getDecorView();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            return decorView.getHeight() - rect.top;
        } catch (Exception e) {
            e.printStackTrace();
            return 800;
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65545, null, context)) != null) {
            return (DisplayMetrics) invokeL.objValue;
        }
        // Returns null for a null context; getDisplayDensity and sp2px check for that.
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return null;
    }

    public static int getDisplayWidth(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65546, null, context)) != null) {
            return invokeL.intValue;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Requires an Activity context, since it casts it to reach the window manager, and returns
     * View.getLocalVisibleRect's answer, true when any part of the view is visible, with rect
     * overwritten by that visible part.
     */
    public static boolean getLocalVisibleRect(Context context, View view, int offsetDp) {
        InterceptResult invokeLLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLI = interceptable.invokeLLI(65547, null, context, view, offsetDp)) != null) {
            return invokeLLI.booleanValue;
        }
        if (view == null) {
            return false;
        }
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        Rect rect = new Rect(0, 0, point.x, point.y);
        int[] location = new int[2];
        location[1] = location[1] + dip2px(context, offsetDp);
        view.getLocationInWindow(location);
        // Side effect: the view's y position in its window is stored as an Integer tag, replacing
        // any tag already set on the view.
        view.setTag(Integer.valueOf(location[1]));
        return view.getLocalVisibleRect(rect);
    }

    /**
     * Returns 0 both when the platform defines no navigation_bar_height dimension and when reading
     * it fails; getIdentifier returns 0 for an unknown name, hence the > 0 check.
     */
    public static int getNavigationBarHeight(Context context) {
        InterceptResult invokeL;
        int dimensionPixelSize;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65548, null, context)) != null) {
            return invokeL.intValue;
        }
        try {
            int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
            } else {
                dimensionPixelSize = 0;
            }
            return dimensionPixelSize;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getScreenWidthPixels(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65549, null, context)) != null) {
            return invokeL.intValue;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Equivalent to getStatusBarHeight(context, 0), so the final fallback is 0 pixels.
     */
    public static int getStatusBarHeight(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65550, null, context)) != null) {
            return invokeL.intValue;
        }
        return getStatusBarHeight(context, 0);
    }

    /**
     * Reads a platform-internal dimension by field name through reflection and converts it to
     * pixels; any failure, such as a name the class lacks, returns -1.
     */
    public static int getSystemComponentDimen(Context context, String name) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        int size = -1;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65552, null, context, name)) != null) {
            return invokeLL.intValue;
        }
        try {
            // Look up the dimension id in the platform's internal resources
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            // The field is static, so the instance passed to get does not affect the value, but
            // newInstance must still succeed or the method falls back to -1.
            int dimenId = Integer.parseInt(cls.getField(name).get(cls.newInstance()).toString());
            size = context.getResources().getDimensionPixelSize(dimenId);
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
    }

    /**
     * When MobileUtil.isOppo() is true, the bounds comparison in isInMultiWindowModeCheckOppo
     * decides and Activity.isInMultiWindowMode is not consulted. Otherwise the platform flag is
     * used from API 24, and earlier versions report false.
     */
    public static boolean isInMultiWindowMode(Activity activity) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65553, null, activity)) != null) {
            return invokeL.booleanValue;
        }
        if (MobileUtil.isOppo()) {
            return isInMultiWindowModeCheckOppo(activity);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }

    /**
     * Treats the window as split whenever its current bounds differ from the display mode's
     * physical size: on a 1080 by 2400 display, a 1080 by 1200 window returns true. Before API 30,
     * or when the context has no display, it returns false.
     */
    public static boolean isInMultiWindowModeCheckOppo(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65554, null, context)) != null) {
            return invokeL.booleanValue;
        }
        boolean z = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics currentWindowMetrics = ((WindowManager) context.getSystemService("window")).getCurrentWindowMetrics();
            int height = currentWindowMetrics.getBounds().height();
            int width = currentWindowMetrics.getBounds().width();
            if (context.getDisplay() != null) {
                int physicalHeight = context.getDisplay().getMode().getPhysicalHeight();
                if (width != context.getDisplay().getMode().getPhysicalWidth() || height != physicalHeight) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Inverse of dip2px with the same round-half-up: 300px at density 2.75 is about 109.09, plus
     * 0.5 truncates to 109.
     */
    public static int px2dip(Context context, float pxValue) {
        InterceptResult invokeLF;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLF = interceptable.invokeLF(65555, null, context, pxValue)) != null) {
            return invokeLF.intValue;
        }
        return (int) ((pxValue / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Scales sp by the display density, using 1.5 when metrics are missing (null context) or the
     * density is 0. 14sp at density 3 gives 42.5, cast to 42, while a null context gives 21.5,
     * cast to 21.
     */
    public static int sp2px(Context context, float spValue) {
        InterceptResult invokeLF;
        float scale;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLF = interceptable.invokeLF(65557, null, context, spValue)) != null) {
            return invokeLF.intValue;
        }
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            return (int) ((spValue * 1.5d) + 0.5d);
        }
        float displayDensity = displayMetrics.density;
        if (displayDensity == 0.0f) {
            scale = 1.5f;
        } else {
            scale = displayDensity;
        }
        return (int) ((spValue * scale) + 0.5f);
    }

    /**
     * Uses the same rounding as the two-argument dip2px but reads density from
     * ResourcesManager.getAppContext(); if that returns null, the getResources call throws.
     */
    public static int dip2px(float dpValue) {
        InterceptResult invokeF;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeF = interceptable.invokeF(65538, null, dpValue)) != null) {
            return invokeF.intValue;
        }
        return (int) ((dpValue * ResourcesManager.getAppContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Lookup order is the public resource id first, then the internal dimen field, then defaultDp
     * converted from dp as the last fallback.
     */
    public static int getStatusBarHeight(Context context, int defaultDp) {
        InterceptResult invokeLI;
        Class<?> cls;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65551, null, context, defaultDp)) != null) {
            return invokeLI.intValue;
        }
        Resources resources = context.getResources();
        try {
            // getIdentifier returns 0 when the name is unknown, so only a positive id is read.
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                return resources.getDimensionPixelSize(identifier);
            }
            // Fall back to the platform's internal resource id
            cls = Class.forName("com.android.internal.R$dimen");
            Object instance = cls.newInstance();
            int dimenId = Integer.parseInt(cls.getField("status_bar_height").get(instance).toString());
            if (dimenId > 0) {
                return resources.getDimensionPixelSize(dimenId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // defaultDp is converted with dip2px, so 25 at density 3 gives 75.5, cast to 75.
        return dip2px(context, defaultDp);
    }

    /**
     * scale is the scale factor. When scale is 0, positive pxValue gives Integer.MAX_VALUE and a
     * pxValue of 0 gives 0, because the float result is Infinity or NaN before the int cast.
     */
    public static int px2sp(float pxValue, float scale) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65556, null, new Object[]{Float.valueOf(pxValue), Float.valueOf(scale)})) != null) {
            return invokeCommon.intValue;
        }
        // For example, 42px at scale 3 gives 14.5, truncated to 14.
        return (int) ((pxValue / scale) + 0.5f);
    }
}
