/*
 * Decides whether the device counts as a phone or a tablet, and whether it has a large, nearly
 * square screen, then widens side padding on such screens so content keeps a phone-like width. The
 * static isFoldable flag is shared state: checkFoldable sets it and changeViewPadding reads it, so
 * checkFoldable must run first. getScreenInches gives the diagonal size used by both checkFoldable
 * and isTablet.
 */
package com.baidu.newbridge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 设备类型判断
 */
public class DeviceTypeUtils {
    public static final String PHONE = "phone";
    public static final String TABLET = "tablet";
    public static final String FOLDABLE = "foldable";

    /**
     * Stays false until checkFoldable sets it.
     */
    public static boolean isFoldable;


    public static void changeViewPadding(View view) {
        if (view == null) {
            return;
        }
        if (isFoldable) {
            // The tag_size tag marks a view that was already padded, so repeated calls don't stack
            // extra padding.
            Object object = view.getTag(R.id.tag_size);
            if (object instanceof Boolean) {
                boolean isAdapter = (Boolean) object;
                if (isAdapter) {
                    return;
                }
            }
            int width = ScreenUtil.getDisplayWidth(view.getContext());
            int height = ScreenUtil.getDisplayHeight(view.getContext());
            // Target content width is height / 2.17, centred: for a 1800x2200 display, validWidth
            // = 1013 and each side gains (1800 - 1013) / 2 = 393 px; Math.max stops negative
            // padding when the screen is narrower than the target.
            int validWidth = (int) (height / 2.17f);
            int startEndWidth = Math.max(0, (width - validWidth) / 2);
            //左右的Padding
            view.setPadding(view.getPaddingLeft() + startEndWidth, view.getPaddingTop(),
                    view.getPaddingRight() + startEndWidth, view.getPaddingBottom());
            view.setTag(R.id.tag_size, true);
        } else {
            // Sets the padding to its current values, so the view keeps its layout.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }


    public static void checkFoldable(Context context) {
        // Any exception skips the assignments below and leaves isFoldable unchanged.
        try {
            float inches = getScreenInches(context);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            boolean isLongScreen = false;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                // A ratio of at most 1.5 means the screen is close to square; for example 2200 /
                // 1800 ≈ 1.22 qualifies, while a typical 2400 / 1080 ≈ 2.22 does not.
                float scale = displayMetrics.heightPixels / (float) displayMetrics.widthPixels;
                //这里采用宽高比判断
                isLongScreen = scale <= 1.5;
            }

            if (inches > 6 && isLongScreen) {
                isFoldable = true;
            } else {
                isFoldable = false;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Any exception from isTablet, such as a missing window service, falls back to PHONE; FOLDABLE
     * is never returned here.
     */
    public static String getDeviceType(Context context) {
        try {
            if (isTablet(context)) {
                return TABLET;
            } else {
                return PHONE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PHONE;
    }

    /**
     * 检查屏幕的物理尺寸
     *
     * @param context
     * @return 屏幕尺寸
     */
    public static float getScreenInches(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        // Real metrics include the system bars. For example, 1080x2400 at 420 dpi gives about 2.57
        // and 5.71 inches, a diagonal of about 6.27.
        float x = (float) displayMetrics.widthPixels / displayMetrics.densityDpi;
        float y = (float) displayMetrics.heightPixels / displayMetrics.densityDpi;
        float screenInches = (float) Math.sqrt(x * x + y * y);
        return screenInches;
    }

    /**
     * 检查拥有电话功能
     *
     * @param context
     * @return
     */
    public static boolean hasPhoneFunctionality(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service also yields false.
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }


    /**
     * 判断是否多窗口模式
     *
     * @param context
     * @return
     */
    public static boolean isInMultiWindowMode(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // For a context that is not an Activity, the cast throws and the catch returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && ScreenUtil.isInMultiWindowMode((Activity) context)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 是否为平板
     *
     * @param context
     * @return
     */
    public static boolean isTablet(Context context) {
        // Masking uiMode keeps only its type bits, such as desk or normal.
        int screenSize = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        int screenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        //桌面模式或最小宽度不小于600dp  或者 屏幕物理尺寸不小于7英寸  任意满足的都为平板
        boolean result = false;
        // True in desk mode or when the smallest width is at least 600dp; either this or a
        // diagonal of 7 inches or more makes a tablet.
        boolean hasPhone = screenSize == Configuration.UI_MODE_TYPE_DESK || screenWidthDp >= 600;
        float inches = getScreenInches(context);
        boolean screenInches = inches >= 7;
        result = hasPhone || screenInches;
        return result;
    }
}
