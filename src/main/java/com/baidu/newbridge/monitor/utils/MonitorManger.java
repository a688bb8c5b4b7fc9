/*
 * Turns monitoring of a company, a person or a batch of either on or off for the signed-in user,
 * and drives the dialogs, toasts and events around it. All public changeMonitorState and
 * oneKeyMonitorState overloads funnel into one private method. That method forces a login first,
 * then doChangeMonitorState shows a loading dialog and sends an add, batch-add or cancel request
 * through MonitorRequest. Results reach the caller's OnStateChangeListener, the optional
 * OnStateSuccessListener and EventBus subscribers. The request path casts the context to
 * BaseFragActivity, so callers must pass such an activity. The instance flag isClick links the
 * success dialog to a later refreshNotificationStatus call.
 */
package com.baidu.newbridge.monitor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.event.MonitorChangeEvent;
import com.baidu.newbridge.monitor.model.CheckEmailModel;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;

public class MonitorManger {

    /**
     * Set only when the user confirms a type-3 success dialog and is sent to the system
     * notification settings; refreshNotificationStatus clears it.
     */
    public boolean isClick;
    /**
     * Static, so it is shared by every instance; any successful add or cancel sets it to true, and
     * nothing here resets it.
     */
    public static boolean isChange;
    public OnStateSuccessListener onStateSuccessListener;
    /**
     * Entry marker handed to PayDialog on the quota path. It is set by the six-argument overload
     * or setEnter and stays on the instance for later calls that do not set it.
     */
    public int enter;

    public MonitorManger() {
        this.isClick = false;
    }

    /**
     * Reached only when an add fails with code 2 and the membership check reports svip status, so
     * paying would not help; the positive button opens the monitor list tab.
     */
    private void showLimitDialog(Context context) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle("监控提醒");
        dialog.setMessage("监控企业数量达到上限！您可以整理监控企业后、再监控新的企业");
        dialog.setPositiveButton("去整理", (dialogInterface, which) -> goToMonitorPage(context, dialogInterface, which));
        dialog.setNegativeButton("取消", (DialogInterface.OnClickListener) null);
        dialog.show();
    }

    /**
     * Batch add: isMonitor is always true and pid is null. If both arrays are null,
     * doChangeMonitorState falls back to addMonitor with a null pid.
     */
    public void oneKeyMonitorState(Context context, String[] pids, OnStateChangeListener listener) {
        changeMonitorState(context, null, null, pids, null, true, listener);
    }

    public void oneKeyMonitorState(Context context, String[] pids, String[] hids, OnStateChangeListener listener) {
        changeMonitorState(context, null, null, pids, hids, true, listener);
    }

    public void changeMonitorState(Context context, String pid, boolean isMonitor, OnStateChangeListener listener) {
        changeMonitorState(context, pid, null, null, null, isMonitor, listener);
    }

    public void changeMonitorState(Context context, String pid, String personId, boolean isMonitor, OnStateChangeListener listener) {
        changeMonitorState(context, pid, personId, null, null, isMonitor, listener);
    }

    /**
     * Stores enter on the instance before delegating, so a later call through another overload
     * still carries this value.
     */
    public void changeMonitorState(final Context context, final String pid, final String personId, final boolean isMonitor, final int enter, final OnStateChangeListener listener) {
        this.enter = enter;
        changeMonitorState(context, pid, personId, null, null, isMonitor, listener);
    }

    /**
     * If the session is not valid, the whole request is deferred to the login result. Any result
     * other than RESULT_OK drops it without calling the listener.
     */
    private void changeMonitorState(Context context, String pid, String personId, String[] pids, String[] hids, boolean isMonitor, OnStateChangeListener listener) {
        if (!AccountUtils.getInstance().isLoginVaild()) {
            ModuleHandler.login(context, null, (resultCode, data) -> {
                // Continue only after a successful login
                if (resultCode == Activity.RESULT_OK) {
                    doChangeMonitorState(context, pid, personId, pids, hids, isMonitor, listener);
                }
            });
            return;
        }
        doChangeMonitorState(context, pid, personId, pids, hids, isMonitor, listener);
    }

    private void doChangeMonitorState(final Context context, final String pid, final String personId, String[] pids, String[] hids, final boolean isMonitor, final OnStateChangeListener listener) {
        ((BaseFragActivity) context).showDialog(null);
        // The loading dialog opened just above is closed on every outcome. On the pay path it
        // stays open until PayDialog reports its data loaded or failed.
        MonitorRequest request = new MonitorRequest(context);
        final MonitorRequest monitorRequest = request;
        NetworkRequestCallBack<Integer> requestCallBack = new NetworkRequestCallBack<Integer>() {
            @Override
            public void onSuccess(Integer monitorType) {
                // Set before any branch, so it is also true after a successful cancel.
                MonitorManger.isChange = true;
                if (isMonitor) {
                    if (listener != null) {
                        listener.onChange(true);
                    }
                    // The success dialog is shown only when the rating manager's ADD_MONITOR
                    // action returns false.
                    if (!RatingManager.getInstance().onAction(RuleAction.ADD_MONITOR)) {
                        MonitorManger.this.showMonitorResultDialog(context, monitorType);
                    }
                    if (MonitorManger.this.onStateSuccessListener != null) {
                        MonitorManger.this.onStateSuccessListener.onSuccess(true);
                    }
                    // The event carries both the single identifiers and the batch arrays; fields
                    // that the call did not use are null.
                    MonitorChangeEvent event = new MonitorChangeEvent();
                    event.isMonitor = true;
                    event.pid = pid;
                    event.pidList = pids;
                    event.hidList = hids;
                    event.personId = personId;
                    EventBus.getDefault().post(event);
                } else {
                    ((BaseFragActivity) context).dismissDialog();
                    // The cancel branch dismisses the loading dialog here, ahead of the listener
                    // and the toast.
                    if (listener != null) {
                        listener.onChange(false);
                    }
                    ToastUtil.showToastShortCenter("已取消监控");
                    if (MonitorManger.this.onStateSuccessListener != null) {
                        MonitorManger.this.onStateSuccessListener.onSuccess(false);
                    }
                    MonitorChangeEvent event2 = new MonitorChangeEvent();
                    event2.isMonitor = false;
                    event2.pid = pid;
                    event2.pidList = pids;
                    event2.hidList = hids;
                    event2.personId = personId;
                    EventBus.getDefault().post(event2);
                }
                ((BaseFragActivity) context).dismissDialog();
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                String str = errMsg;
                // Error code 2 means something different by direction. While adding, it starts a
                // membership check that leads to the limit dialog or a pay dialog; while
                // cancelling, it is treated as already cancelled.
                if (errNo == 2 && isMonitor) {
                    SVIPManager.getInstance().checkUserState(PayType.MONITOR.getType(), new ICheckUserStateCallBack() {
                        @Override
                        public void onSuccess(int status, boolean svipStatus) {
                            // A user with svip status gets the limit dialog. Otherwise a PayDialog
                            // opens with its own loading hidden, and the outer loading dialog is
                            // closed from the pay callbacks.
                            if (svipStatus) {
                                ((BaseFragActivity) context).dismissDialog();
                                MonitorManger.this.showLimitDialog(context);
                            } else {
                                PayDialog dialog = new PayDialog(context);
                                dialog.setEnter(MonitorManger.this.enter);
                                dialog.setShowLoading(false);
                                dialog.setOnPayListener(new IOnPayListener() {
                                    @Override
                                    public void onPaySuccess(long productId) {
                                    }

                                    @Override
                                    public void onDataSuccess() {
                                        super.onDataSuccess();
                                        ((BaseFragActivity) context).dismissDialog();
                                    }

                                    @Override
                                    public void onDataError() {
                                        super.onDataError();
                                        ((BaseFragActivity) context).dismissDialog();
                                    }
                                });
                                dialog.show(PayType.MONITOR);
                            }
                            // In both membership branches the item is still not monitored, so the
                            // listener is told false.
                            if (listener != null) {
                                listener.onChange(false);
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            ((BaseFragActivity) context).dismissDialog();
                            if (listener != null) {
                                listener.onChange(false);
                            }
                        }
                    });
                } else if (errNo == 2) {
                    ((BaseFragActivity) context).dismissDialog();
                    if (listener != null) {
                        listener.onChange(false);
                    }
                    ToastUtil.showToastShortCenter("已取消监控");
                } else if (errNo == 3) {
                    ((BaseFragActivity) context).dismissDialog();
                    // Error code 3 still reports the item as monitored (true) and shows the
                    // server's message.
                    if (listener != null) {
                        listener.onChange(true);
                    }
                    ToastUtil.showToastShortCenter(str);
                } else {
                    ((BaseFragActivity) context).dismissDialog();
                    // Any other error reverts the caller to the state before the toggle: a failed
                    // add reports false and a failed cancel reports true.
                    if (listener != null) {
                        listener.onChange(!isMonitor);
                    }
                    ToastUtil.showToastShortCenter(str);
                }
            }
        };
        // Adding with both arrays null sends a single addMonitor; adding with either array set
        // sends oneKeyMonitor. Cancelling always uses pid and personId and ignores the arrays.
        if (isMonitor) {
            if (pids == null && hids == null) {
                monitorRequest.addMonitor(pid, personId, requestCallBack);
            } else {
                monitorRequest.oneKeyMonitor(requestCallBack, pids, hids);
            }
        } else {
            monitorRequest.cancelMonitor(pid, personId, requestCallBack);
        }
    }

    private void showMonitorResultDialog(Context context, Integer monitorType) {
        // Maps the server's result type to a follow-up. For example, type 4 shows the settings-tip
        // dialog, whose confirm button opens the monitor settings page, because only type 3 jumps
        // to the system notification settings; an unlisted type only toasts and fires the rating
        // action.
        int type = NumberUtils.parserInt(monitorType);
        if (2 == type) {
            showMonitorDialog(context, type, "企业发生动态变化时，爱企查APP将第一时间给您推送消息提醒。");
        } else if (3 == type || 4 == type) {
            showMonitorDialog(context, type, "监控的企业发生动态变化时，您还可以在“监控-设置”内设置接收消息方式");
        } else if (5 == type) {
            showMonitorDialog(context, type, "请前往“监控列表”设置接收动态推送的方式，以便实时接收企业动态消息");
        } else {
            ToastUtil.showToastCenter("监控成功");
            RatingManager.getInstance().onAction(RuleAction.ADD_MONITOR);
        }
    }

    private void showMonitorDialog(Context context, final int monitorType, String content) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        // The span from 0 to 4 covers the whole four-character title.
        dialog.setTitle(StringUtil.createSpan("监控成功", 0, 4, R.color._FF1F1F1F));
        dialog.setPositiveButton("去设置", (dialogInterface, which) -> onMonitorTipConfirmed(monitorType, context, dialogInterface, which));
        // Fires the ADD_MONITOR rating action whenever this dialog is dismissed.
        dialog.setOnDismissListener(MonitorManger::onMonitorDialogDismissed);
        dialog.setNegativeButton("暂不设置", (dialogInterface, which) -> onMonitorTipCancelled(context, dialogInterface, which));
        // The message is colored across its full length.
        dialog.setMessage(StringUtil.createSpan(content, 0, content.length(), R.color._FF1F1F1F));
        dialog.show();
        // Only these two host activities log a show event, each under its own tracking key.
        if (context instanceof MainFastActivity) {
            UBCTrackUtils.traceShow(context, "home", "home_monitor_tip_dialog");
        } else if (context instanceof BaseCompanyDetailActivity) {
            UBCTrackUtils.traceShow(context, "bottom_tab_diaog");
        }
    }

    /**
     * Static so it can serve as a dialog click callback; the dialog and button arguments are
     * ignored. It opens the monitor route on the "monitor" tab.
     */
    public static void goToMonitorPage(Context context, DialogInterface dialogInterface, int which) {
        BARouterModel model = new BARouterModel("monitor");
        model.setTab("monitor");
        BARouter.start(context, model);
    }

    /**
     * Asks the server whether an email is set up. Status 0 shows a dialog whose button opens the
     * "set" tab; a null model or any other status only toasts. Both success and failure report
     * true to the listener and close the loading dialog.
     */
    private void checkEmail(final Context context, final OnStateChangeListener listener) {
        new MonitorRequest(context).checkEmail(new NetworkRequestCallBack<CheckEmailModel>() {
            @Override
            public void onSuccess(CheckEmailModel model) {
                ((BaseFragActivity) context).dismissDialog();
                if (model == null || model.getStatus() != 0) {
                    ToastUtil.showToastShortCenter("设置监控成功");
                } else {
                    CustomAlertDialog dialog = new CustomAlertDialog(context);
                    dialog.setTitle("监控成功");
                    dialog.setMessage("请前往“监控列表”设置接收动态推送的方式，以便实时接收企业动态消息");
                    dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BARouterModel model = new BARouterModel("monitor");
                            model.setTab("set");
                            BARouter.start(context, model);
                        }
                    });
                    dialog.setNegativeButton("暂不设置", (DialogInterface.OnClickListener) null);
                    dialog.show();
                }
                if (listener != null) {
                    listener.onChange(true);
                }
            }

            @Override
            public void onFail(int errno, String errstr) {
                ((BaseFragActivity) context).dismissDialog();
                if (listener != null) {
                    listener.onChange(true);
                }
                // A failed email check still shows the monitoring-success toast.
                ToastUtil.showToastShortCenter("设置监控成功");
            }
        });
    }

    /**
     * Acts once per isClick: it clears the flag, then sends the current system
     * notification-enabled state through openMonitor with no callback.
     */
    public void refreshNotificationStatus(final Context context) {
        if (this.isClick) {
            this.isClick = false;
            new MonitorRequest(context).openMonitor(NotificationUtils.isEnabled(context), (NetworkRequestCallBack<String>) null);
        }
    }

    /**
     * Static so it can be passed as a method reference to setOnDismissListener.
     */
    public static void onMonitorDialogDismissed(DialogInterface dialog) {
        RatingManager.getInstance().onAction(RuleAction.ADD_MONITOR);
    }

    public void setOnStateSuccessListener(OnStateSuccessListener onStateSuccessListener) {
        this.onStateSuccessListener = onStateSuccessListener;
    }

    public int getEnter() {
        return this.enter;
    }

    public void setEnter(int enter) {
        this.enter = enter;
    }

    /**
     * Type 3 opens the system notification settings and arms isClick for
     * refreshNotificationStatus. Other types open the monitor route with page "set" (setPage,
     * where goToMonitorPage uses setTab).
     */
    private void onMonitorTipConfirmed(int monitorType, Context context, DialogInterface dialogInterface, int i) {
        if (monitorType == 3) {
            this.isClick = true;
            NotificationUtils.jumpNotificationSetting(context);
        } else {
            BARouterModel model = new BARouterModel("monitor");
            model.setPage("set");
            BARouter.start(context, model);
        }
        // Only a tap from the home activity is tracked.
        if (context instanceof MainFastActivity) {
            UBCTrackUtils.traceClick(context, "home", "home_monitor_tip_go");
        }
    }

    /**
     * Only logs the decline when shown from the home activity; closing the dialog is left to the
     * dialog itself.
     */
    public static void onMonitorTipCancelled(Context context, DialogInterface dialogInterface, int i) {
        if (context instanceof MainFastActivity) {
            UBCTrackUtils.traceClick(context, "home", "home_monitor_tip_no");
        }
    }
}
