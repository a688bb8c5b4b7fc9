/*
 * Temporarily locks the activity to a requested orientation and uses the sensor to unlock it
 * again. setTemporaryScreenOrientation applies the lock, records the target and enables a lazily
 * created PageOrientationListener. Each sensor angle comes back through
 * dealOrientationChangedEvent, which waits for the device to reach the target and, once it turns
 * away, switches to user-controlled rotation. setScreenOrientation calls reset first, so any
 * direct orientation change also cancels a pending temporary one and stops the sensor.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.Swan;
import android.hardware.SensorManager;

public class SwanPageRotator implements PageOrientationConstants {
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanPageRotator";

    public volatile String mRequestedOrientation;
    public volatile OrientationEventListener mOrientationListener;
    public volatile boolean isNeedRestoreAutoRotate;

    public SwanPageRotator() {
    }

    /**
     * Example with "landscape" requested: an angle of 270 sets the restore flag. A later angle of
     * 0 maps to portrait and differs from the target, so with system auto-rotate on it switches to
     * "auto". The reset inside that call disables the listener, so the restore happens once.
     */
    final void dealOrientationChangedEvent(int orientation) {
        String currentOrientation = getOrientation(orientation);

        // 忽略未知方向和倒置竖屏
        if (TextUtils.equals(currentOrientation, "unknown") ||
                TextUtils.equals(currentOrientation, "reversPortrait")) {
            // Skipping these readings keeps a transient or upside-down position from counting as
            // leaving the target.
            return;
        }

        // 设备已转到请求的朝向，标记之后需要恢复自动旋转
        if (TextUtils.equals(mRequestedOrientation, currentOrientation)) {
            isNeedRestoreAutoRotate = true;
            return;
        }

        // 设备曾转到请求的朝向，现在离开该朝向，恢复自动旋转
        if (isNeedRestoreAutoRotate) {
            // 用户关闭了系统自动旋转
            if (!isDeviceAutoRotateEnabled()) {
                // With system auto-rotate off, the lock and the flag both stay, so each later
                // differing angle checks the setting again.
                return;
            }
            // The activity is looked up on each event, and a finishing or destroyed one is left
            // untouched.
            Activity activity = Swan.get().getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                setScreenOrientation(activity, "auto");
            }
        }
    }

    /**
     * 判断系统自动旋转开关是否打开
     * @return True means open.
     */
    private boolean isDeviceAutoRotateEnabled() {
        int isOpen = 0;
        try {
            // ACCELEROMETER_ROTATION is non-zero when the user allows auto-rotation; a failure to
            // read it counts as off, which keeps the lock.
            isOpen = Settings.System.getInt(SwanAppRuntime.getAppContext().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
        } catch (Exception e) {
            return false;
        }
        return isOpen != 0;
    }

    public void release() {
        synchronized (this) {
            reset();
            mOrientationListener = null;
        }
    }

    public void reset() {
        mRequestedOrientation = null;
        isNeedRestoreAutoRotate = false;
        OrientationEventListener listener = mOrientationListener;
        if (listener != null) {
            listener.disable();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setScreenOrientation(@NonNull Activity activity, String requestOrientation) {
        reset();
        // "auto" maps to SCREEN_ORIENTATION_USER so the user's rotation preference applies; an
        // unrecognised value changes nothing beyond the reset above.
        switch (requestOrientation) {
            case "auto":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
            case "portrait":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "reverseLandscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                break;
        }
    }

    /**
     * 临时旋转屏幕方向
     * 同时监听设备方向，设备转到请求的方向后再转离时恢复自动旋转
     *
     * @param activity         activity
     * @param requestOrientation Orientation type.
     */
    public void setTemporaryScreenOrientation(@NonNull Activity activity, String requestOrientation) {
        synchronized (this) {
            if (mOrientationListener == null) {
                mOrientationListener = new PageOrientationListener(this,
                        SwanAppRuntime.getAppContext(), SensorManager.SENSOR_DELAY_NORMAL);
            }

            setScreenOrientation(activity, requestOrientation);
            // This is assigned after setScreenOrientation because its reset clears the target and
            // flag; in the reverse order the listener would have no target.
            mRequestedOrientation = requestOrientation;
            isNeedRestoreAutoRotate = false;
            try {
                // A failure to enable is swallowed and printed only in debug builds, leaving the
                // orientation locked with no automatic restore.
                mOrientationListener.enable();
            } catch (Exception e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据角度获取方向
     */
    private String getOrientation(int degree) {
        if (degree == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return "unknown";
        }
        // Angles within 20 degrees of 0 are portrait; the other bands lie strictly within 20
        // degrees of 90, 180 and 270, so 95 gives reverseLandscape and 45 gives unknown.
        if (degree <= 340 && degree >= 20) {
            if (degree > 70 && degree < 110) {
                return "reverseLandscape";
            } else if (degree > 160 && degree < 200) {
                return "reversPortrait";
            } else if (degree > 250 && degree < 290) {
                return "landscape";
            } else {
                return "unknown";
            }
        } else {
            return "portrait";
        }
    }
}
