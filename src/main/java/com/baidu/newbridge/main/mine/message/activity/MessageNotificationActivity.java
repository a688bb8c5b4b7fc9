package com.baidu.newbridge.main.mine.message.activity;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.message.fragment.CooperationIntentFragment;
import com.baidu.newbridge.main.mine.message.fragment.FeedbackFragment;
import com.baidu.newbridge.main.mine.message.fragment.MonitorDailyFragment;
import com.baidu.newbridge.main.mine.message.fragment.SystemNoticeFragment;
import com.baidu.xin.aiqicha.R;

/**
 * 消息通知：系统通知、纠错反馈、监控日报、合作意向四个 tab（key 与 BAMessage 登记的 tab 相同），
 * 每个 tab 一个列表 fragment。
 */
public class MessageNotificationActivity extends LoadingBaseActivity {
    public static final String TAB_SYSTEM = "system";
    public static final String TAB_FEEDBACK = "feedback";
    public static final String TAB_MONITOR = "monitor";
    public static final String TAB_COOPERATION = "cooperation";

    /**
     * 列表上方是否显示提示条：显示时各列表首条卡片改用只有下圆角的背景（见各 adapter）
     */
    public static boolean tipShow;

    /**
     * 供 Java 调用方以 MessageNotificationActivity.Companion.getTipShow() 读取
     */
    public static final Companion Companion = new Companion();

    public SelectTabView tabView;
    public BATabAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_notification;
    }

    @Override
    public void initActivity() {
        setTitleText("消息通知");
        setTitleLineGone();
        tabView = findViewById(R.id.select_tab);
        tabView.addData(TAB_SYSTEM, "系统通知");
        tabView.addData(TAB_FEEDBACK, "纠错反馈");
        tabView.addData(TAB_MONITOR, "监控日报");
        tabView.addData(TAB_COOPERATION, "合作意向");
        tabView.setOnTabSelectListener(tag -> adapter.changeTab(tag));

        adapter = new BATabAdapter(getSupportFragmentManager(), R.id.content_layout);
        adapter.addTabModule(TAB_SYSTEM, new SystemNoticeFragment());
        adapter.addTabModule(TAB_FEEDBACK, new FeedbackFragment());
        adapter.addTabModule(TAB_MONITOR, new MonitorDailyFragment());
        adapter.addTabModule(TAB_COOPERATION, new CooperationIntentFragment());
        // 路由切换的 tab 同步到 tab 条
        adapter.setOnTabChangeListener(tag -> tabView.selectItem(tag));
        setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    /**
     * 系统通知 fragment 用它显示未读数
     */
    public SelectTabView getTabView() {
        return tabView;
    }

    @Override
    public String getUBCPageName() {
        return "message_notice";
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean getTipShow() {
            return tipShow;
        }
    }
}
