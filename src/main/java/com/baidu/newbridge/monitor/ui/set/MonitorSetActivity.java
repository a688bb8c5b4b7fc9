/*
 * Shows and edits the user's monitoring-alert channels: app push, WeChat service messages and
 * email. initActivity binds the three switches, and initData runs one status task per channel
 * through a CompanyTaskManger. A failed load swaps the loading view for an error view; a
 * successful one reports the device's notification permission to the server. Toggles go through
 * MonitorRequest, and the switches are set or reverted from the responses. Push is never changed
 * directly: its click opens system notification settings, and the isClick flag makes onResume
 * re-report the permission. The cached checkEmailModel is shared by the email switch, the edit
 * dialog and setEmail, and must be loaded before they run.
 */
package com.baidu.newbridge.monitor.ui.set;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.monitor.model.CheckEmailModel;
import com.baidu.newbridge.monitor.model.CheckMonitorModel;
import com.baidu.newbridge.monitor.model.WechatFollowStatusModel;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.regex.Pattern;

/**
 * 接收监控提醒
 */
public class MonitorSetActivity extends LoadingBaseActivity {

    /**
     * Shows the server's push status after loading, then the device notification permission once
     * sendNotificationStatus succeeds.
     */
    public SwitchButton pushSwitch;
    public SwitchButton wechatSwitch;
    public SwitchButton emailSwitch;
    public TextView emailSet;
    public MonitorRequest request;
    public TextView email;
    /**
     * Null until EmailTask succeeds; createEmailLayout and emailSwitchClick dereference it without
     * a null check.
     */
    public CheckEmailModel checkEmailModel;
    /**
     * Cleared on the next onResume, so each trip to system settings triggers one re-report of the
     * permission.
     */
    public boolean isClick = false; //记录是否点击过去开启通知权限页面
    /**
     * Decides whether turning WeChat on flips the switch directly or routes to the subscribe page;
     * refreshed on every onResume.
     */
    public boolean isWechatFollow = false; //是否已关注公众号
    public EditText emailEdit;

    @Override
    public void initActivity() {
        request = new MonitorRequest(this);
        setTitleText("爱企查");
        // The request and the view bindings must exist before the status tasks and click handlers
        // touch them.
        initEmail();
        initPush();
        initWechat();
    }

    @Override
    public void initData() {
        showPageLoadingView();
        CompanyTaskManger taskManger = new CompanyTaskManger();
        taskManger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadFail(Object errorParms) {
                // A null error object falls back to a generic service-error message.
                showPageErrorView(errorParms != null ? errorParms.toString() : "服务异常");
            }

            @Override
            public void onLoadSuccess() {
                setPageLoadingViewGone();
                // Once the manager reports success, the current notification permission is sent so
                // the push switch matches the device.
                sendNotificationStatus();
            }

            @Override
            public void onLoadComplete() {

            }
        });
        // Each task calls onTaskSuccess or onTaskFail exactly once, including when the response
        // body is null.
        taskManger.addTask(new EmailTask());
        taskManger.addTask(new PushTask());
        taskManger.addTask(new WechatTask());
        taskManger.startTask();
    }

    @Override
    public void onResume() {
        // Runs on every return to the page, including back from system settings or the WeChat
        // subscribe page. The follow-status refresh passes no task, so it only updates
        // isWechatFollow and the switch.
        super.onResume();
        if (isClick) {
            isClick = false;
            sendNotificationStatus();
        }
        //异步请求微信关注状态
        requestWechatFollowStatus(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_monitor_setting;
    }

    @Override
    public String getUBCPageName() {
        return "monitor_set";
    }

    /**
     * email 状态任务
     */
    public class EmailTask extends CompanyTask {

        @Override
        public void startTask() {
            request.checkEmail(new NetworkRequestCallBack<CheckEmailModel>() {
                @Override
                public void onFail(int code, String message) {
                    onTaskFail(message);
                }

                @Override
                public void onSuccess(CheckEmailModel checkEmailModel) {
                    // A null body is routed through onFail so the manager sees a failure rather
                    // than a silent stall.
                    if (checkEmailModel == null) {
                        onFail(-1, "服务异常");
                        return;
                    }
                    MonitorSetActivity.this.checkEmailModel = checkEmailModel;
                    // Without a saved address the switch is disabled and the button offers to set
                    // one; with one, it offers to change it.
                    if (TextUtils.isEmpty(MonitorSetActivity.this.checkEmailModel.getEmail())) {
                        emailSet.setText("立即设置");
                        emailSwitch.setSwitchEnable(false);
                    } else {
                        emailSwitch.setSwitchEnable(true);
                        emailSet.setText("修改设置");
                    }
                    email.setText(MonitorSetActivity.this.checkEmailModel.getEmail());
                    // Only status 1 counts as on; any other value shows the switch off.
                    emailSwitch.setChecked(MonitorSetActivity.this.checkEmailModel.getStatus() == 1);
                    onTaskSuccess();
                }
            });
        }
    }

    /**
     * 消息推送 状态任务
     */
    public class PushTask extends CompanyTask {

        @Override
        public void startTask() {
            request.requestMonitorOpenState(new NetworkRequestCallBack<CheckMonitorModel>() {
                @Override
                public void onFail(int code, String message) {
                    onTaskFail(message);
                }

                @Override
                public void onSuccess(CheckMonitorModel model) {
                    if (model == null) {
                        onFail(-1, "服务异常");
                        return;
                    }
                    // Same rule as email: status 1 is on, anything else off.
                    pushSwitch.setChecked(model.getStatus() == 1);
                    onTaskSuccess();
                }
            });
        }
    }

    /**
     * 微信 状态任务
     */
    public class WechatTask extends CompanyTask {

        @Override
        public void startTask() {
            // Shares its callback with the onResume refresh; passing this task makes the callback
            // report the result to the manager.
            requestWechatFollowStatus(this);
        }
    }

    /**
     * 开启邮件同步提醒
     */
    private void initEmail() {
        emailSwitch = findViewById(R.id.email_state);
        emailSwitch.setEnableEffect(false);
        // Taps do not flip the switch locally; emailSwitchClick decides the new state and the
        // server response settles it.
        emailSwitch.setOnTouchClickListener(() -> emailSwitchClick());
        email = findViewById(R.id.email);
        emailSet = findViewById(R.id.email_set);
        emailSet.setOnClickListener(view -> emailSetClick(view));
    }

    private void initPush() {
        pushSwitch = findViewById(R.id.push_state);
        pushSwitch.setEnableEffect(false);
        pushSwitch.setOnlyOutControl(true);
        pushSwitch.setOnTouchClickListener(new SwitchButton.OnTouchClickListener() {
            @Override
            public void onClick() {
                // Set before leaving so onResume knows to re-read the permission when the user
                // comes back.
                isClick = true;
                NotificationUtils.jumpNotificationSetting(MonitorSetActivity.this);
                // The tracking label follows the current state: a checked switch means the user is
                // heading to turn push off.
                if (pushSwitch.isChecked()) {
                    UBCTrackUtils.traceClick(context, "push_close");
                } else {
                    UBCTrackUtils.traceClick(context, "push_open");
                }
            }
        });
    }

    private void initWechat() {
        wechatSwitch = findViewById(R.id.wechat_state);
        wechatSwitch.setEnableEffect(false);
        wechatSwitch.setOnlyOutControl(true);
        wechatSwitch.setOnTouchClickListener(() -> wechatSwitchClick());
    }

    private void requestWechatFollowStatus(final CompanyTask task) {
        request.wechatFollowStatus(new NetworkRequestCallBack<WechatFollowStatusModel>() {
            @Override
            public void onSuccess(WechatFollowStatusModel model) {
                // A null body goes through onFail so a pending task is failed rather than left
                // waiting.
                if (model == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                // Following the official account and having the message switch on are tracked
                // separately; only the latter drives the switch.
                isWechatFollow = model.isFollow();
                wechatSwitch.setChecked(model.isSwitch());
                if (task != null) {
                    task.onTaskSuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (task != null) {
                    task.onTaskFail(message);
                }
            }
        });
    }

    /**
     * 改变微信通知状态
     *
     * @param check 状态
     */
    private void changeWechatSwitchStatus(final boolean check) {
        // Optimistic update: the switch moves immediately and is restored only if the request
        // fails.
        wechatSwitch.setChecked(check);
        request.wechatMsgSwitch(check ? "on" : "off", new NetworkRequestCallBack<Void>() {

            @Override
            public void onSuccess(Void unused) {

            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                // Restores the pre-tap state, since check is the value that was just applied.
                wechatSwitch.setChecked(!check);
            }
        });
    }

    /**
     * 校验邮箱格式
     */
    private boolean checkEmail(Editable editable) {
        // Null or empty input returns false before any regex work.
        if (TextUtils.isEmpty(editable)) {
            return false;
        }
        return Pattern.matches("^([a-zA-Z\\d])+([-+.]([a-zA-Z\\d])+)*@([a-zA-Z\\d])+([-.]([a-zA-Z\\d])+)*\\.([a-zA-Z\\d])+([-.]([a-zA-Z\\d])+)*$",
                editable);
    }

    /**
     * 显示弹层 (取消关注)
     */
    private void createWechatTipDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("取消订阅后，将无法接受到风险\n变更信息，确认要取消吗？");
        dialog.setNegativeButton("取消订阅", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the negative button turns WeChat messages off; the positive button has no
                // listener.
                changeWechatSwitchStatus(false);
            }
        });
        dialog.setPositiveButton("再想想", null);
        dialog.show();
    }

    /**
     * 发送通知栏权限变化
     */
    private void sendNotificationStatus() {
        // Read at call time, so the value reflects any change the user made in system settings.
        final boolean enable = NotificationUtils.isEnabled(this);
        // Uses a new local request object rather than the activity's field.
        MonitorRequest request = new MonitorRequest(this);
        request.openMonitor(enable, new NetworkRequestCallBack() {
            @Override
            public void onFail(int code, String message) {
                // After 200 ms, inverts whatever the switch shows at that moment; any exception
                // from the switch is printed and ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            pushSwitch.setChecked(!pushSwitch.isChecked());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
            }

            @Override
            public void onSuccess(Object o) {
                // Posts a runnable carrying the enable value captured before the request, again
                // after 200 ms.
                new Handler().postDelayed(new MonitorSetCallbackRunnable(MonitorSetActivity.this, enable), 200);
            }
        });
    }

    /**
     * Static, with the activity passed in; writes the given permission state to the push switch
     * and prints rather than throws any exception.
     */
    static void applyState(MonitorSetActivity activity, boolean enable) {
        try {
            activity.pushSwitch.setChecked(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示弹出框--显示邮箱输入框
     */
    private void showEditDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("设置邮件");
        dialog.setView(createEmailLayout());
        // With automatic dismissal off, editDialogSubmit dismisses the dialog itself, and only for
        // non-empty input, so an empty entry keeps it open.
        dialog.setOnClickPositivieButtonDismiss(false);
        dialog.setPositiveButton("确定", (dialogInterface, which) -> editDialogSubmit(dialog, dialogInterface, which));
        dialog.setNegativeButton("取消", (dialogInterface, which) -> editDialogClose(dialogInterface, which));
        dialog.show();
    }

    /**
     * 创建邮箱输入框视图
     */
    private View createEmailLayout() {
        // 加载自定义的布局文件
        View layout = LayoutInflater.from(this)
                .inflate(R.layout.dialog_monitor_emial_layout, null);
        // Kept in a field so editDialogSubmit and showSoftInputForEmail can read the same input.
        emailEdit = layout.findViewById(R.id.search);
        final ImageView deleteView = layout.findViewById(R.id.delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires onTextChanged, which would hide the icon anyway;
                // here it is hidden immediately.
                deleteView.setVisibility(View.INVISIBLE);
                emailEdit.setText("");
            }
        });
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly when the field has text.
                if (TextUtils.isEmpty(emailEdit.getText())) {
                    deleteView.setVisibility(View.INVISIBLE);
                } else {
                    deleteView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Prefills the saved address; checkEmailModel must already be loaded.
        emailEdit.setText(checkEmailModel.getEmail());
        if (!TextUtils.isEmpty(checkEmailModel.getEmail())) {
            try {
                // Puts the cursor after the last character; a 12-character address gives selection
                // 12.
                emailEdit.setSelection(checkEmailModel.getEmail().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The keyboard is requested 300 ms later, after the dialog returned here has been shown.
        new Handler().postDelayed(
                () -> showSoftInputForEmail(), 300);
        return layout;
    }

    private void showSoftInputForEmail() {
        ViewUtils.showSoftInput(emailEdit);
    }

    /**
     * 邮件发送开关
     */
    private void emailSwitchClick() {
        // Turning on with no saved address is blocked with a toast; turning off is still allowed.
        if (TextUtils.isEmpty(checkEmailModel.getEmail())
                && !emailSwitch.isChecked()) {
            ToastUtil.showToastCenter("请先设置用于接收监控动态的邮箱！");
            return;
        }
        // The target state is the opposite of what the switch currently shows.
        final boolean check = !emailSwitch.isChecked();
        NetworkRequestCallBack restoreCallBack = new EmailSwitchCallback(this, check);
        if (check) {
            // Type 1 re-sends the saved address to switch email alerts on; change is false, so
            // setEmail leaves the checked state to restoreCallBack.
            setEmail(checkEmailModel.getEmail(), 1,false,
                    restoreCallBack);
            UBCTrackUtils.traceClick(context, "notice_open");
        } else {
            // Turning off uses a separate close request; restoreCallBack receives its result.
            closeEmail(restoreCallBack);
            UBCTrackUtils.traceClick(context, "notice_close");
        }
    }

    /**
     * 设置邮箱
     */
    private void emailSetClick(View view) {
        showEditDialog();
        UBCTrackUtils.traceClick(context, "notice_open_email");
    }

    private void closeEmail(final NetworkRequestCallBack callBack) {
        // The blocking loading dialog is dismissed in both callback branches.
        showDialog(null);
        request.closeEmail(new NetworkRequestCallBack() {
            @Override
            public void onFail(int code, String message) {
                if (callBack != null) {
                    callBack.onFail(code, message);
                }
                dismissDialog();
            }

            @Override
            public void onSuccess(Object o) {
                if (callBack != null) {
                    callBack.onSuccess(o);
                }
                dismissDialog();
            }
        });
    }

    /**
     * 微信服务通知开关
     */
    private void wechatSwitchClick() {
        //开关开启，则提示取消开关；开关关闭，判断是否关注公众号，已关注直接打开开关，未关注跳转关注流程
        if (wechatSwitch.isChecked()) {
            //取消开关，点击弹出确认弹层
            createWechatTipDialog();
            // The confirm dialog handles the actual switch-off; only the tap is tracked here.
            UBCTrackUtils.traceClick(context, "wechat_close");
        } else {
            // Only a follower can enable messages in place; otherwise the subscribe page opens and
            // onResume picks up the new follow status.
            if (isWechatFollow) {
                //打开开关
                changeWechatSwitchStatus(true);
            } else {
                //跳转关注公众号
                BARouterModel model = new BARouterModel("weChatSubscribe");
                model.addParams("INTENT_CHECK_SUB", "0");
                BARouter.start(context, model);
            }
            UBCTrackUtils.traceClick(context, "wechat_open");
        }
    }

    /**
     * 对话框中确认监听
     */
    private void editDialogSubmit(CustomAlertDialog dialog, DialogInterface which, int whichButton) {
        // Only emptiness is checked here; the address format is not validated before sending.
        if (!TextUtils.isEmpty(emailEdit.getText())) {
            dialog.dismiss();
            // Type 2 saves the edited address with change set and no callback.
            setEmail(emailEdit.getText().toString(), 2,true, null);
        } else {
            ToastUtil.showToastCenter("邮箱不能为空");
        }
        // Tracked on every submit tap, including empty ones.
        UBCTrackUtils.traceClick(context, "notice_open_email_submit");
    }

    /**
     * 对话框中取消监听
     */
    private void editDialogClose(DialogInterface which, int whichButton) {
        UBCTrackUtils.traceClick(context, "notice_open_email_close");
    }

    /**
     * 设置邮件
     */
    private void setEmail(final String emailStr, int type, final boolean change,
                          final NetworkRequestCallBack callBack) {
        // Blocks the page until the request finishes; both branches dismiss the loading dialog
        // first.
        showDialog(null);
        request.changeEmail(emailStr, type, new NetworkRequestCallBack() {
            @Override
            public void onFail(int code, String message) {
                dismissDialog();
                if (callBack != null) {
                    // The failure is forwarded through the one-argument onFail with null, so the
                    // caller gets neither code nor message.
                    callBack.onFail(null);
                }
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                // A successfully saved address always makes the switch usable.
                emailSwitch.setSwitchEnable(true);
                // The switch is checked here only when type is 1, change is true and it is still
                // unchecked.
                if (type == 1 && !emailSwitch.isChecked() && change) {
                    emailSwitch.setChecked(true);
                }
                // Keeps the cached model in step so later switch taps and the next edit dialog see
                // the new address.
                checkEmailModel.setEmail(emailStr);
                email.setText(emailStr);
                emailSet.setText("修改设置");
                if (callBack != null) {
                    callBack.onSuccess(o);
                }

            }
        });
    }
}
