/*
 * Decides when to ask the user to turn on app notifications in three places: app launch (dialog
 * 1), repeated visits to news, feed or question pages (dialog 2), and a daily notice on the "mine"
 * tab. All counters and show times live in one NotificationDialogModel, which is loaded through
 * DataManger and saved after each change. The model is rebuilt empty when the app version or the
 * notification-enabled state differs from the stored one. No check here allows a prompt while
 * notifications are enabled, and each dialog is capped in count and spaced by an interval.
 */
package com.baidu.newbridge.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.TimeUtils;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.crm.utils.device.MobileUtil;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.order.pay.coupon.OnDialogDismissListener;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开启app的通知提示弹窗
 *
 */
public class NotificationDialogManger {

    /**
     * Same-day visits to a single page type needed to trigger dialog 2; news, feed and question
     * are counted separately, not summed.
     */
    public static final int SCENE_VISIT_THRESHOLD = 2; //访问阈值

    /**
     * Limit on recorded showings per dialog list, enforced in computeShowCount.
     */
    public static final int MAX_DIALOG_SHOW_COUNT = 3; //最大展示次数
    /**
     * Number of distinct days the mine-tab notice may appear.
     */
    public static final int MAX_MINE_NOTICE_DAYS = 4; //最大展示天数
    /**
     * Passed to TimeUtils.getMillisecondsByUnit to get the minimum gap between two showings of the
     * same dialog.
     */
    public static final int DIALOG_INTERVAL_UNIT = 3;//间隔时间

    public NotificationDialogModel dialogModel;
    public static NotificationDialogManger instance;
    /**
     * Held so the click handlers built in bindNoticeActions can dismiss whichever dialog is on
     * screen.
     */
    public Dialog dialog1;
    public Dialog dialog2;

    private NotificationDialogManger() {
        String version = MobileUtil.getVersionName();
        boolean enable = NotificationUtils.isEnabled(NewBridgeApplication.context);
        dialogModel = (NotificationDialogModel) DataManger.getInstance().get(NotificationDialogModel.class);
        // A stored model is kept only if both version and enabled flag match. Setting recodeTime
        // to today keeps checkShowDialog2 from resetting the fresh counters again on the same day.
        if (dialogModel == null || !StringUtil.isEquals(version, dialogModel.getVersion()) || enable != dialogModel.isEnable()) {
            // 更换版本或开启状态变化后，所有数据清空重新计算
            dialogModel = new NotificationDialogModel();
            dialogModel.setVersion(version);
            dialogModel.setEnable(enable);
            String timeStr = DateUtil.longToStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
            dialogModel.setRecodeTime(timeStr);
            saveData();
        }
    }

    /**
     * 每日首次进入"我的"页签时是否展示通知提示，已开启通知则不展示
     *
     */
    public boolean isShowTodayMineNotice() {
        if (dialogModel.isEnable()) {
            return false;
        }
        String nowTimeStr = DateUtil.longToStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
        String closeTime = dialogModel.getCloseTime();
        //已经关闭，今日不再展示
        if (StringUtil.isEquals(nowTimeStr, closeTime)) {
            return false;
        }

        List<String> showTimeList = dialogModel.getShowTime();
        // First call ever (or after a reset) records today as the first show day and shows the
        // notice.
        if (ListUtil.isEmpty(showTimeList)) {
            dialogModel.setShowTime(new ArrayList<String>());
            dialogModel.getShowTime().add(nowTimeStr);
            saveData();
            return true;
        }

        //已有4天展示了通知弹窗，以后不再展示
        if (showTimeList.size() >= MAX_MINE_NOTICE_DAYS) {
            return false;
        }

        //记录中最后一次展示的时间和今天是同一天，直接展示
        String lastTime = showTimeList.get(showTimeList.size() - 1);//取出最后一次展示时间
        // Repeat visits on a day already recorded show the notice again without adding an entry,
        // so each day is counted once.
        if (StringUtil.isEquals(nowTimeStr, lastTime)) {
            return true;
        }

        // A new day is appended and saved. For example, a third distinct day raises the entry
        // count from 2 to 3.
        dialogModel.getShowTime().add(nowTimeStr);
        saveData();

        return showTimeList.size() <= MAX_MINE_NOTICE_DAYS;
    }

    /**
     * 今日关闭了“我的”页签今日通知弹窗
     */
    public void closeTodayMineNotice() {
        // Only a date is stored, so the notice comes back the next day. Closing does not add a
        // show day.
        String nowTimeStr = DateUtil.longToStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
        dialogModel.setCloseTime(nowTimeStr);
        saveData();
    }

    /**
     * “我的”页签通知提示已展示的天数（每天最多记一次）
     */
    public int getShowMineNoticeViewCount() {
        List<String> showTimeList = dialogModel.getShowTime();
        return ListUtil.isEmpty(showTimeList) ? 0 : showTimeList.size();
    }

    public static NotificationDialogManger getInstance() {

        if (instance == null) {
            instance = new NotificationDialogManger();
        }
        return instance;
    }

    /**
     * Clearing the static reference makes the next getInstance rebuild the model from storage and
     * re-read version and enabled state.
     */
    public void destory() {
        instance = null;
    }


    /**
     * Dropping the instance forces the constructor comparison to run again, which wipes all stored
     * counts if the enabled state has flipped.
     */
    public void updateEnable() {
        destory();
    }
    /**
     *  打开app，判断应用总弹窗次数
     * @param dialogDismissListener 展示弹框后，关闭回调
     */
    public void openApp(OnDialogDismissListener dialogDismissListener) {
        // The caller's listener fires right away when no dialog is due; otherwise it fires from
        // showNotificationDialog1.
        int showCount = checkShowDialog1();
        if (showCount > 0) {
            showNotificationDialog1(dialogDismissListener);
            return;
        }
        if (dialogDismissListener != null) {
            dialogDismissListener.onDismiss(null);
        }
    }

    /**
     * 打开新闻，累计新闻访问次数
     */
    public void openNews() {
        // Visits are not counted while dialog 2 is capped or within its interval. checkShowDialog2
        // also zeroes the daily counters first on a new date. For example, the second news visit
        // on one day reaches 2 and shows the dialog.
        int showCount = checkShowDialog2();
        if (showCount <= 0) {
            return;
        }
        int newCount = dialogModel.getNewsCount();
        dialogModel.setNewsCount(newCount + 1);
        saveData();
        if (dialogModel.getNewsCount() >= SCENE_VISIT_THRESHOLD) {
            showNotificationDialog2();
        }
    }

    /**
     * 打开Feed，累计Feed访问次数
     */
    public void openFeed() {
        // Same flow as openNews, with its own daily feed counter.
        int showCount = checkShowDialog2();
        if (showCount <= 0) {
            return;
        }
        int newCount = dialogModel.getFeedCount();
        dialogModel.setFeedCount(newCount + 1);
        saveData();
        if (dialogModel.getFeedCount() >= SCENE_VISIT_THRESHOLD) {
            showNotificationDialog2();
        }
    }

    /**
     * 打开问题页，累计问题页访问次数
     */
    public void openQuestion() {
        // Same flow as openNews, with its own daily question counter.
        int showCount = checkShowDialog2();
        if (showCount <= 0) {
            return;
        }
        int newCount = dialogModel.getQuestionCount();
        dialogModel.setQuestionCount(newCount + 1);
        saveData();
        if (dialogModel.getQuestionCount() >= SCENE_VISIT_THRESHOLD) {
            showNotificationDialog2();
        }
    }

    /**
     * 检查第一种弹框
     *
     * @return 0表示不弹框，>0 表示第几次弹框
     */
    private int checkShowDialog1() {
        if (dialogModel.isEnable()) {
            //已开通不计算
            return 0;
        }
        // Dialog 1 has no daily reset; only its show history limits it.
        List<Long> showTimeList = dialogModel.getShowDialog1();

        return computeShowCount(showTimeList);
    }

    /**
     * 检查第二种弹框
     *
     * @return 0表示不弹框，>0 表示第几次弹框
     */
    private int checkShowDialog2() {
        if (dialogModel.isEnable()) {
            //已开通不计算
            return 0;
        }
        // 判断是否是当前时间，不是当前时间将记录重置
        String nowTimeStr = DateUtil.longToStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
        // Dates are compared as "yyyy-MM-dd" strings, so the counters reset at the first check on
        // each new calendar day.
        if (!StringUtil.isEquals(nowTimeStr, dialogModel.getRecodeTime())) {
            dialogModel.setNewsCount(0);
            dialogModel.setFeedCount(0);
            dialogModel.setQuestionCount(0);
            dialogModel.setRecodeTime(nowTimeStr);
            saveData();
        }

        List<Long> showTimeList = dialogModel.getShowDialog2();
        return computeShowCount(showTimeList);
    }

    /**
     * Returns the number the next showing would be. For example, two entries whose last time is
     * older than the interval give 3, three entries give 0, and an empty or null list gives 1
     * without any time check.
     */
    private int computeShowCount(List<Long> showTimeList) {

        // 如果没记录，可以弹框
        if (ListUtil.isEmpty(showTimeList)) {
            return 1;
        }
        //超过最大的弹框次数，不在弹框
        if (showTimeList.size() >= MAX_DIALOG_SHOW_COUNT) {
            return 0;
        }
        long lastShowTime = showTimeList.get(showTimeList.size() - 1);//取出最后一次弹框时间
        long nowTime = System.currentTimeMillis();
        // The gap is measured from the most recent showing only.
        if (nowTime - lastShowTime >= TimeUtils.getMillisecondsByUnit(DIALOG_INTERVAL_UNIT)) {
            return showTimeList.size() + 1;
        }
        return 0;
    }

    private void saveData() {
        DataManger.getInstance().save(dialogModel);
    }

    private void showNotificationDialog1(final OnDialogDismissListener dialogDismissListener) {
        try {
            Activity activity = BaseFragActivity.getTopActivity();
            // With no activity to host the dialog, dismissal is reported at once so the caller's
            // flow continues.
            if (activity == null) {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDismiss(null);
                }
                return;
            }
            View ctView = LayoutInflater.from(activity).inflate(R.layout.dialog_notice, null);
            bindNoticeActions(ctView, activity, () -> {
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
            });
            dialog1 = DialogUtils.showBottomDialog(activity, ctView);

            // The show time is recorded only after the dialog was created, so a failure before
            // this point does not use up one of the three showings.
            if (dialogModel.getShowDialog1() == null) {
                dialogModel.setShowDialog1(new ArrayList<Long>());
            }
            dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDismiss(null);
                    }
                }
            });
            dialogModel.getShowDialog1().add(System.currentTimeMillis());
            saveData();
        } catch (Exception e) {
            e.printStackTrace();
            if (dialogDismissListener != null) {
                dialogDismissListener.onDismiss(null);
            }
        }
    }

    /**
     * Unlike dialog 1, this one has no callback. If there is no top activity, nothing is shown or
     * recorded.
     */
    private void showNotificationDialog2() {
        try {
            Activity activity = BaseFragActivity.getTopActivity();
            if (activity == null) {
                return;
            }
            View ctView = LayoutInflater.from(activity).inflate(R.layout.dialog_notice2, null, false);
            bindNoticeActions(ctView, activity, () -> {
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            });
            dialog2 = DialogUtils.showBottomDialog(activity, ctView);
            if (dialogModel.getShowDialog2() == null) {
                dialogModel.setShowDialog2(new ArrayList<Long>());
            }
            dialogModel.getShowDialog2().add(System.currentTimeMillis());
            saveData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons dismiss the dialog; the open button first jumps to the system notification
     * settings. The stored enabled flag is not changed here, only when the instance is rebuilt.
     */
    private void bindNoticeActions(View ctView, Activity context, Runnable dismisTask) {
        TextView openTv = ctView.findViewById(R.id.notice_dialog_open_tv);
        ImageView cancelIv = ctView.findViewById(R.id.notice_dialog_cancel_iv);
        // 跳转通知设置并关闭弹框
        openTv.setOnClickListener(v -> {
            NotificationUtils.jumpNotificationSetting(context);
            dismisTask.run();
        });
        cancelIv.setOnClickListener(v -> dismisTask.run());
    }
}
