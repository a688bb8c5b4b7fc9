/*
 * Shows a dismissible banner on the mine page that invites the user to turn on notifications. The
 * host must call onStart each time the page becomes visible: it reads the shared
 * NotificationDialogManger singleton to decide whether the banner shows today. Tapping the banner
 * opens the system notification settings. The close button records the dismissal with the manager
 * and hides the banner.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.newbridge.utils.dialog.NotificationDialogManger;
import com.baidu.xin.aiqicha.R;

public class MineNoticeView extends BaseView {

    /**
     * Copy of the manager's show count, taken at the last onStart; it is 0 until onStart first
     * runs.
     */
    public int count;

    public MineNoticeView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_mine_notice_layout;
    }

    @Override
    public void init(Context context) {
        setOnClickListener(this::openNotificationSetting);
        findViewById(R.id.close).setOnClickListener(this::closeTodayNotice);
    }

    /**
     * Visibility is decided here rather than in init, so a dismissal made earlier today is
     * honoured whenever the page reappears.
     */
    public void onStart() {
        boolean todayMineNotice = NotificationDialogManger.getInstance().isShowTodayMineNotice();
        count = NotificationDialogManger.getInstance().getShowMineNoticeViewCount();
        if (todayMineNotice) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }


    private void openNotificationSetting(View view) {
        NotificationUtils.jumpNotificationSetting(getContext());
    }

    private void closeTodayNotice(View view) {
        NotificationDialogManger.getInstance().closeTodayMineNotice();
        // Hides the banner at once instead of waiting for the next onStart.
        setVisibility(GONE);
    }

    public MineNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
