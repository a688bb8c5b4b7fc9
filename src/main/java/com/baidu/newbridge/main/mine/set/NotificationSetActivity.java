/*
 * Shows whether system notifications are on for the app and lists per-category push settings
 * loaded from the server. initActivity sets the on/off label. If notifications are off, it also
 * shows an "enable" prompt at most once per calendar day, tracking the last day in preferences.
 * The "all" row opens either a close-confirmation dialog or the system notification settings.
 * onRestart refreshes the label when the user comes back from those settings, and initData fills
 * the set_view container with one NotificationSetView per returned model.
 */
package com.baidu.newbridge.main.mine.set;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.set.model.NotificationSetModel;
import com.baidu.newbridge.main.mine.set.request.SetRequest;
import com.baidu.newbridge.main.mine.set.view.NotificationSetView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 消息设置
 */
public class NotificationSetActivity extends LoadingBaseActivity {
    public static final String PAGE_DI = "push_setting";
    /**
     * Preference key holding the "yyyy-MM-dd" string of the day the enable prompt was last shown.
     */
    public static final String NOTIFICATION_OPEN_DIALOG_TIME = "NOTIFICATION_OPEN_DIALOG_TIME";
    public LinearLayout notificationSetView;
    public TextView allState;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_set;
    }

    @Override
    public void initActivity() {
        setTitleText("消息推送设置");
        allState = findViewById(R.id.state);
        notificationSetView = findViewById(R.id.set_view);
        if (!NotificationUtils.isEnabled(context)) {
            allState.setText("已关闭");
            // A null value here means the prompt has never been shown, so the comparison below
            // fails and the prompt appears.
            String lastOpenTime = PreferencesUtil.getString(NOTIFICATION_OPEN_DIALOG_TIME, null);
            String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
            // Dates are compared as formatted strings. A second visit on the same day finds an
            // equal value and skips the prompt, while the first visit on a new day shows it and
            // stores the new date.
            if (!StringUtil.isEquals(lastOpenTime, currDate)) {
                showAllDialog();
                PreferencesUtil.putString(NOTIFICATION_OPEN_DIALOG_TIME, currDate);
            }
        } else {
            allState.setText("已开启");
        }
        // The state is checked again at tap time because the user may have changed it in system
        // settings since initActivity ran.
        findViewById(R.id.all).setOnClickListener(v -> {
            if (NotificationUtils.isEnabled(context)) {
                showCloseDialog(null);
            } else {
                NotificationUtils.jumpNotificationSetting(context);
            }
        });
    }

    /**
     * With a null listener, the positive button opens the system notification settings; otherwise
     * the caller's action runs instead. Both buttons dismiss the dialog, and because it is not
     * cancelable they are the only way to close it.
     */
    public void showCloseDialog(final View.OnClickListener onClickListener) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setHintTitle();
        dialog.setCancelable(false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_notice_close, null, false);
        contentView.findViewById(com.baidu.crm.splash.R.id.positiveButton).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            } else {
                NotificationUtils.jumpNotificationSetting(context);
            }
            dialog.dismiss();
        });
        contentView.findViewById(com.baidu.crm.splash.R.id.negativeButton).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setView(contentView);
        dialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        dialog.show();
    }

    /**
     * Prompt asking the user to enable notifications. The open action jumps to system settings and
     * the cancel icon only dismisses the dialog.
     */
    private void showAllDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setHintTitle();
        dialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_notice, null, false);
        TextView open = view.findViewById(R.id.notice_dialog_open_tv);
        ImageView cancel = view.findViewById(R.id.notice_dialog_cancel_iv);
        open.setOnClickListener(v -> onOpenSettingClick(dialog, v));
        cancel.setOnClickListener(v -> onCancelClick(dialog, v));
        dialog.setView(view);
        dialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        dialog.show();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from the settings screen restarts this activity, so the label is recomputed
        // here to reflect any change made there.
        if (!NotificationUtils.isEnabled(context)) {
            allState.setText("已关闭");
        } else {
            allState.setText("已开启");
        }
    }

    @Override
    public void initData() {
        showPageLoadingView();
        new SetRequest(this).getNoticeStatus(new NetworkRequestCallBack<List<NotificationSetModel>>() {
            @Override
            public void onSuccess(List<NotificationSetModel> notificationSetModels) {
                // A null list is routed to the callback's single-argument onFail, so the loading
                // view is not cleared here.
                if (notificationSetModels == null) {
                    onFail("服务异常");
                    return;
                }
                // 添加到View
                setPageLoadingViewGone();
                // Views are appended in list order. An empty list hides the loader and adds
                // nothing, leaving the container empty.
                for (NotificationSetModel notificationSetModel : notificationSetModels) {
                    NotificationSetView notificationSetView = new NotificationSetView(NotificationSetActivity.this);
                    NotificationSetActivity.this.notificationSetView.addView(notificationSetView.setData(notificationSetModel));
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Replaces the loading view with an error page showing the server's message.
                showPageErrorView(errMsg);
            }
        });
    }

    private void onOpenSettingClick(CustomAlertDialog dialog, View v) {
        NotificationUtils.jumpNotificationSetting(this);
        dialog.dismiss();
    }

    /**
     * Static because it only needs the dialog passed in, not any activity state.
     */
    private static void onCancelClick(CustomAlertDialog dialog, View v) {
        dialog.dismiss();
    }

}
