/*
 * Handles the focus and blur calls that a mini-app page makes for natively drawn input and
 * textarea widgets, and reports keyboard events back to the page through a callback name. focus
 * reads the widget's position and options and converts them from dp to px. It hands them to the
 * shared InlineInputV2Controller, then simulates a tap on the widget, shows a custom keyboard, or
 * replies at once when the system keyboard is already up. blur scrolls the page back and hides the
 * custom keyboard and confirm bar. State set by focus, above all mCallback, mInputType and
 * mShowConfirmBar, is read later by the listener objects and by blur.
 */
package com.baidu.swan.apps.inlinewidgetv2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.unitedscheme.SchemeConfig;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.inlinewidget.input.keyboard.InlineKeyboardPopupWindow;
import com.baidu.swan.apps.inlinewidgetv2.input.InlineInputV2Controller;
import com.baidu.swan.apps.inlinewidgetv2.textarea.InlineTextareaV2Controller;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.publisher.utils.SoftInputUtil;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;
import com.baidu.webkit.sdk.WebView;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版同层元素调起键盘、失焦
 */
public class InlineWidgetV2Api extends SwanBaseApi {
    public static final String TAG = "InlineWidgetV2Api";
    public static final String ACTION_FOCUS = "focus";
    public static final String WHITELIST_FOCUS = "swanAPI/focus";
    public static final String ACTION_BLUR = "blur";
    public static final String WHITELIST_BLUR = "swanAPI/blur";

    public static final String ACTION_FOCUS_WEBVIEW = "focusWebview";
    public static final String WHITELIST_FOCUS_WEBVIEW = "swanAPI/focusWebview";

    /**
     * Keys of the position object in focus params; their values are in dp and are converted to px
     * with dp2px.
     */
    public static final String KEY_POSITION = "position";
    public static final String KEY_POSITION_TOP = "top";
    public static final String KEY_POSITION_LEFT = "left";
    public static final String KEY_POSITION_WIDTH = "width";
    public static final String KEY_INPUT_HEIGHT = "height";
    // 键盘遮挡高度
    public static final String KEY_CURSOR_SPACING = "cursorSpacing";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CONFIRM_TYPE = "confirmType";
    // 光标聚焦时是否自动调整到 cursorSpacing，默认 false
    public static final String KEY_ADJUST_POSITION = "adjustPosition";
    // 自动聚焦，默认false
    public static final String KEY_AUTO_FOCUS = "autofocus";
    // 是否给键盘加上完成按钮，默认false
    public static final String KEY_SHOW_CONFIRM_BAR = "showConfirmBar";

    public static final String KEY_COMPONENT_ID = "componentId";
    // 输入框超出 WebView 容器时使用的 top 值
    public static final String KEY_POSITION_OFFSETTOP = "offsetTop";

    /**
     * Type value that selects the system keyboard; any other type is handled as a custom keyboard.
     */
    public static final String KEYBOARD_TYPE_TEXT = "text";

    /**
     * Keys and event names placed in the data object of each callback sent to the page; eventName
     * tells the page which event fired.
     */
    public static final String CALLBACK_TAG = "【KeyboardCallback】";
    public static final String CALLBACK_DATA_TYPE_EVENT_NAME = "eventName";
    public static final String CALLBACK_DATA_TYPE_TYPE = "type";
    public static final String CALLBACK_DATA_INPUT_TYPE_INPUT = "input";
    public static final String CALLBACK_DATA_INPUT_TYPE_DELETE = "delete";
    public static final String CALLBACK_DATA_TYPE_VALUE = "value";
    public static final String CALLBACK_DATA_TYPE_KEYBOARD_HEIGHT = "keyboardHeight";
    public static final String CALLBACK_KEYBOARD_ON_INPUT = "customInput";
    public static final String CALLBACK_KEYBOARD_ON_KEYBOARD_SHOW = "showKeyboard";
    public static final String CALLBACK_KEYBOARD_ON_KEYBOARD_HIDE = "hideKeyboard";
    public static final String CALLBACK_KEYBOARD_ON_CONFIRMBAR_CLICK = "confirm";
    /**
     * Success message for callbacks, loaded from app resources by the static block below when the
     * class is initialized.
     */
    public static String CALLBACK_MESSAGE_SUCCESS = null;

    public static final int DEF_HEIGHT = 0;

    // 标记是否是由 FE 触发失焦，如果是，回调时不需要返回 hideKeyboard
    public boolean mFETriggerBlur;
    /**
     * Callback name from the latest focus call; every listener reads it when it fires, so events
     * after a new focus go to the new callback.
     */
    public String mCallback;

    // inline 元素对应的输入框的高度
    public int mInputHeight;
    // 自定义键盘的高度
    public int mKeyboardHeight;
    // 键盘遮挡光标高度
    public int mCursorSpacing;
    //键盘样式的类型
    public String mInputType;
    //标识当前输入框是否需要显示完成栏
    public boolean mShowConfirmBar;
    // 获取正在使用的从层 id
    public String mSlaveId;
    /**
     * Created lazily on the main looper by click or autoFocusWebview and then reused, so posted
     * taps and focus requests run in the order they were posted.
     */
    public Handler mKeyboardHandler;
    public Context mContext;
    /**
     * Fragment taken from the controller during focus; autoFocusWebview does nothing while it is
     * null.
     */
    public SwanAppFragment mFragment;

    //表示唯一的componentId
    public String mComponentId;
    static {
        CALLBACK_MESSAGE_SUCCESS = SchemeConfig.getAppContext().getString(R.string.united_scheme_err_message_ok);
    }

    public InlineWidgetV2Api(@NonNull ISwanApiContext context) {
        super(context);
    }

    @Override
    public String getApiModule() {
        return "NewInlineWidget";
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @BindApi(module = "NewInlineWidget", name = ACTION_FOCUS, whitelistName = WHITELIST_FOCUS)
    public SwanApiResult focus(@NonNull JSONObject params) {
        // Result code 1001 is used when the app or its activity is missing, and 202 when a
        // required parameter is absent.
        if (SwanApp.get() == null) {
            return new SwanApiResult(1001,
                    "swan app is null");
        }
        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return new SwanApiResult(1001,
                    "swan app activity is null");
        }
        // optString yields an empty string when cb is missing, which the isEmpty check then
        // rejects.
        mCallback = params.optString("cb");
        if (TextUtils.isEmpty(mCallback)) {
            SwanAppLog.e(TAG, "callback is null");
            return new SwanApiResult(202, "callback is null");
        }
        JSONObject position = params.optJSONObject(KEY_POSITION);
        if (position == null) {
            return new SwanApiResult(202, "position is null");
        }
        // 输入框位置（px）
        int cursorY = SwanAppUIUtils.dp2px((float) position.optDouble(KEY_POSITION_TOP));
        // Each position value is read as a double and cast to float before conversion; a missing
        // key makes optDouble return NaN, which is passed on to dp2px.
        int cursorX = SwanAppUIUtils.dp2px((float) position.optDouble(KEY_POSITION_LEFT));
        int width = SwanAppUIUtils.dp2px((float) position.optDouble(KEY_POSITION_WIDTH));
        mInputHeight = SwanAppUIUtils.dp2px((float) position.optDouble(KEY_INPUT_HEIGHT));
        // cursorSpacing is read with optInt, so a fractional value such as 12.5 is cut to 12
        // before dp2px, and a missing key gives 0.
        mCursorSpacing = SwanAppUIUtils.dp2px(params.optInt(KEY_CURSOR_SPACING));
        mComponentId = params.optString(KEY_COMPONENT_ID);
        // When type is absent, the system keyboard type text is assumed.
        mInputType = params.optString(KEY_TYPE, "text");
        boolean adjustPosition = params.optBoolean(KEY_ADJUST_POSITION);
        boolean isAutoFocus = params.optBoolean(KEY_AUTO_FOCUS);
        mShowConfirmBar = params.optBoolean(KEY_SHOW_CONFIRM_BAR);
        mSlaveId = SwanAppController.getInstance().getSlaveWebViewId();

        mContext = SwanAppRuntime.getAppContext();
        mFragment = InlineInputV2Controller.getInstance().getCurrentFragment();
        // The controller gets the top, height, spacing, type, system listener and flags before any
        // tap or keyboard request is posted below.
        InlineInputV2Controller.getInstance()
                .setComponentInfo(cursorY, mInputHeight, mCursorSpacing, mInputType,
                        mSystemKeyboardListener, adjustPosition, mShowConfirmBar);
        if (isAutoFocus) {
            // 先模拟点击输入框中心；点击坐标超出屏幕时直接聚焦 WebView

            // API 返回的 y 值相对于 WebView，非自定义导航栏时需加上状态栏和标题栏高度得到屏幕上的 y
            int statusBarHeight = SoftInputUtil.getStatusBarHeight(mContext);
            int barHeight = activity.getResources()
                    .getDimensionPixelOffset(com.baidu.swan.apps.ui.R.dimen.aiapps_normal_base_action_bar_height);
            // The tap point is the widget centre in px: for example, left 30 and width 300 give x
            // 180, and top 200 and height 90 give y 245.
            int absoluteCursorX = cursorX + width / 2;
            // top + inputHeight / 2 = 中心点y值
            int absoluteCursorY = cursorY + mInputHeight / 2;
            // Without a custom navigation style the page sits below the status bar and the action
            // bar, so both heights are added: with 60 and 132, the y of 245 becomes 437.
            if (!mFragment.isEnableNaviStyleCustom()) {
                absoluteCursorY += statusBarHeight + barHeight;
            }
            // 如果cursorY小于WebView Container的高度，说明输入框在WebView容器内
            int webViewHeight = mFragment.getWebViewContainer().getHeight();
            // 模拟点击该位置
            if (cursorY < webViewHeight) {
                // A top smaller than the container height means the widget lies inside the WebView
                // container, so the y from top is used.
                click(absoluteCursorX, absoluteCursorY);
            } else {
                // 输入框不在WebView容器内时，以 offsetTop 计算 y 值
                int offsetTop = SwanAppUIUtils.dp2px((float) position.optDouble(KEY_POSITION_OFFSETTOP));
                // Outside the container the y comes from offsetTop plus half the height instead:
                // offsetTop 400 and height 90 give 445 before the bar heights are added.
                absoluteCursorY = mInputHeight / 2 + offsetTop;
                if (!mFragment.isEnableNaviStyleCustom()) {
                    absoluteCursorY += statusBarHeight + barHeight;
                }

                click(absoluteCursorX, absoluteCursorY);
            }

            // This check runs after the tap has been posted; when the point falls outside the
            // screen width or full height, the WebView is also focused directly through
            // autoFocusWebview.
            if (absoluteCursorY < 0
                    || absoluteCursorY > SwanAppUIUtils.getFullScreenHeight(Swan.get().getActivity())
                    || absoluteCursorX < 0 || absoluteCursorX > SwanAppUIUtils.getDisplayWidth(mContext)) {
                autoFocusWebview();
            }
        } else {
            // Without autofocus no tap is simulated: a non-text type shows the custom keyboard,
            // and the text type only answers when the system keyboard is already open.
            if (!TextUtils.equals(mInputType, KEYBOARD_TYPE_TEXT)) {
                InlineInputV2Controller.getInstance()
                        .postShowCustomKeyboard(mInputType, mCustomKeyboardListener);
                // adjust position.
                if (adjustPosition) {
                    // The custom keyboard height comes from a fixed dimension resource, and the
                    // page is scrolled up by it only when adjustPosition is set.
                    mKeyboardHeight = activity.getResources()
                            .getDimensionPixelOffset(com.baidu.swan.apps.R.dimen.aiapps_keyboard_total_height);
                    InlineInputV2Controller.getInstance()
                            .postScrollUpWhenKeyboardShow(cursorY, mInputHeight, mKeyboardHeight, mCursorSpacing);
                }
            } else {
                //使用SystemKeyboard的时候
                //当前正在显示SystemKeyboard的时候，不做任何操作，直接返回cb
                if (InlineInputV2Controller.getInstance().hasShowSystemKeyboard()) {
                    // The page gets a showKeyboard reply right away, carrying the height exactly
                    // as the controller returns it.
                    JSONObject data = new JSONObject();
                    try {
                        data.put(CALLBACK_DATA_TYPE_EVENT_NAME, CALLBACK_KEYBOARD_ON_KEYBOARD_SHOW);
                        data.put(CALLBACK_DATA_TYPE_KEYBOARD_HEIGHT,
                                InlineInputV2Controller.getInstance().getSystemKeyboardHeight());
                    } catch (JSONException e) {
                    }
                    invokeCallback(mCallback, new SwanApiResult(0, CALLBACK_MESSAGE_SUCCESS, data));
                }
            }

        }

        // Code 0 is returned whenever the checks pass; keyboard events reach the page later
        // through mCallback.
        return new SwanApiResult(0);
    }

    @BindApi(module = "NewInlineWidget", name = ACTION_BLUR, whitelistName = WHITELIST_BLUR)
    public SwanApiResult blur(@NonNull JSONObject params) {
        if (SwanApp.get() == null) {
            return new SwanApiResult(1001,
                    "swan app is null");
        }
        // type comes from the blur params, not from mInputType; when it is absent it is an empty
        // string and counts as a custom keyboard.
        String type = params.optString(KEY_TYPE);
        //处理同层安卓输入框遮盖问题的滚动
        InlineInputV2Controller.getInstance().postScrollBackWhenKeyboardHide();

        // 非系统键盘时隐藏自定义键盘
        if (!TextUtils.equals(type, KEYBOARD_TYPE_TEXT)) {
            // 自定义键盘正在显示时，标记为 FE 触发的失焦
            if (InlineInputV2Controller.getInstance().hasShowCustomKeyboard()) {
                // Set only while a custom keyboard is open, so the hide this blur causes is not
                // reported; onKeyboardHide of the custom listener clears it again.
                mFETriggerBlur = true;
            }
            InlineInputV2Controller.getInstance().postHideCustomKeyboard();
        }

        // Uses the confirm bar flag left by the last focus call.
        if (mShowConfirmBar) {
            InlineTextareaV2Controller.getInstance().postHideConfirmBar();
        }
        return new SwanApiResult(0);
    }

    /**
     * 使用 keyboard 时的 listener
     */
    public InlineKeyboardPopupWindow.IKeyboardListener mCustomKeyboardListener =
            new InlineKeyboardPopupWindow.IKeyboardListener() {
                // Each typed text is sent as a customInput event of type input, with the text as
                // its value.
                @Override
                public void onInput(String inputText) {
                    printLog("onInput", "inputText: " + inputText);
                    JSONObject data = new JSONObject();
                    try {
                        data.put(CALLBACK_DATA_TYPE_EVENT_NAME, CALLBACK_KEYBOARD_ON_INPUT);
                        data.put(CALLBACK_DATA_TYPE_TYPE, CALLBACK_DATA_INPUT_TYPE_INPUT);
                        data.put(CALLBACK_DATA_TYPE_VALUE, inputText);
                    } catch (JSONException e) {
                    }
                    invokeCallback(mCallback, new SwanApiResult(0, CALLBACK_MESSAGE_SUCCESS, data));
                }

                @Override
                public void onDeletePressed() {
                    printLog("onDeletePressed", null);
                    JSONObject data = new JSONObject();
                    try {
                        data.put(CALLBACK_DATA_TYPE_EVENT_NAME, CALLBACK_KEYBOARD_ON_INPUT);
                        data.put(CALLBACK_DATA_TYPE_TYPE, CALLBACK_DATA_INPUT_TYPE_DELETE);
                        // A delete is reported as a customInput event of type delete; putting null
                        // removes the key, so the data carries no value field.
                        data.put(CALLBACK_DATA_TYPE_VALUE, null);
                    } catch (JSONException e) {
                    }
                    invokeCallback(mCallback, new SwanApiResult(0, CALLBACK_MESSAGE_SUCCESS, data));
                }

                @Override
                public void onKeyboardShow(int keyboardHeight) {
                    printLog("onKeyboardShow", "height: " + keyboardHeight);
                    JSONObject data = new JSONObject();
                    try {
                        data.put(CALLBACK_DATA_TYPE_EVENT_NAME, CALLBACK_KEYBOARD_ON_KEYBOARD_SHOW);
                        // The height arrives in px and is sent to the page in dp.
                        data.put(CALLBACK_DATA_TYPE_KEYBOARD_HEIGHT, SwanAppUIUtils.px2dp(keyboardHeight));
                    } catch (JSONException e) {
                    }
                    invokeCallback(mCallback, new SwanApiResult(0, CALLBACK_MESSAGE_SUCCESS, data));
                }

                @Override
                public void onKeyboardHide() {
                    printLog("onKeyboardHide", null);
                    // 由 FE 触发的失焦不回调 hideKeyboard
                    if (mFETriggerBlur) {
                        // Both branches reset the flag, so one blur from the page suppresses at
                        // most one hideKeyboard event.
                        mFETriggerBlur = false;
                    } else {
                        mFETriggerBlur = false;
                        JSONObject data = new JSONObject();
                        try {
                            data.put(CALLBACK_DATA_TYPE_EVENT_NAME, CALLBACK_KEYBOARD_ON_KEYBOARD_HIDE);
                        } catch (JSONException e) {
                        }
                        invokeCallback(mCallback, new SwanApiResult(0, CALLBACK_MESSAGE_SUCCESS, data));
                    }
                }

                private void printLog(String action, @Nullable String extraMsg) {

                }
            };

    /**
     * Given to the controller in focus; it shows or hides the confirm bar with the system keyboard
     * when showConfirmBar was set, and reports each change to the page.
     */
    public InlineInputV2Controller.ISystemKeyboardListener mSystemKeyboardListener =
            new InlineInputV2Controller.ISystemKeyboardListener() {
                @Override
                public void onKeyboardShow(int keyboardHeight) {
                    //键盘弹出时显示完成栏
                    if (mShowConfirmBar) {
                        // The confirm bar listener is registered before the bar is shown, so a
                        // click on the bar reaches the page as a confirm event.
                        InlineTextareaV2Controller.getInstance().setConfirmBarCallbackListener(mConfirmBarListener);
                        InlineTextareaV2Controller.getInstance().postShowConfirmBar(keyboardHeight);

                    }
                    JSONObject data = new JSONObject();
                    try {
                        data.put(CALLBACK_DATA_TYPE_EVENT_NAME, CALLBACK_KEYBOARD_ON_KEYBOARD_SHOW);
                        data.put(CALLBACK_DATA_TYPE_KEYBOARD_HEIGHT, SwanAppUIUtils.px2dp(keyboardHeight));
                    } catch (JSONException e) {
                    }
                    invokeCallback(mCallback, new SwanApiResult(0, CALLBACK_MESSAGE_SUCCESS, data));
                }

                @Override
                public void onKeyboardHide() {
                    //键盘隐藏时隐藏完成栏
                    if (mShowConfirmBar) {
                        InlineTextareaV2Controller.getInstance().postHideConfirmBar();
                    }
                    JSONObject data = new JSONObject();
                    try {
                        data.put(CALLBACK_DATA_TYPE_EVENT_NAME, CALLBACK_KEYBOARD_ON_KEYBOARD_HIDE);
                    } catch (JSONException e) {
                    }
                    invokeCallback(mCallback, new SwanApiResult(0, CALLBACK_MESSAGE_SUCCESS, data));
                }
            };

    /**
     * Reports a tap on the confirm bar as a confirm event that carries no other data.
     */
    public InlineTextareaV2Controller.IConfirmBarCallbackListener mConfirmBarListener =
            new InlineTextareaV2Controller.IConfirmBarCallbackListener() {

                @Override
                public void onConfirmBtnClick() {
                    JSONObject data = new JSONObject();
                    try {
                        data.put(CALLBACK_DATA_TYPE_EVENT_NAME, CALLBACK_KEYBOARD_ON_CONFIRMBAR_CLICK);
                    } catch (JSONException e) {
                    }
                    invokeCallback(mCallback, new SwanApiResult(0, CALLBACK_MESSAGE_SUCCESS, data));
                }

            };

    /**
     * 模拟点击
     */
    private void click(final float x, final float y) {
        if (mKeyboardHandler == null) {
            mKeyboardHandler = new Handler(mContext.getMainLooper());
        }

        Runnable clickRunnable = new Runnable() {
            @Override
            public void run() {
                // Builds a shell input tap command from the px coordinates; float concatenation
                // writes them with a decimal part, such as 180.0 437.0.
                String cmd = "input tap " + x + " " + y;
                try {
                    // Runs the command as a separate process; an IOException is only printed, and
                    // focus has already returned 0 by then.
                    Runtime.getRuntime().exec(cmd);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        // The command is started from the main-looper handler, not from the thread that called
        // focus.
        mKeyboardHandler.post(clickRunnable);
    }

    /**
     * Focuses the page's current WebView, points the input method at it, and then asks the
     * controller for a custom keyboard of the stored type.
     */
    private void autoFocusWebview() {
        if (mFragment != null) {
            Runnable focusRunnable = new Runnable() {
                @Override
                public void run() {
                    // 当前祖先WebView
                    WebView swanWebView = (WebView) mFragment.getCurrentWebViewManager().getWebView()
                            .getCurrentWebView();

                    //1. 聚焦WebView
                    if (!swanWebView.hasFocus()) {
                        // The WebView is asked for focus only when it lacks it, before the input
                        // method is pointed at it.
                        swanWebView.requestFocus();
                    }
                    //2. 聚焦Input
                    InputMethodManager imm =
                            (InputMethodManager) swanWebView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    try {
                        // focusIn is looked up by reflection on the InputMethodManager; when it is
                        // missing, inaccessible or throws, the error is dropped and the keyboard
                        // request below still runs.
                        imm.getClass().getMethod("focusIn", View.class).invoke(imm, swanWebView);
                    } catch (NoSuchMethodException e) {
                    } catch (IllegalAccessException e) {
                    } catch (InvocationTargetException e) {
                    }
                    // mInputType is read when the runnable runs, so a focus call made in between
                    // decides which keyboard appears.
                    InlineInputV2Controller.getInstance()
                            .postShowCustomKeyboard(mInputType, mCustomKeyboardListener);
                }
            };
            if (mKeyboardHandler == null) {
                mKeyboardHandler = new Handler(mContext.getMainLooper());
            }
            mKeyboardHandler.post(focusRunnable);
        }
    }
}
