/*
 * Shows toast messages one at a time from any thread, using an insertion-ordered map keyed by
 * message text as the queue. Each public showToast variant hands its work to the main thread
 * through runOnMain. The matching display method gets the text, from a resource id when given one,
 * asks canShow whether to accept it, and builds a platform Toast with the wanted duration or
 * gravity. show then wraps it in a CustomToast whose dismiss callback removes the entry and shows
 * the oldest remaining one. The static fields are shared state, and onPause and onResume stop and
 * restart this chain.
 */
package com.baidu.crm.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.permission.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Toast 工具类，对toast归类并建立了toast队列，同一时间只显示一个toast
 */
public class ToastUtil {
    /**
     * Holds queued and showing toasts keyed by their text, so the first entry is always the next
     * to show. Because the key is the text, a message that is already queued is refused by canShow
     * and never queued twice.
     */
    public static LinkedHashMap<String, CustomToast> toastMap = new LinkedHashMap<String, CustomToast>();

    /**
     * Holds the toast on screen, or null when none is; it is set by show and showNextToast and
     * cleared by both listener callbacks.
     */
    public static CustomToast currentCustomToast;

    /**
     * Set only when onPause actually cancelled a toast, so onResume restarts the queue only in
     * that case.
     */
    public static boolean isPause = false;

    /**
     * 判断是否能弹出toast
     *
     * @param str 弹出的消息内容
     * @return 内容为空或者队列中已经存在该toast时返回false；
     * 否则取消当前显示的toast并返回true
     */
    public static boolean canShow(String str) {
        // A null or empty message is never queued.
        if(TextUtils.isEmpty(str)) {
            return false;
        }
        // A message already waiting or showing is dropped instead of being shown again.
        if(toastMap.get(str) != null) {
            return false;
        }
        // Accepting a new message first cancels the toast on screen; if that leaves
        // currentCustomToast null, the next queued entry is shown at once.
        if(currentCustomToast != null) {
            currentCustomToast.cancel();
            if(currentCustomToast == null) {
                showNextToast();
            }
        }
        return true;
    }

    public static void show(Context mContext, String str, int duration) {
        Toast toast = Toast.makeText(mContext, str, duration);
        show(str, toast);
    }

    /**
     * The caller's Toast keeps its duration and gravity, but its view is replaced by the inflated
     * custom layout carrying the text.
     */
    public static void show(String str, Toast toast) {
        View customToasetView = View.inflate(ResourcesManager.getAppContext(), R.layout.view_custom_toast,
                null);
        TextView msgTV = (TextView) customToasetView.findViewById(R.id.toast_msg_tv);
        msgTV.setText(str);
        toast.setView(customToasetView);

        CustomToast customToast = new CustomToast(str, toast);
        customToast.setOnDismissListener(new OnToastDismissLisener() {
            /**
             * toast 已经消失
             */
            @Override
            public void onDismiss(String str, CustomToast customToast) {
                // On a natural dismissal the entry leaves the map and the queue moves on to the
                // next message.
                toastMap.remove(str);
                currentCustomToast = null;
                showNextToast();
            }

            /**
             * toast 被主动消失,不触发下一个，同时也要移除map映射
             */
            @Override
            public void onCancel(String str, CustomToast customToast) {
                // On a cancel the entry is removed but showNextToast is not called, which is what
                // lets onPause halt the queue.
                toastMap.remove(str);
                currentCustomToast = null;
            }

        });

        // 队列为空时立即显示，否则排队等待前一个消失
        if(toastMap.size() == 0) {
            currentCustomToast = customToast;
            customToast.show();
        }

        toastMap.put(str, customToast);
    }

    public static void showNextToast() {
        if(toastMap.size() == 0) {
            return;
        }
        // Takes the oldest entry; for example, if "A" and then "B" were queued and "A" has been
        // removed, "B" is shown.
        Map.Entry<String, CustomToast> next = toastMap.entrySet().iterator().next();
        if(next == null) {
            return;
        }
        currentCustomToast = next.getValue();
        next.getValue().show();
    }

    /**
     * Like every public variant, it only posts to the main thread; the resource is read and the
     * toast built later, inside the display method.
     */
    public static void showToast(final int resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayToastById(resId);
            }
        });
    }

    public static void showToastCenter(final int resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayCenterToastById(resId);
            }
        });
    }

    public static void showToastWithoutAppName(final int resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayWithoutAppNameById(resId);
            }
        });
    }

    /**
     * The parameter carries the message text itself, not a resource id.
     */
    public static void showToast(final CharSequence resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayToastText(resId);
            }
        });
    }

    public static void showToastShort(final int resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayShortToastById(resId);
            }
        });
    }

    public static void showToastShortCenter(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayShortCenterToastText(msg);
            }
        });
    }

    public static void showToastShortWithoutAppName(final int resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayShortWithoutAppNameById(resId);
            }
        });
    }

    public static void showToastCenter(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayCenterToastText(msg);
            }
        });
    }

    public static void showToastShort(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayShortToastText(msg);
            }
        });
    }


    public static void showToastShortWithoutAppName(final CharSequence msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayShortWithoutAppNameText(msg);
            }
        });
    }

    public static void showToastWithoutAppName(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                displayWithoutAppNameText(msg);
            }
        });
    }

    private static void displayToastById(int resId) {
        Context mContext = ResourcesManager.getAppContext();
        // Calling toString drops any styling in the resource text, because the map key and the
        // custom layout both use a plain String.
        String str = mContext.getText(resId).toString();
        if(canShow(str)) {
            show(mContext, str, Toast.LENGTH_LONG);
        }
    }

    private static void displayCenterToastById(int resId) {
        // Goes through showToastCenter(String), which runs inline on the main thread, so this path
        // shows a short, centered toast.
        String str = ResourcesManager.getAppContext().getText(resId).toString();
        showToastCenter(str);
    }

    private static void displayWithoutAppNameById(int resId) {
        Context mContext = ResourcesManager.getAppContext();
        String str = mContext.getResources().getString(resId);
        if(canShow(str)) {
            CharSequence text = str;
            // Toast.setText needs a view made by makeText, so the default view of a throwaway
            // toast is borrowed before the text is set.
            View toastView = Toast.makeText(mContext, "", Toast.LENGTH_LONG).getView();

            Toast toast = new Toast(mContext);
            toast.setView(toastView);
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
            show(str, toast);
        }
    }

    private static void displayToastText(CharSequence str) {
        // The null check must come before toString; canShow rejects empty text anyway.
        if(TextUtils.isEmpty(str)) {
            return;
        }
        if(canShow(str.toString())) {
            show(ResourcesManager.getAppContext(), str.toString(), Toast.LENGTH_LONG);
        }
    }

    private static void displayShortToastById(int resId) {
        Context mContext = ResourcesManager.getAppContext();
        String str = mContext.getResources().getString(resId);
        if(canShow(str)) {
            show(mContext, str, Toast.LENGTH_SHORT);
        }
    }

    private static void displayCenterToastText(String str) {
        if(canShow(str)) {
            Toast toast = Toast.makeText(ResourcesManager.getAppContext(), str, Toast.LENGTH_SHORT);
            // Centers the toast with no offset; this gravity survives show replacing the view.
            toast.setGravity(Gravity.CENTER, 0, 0);
            show(str, toast);
        }
    }

    private static void displayShortToastText(String str) {
        Context mContext = ResourcesManager.getAppContext();
        if(canShow(str)) {
            show(mContext, str, Toast.LENGTH_SHORT);
        }
    }

    private static void displayShortCenterToastText(String msg) {
        if(canShow(msg)) {
            Toast toast = Toast.makeText(ResourcesManager.getAppContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            show(msg, toast);
        }
    }

    private static void displayShortWithoutAppNameById(int resId) {
        Context mContext = ResourcesManager.getAppContext();
        String str = mContext.getResources().getString(resId);
        if(canShow(str)) {
            CharSequence text = str;
            View toastView = Toast.makeText(mContext, "", Toast.LENGTH_SHORT).getView();

            Toast toast = new Toast(mContext);
            toast.setView(toastView);
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
            show(str, toast);
        }
    }

    private static void displayShortWithoutAppNameText(CharSequence msg) {
        // Only null is guarded here, because toString would fail on it; empty text is refused by
        // canShow.
        if(msg == null) {
            return;
        }
        if(canShow(msg.toString())) {
            Context mContext = ResourcesManager.getAppContext();
            View toastView = Toast.makeText(mContext, "", Toast.LENGTH_SHORT).getView();

            Toast toast = new Toast(mContext);
            toast.setView(toastView);
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            show(msg.toString(), toast);
        }
    }

    private static void displayWithoutAppNameText(String msg) {
        Context mContext = ResourcesManager.getAppContext();
        if(canShow(msg)) {
            CharSequence text = msg;
            View toastView = Toast.makeText(mContext, "", Toast.LENGTH_LONG).getView();

            Toast toast = new Toast(mContext);
            toast.setView(toastView);
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
            show(msg, toast);
        }
    }

    /**
     * The toast is cancelled rather than dismissed, so the onCancel path removes it without
     * starting the next one; the rest of the queue waits for onResume.
     */
    public static void onPause() {
        if(toastMap.size() != 0 && currentCustomToast != null) {
            // 设置不触发下一个toast
            currentCustomToast.cancel();
            isPause = true;
        }
    }

    public static void onResume() {
        // Shows the oldest remaining entry only if a pause stopped the chain; the flag is cleared
        // in every case.
        if(toastMap.size() != 0 && isPause) {
            showNextToast();

        }
        isPause = false;
    }

    public static boolean isShowing() {
        // True while any toast is queued or on screen, not only while one is visible.
        return toastMap.size() != 0;
    }

    public static void runOnMain(Runnable run) {
        // On the main thread the work runs at once; from any other thread it is posted to the main
        // looper, so the caller returns before the toast is built.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(run);
        }
    }
}
