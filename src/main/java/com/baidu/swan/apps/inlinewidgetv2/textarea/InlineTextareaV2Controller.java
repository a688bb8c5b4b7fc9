/*
 * A process-wide singleton that shows and hides a confirm bar above the soft keyboard in the
 * current swan app activity. postShowConfirmBar and postHideConfirmBar move the work to the UI
 * thread. There, showConfirmBar builds and adds the bar to the activity's content frame once,
 * while the field is null. hideConfirmBar removes it and clears the field, so the next show builds
 * a new bar. Button clicks go to the most recently registered listener.
 */
package com.baidu.swan.apps.inlinewidgetv2.textarea;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.SwanWrapper;
import com.baidu.swan.apps.textarea.ShowConfirmBarLayout;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;

public class InlineTextareaV2Controller {

    public static final String TAG = "InlineTextareaV2Controller";

    /**
     * volatile makes the double-checked locking in getInstance safe, so other threads never see a
     * half-built instance.
     */
    public static volatile InlineTextareaV2Controller sInstance;

    public static boolean DEBUG = false;

    /**
     * Set in the static block to 38 dp in pixels and used to place the bar just above the
     * keyboard.
     */
    public static int CONFIRM_BAR_HEIGHT = 0;
    public ShowConfirmBarLayout mShowConfirmBarLayout;
    public IConfirmBarCallbackListener mConfirmBarCallbackListener;

    private InlineTextareaV2Controller() {

    }

    public static InlineTextareaV2Controller getInstance() {
        // The lock is taken only while the instance is still null, and the second check stops two
        // threads from both creating one.
        if (sInstance == null) {
            synchronized (InlineTextareaV2Controller.class) {
                if (sInstance == null) {
                    sInstance = new InlineTextareaV2Controller();
                }
            }
        }

        return sInstance;
    }

    @Nullable
    private Activity getSwanActivity() {
        SwanWrapper swanApp = SwanApp.get();
        if (swanApp == null) {
            SwanAppLog.e(TAG, "aiapp or entity is null");
            return null;
        }
        return swanApp.getActivity();
    }

    final void hideConfirmBar() {
        Activity activity = this.getSwanActivity();
        if (activity == null) {
            return;
        }

        View contentView = activity.getWindow().getDecorView();

        // 隐藏"完成"条
        if (mShowConfirmBarLayout != null && mShowConfirmBarLayout.getVisibility() == View.VISIBLE) {
            FrameLayout content = contentView.findViewById(android.R.id.content);
            content.removeView(mShowConfirmBarLayout);
            mShowConfirmBarLayout = null;
        }
    }

    final void showConfirmBar(int keyboardHeight) {
        Activity activity = this.getSwanActivity();

        if (activity == null) {
            return;
        }

        View contentView = activity.getWindow().getDecorView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // A repeated show while a bar exists changes nothing, even with a new keyboardHeight.
        if (mShowConfirmBarLayout == null) {
            mShowConfirmBarLayout = new ShowConfirmBarLayout(activity);
            mShowConfirmBarLayout.setOnConfirmButtonClickListener(new ShowConfirmBarLayout.OnConfirmButtonClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so a listener set after the bar was
                    // built still gets the click.
                    if (mConfirmBarCallbackListener != null) {
                        mConfirmBarCallbackListener.onConfirmBtnClick();
                    }
                }
            });
            FrameLayout content = contentView.findViewById(android.R.id.content);
            // Example: content height 2000 px, keyboard 800 px, bar 114 px (38 dp at density 3)
            // gives topMargin 1086, so the bar's bottom meets the keyboard's top.
            layoutParams.topMargin = content.getHeight() - keyboardHeight - CONFIRM_BAR_HEIGHT;
            content.addView(mShowConfirmBarLayout, layoutParams);
        }
    }

    public void postHideConfirmBar() {
        // Views may only be added or removed on the UI thread, so callers on other threads go
        // through these post methods.
        SwanAppUtils.postOnUi(new Runnable() {
            @Override
            public void run() {
                hideConfirmBar();
            }
        });
    }

    public void postShowConfirmBar(final int keyboardHeight) {
        SwanAppUtils.postOnUi(new Runnable() {
            @Override
            public void run() {
                showConfirmBar(keyboardHeight);
            }
        });
    }

    public void setConfirmBarCallbackListener(@NonNull IConfirmBarCallbackListener listener) {
        mConfirmBarCallbackListener = listener;
    }


    /**
     * ConfirmBar 回调事件
     */
    public interface IConfirmBarCallbackListener {
        void onConfirmBtnClick();
    }

    static {
        DEBUG = SwanAppRuntime.getConfigRuntime().isDebug();
        CONFIRM_BAR_HEIGHT = SwanAppUIUtils.dp2px(38F);
    }
}
