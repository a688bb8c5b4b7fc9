/*
 * Base class for one entry in a queue of popups that a manager shows one after another. A subclass
 * prepares itself in onInit, then onShow presents its content through one of the helpers for a
 * Dialog, a PopupWindow or a plain View. Progress is tracked by initState and isShowing. Each way
 * a popup ends (a dismissal, a failed init, null content) is reported through nextDialog so the
 * listener can move on.
 */
package com.baidu.crm.customui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 规则中的Dialog的抽象模板类
 */
public abstract class RuleDialog {


    /**
     * Values of initState. LOADING equals an int field's default, so a dialog that was never
     * initialized counts as still loading.
     */
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;

    public Context context;
    public RuleDialogListener listener;
    public Dialog dialog;
    public PopupWindow popupWindow;
    public View view;
    public Object configData;
    public RuleDialogInitListener initListener;
    /**
     * Set by initDialog and setInitSuccess. show acts only once this is SUCCESS or FAIL.
     */
    public int initState;
    /**
     * Set by show and never reset in this class, so each instance runs onShow at most once.
     */
    public boolean isShowing;


    /**
     * 显示弹窗，由子类实现
     */
    public abstract void onShow();


    /**
     * 1 完成初始化操作；
     * 2 返回false时，初始化完成后需要回调listener的onSuccess或onFail；
     *
     * @param listener 初始化结果回调
     */
    public boolean onInit(RuleDialogInitListener listener) {
        // Returning true marks the dialog ready at once. An override that returns false keeps
        // initState at LOADING until setInitSuccess is called, which the manager's init listener
        // does.
        return true;
    }

    /**
     * 是否需要加入弹窗队列
     */
    public boolean checkNeedInit() {
        return true;
    }


    /**
     * 暂停后续弹窗的显示
     */
    public void pauseShowDialog() {
        // The manager answers by holding back the rest of the queue until its show is called
        // again.
        if (null != listener) {
            listener.onPause(this);
        }
    }

    /**
     * 显示下个弹窗
     */
    public void nextDialog() {
        // Reported as a dismissal so the listener advances to the next queued dialog. Without a
        // listener nothing follows.
        if (null != listener) {
            listener.onDismiss(this);
        }
    }

    /**
     * 取消当前的弹窗
     */
    public void cancelCurrent() {
        // Errors from dismissing are printed and swallowed, so cancelling never throws to the
        // caller.
        try {
            if (!canCancel()) {
                return;
            }
            // Dismissing a Dialog fires the listener set in showDialogType, which in turn calls
            // nextDialog.
            if (null != dialog) {
                dialog.dismiss();
            }
            if (null != popupWindow) {
                popupWindow.dismiss();
            }
            if (null != view) {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否可取消
     */
    public boolean canCancel() {
        return true;
    }

    public void setConfigData(Object o) {
        configData = o;
    }

    public Object getConfigData() {
        return configData;
    }

    public void setListener(RuleDialogListener listener) {
        this.listener = listener;
    }

    public RuleDialogListener getListener() {
        return listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setInitListener(RuleDialogInitListener initListener) {
        this.initListener = initListener;
    }

    /**
     * 初始化操作
     */
    public final boolean initDialog() {
        // LOADING is set first so that a true from onInit moves straight to SUCCESS. A false
        // leaves the result to a later setInitSuccess.
        initState = LOADING;
        if (onInit(initListener)) {
            initState = SUCCESS;
        }
        return initState == SUCCESS;
    }

    public void setInitSuccess(boolean success) {
        if (success) {
            initState = SUCCESS;
        } else {
            initState = FAIL;
        }
    }

    /**
     * 显示操作
     */
    public boolean show() {
        // A failed dialog is skipped: it reports a dismissal so the queue continues, and returns
        // false.
        if (initState == FAIL) {
            nextDialog();
            return false;
        }
        // Example: state SUCCESS and not yet shown runs onShow and returns true. State LOADING
        // returns false and waits for init to finish.
        if (initState != LOADING && !isShowing) {
            isShowing = true;
            onShow();
            return true;
        }
        return false;
    }

    public void showDialogType(Dialog dialog) {
        showDialogType(dialog, null);

    }

    public void showDialogType(Dialog dialog, final DialogInterface.OnDismissListener listener) {
        // Null content is treated like an immediate dismissal so the queue keeps moving.
        if (null == dialog) {
            nextDialog();
            return;
        }
        this.dialog = dialog;
        // Wrapping the caller's listener makes nextDialog run after it on every dismissal.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissDialog(listener, dialog);
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            // If show throws, the queue advances right away instead of waiting for a dismissal.
            e.printStackTrace();
            nextDialog();
        }

    }

    /**
     * The caller's listener runs first, then the queue advances.
     */
    private void dismissDialog(DialogInterface.OnDismissListener listener, DialogInterface dialog) {
        if (null != listener) {
            listener.onDismiss(dialog);
        }
        nextDialog();
    }

    public void showPopWindowType(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity) {
        showPopWindowType(popupWindow, anchor, xoff, yoff, gravity, null);
    }

    public void showPopWindowType(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity,
                                  final PopupWindow.OnDismissListener listener) {
        if (null == popupWindow) {
            nextDialog();
            return;
        }
        this.popupWindow = popupWindow;
        // Same wrapping as for a Dialog: the caller's listener runs, then nextDialog.
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopWindow(listener);

            }
        });

        try {
            // The gravity overload is called only on KITKAT and later. On older versions the
            // window is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissPopWindow(PopupWindow.OnDismissListener listener) {
        if (null != listener) {
            listener.onDismiss();
        }
        nextDialog();
    }

    /**
     * 以View的方式显示弹窗
     *
     * @param view 要显示的View
     */
    public void showViewType(View view) {
        // Null advances the queue. No dismiss listener is attached to a View, so advancing after a
        // view is shown depends on an explicit nextDialog call.
        if (null == view) {
            nextDialog();
            return;
        }
        this.view = view;
        view.setVisibility(View.VISIBLE);
    }


}
