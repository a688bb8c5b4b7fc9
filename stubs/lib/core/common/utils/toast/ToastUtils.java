/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.common.utils.toast;

import android.widget.Toast;

import com.baidu.searchbox.common.runtime.AppRuntime;

/**
 * Shows a short toast.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(String text) {
        Toast.makeText(AppRuntime.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
