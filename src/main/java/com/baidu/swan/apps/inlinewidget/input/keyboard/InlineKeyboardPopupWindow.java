/*
 * Custom numeric keyboard shown as a PopupWindow anchored to the bottom of the activity's decor
 * view. The constructor fills a 12-slot key table from the keyboard type and builds a grid whose
 * taps reach an IKeyboardListener as input or delete. show() and dismiss() mirror each other: each
 * registers or unregisters the back-key/resume callback with the frame container, sets the static
 * SHOWING_INPUTS flag, notifies the listener, reports a height to the static height listener and
 * posts a show or hide event on the event bus.
 */
package com.baidu.swan.apps.inlinewidget.input.keyboard;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.baidu.searchbox.bdeventbus.BdEventBus;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.framework.DefaultActivityCallback;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.input.HideKeyboardAction;
import com.baidu.swan.apps.res.widget.dialog.PopupWindowEvent;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppKeyboardUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 自定义键盘
 */
@SuppressWarnings({"MagicNumber", "SameParameterValue"})
public class InlineKeyboardPopupWindow extends PopupWindow {

    // Limits the constructor's type argument to the three TYPE_ constants at compile time; the
    // annotation is not kept at runtime.
    @IntDef({TYPE_NUMBER, TYPE_IDCARD, TYPE_DIGIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }


    public static final int TYPE_NUMBER = 0;
    public static final int TYPE_IDCARD = 1;
    public static final int TYPE_DIGIT = 2;
    public static final String KEY_X = "X";
    public static final String KEY_NUMBER = "";
    public static final String KEY_DIGIT = ".";
    // Grid positions: 0 to 8 hold 1 to 9, 9 holds the type-dependent key, 10 holds 0 and 11 is the
    // delete key.
    public static final int INDEX_DELETE_KEY = 11;
    public static final int INDEX_X_KEY = 9;
    public static final int INDEX_0_KEY = 10;
    // Same value as the 200 ms delay that the resume callback uses before hiding the system
    // keyboard.
    public static final int KEYBOARD_HIDE_INTERVAL = 200;
    //键盘高度改变通知
    public static final String HEIGHT_EVENT_NOTIFIER = "keyboardHeightChange";
    /**
     * 当前是否有自定义键盘在显示
     */
    public static final AtomicBoolean SHOWING_INPUTS = new AtomicBoolean();
    /**
     * 键盘高度改变事件的广播监听
     */
    public volatile static IKeyboardHeightEventListener sHeightEventListener = null;

    /**
     * 键盘输入及显隐回调
     */
    public interface IKeyboardListener {
        void onInput(String value);

        void onDeletePressed();

        /**
         * Receives the popup height in pixels, whereas the height listener gets px2dp of the same
         * value.
         */
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    /**
     * 键盘高度回调广播监听
     */
    public interface IKeyboardHeightEventListener {
        /**
         * 高度变化,上报给js层
         * @param height 键盘高度
         */
        void doPostHeightJSEvent(int height);
    }

    public IKeyboardListener mKeyboardListener;

    public Activity mActivity;

    // Slot 11 is never filled; clicks there are routed to onDeletePressed before any lookup.
    public String[] mKeyList = new String[12];

    // Pixel height read from a dimension resource; it sizes the popup and is what show() reports.
    public int mKeyboardHeight;

    /**
     * 键盘展开时，监听回退事件以收起键盘
     */
    public DefaultActivityCallback mKeyDownCallback = new InlineKeyboardPopupWindow$4(this);


    // The key table is filled first so that it is complete when initView hands mKeyList to the
    // grid adapter.
    public InlineKeyboardPopupWindow(@NonNull Activity activity, @Type int type,
                                     @NonNull IKeyboardListener listener) {
        super(activity);
        mKeyboardListener = listener;
        initKeyList(type);
        initView(activity);
    }

    private void initKeyList(int type) {
        for (int i = 0; i < 9; i++) {
            mKeyList[i] = String.valueOf(i + 1);
        }
        // Slot 9 depends on type: X for ID cards, a decimal point for digits and KEY_NUMBER for
        // numbers; any other type leaves it null, which the click handler ignores.
        if (type == TYPE_IDCARD) {
            mKeyList[INDEX_X_KEY] = KEY_X;
        } else if (type == TYPE_NUMBER) {
            mKeyList[INDEX_X_KEY] = KEY_NUMBER;
        } else if (type == TYPE_DIGIT) {
            mKeyList[INDEX_X_KEY] = KEY_DIGIT;
        }
        mKeyList[INDEX_0_KEY] = "0";
    }

    private void initView(@NonNull Activity activity) {
        mActivity = activity;
        LinearLayout mContentView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.aiapps_keyboard_layout
                , null);
        Resources res = activity.getResources();
        mKeyboardHeight = res.getDimensionPixelOffset(R.dimen.aiapps_keyboard_total_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mContentView.setLayoutParams(params);

        GridView mKeyboardView = (GridView) mContentView.findViewById(R.id.keyboard_grid_view);
        InlineKeyboardAdapter adapter = new InlineKeyboardAdapter(activity, mKeyList);
        mKeyboardView.setAdapter(adapter);
        AdapterView.OnItemClickListener callback = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Delete is checked first because slot 11 of mKeyList holds no value.
                if (position == INDEX_DELETE_KEY) {
                    mKeyboardListener.onDeletePressed();
                    return;
                }
                String value = mKeyList[position];
                // Null or empty labels are swallowed, so those slots produce no input.
                if (!TextUtils.isEmpty(value)) {
                    mKeyboardListener.onInput(value);
                }
            }

        };

        // 在主线程为键盘按键设置点击监听
        SwanAppUtils.postOnUi(new Runnable() {
            @Override
            public void run() {
                mKeyboardView.setOnItemClickListener(callback);
            }
        });

        ImageView mCloseBtn = (ImageView) mContentView.findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCloseBtn.setClickable(true);

        // The popup spans the full width and exactly mKeyboardHeight pixels, so the height
        // reported to listeners matches what is drawn.
        setContentView(mContentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(mKeyboardHeight);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public static boolean isInlineInputShowing() {
        return SHOWING_INPUTS.get();
    }

    /**
     * 注册键盘高度变化广播
     *
     * @param eventName 事件名
     */
    public static void registerHeightEventListener(String eventName) {
        // Only the keyboardHeightChange event name installs a listener; the unlocked null check
        // plus the re-check inside the lock make repeat calls keep the first instance.
        if (TextUtils.equals(eventName, HEIGHT_EVENT_NOTIFIER) && sHeightEventListener == null) {
            synchronized (InlineKeyboardPopupWindow.class) {
                if (sHeightEventListener == null) {
                    sHeightEventListener = new InlineKeyboardPopupWindow$5();
                }
            }
        }
    }

    /**
     * 取消监听键盘高度变化广播
     */
    public static void unRegisterHeightEventListener() {
        synchronized (InlineKeyboardPopupWindow.class) {
            // After this, show() and dismiss() report no heights until a listener is registered
            // again.
            sHeightEventListener = null;
        }
    }

    @Override
    public void dismiss() {
        // The hide event is posted only when the popup was showing, and before super.dismiss(),
        // after which isShowing() reports false.
        if (isShowing()) {
            BdEventBus.Companion.getDefault().post(PopupWindowEvent.POPUP_WINDOW_HIDE_EVENT);
        }
        super.dismiss();
        // The steps below run even when the popup was not showing, so a second dismiss() repeats
        // onKeyboardHide and the zero-height report.
        ISwanFrameContainer mSwanFrameContainer = Swan.get().getSwanFrameContainer();
        if (mSwanFrameContainer != null) {
            mSwanFrameContainer.unregisterCallback(mKeyDownCallback);
        }
        SHOWING_INPUTS.set(false);
        if (mKeyboardListener != null) {
            mKeyboardListener.onKeyboardHide();
        }

        //键盘隐藏，上报高度为0
        if (sHeightEventListener != null) {
            //键盘隐藏高度上报js层
            sHeightEventListener.doPostHeightJSEvent(0);
        }

    }

    public void show() {
        // The guard keeps a second call while visible from re-registering the callback or
        // repeating the notifications.
        if (!isShowing()) {
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            ISwanFrameContainer mSwanFrameContainer = Swan.get().getSwanFrameContainer();
            if (mSwanFrameContainer != null) {
                // While registered, the callback dismisses the popup on the back key and hides the
                // system keyboard 200 ms after the activity resumes.
                mSwanFrameContainer.registerCallback(mKeyDownCallback);
            }
            SHOWING_INPUTS.set(true);
            if (mKeyboardListener != null) {
                mKeyboardListener.onKeyboardShow(mKeyboardHeight);
            }
            //键盘高度变化回调
            if (sHeightEventListener != null) {
                //键盘高度上报js层
                sHeightEventListener.doPostHeightJSEvent(SwanAppUIUtils.px2dp(mKeyboardHeight));
            }
            //发送键盘展示广播
            BdEventBus.Companion.getDefault().post(PopupWindowEvent.POPUP_WINDOW_SHOW_EVENT);
            // Stores this popup in HideKeyboardAction's cache once it is visible.
            HideKeyboardAction.Companion.cacheCurrentKeyboardPopupWindow(this);
        }
    }

    // Package-private helper run from the delayed resume runnable; it takes the activity from
    // Swan.get() rather than mActivity and does nothing if that activity, its window or its decor
    // view is missing.
    final void hideSystemKeyboard() {
        Activity activity = Swan.get().getActivity();
        View decorView = null;
        if (activity != null && activity.getWindow() != null) {
            decorView = activity.getWindow().getDecorView();
        }

        if (activity != null && decorView != null) {
            SwanAppKeyboardUtils.forceHiddenSoftInput(activity, decorView.getWindowToken());
        }
    }
}
