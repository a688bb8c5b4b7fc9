/*
 * Runs a queue of RuleDialog objects on an Activity and shows them one at a time. addDialog wires
 * each accepted dialog to callbacks that advance the queue, pause it, or show the dialog when a
 * late initialization finishes. show initializes every queued dialog and then shows the head. Each
 * dismissal or failure leads to showNext, which pops the next dialog, after delayTime milliseconds
 * on the main thread when that is positive. A pause stops this chain until show is called again.
 */
package com.baidu.crm.customui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;

/**
 * 规则弹窗管理类，包含弹窗逻辑，构造方法至少需要Context
 */
public class RuleDialogManger {
    public Context context;
    public ArrayList<RuleDialog> dialogList;
    /**
     * The dialog last passed to showCurrent. Async init callbacks compare against it to decide
     * whether their result must act now.
     */
    public RuleDialog currentDialog;
    public Object configData;
    public boolean isDialogPause;
    public boolean onlyShowOne;
    /**
     * Delay in milliseconds before the next dialog. Zero or less shows it at once.
     */
    public int delayTime;
    public boolean isShowing;

    public RuleDialogManger(Context context) {
        dialogList = new ArrayList<>();
        this.context = context;
    }

    /**
     * 添加RuleDialog
     *
     * @param dialog 要添加的弹窗
     */
    public void addDialog(final RuleDialog dialog) {
        if (null == dialog) {
            return;
        }
        dialog.setContext(context);
        // A dialog that declines is dropped, with only its context set.
        if (!dialog.checkNeedInit()) {
            return;
        }
        //        set监听
        dialog.setListener(new RuleDialogListener() {
            @Override
            public void onDismiss(RuleDialog rDialog) {
                showNext(rDialog);

            }

            @Override
            public void onPause(RuleDialog dialog) {
                isDialogPause = true;
            }
        });

        // A late init result acts at once only for the current dialog. Any other dialog keeps the
        // stored state, which show reads when its turn comes.
        dialog.setInitListener(new RuleDialogInitListener() {
            @Override
            public void onSuccess() {
                dialog.setInitSuccess(true);
                if (dialog == currentDialog) {
                    showCurrent(currentDialog);
                }
            }

            @Override
            public void onFail() {
                dialog.setInitSuccess(false);
                if (dialog == currentDialog) {
                    showNext(dialog);
                }
            }
        });
        // The manager's config is handed over at add time, so setConfigData must come before
        // addDialog to reach a dialog.
        dialog.setConfigData(getConfigData());
        dialogList.add(dialog);
    }


    /**
     * 取消所有的dialog
     */
    public void cancel() {
        // The queue is emptied before cancelling, so the dismiss callback's showNext finds nothing
        // more to show.
        dialogList.clear();
        if (currentDialog != null) {
            currentDialog.cancelCurrent();
        }
    }

    /**
     * 显示第一个Dialog
     */
    public void showFirstDialog() {
        if (ListUtil.isEmpty(dialogList)) {
            return;
        }
        // Removing the head leaves only dialogs not yet shown in the list.
        RuleDialog showDialog = dialogList.remove(0);
        showCurrent(showDialog);
    }

    /**
     * 显示当前的Dialog
     */
    private void showCurrent(RuleDialog dialog) {
        currentDialog = dialog;
        // context must be an Activity. If it is finishing, the dialog is recorded as current but
        // not shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (dialog.show()) {
            // After the first successful show the rest of the queue is dropped, so that dialog's
            // dismissal ends the chain.
            if (onlyShowOne) {
                dialogList.clear();
            }

        }
    }

    /**
     * 显示下一个弹窗
     */
    private void showNext(RuleDialog dialog) {
        // A paused or empty queue is left alone. A later show call resumes a paused one.
        if (!ListUtil.isEmpty(dialogList) && !isDialogPause) {
            if (delayTime > 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFirstDialog();
                    }
                }, delayTime);
            } else {
                showFirstDialog();
            }
        }
    }

    /***
     * 设置参数
     * @param object 传递的参数
     */
    public void setConfigData(Object object) {
        configData = object;
    }

    public Object getConfigData() {
        return configData;
    }

    /**
     * 执行
     */
    public void show() {
        // A repeat call while running only resumes a paused queue; otherwise it does nothing.
        if (isShowing) {
            if (isDialogPause) {
                isDialogPause = false;
                showFirstDialog();
            }
            return;
        }
        if (dialogList.size() == 0) {
            return;
        }
        isShowing = true;
        if (!ListUtil.isEmpty(dialogList)) {
            for (RuleDialog ruleDialog : dialogList) {
                // Every dialog is initialized up front, so async loading can finish while earlier
                // dialogs are on screen.
                ruleDialog.initDialog();
            }

        }
        showFirstDialog();
    }


    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 设置是否只显示一个弹窗
     *
     * @param onlyShowOne 是否只显示一个
     */
    public void setOnlyShowOne(boolean onlyShowOne) {
        this.onlyShowOne = onlyShowOne;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
