/*
 * Shows the interaction-message entry in the message list and opens the chat module's hudong page
 * when tapped. setData stores the session and, if the session has a positive last-message time,
 * fills in the message text and the time. It shows the red dot only while the session reports new
 * messages. A tap starts the route first. It then calls loadUnreadMessages, which hides the dot at
 * once and submits a task under the key huDongMessage that marks messages for the values 19 and 29
 * as read. Last come two tracking calls.
 */
package com.baidu.newbridge.company.im.list.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.ImMessageSender;
import com.baidu.barouter.BARouter;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.PeriodicTask;
import com.baidu.newbridge.TimeFormatter;
import com.baidu.xin.aiqicha.R;
import com.example.pollingmanager.thread.TaskScheduler;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 互动消息
 */
public final class HuDongView extends BaseView {

    /**
     * Holds the last session passed to setData or setChatSession. setData stores it even when it
     * is null, before any early return.
     */
    public ChatSession chatSession;

    public HuDongView(Context context) {
        super(context);
    }

    public HuDongView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuDongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.chat_hudong_layout;
    }

    @Override
    public void init(final Context context) {
        // The listener captures the init context for routing. The route starts before the red dot
        // is cleared and the read task is submitted.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BARouterModel routerModel = new BARouterModel("chat");
                routerModel.setPage("hudong");
                BARouter.start(context, routerModel);
                loadUnreadMessages();
                TrackUtil.track("message_list", "互动消息点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void loadUnreadMessages() {
        // Hidden before the task is submitted, so the dot goes away whatever the task later does.
        // A later setData call shows it again if the session still reports new messages.
        findViewById(R.id.red_point_view).setVisibility(GONE);
        // Each run builds a fresh list holding 19 and 29 and passes 0L as the last argument to
        // markMessagesRead.
        TaskScheduler.getInstance().submit("huDongMessage", new PeriodicTask<Object>() {
            @Override
            public void runTask(PeriodicTask<Object> task) {
                List<Integer> list = new ArrayList<>();
                list.add(19);
                list.add(29);
                ImMessageSender.markMessagesRead(getContext(), list, 0L);
            }
        });
    }

    public final ChatSession getChatSession() {
        return chatSession;
    }

    public final void setChatSession(ChatSession chatSession) {
        this.chatSession = chatSession;
    }

    /**
     * A null session or a last-message time of zero or less changes no views, so they keep what
     * they showed before. An empty last message keeps the old text but still updates the time and
     * the dot. Example: time 1000, empty text and newMsgSum 3 updates only the time and shows the
     * dot.
     */
    public final void setData(ChatSession chatSession) {
        this.chatSession = chatSession;
        if (chatSession == null) {
            return;
        }
        if (chatSession.getLastMsgTime() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(chatSession.getLastMsg())) {
            TextView messageTv = findViewById(R.id.message_tv);
            messageTv.setText(chatSession.getLastMsg());
        }
        TextView timeTv = findViewById(R.id.time_tv);
        timeTv.setText(TimeFormatter.format(chatSession.getLastMsgTime()));
        if (chatSession.getNewMsgSum() > 0) {
            findViewById(R.id.red_point_view).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.red_point_view).setVisibility(GONE);
        }
    }
}
