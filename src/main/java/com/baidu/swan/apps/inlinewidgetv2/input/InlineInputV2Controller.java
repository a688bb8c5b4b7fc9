/*
 * Manages the keyboards of the singleton inline input component: the system soft keyboard, and a
 * custom popup keyboard for non-text input types. setComponentInfo stores the input's top, height,
 * cursor spacing, type, listener and flags. Later keyboard events read these values back.
 * startSystemKeyboardListen uses an AsyncTask to register a layout listener on the activity decor
 * view. When that listener sees the system keyboard shown or hidden for a text input, it records
 * the state, scrolls the fragment's WebView container up or back, and notifies the registered
 * listener. Showing, hiding and scrolling are posted to a main-looper handler, so they run on the
 * UI thread in the order they were posted.
 */
package com.baidu.swan.apps.inlinewidgetv2.input;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.inlinewidget.input.keyboard.InlineKeyboardPopupWindow;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.SwanWrapper;
import com.baidu.swan.apps.textarea.OnSoftGlobalLayoutChangeListener;
import com.baidu.swan.apps.textarea.SoftKeyboardHelper;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.webkit.sdk.WebView;

/**
 * 原生组件InlineInput的controller
 */
public class InlineInputV2Controller {
    /**
     * Read once from the config runtime when the class loads.
     */
    public static final boolean DEBUG = SwanAppRuntime.getConfigRuntime().isDebug();

    /** 布局默认高度 */
    public static final int DEF_HEIGHT = 0;

    /** 确认按钮默认高度38dp */
    public static final int DEFAULT_HEIGHT_CONFIRM_BAR = 38;

    public static final String TAG = "InlineInputV2Controller";

    /**
     * Created on the app context's main looper, so posted work runs on the UI thread. Some post
     * methods recreate it when it is null.
     */
    public Handler mKeyboardHandler;

    public static final String KEYBOARD_TYPE_TEXT = "text";
    public static final String KEYBOARD_TYPE_DIGIT = "digit";
    public static final String KEYBOARD_TYPE_IDCARD = "idcard";

    /**
     * The currently shown custom keyboard popup, or null. showCustomKeyboard replaces it and
     * hideCustomKeyboard clears it.
     */
    public InlineKeyboardPopupWindow mKeyboardWindow;
    /**
     * Set and cleared only by the layout listener, and only while the input type is text.
     */
    public boolean mHasShowSystemKeyboard;

    /**
     * Last keyboard height reported by a keyboard-show event for a text input.
     */
    public int mSystemKeyboardHeight;
    /**
     * mTop, mInputHeight and mCursorSpacing are saved by setComponentInfo. They are passed to the
     * scroll-up logic when the system keyboard appears.
     */
    public int mTop;
    public int mInputHeight;
    public int mCursorSpacing;
    /**
     * Decides whether layout events are treated as system-keyboard events. Only the value "text"
     * is.
     */
    public String mInputType;
    public ISystemKeyboardListener mSystemKeyboardListener;
    public boolean mAdjustPosition;
    public boolean mShowConfirmBar;
    /**
     * Created lazily on the first startSystemKeyboardListen call and reused on later calls.
     */
    public OnSoftGlobalLayoutChangeListener mSoftGlobalLayoutChangeListener;

    private InlineInputV2Controller() {
        // Defaults to text, so keyboard events before setComponentInfo are handled as
        // system-keyboard events.
        mInputType = KEYBOARD_TYPE_TEXT;
        mKeyboardHandler = new Handler(SwanAppRuntime.getAppContext().getMainLooper());
   }

    /**
     * Volatile, so a thread in getInstance sees a fully constructed instance after the unlocked
     * null check.
     */
    public static volatile InlineInputV2Controller sInstance;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops a second construction.
     */
    public static InlineInputV2Controller getInstance() {
        if (sInstance == null) {
            synchronized (InlineInputV2Controller.class) {
                if (sInstance == null) {
                    sInstance = new InlineInputV2Controller();
                }
            }
        }
        return sInstance;
    }

    @Nullable
    private Activity getSwanActivity() {
        SwanWrapper app = SwanApp.get();
        // Null when no app is running, and showCustomKeyboard then does nothing.
        return app != null ? app.getActivity() : null;
    }

    /**
     * 收起自定义键盘
     */
    final void hideCustomKeyboard() {
        // Calling this with no popup shown is a no-op.
        if (mKeyboardWindow == null) {
            return;
        }

        mKeyboardWindow.dismiss();
        // Clearing the reference makes hasShowCustomKeyboard return false.
        mKeyboardWindow = null;
    }

    /**
     * 键盘收起时进行webview回滚
     */
    final void scrollBackWhenKeyboardHide() {
        SwanAppFragment fragment = getCurrentFragment();
        if (fragment == null) {
            return;
        }
        // Resets the container to the top only when it has been scrolled down.
        if (fragment.getWebViewContainer().getScrollY() > 0) {
            fragment.getWebViewContainer().setScrollY(0);
        }
    }

    /**
     * 键盘显示时调整组件位置和webview
     *
     * @param inputTop 输入框离顶部距离
     * @param height   输入框高度
     * @param keyHeight 键盘高度
     * @param cursor 光标和键盘底部的距离
     *
     * @return int 根据cursor spacing设置滚动
     */
    final int scrollUpWhenKeyboardShow(int inputTop, int height, int keyHeight, int cursor) {
        SwanAppFragment fragment = getCurrentFragment();
        if (fragment == null) {
            return 0;
        }

        // Without a NG WebView nothing is scrolled and 0 is returned.
        ISwanAppWebView webView = SwanAppController.getInstance().getNgWebView();
        int scrollDistance = 0;
        if (webView != null) {
            int webScrollY = webView.getWebViewScrollY();
            // Space from the input's bottom edge to the container bottom, plus the WebView's own
            // scroll and the bottom bar height from SwanAppUIUtils.
            int totalSpacing = (fragment.getWebViewContainer().getHeight() - inputTop - height) +
                    webScrollY + SwanAppUIUtils.getBottomBarHeight(SwanAppRuntime.getAppContext());
            // Cursor spacing can never exceed the space actually available below the input.
            int cursorSpacing = cursor > totalSpacing ? totalSpacing : cursor;
            // Free space left under the input once the keyboard is up. A negative value means the
            // keyboard covers the input.
            int toBottom = totalSpacing - keyHeight;
            // By default the container keeps its current scroll offset.
            scrollDistance = fragment.getWebViewContainer().getScrollY();

            // Example: container 1000, top 700, height 50, no extra scroll or bar gives
            // totalSpacing 250. With keyboard 400 and cursor 20, toBottom is -150, so the scroll
            // is 20 + 150 = 170.
            if (toBottom < 0) {
                scrollDistance = cursorSpacing - toBottom;
            } else if (cursorSpacing > toBottom) {
                scrollDistance = cursorSpacing - toBottom;
            }

            if (mShowConfirmBar) {
                if (scrollDistance > 0 && (toBottom < 0 || cursorSpacing > toBottom)) {
                    // A newly computed positive offset also lifts the input above the confirm
                    // bar. A kept current one already includes it.
                    scrollDistance += SwanAppUIUtils.dp2px(DEFAULT_HEIGHT_CONFIRM_BAR);
                } else if (scrollDistance == 0) {
                    // Height the input needs below it: the keyboard plus the cursor spacing.
                    int bottomToCursor = keyHeight + cursor;

                    // Applies when the input clears the keyboard and cursor spacing but not the
                    // confirm bar as well. Example with the bar at 114px: totalSpacing 250 and
                    // bottomToCursor 220 gives 250 < 334 and 250 > 220.
                    if (totalSpacing < SwanAppUIUtils.dp2px(DEFAULT_HEIGHT_CONFIRM_BAR)  + bottomToCursor
                            && totalSpacing > bottomToCursor) {
                        // Continuing the example: 220 + 114 - 250 scrolls 84px, enough to fit the
                        // bar.
                        scrollDistance = bottomToCursor +
                                SwanAppUIUtils.dp2px(DEFAULT_HEIGHT_CONFIRM_BAR) - totalSpacing;
                    }
                }
            }
            // Moves the fragment's container rather than the WebView content, so
            // scrollBackWhenKeyboardHide can undo it by resetting to 0.
            fragment.getWebViewContainer().setScrollY(scrollDistance);
        }

        return scrollDistance;
    }

    /**
     * show自定义键盘
     */
    final void showCustomKeyboard(int type, InlineKeyboardPopupWindow.IKeyboardListener listener) {
        Activity activity = getSwanActivity();
        if (activity == null) {
            return;
        }

        // Dismisses any earlier popup first, so at most one custom keyboard is shown at a time.
        if (mKeyboardWindow != null) {
            mKeyboardWindow.dismiss();
            mKeyboardWindow = null;
        }
        mKeyboardWindow = new InlineKeyboardPopupWindow(activity, type, listener);
        mKeyboardWindow.show();
    }

    /**
     * 获取当前存在组件层级的fragment
     *
     * @return 当前fragment
     */
    @Nullable
    public SwanAppFragment getCurrentFragment() {
        // Without a page manager there is no fragment to scroll, and callers skip their work.
        ISwanPageManager manager = SwanAppController.getInstance().getSwanPageManager();
        if (manager == null) {
            return null;
        }

        // Returns the first SwanAppFragment whose slave WebView id matches the controller's
        // current one.
        for (int i = 0, size = manager.getFragmentCount(); i < size; i++) {
            SwanAppBaseFragment fragment = manager.getFragment(i);
            if (fragment instanceof SwanAppFragment) {
                SwanAppFragment appFragment = (SwanAppFragment) fragment;
                if (TextUtils.equals(appFragment.getSlaveWebViewId(),
                        SwanAppController.getInstance().getSlaveWebViewId())) {
                    return appFragment;
                }
            }
        }
        return null;
    }

    /**
     * 获取系统键盘高度
     * @return 系统键盘高度
     */
    public int getSystemKeyboardHeight() {
        return mSystemKeyboardHeight;
    }

    /**
     * 是否已经现实了自定义键盘
     *
     * @return true：是 false：否
     */
    public boolean hasShowCustomKeyboard() {
        // True only while a popup exists and reports itself as showing.
        return mKeyboardWindow != null && mKeyboardWindow.isShowing();
    }

    /**
     * 是否已经现实了系统键盘
     *
     * @return true：是 false：否
     */
    public boolean hasShowSystemKeyboard() {
        return mHasShowSystemKeyboard;
    }

    /**
     * 隐藏系统键盘
     */
    public void hideSoftInputFromWindow() {
        SwanAppFragment fragment = getCurrentFragment();

        if (fragment == null) {
            return;
        }

        Runnable changeThemeRunnable = new Runnable() {
            @Override
            public void run() {
                // The WebView is looked up when the runnable runs, not when it is posted.
                WebView currentWebView = (WebView) fragment.getCurrentWebViewManager().
                        getWebView().getCurrentWebView();
                InputMethodManager imm = (InputMethodManager)
                        currentWebView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the current WebView's window token to close the soft keyboard.
                imm.hideSoftInputFromWindow(currentWebView.getWindowToken(), 0);
            }
        };

        if (mKeyboardHandler == null) {
            mKeyboardHandler = new Handler(SwanAppRuntime.getAppContext().getMainLooper());
        }
        mKeyboardHandler.post(changeThemeRunnable);
    }

    /**
     * 使用handler post收起自定义键盘
     */
    public void postHideCustomKeyboard() {
        // Posted so the popup is dismissed on the UI thread, after any work already queued.
        Runnable changeThemeRunnable = new Runnable() {
            @Override
            public void run() {
                hideCustomKeyboard();
            }
        };
        mKeyboardHandler.post(changeThemeRunnable);
    }

    /**
     * 使用handler post收起系统键盘回滚操作
     */
    public void postScrollBackWhenKeyboardHide() {
        Runnable changeThemeRunnable = new Runnable() {
            @Override
            public void run() {
                scrollBackWhenKeyboardHide();
            }
        };

        if (mKeyboardHandler == null) {
            mKeyboardHandler = new Handler(SwanAppRuntime.getAppContext().getMainLooper());
        }
        mKeyboardHandler.post(changeThemeRunnable);
    }

    /**
     * 使用handler post系统键盘出现时调整组件位置和webview
     *
     * @param inputTop
     * @param height
     * @param keyHeight
     * @param cursorSpace
     */
    public void postScrollUpWhenKeyboardShow(int inputTop, int height, int keyHeight, int cursorSpace) {
        Runnable changeThemeRunnable = new Runnable() {
            @Override
            public void run() {
                scrollUpWhenKeyboardShow(inputTop, height, keyHeight, cursorSpace);
            }
        };

        if (mKeyboardHandler == null) {
            mKeyboardHandler = new Handler(SwanAppRuntime.getAppContext().getMainLooper());
        }
        mKeyboardHandler.post(changeThemeRunnable);
    }

    /**
     * 使用handler post自定义键盘出现操作
     *
     * @param inputType 自定义键盘类型
     * @param listener 自定义键盘监听
     */
    public void postShowCustomKeyboard(String inputType, InlineKeyboardPopupWindow.IKeyboardListener listener) {
        // inputType must not be null, because a switch on a null String throws
        // NullPointerException. idcard maps to 1, digit to 2, and any other string, including
        // text, to 0.
        int finalType;
        switch (inputType) {
            case KEYBOARD_TYPE_IDCARD:
                finalType = 1;
                break;
            case KEYBOARD_TYPE_DIGIT:
                finalType = 2;
                break;
            default:
                finalType = 0;
                break;
        }

        Runnable changeThemeRunnable = new Runnable() {
            @Override
            public void run() {
                // The popup is shown first. Hiding the system keyboard then queues another
                // runnable, so it closes after the popup is up.
                showCustomKeyboard(finalType, listener);
                hideSoftInputFromWindow();
            }
        };
        mKeyboardHandler.post(changeThemeRunnable);
    }

    /**
     * 清除监听资源
     */
    public void release() {
        // Only the listener is dropped. The saved geometry and the layout listener stay in place.
        mSystemKeyboardListener = null;
    }

    /**
     * 设置组建信息参数
     *
     * @param top 输入框顶部距离
     * @param height 输入框高度
     * @param cursorSpacing
     * @param inputType
     * @param systemKeyboardListener
     * @param needAdjustPosition
     * @param showConfirmBar
     */
    public void setComponentInfo(int top, int height, int cursorSpacing, String inputType,
                                 ISystemKeyboardListener systemKeyboardListener,
                                 boolean needAdjustPosition, boolean showConfirmBar) {
        mTop = top;
        mInputHeight = height;
        mCursorSpacing = cursorSpacing;
        mInputType = inputType;
        // Replaces any earlier listener, so only the most recently configured input receives
        // keyboard callbacks.
        mSystemKeyboardListener = systemKeyboardListener;
        mAdjustPosition = needAdjustPosition;
        mShowConfirmBar = showConfirmBar;
    }

    /**
     * 监听系统键盘收起和显示
     */
    public void startSystemKeyboardListen() {
        if (mSoftGlobalLayoutChangeListener == null) {
            mSoftGlobalLayoutChangeListener = new OnSoftGlobalLayoutChangeListener() {
                @Override
                public void keyBoardShow(String tag, int height) {
                    // Only a text input uses the system keyboard and the scroll-up logic.
                    if (TextUtils.equals(mInputType, KEYBOARD_TYPE_TEXT)) {
                        mHasShowSystemKeyboard = true;
                        mSystemKeyboardHeight = height;

                        if (mAdjustPosition) {
                            // Uses the just-recorded keyboard height together with the geometry
                            // from setComponentInfo.
                            postScrollUpWhenKeyboardShow(mTop, mInputHeight, mSystemKeyboardHeight, mCursorSpacing);
                        }

                        if (mSystemKeyboardListener != null) {
                            mSystemKeyboardListener.onKeyboardShow(mSystemKeyboardHeight);
                        }
                    } else {
                        if (mSystemKeyboardListener != null) {
                            // For custom-keyboard types, a system keyboard that appears is closed,
                            // but only while a listener is registered.
                            hideSoftInputFromWindow();
                        }
                    }
                }

                @Override
                public void keyBoardHide(String tag, int height) {
                    // Hide events for non-text types are ignored, so the state flag and scroll
                    // stay unchanged.
                    if (TextUtils.equals(mInputType, KEYBOARD_TYPE_TEXT)) {
                        mHasShowSystemKeyboard = false;
                        // Undoes any scroll made by scrollUpWhenKeyboardShow.
                        postScrollBackWhenKeyboardHide();

                        if (mSystemKeyboardListener != null) {
                            mSystemKeyboardListener.onKeyboardHide();
                        }
                    }
                }

                @Override
                public void onGlobalLayout(String tag) {
                }
            };
        }

        // Each call starts a new task that registers the same listener object under TAG.
        new GlobalLayoutChangeListenTask(mSoftGlobalLayoutChangeListener).execute();
    }

    /**
     * 键盘监听
     */
    public interface ISystemKeyboardListener {
        /**
         * 系统键盘显示回调
         *
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardShow(int keyboardHeight);

        /**
         * Called when the system keyboard closes for a text input.
         */
        void onKeyboardHide();
    }

    /**
     * 异步任务用于监听键盘状态
     */
    public static class GlobalLayoutChangeListenTask extends AsyncTask {
        /**
         * The listener handed to SoftKeyboardHelper when the task runs.
         */
        public OnSoftGlobalLayoutChangeListener softGlobalLayoutChangeListenerRef;

        public GlobalLayoutChangeListenTask(OnSoftGlobalLayoutChangeListener softGlobalLayoutChangeListener) {
            softGlobalLayoutChangeListenerRef = softGlobalLayoutChangeListener;
        }

        /**
         * Runs on the AsyncTask worker thread and always returns null. Nothing is done with the
         * result.
         */
        @Override
        public Object doInBackground(Object[] params) {
            // Listen for keyboard state
            Activity context = Swan.get().getActivity();
            // Without an activity or window there is no decor view to watch, so nothing is
            // registered.
            if (context == null || context.getWindow() == null) {
                return null;
            }
            View windowRootView = context.getWindow().getDecorView();
            SoftKeyboardHelper.getInstance().setOnSoftGlobalLayoutChangeListener(windowRootView,
                    TAG, softGlobalLayoutChangeListenerRef);
            return null;
        }
    }
}
