/*
 * Captures the current screen and window metrics as a snapshot, turns a snapshot into JSON, and
 * wraps an old and a new snapshot into a "displayChange" message. buildDisplayChangeEvent reads
 * density from the default display and pixel sizes from SwanAppController, converts sizes with
 * px2dp, and takes orientation and display mode from the display runtime. The navigation bar
 * margin is then derived from that mode through getActionBarTopMargin. toJSon writes each field
 * under its KEY_ constant, and createDisplayChangeMessage puts the two JSON strings under oldValue
 * and newValue.
 */
package com.baidu.swan.apps.display;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.WindowManager;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.api.module.utils.SystemInfoApi;
import com.baidu.swan.apps.event.message.SwanAppCommonMessage;
import com.baidu.swan.apps.framework.SwanFrameConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.view.SwanAppHalfScreenView;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SwanDisplayChangeEvent {
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanDisplayChangeEvent";

    public static final String EVENT_NAME_DISPLAY_CHANGE = "displayChange";

    public static final String KEY_PIXEL_RATIO = "pixelRatio";
    public static final String KEY_SCREEN_WIDTH = "screenWidth";
    public static final String KEY_SCREEN_HEIGHT = "screenHeight";
    public static final String KEY_WINDOW_WIDTH = "windowWidth";
    public static final String KEY_WINDOW_HEIGHT = "windowHeight";
    public static final String KEY_STATUS_BAR_HEIGHT = "statusBarHeight";
    public static final String KEY_FONT_SIZE_SETTING = "fontSizeSetting";
    public static final String KEY_DEVICE_PIXEL_RATIO = "devicePixelRatio";
    public static final String KEY_SAFE_AREA = "safeArea";
    public static final String KEY_ORIENTATION = "orientation";
    public static final String KEY_DISPLAY_MODE = "displayMode";
    public static final String KEY_NAVIGATION_BAR_TOP_MARGIN = "navigationBarTopMargin";

    public static final String KEY_OLD_VALUE = "oldValue";
    public static final String KEY_NEW_VALUE = "newValue";

    /**
     * @see DisplayMetrics#density
     */
    public float pixelRatio;

    /**
     * width of the screen
     */
    public int screenWidth;

    /**
     * height of the screen
     */
    public int screenHeight;

    /**
     * width of the window
     */
    public int windowWidth;

    /**
     * height of the window
     */
    public int windowHeight;

    /**
     * height of the statusBar
     */
    public int statusBarHeight;

    /**
     * the fontsize level
     */
    public int fontSizeSetting;

    /**
     * @see DisplayMetrics#density
     */
    public float devicePixelRatio;

    /**
     * position info of the safe area
     */
    public JSONObject safeArea;

    /**
     * screen orientation
     */
    public String orientation;

    /**
     * display mode, e.g. "full" or "half"
     */
    public String displayMode;

    /**
     * swan app navigation bar top margin
     */
    public int navigationBarTopMargin;

    /**
     * Starting safeArea as an empty object means a snapshot whose safe area lookup fails still
     * serialises it as {} instead of dropping the key.
     */
    public SwanDisplayChangeEvent(){
        safeArea = new JSONObject();
    }

    /**
     * Build a SwanDisplayChangeEvent by cur screen metrics
     */
    public static SwanDisplayChangeEvent buildDisplayChangeEvent() {
        SwanDisplayChangeEvent event = new SwanDisplayChangeEvent();
        WindowManager windowManager = (WindowManager) AppRuntime.getAppContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // pixelRatio and devicePixelRatio both come from the same density, so in a built event
        // they are always equal.
        event.pixelRatio = displayMetrics.density;
        // The window fields come from the safe size while the screen fields come from the full
        // screen size, so the window values can be smaller than the screen values.
        Pair<Integer, Integer> windowSafeSize = SwanAppController.getInstance().getCurWindowSafeSize();
        Pair<Integer, Integer> screenSize = SwanAppController.getInstance().getCurScreenSize();

        event.screenWidth = SwanAppUIUtils.px2dp(screenSize.first);
        event.screenHeight = SwanAppUIUtils.px2dp(screenSize.second);
        event.windowWidth = SwanAppUIUtils.px2dp(windowSafeSize.first);
        event.windowHeight = SwanAppUIUtils.px2dp(windowSafeSize.second);
        event.statusBarHeight = SwanAppUIUtils.px2dp(SwanAppUIUtils.getStatusBarHeight());
        event.fontSizeSetting = SwanAppRuntime.getConfigRuntime().getCurrentFontSizeLevel();
        event.devicePixelRatio = displayMetrics.density;
        // If getSafeArea throws, safeArea keeps the empty object set by the constructor.
        try {
            event.safeArea = SystemInfoApi.getSafeArea(AppRuntime.getAppContext(), screenSize);
        } catch (JSONException e) {
        }
        event.orientation = SwanAppRuntime.getSwanDisplayRuntime().getOrientation();
        event.displayMode = SwanAppRuntime.getSwanDisplayRuntime().getDisplayMode();
        // displayMode has to be assigned before this line because the margin is chosen from it;
        // the pixel margin is converted here like the other sizes.
        event.navigationBarTopMargin = SwanAppUIUtils.px2dp(getActionBarTopMargin(event.displayMode));

        return event;
    }

    /**
     * Returns the margin in the units px2dp takes: 0 for an empty, null or unknown mode, the
     * status bar height for "full", and for "half" a value chosen first from the frame container's
     * runtimeMode and otherwise from the app's runtime model.
     */
    public static int getActionBarTopMargin(String mode) {
        if (DEBUG) {
            Log.d(TAG, "getActionBarTopMargin:" + mode);
        }
        // Besides giving 0 for an empty mode, this check keeps a null mode away from the switch,
        // which would throw on a null string.
        if (TextUtils.isEmpty(mode)) {
            return 0;
        }

        switch (mode) {
            case "full":
                return SwanAppUIUtils.getStatusBarHeight();
            case "half":
                if (Swan.get().getSwanFrameContainer() != null) {
                    SwanFrameConfig frameConfig = Swan.get().getSwanFrameContainer().getFrameConfig();
                    if (frameConfig != null) {
                        if (DEBUG) {
                            Log.d(TAG, "getActionBarTopMargin frameConfig:" + frameConfig.runtimeMode);
                        }
                        // runtimeMode "2" gives the half-screen action bar margin and "1" gives 0;
                        // any other value falls through to the app-level check below.
                        if (TextUtils.equals(frameConfig.runtimeMode, "2")) {
                            return SwanAppHalfScreenView.ACTION_BAR_TOP_MARGIN;
                        } else if (TextUtils.equals(frameConfig.runtimeMode, "1")) {
                            return 0;
                        }
                    }
                }

                // Reached when there is no frame container, no frame config, or a runtimeMode
                // other than "1" or "2"; here only model "2" yields a nonzero margin.
                String model = Swan.get().getApp().getInfo().getRuntimeModel();
                if (DEBUG) {
                    Log.d(TAG, "getActionBarTopMargin:" + model);
                }
                return TextUtils.equals(model, "2")
                        ? SwanAppHalfScreenView.ACTION_BAR_TOP_MARGIN : 0;
            default:
                return 0;
        }
    }

    /**
     * Convert displayChangeEvent to Json
     */
    public static String toJSon(SwanDisplayChangeEvent event) {
        // A null event gives the string "{}".
        JSONObject jsonObject = new JSONObject();
        if(event == null) {
            return jsonObject.toString();
        }
        try {
            // org.json rejects NaN or infinite doubles with JSONException; the catch below then
            // skips the remaining keys and returns the keys written so far.
            jsonObject.put(KEY_PIXEL_RATIO, event.pixelRatio);
            jsonObject.put(KEY_SCREEN_WIDTH, event.screenWidth);
            jsonObject.put(KEY_SCREEN_HEIGHT, event.screenHeight);
            jsonObject.put(KEY_WINDOW_WIDTH, event.windowWidth);
            jsonObject.put(KEY_WINDOW_HEIGHT, event.windowHeight);
            jsonObject.put(KEY_STATUS_BAR_HEIGHT, event.statusBarHeight);
            jsonObject.put(KEY_FONT_SIZE_SETTING, event.fontSizeSetting);
            jsonObject.put(KEY_DEVICE_PIXEL_RATIO, event.devicePixelRatio);
            jsonObject.put(KEY_SAFE_AREA, event.safeArea);
            // org.json removes the key when the value is null, so a null orientation or display
            // mode leaves that key out of the JSON.
            jsonObject.put(KEY_ORIENTATION, event.orientation);
            jsonObject.put(KEY_DISPLAY_MODE, event.displayMode);
            jsonObject.put(KEY_NAVIGATION_BAR_TOP_MARGIN, event.navigationBarTopMargin);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    /**
     * Either snapshot may be null, and that side then carries "{}".
     */
    public static SwanAppCommonMessage createDisplayChangeMessage(SwanDisplayChangeEvent oldEvent,
                                                                  SwanDisplayChangeEvent newEvent) {
        // TreeMap keeps keys sorted, so iterating the params gives newValue before oldValue.
        Map<String, String> params = new TreeMap<String, String>();
        params.put(KEY_OLD_VALUE, SwanDisplayChangeEvent.toJSon(oldEvent));
        params.put(KEY_NEW_VALUE, SwanDisplayChangeEvent.toJSon(newEvent));
        if(DEBUG){
            Log.d(TAG, "displayChangeMsg:" + params);
        }
        return new SwanAppCommonMessage(EVENT_NAME_DISPLAY_CHANGE, params);
    }
}
