package com.baidu.newbridge.utils.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.xin.aiqicha.R;

/**
 * 桌面图标切换。The default icon is the launcher activity itself; each member icon is an
 * activity-alias of it, disabled until chosen. A chosen type is kept in changeType and applied when
 * the app goes to the background, because switching components may close the running task.
 */
public class LauncherIconManager {
    /**
     * The icon to switch to at the next background, or null for no change.
     */
    public static IconType changeType;

    public enum IconType {
        DEFAULT("default", null, R.drawable.app_icon, "默认图标"),
        SVIP("svip", "com.baidu.newbridge.fast.SvipIconAlias", R.drawable.app_icon_svip, "超级会员"),
        PVIP("pvip", "com.baidu.newbridge.fast.PvipIconAlias", R.drawable.app_icon_pvip, "专业会员");

        private final String name;
        private final String alias;
        private final int iconRes;
        private final String label;

        IconType(String name, String alias, int iconRes, String label) {
            this.name = name;
            this.alias = alias;
            this.iconRes = iconRes;
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getLabel() {
            return label;
        }

        /**
         * An unknown or empty name gives DEFAULT.
         */
        public static IconType fromName(String name) {
            for (IconType type : values()) {
                if (type.name.equalsIgnoreCase(String.valueOf(name))) {
                    return type;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * The member icon whose alias is enabled, else DEFAULT.
     */
    public static IconType getCurrent(Context context) {
        if (context == null) {
            context = NewBridgeApplication.context;
        }
        PackageManager pm = context.getPackageManager();
        for (IconType type : IconType.values()) {
            if (type.alias == null) {
                continue;
            }
            int state = pm.getComponentEnabledSetting(new ComponentName(context, type.alias));
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                return type;
            }
        }
        return IconType.DEFAULT;
    }

    /**
     * Applies changeType, if any and different from the current icon, then clears it.
     */
    public static void checkChange() {
        IconType type = changeType;
        changeType = null;
        Context context = NewBridgeApplication.context;
        if (type == null || context == null || type == getCurrent(context)) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        for (IconType item : IconType.values()) {
            String component = item.alias != null ? item.alias : getTargetActivity(context, pm);
            if (component == null) {
                continue;
            }
            int state = item == type ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            pm.setComponentEnabledSetting(new ComponentName(context, component), state,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * The launcher activity the member aliases point at, or null if it cannot be found.
     */
    private static String getTargetActivity(Context context, PackageManager pm) {
        for (IconType type : IconType.values()) {
            if (type.alias == null) {
                continue;
            }
            try {
                return pm.getActivityInfo(new ComponentName(context, type.alias),
                        PackageManager.GET_DISABLED_COMPONENTS).targetActivity;
            } catch (PackageManager.NameNotFoundException e) {
                // try the next alias
            }
        }
        return null;
    }
}
