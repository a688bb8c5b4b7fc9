/*
 * Stand-in for the app.base business modules.
 */
package app.base.kit.info.device;

import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.android.common.util.DeviceId;
import com.baidu.searchbox.common.runtime.AppRuntime;

/**
 * The app's version and the device id.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static int getVersionCode() {
        Context context = AppRuntime.getAppContext();
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getUdid() {
        return DeviceId.getCUID(AppRuntime.getAppContext());
    }
}
