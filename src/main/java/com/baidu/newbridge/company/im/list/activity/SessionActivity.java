package com.baidu.newbridge.company.im.list.activity;

import android.content.DialogInterface;
import android.widget.ListView;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.CollectionHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.ImMessageSender;
import com.baidu.newbridge.SessionAdapter;
import com.baidu.newbridge.SessionCallback;
import com.baidu.newbridge.SessionPresenter;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.im.list.model.HuDongMessageListModel;
import com.baidu.newbridge.company.im.list.model.SessionUserInfoModel;
import com.baidu.newbridge.company.im.list.view.HuDongView;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Session list. messageList holds display order; messageMap indexes sessions by contacter id so
 * user info can be applied to them.
 */
public final class SessionActivity extends LoadingBaseActivity implements SessionCallback {
    public final Map<Long, ChatSession> messageMap = new LinkedHashMap<>();
    public final List<ChatSession> messageList = new ArrayList<>();
    public SessionAdapter adapter;
    public final SessionPresenter presenter = new SessionPresenter(this);

    @Override
    public int getLayoutResId() {
        return 2131492986;
    }

    @Override
    public void initActivity() {
        setTitleText("消息");
        setTitleRightImg(2131232776, 18, 18);

        // The adapter gets the same list instance that later updates change in place.
        adapter = new SessionAdapter(this, this.getMessageList());
        ((ListView)findViewById(R.id.list_view)).setAdapter(this.adapter);
    }

    @Override
    public void initData() {
        presenter.loadSessions(false);
    }

    @Override
    public void onChatSessionUpdate(int type, List<ChatSession> list) {
        ArrayList<Long> idList = new ArrayList<>();
        // A null or empty update changes nothing and requests no user info.
        if (ListUtil.isEmpty(list)) {
            return;
        }

        // Updates of type 2 are ignored here.
        if (type == 2) {
            // 该类型的更新不在此处理
        } else {
            // If CollectionHelper.reversed yields the batch back to front, inserting each at index
            // 0 leaves the batch at the top in its own order, e.g. update [A, B] gives a list
            // starting A, B.
            for (ChatSession session : CollectionHelper.reversed(list)) {
                ChatSession oldSession = null;
                // Takes the last old entry with the same contacter id; only that one is removed,
                // so the list keeps one entry per id only if it had no duplicates before.
                for (ChatSession oldSession0 : this.messageList) {
                    if (oldSession0.getContacterId() == session.getContacterId()) {
                        oldSession = oldSession0;
                    }
                }

                if (oldSession != null) {
                    this.messageList.remove(oldSession);
                }
                this.messageList.add(0, session);

                // Only ids not seen before are stored and sent for user info; an id already in the
                // map keeps its earlier session object there.
                if (!this.messageMap.containsKey(session.getContacterId())) {
                    idList.add(Long.valueOf(session.getContacterId()));
                    this.messageMap.put(session.getContacterId(), session);
                }
            }

            // Called even when every id was already known and idList is empty.
            this.presenter.requestUserInfo(idList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
        ImMessageSender.unbind(this);
    }

    @Override
    public void onList(List<ChatSession> list) {
        ArrayList<Long> idList = new ArrayList<>();
        // A full load replaces both the list and the map, and user info is requested for every
        // session.
        this.messageList.clear();
        this.messageList.addAll(list);
        this.messageMap.clear();

        for (ChatSession session : list) {
            idList.add(Long.valueOf(session.getContacterId()));
            this.messageMap.put(session.getContacterId(), session);
        }

        this.presenter.requestUserInfo(idList);
    }

    @Override
    public void onTitleRightTvClick() {
        super.onTitleRightTvClick();
        showClearUnreadDialog();
    }

    public final void showClearUnreadDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setHintTitle();
        customAlertDialog.setMessage("确定清除所有未读消息吗？");
        customAlertDialog.setPositiveButton("确定", (dialog, which) -> onClearUnreadConfirmed(this, dialog, which));
        customAlertDialog.setNegativeButton("取消", null);
        customAlertDialog.show();
    }

    @Override
    public void userInfo(List<? extends SessionUserInfoModel> list) {
        // Avatar and nickname go to the sessions in messageMap; entries whose id is not in the map
        // are skipped.
        if (!ListUtil.isEmpty(list)) {
            for (SessionUserInfoModel userInfo : list) {
                if (userInfo != null && this.messageMap.containsKey(userInfo.userId)) {
                    ChatSession session0 = this.messageMap.get(userInfo.userId);
                    if (session0 != null) {
                        session0.setIconUrl(userInfo.avatar);
                    }

                    ChatSession session1 = this.messageMap.get(userInfo.userId);
                    if (session1 != null) {
                        session1.setName(userInfo.nickName);
                    }
                }
            }
        }

        this.adapter.setData(this.messageList);
        // The adapter is reset and the loading dialog dismissed even when no user info came back.
        this.dismissLoadDialog();
    }

    @SensorsDataInstrumented
    public static final void onClearUnreadConfirmed(SessionActivity this$0, DialogInterface dialogInterface, int i) {
        // Unread counts are cleared before the click is logged and tracked.
        this$0.presenter.clearUnread(null);
        TrackUtil.track("message_list", "清除未读点击");
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    public final SessionAdapter getAdapter() {
        return this.adapter;
    }

    public final List<ChatSession> getMessageList() {
        return this.messageList;
    }

    public final Map<Long, ChatSession> getMessageMap() {
        return this.messageMap;
    }

    public final SessionPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void huDong(ChatSession chatSession) {
        HuDongView huDongHeadView = findViewById(R.id.hu_dong_view);
        huDongHeadView.setData(chatSession);
    }

    @Override
    public void huDongList(List<HuDongMessageListModel> list) {
        SessionCallback.DefaultImpls.huDongList(this, list);
    }

    public final void setAdapter(SessionAdapter sessionAdapter) {
        this.adapter = sessionAdapter;
    }

}
