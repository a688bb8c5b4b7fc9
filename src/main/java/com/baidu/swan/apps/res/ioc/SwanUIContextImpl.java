/*
 * Exposes the host runtime's UI settings through the ISwanUIContext interface by handing each call
 * to a runtime, helper or device-info object, so the class holds no state of its own. The A/B
 * switches, night mode and elder mode are read from SwanAppRuntime, and font size is read from
 * FontSizeSettingHelper. Notch queries forward the caller's Context. The navigation-style check
 * looks up the topmost fragment at the moment of the call.
 */
package com.baidu.swan.apps.res.ioc;

import android.content.Context;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.ioc.ISwanUIContext;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.util.SwanAppRomUtils;
import com.baidu.swan.device.info.ioc.SwanDeviceInfo;

/**
 * 对外提供接口
 */
@Service
@Singleton
public class SwanUIContextImpl implements ISwanUIContext {

    @Override
    public boolean getBooleanABSwitch(String key, boolean defaultValue) {
        // The caller's default is handed to the A/B runtime along with the key, and that runtime
        // decides the returned value.
        return SwanAppRuntime.getSwanAppAbTestRuntime().getSwitch(key, defaultValue);
    }

    @Override
    public String getBrand() {
        return SwanDeviceInfo.INSTANCE.getBrand();
    }

    @Override
    public int getFontSizeLevel() {
        return FontSizeSettingHelper.getFontSizeLevel();
    }

    @Override
    public int getFontSizeLevel(boolean isBaseMenu) {
        // Forwards the flag unchanged, so the helper decides how a base menu changes the level.
        return FontSizeSettingHelper.getFontSizeLevel(isBaseMenu);
    }

    @Override
    public float getFontSizeRadio() {
        return FontSizeSettingHelper.getFontSizeRadio();
    }

    @Override
    public boolean getNightModeSwitcherState() {
        return SwanAppRuntime.getNightModeRuntime().getNightModeSwitcherState();
    }

    @Override
    public int getNotchHeight(Context context) {
        return SwanAppRomUtils.getPortraitTopNotchHeight(context);
    }

    @Override
    public boolean hasNotch(Context context) {
        return SwanAppRomUtils.hasNotchInScreen(context);
    }

    @Override
    public boolean isDebug() {
        return SwanAppLibConfig.DEBUG;
    }

    @Override
    public boolean isElderMode() {
        return SwanAppRuntime.getElderConfigRuntime().isElderMode();
    }

    @Override
    public boolean isEnableNaviStyleCustom() {
        // Only the topmost fragment is consulted, so the answer can change as pages are pushed or
        // popped.
        SwanAppFragment swanAppFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        // With no fragment on top, custom navigation style is reported as disabled instead of
        // throwing.
        if (swanAppFragment == null) {
            return false;
        }

        return swanAppFragment.isEnableNaviStyleCustom();
    }
}
