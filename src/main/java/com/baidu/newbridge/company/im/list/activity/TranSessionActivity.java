/*
 * Lets the user forward one chat message to one or more existing sessions. The message is placed
 * in the static tranMsg through Companion.setTransMsg before this screen starts. SessionPresenter
 * loads the sessions and returns them through onList, which wraps each one in a ChatSessionModel
 * for TranSessionAdapter. The Send button is enabled only while a row is selected; sending
 * forwards the message to every selected session, returns RESULT_OK with INTENT_IS_OTHER and
 * closes the screen. tranMsg is cleared after sending and on back, so a later send finds nothing
 * to forward until a new message is set.
 */
package com.baidu.newbridge.company.im.list.activity;

import android.content.Intent;
import android.widget.ListView;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.ImMessageSender;
import com.baidu.newbridge.SessionCallback;
import com.baidu.newbridge.SessionPresenter;
import com.baidu.newbridge.TranSessionAdapter;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.im.list.model.ChatSessionModel;
import com.baidu.newbridge.company.im.list.model.HuDongMessageListModel;
import com.baidu.newbridge.company.im.list.model.SessionUserInfoModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public final class TranSessionActivity extends LoadingBaseActivity implements SessionCallback {
    public static final String INTENT_IS_OTHER = "INTENT_IS_OTHER";
    /**
     * Shared by every instance; null means there is nothing to forward.
     */
    public static ChatMsg tranMsg;
    public static final Companion Companion = new Companion();
    public TranSessionAdapter adapter;
    public final List<ChatSessionModel> messageList = new ArrayList<>();
    public final SessionPresenter presenter = new SessionPresenter(this);

    public static final BGATitleBar _access$getMTitleBar$p$s_1368795910(TranSessionActivity activity) {
        return activity.mTitleBar;
    }

    public static final ChatMsg access$getTranMsg$cp() {
        return tranMsg;
    }

    @Override
    public int getLayoutResId() {
        return 2131492987;
    }

    @Override
    public void initActivity() {
        setTitleText("转发消息");
        // The adapter gets the same list that onList later refills.
        adapter = new TranSessionAdapter(this,getMessageList());
        setTitleRightText("发送");
        mTitleBar.getRightCtv().setTextColor(getResources().getColorStateList(2131101199));
        // Send stays disabled until the adapter reports a change while a row is selected.
        mTitleBar.getRightCtv().setEnabled(false);
        OnListAdapterListener listener = new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> data) {
                // 有选中项时发送按钮可用
                for (ChatSessionModel chatSessionModel : getMessageList()) {
                    if (chatSessionModel.isSelect()) {
                        mTitleBar.getRightCtv().setEnabled(true);
                        return;
                    }
                }
                // 反之发送按钮不可用
                mTitleBar.getRightCtv().setEnabled(false);
            }
        };
        if (adapter != null) {
            adapter.setOnListAdapterListener(listener);
        }
        ((ListView)findViewById(R.id.list_view)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The sessions come back through onList.
        presenter.loadSessions(true);
    }


    @Override
    public void onBackPressed() {
        // This clearing also runs after a send, because sendSelectedMessages leaves through this
        // method.
        super.onBackPressed();
        // 取消发送
        tranMsg = null;
    }

    @Override
    public void onTitleRightTvClick() {
        sendSelectedMessages();
    }

    /**
     * 转发消息给选中的会话
     */
    public final void sendSelectedMessages() {
        // With no pending message, nothing is sent and no result is set.
        if (tranMsg == null) {
            return;
        }
        boolean isOther = false;
        for (ChatSessionModel chatSessionModel : messageList) {
            if (chatSessionModel.isSelect()) {
                ImMessageSender.forwardMessage(context, tranMsg,chatSessionModel.getChatSession().getContacterId());
                ChatMsg msg = tranMsg;
                String contacterId = msg != null ? msg.getContacterId() : null;
                // INTENT_IS_OTHER becomes true when a selected session's contacter id equals the
                // forwarded message's own contacter id parsed from its string form, for example a
                // message with contacter "123" and a selected session with id 123.
                if (NumberUtils.parserLong(contacterId) == chatSessionModel.getChatSession().getContacterId()) {
                    isOther = true;
                }
            }
        }
        // Cleared before leaving, so a further tap on Send finds nothing to forward.
        tranMsg = null;
        Intent intent = new Intent();
        intent.putExtra(INTENT_IS_OTHER,isOther);
        setResult(RESULT_OK,intent);
        // 发送完成后返回
        onBackPressed();
    }

    @Override
    public void onList(List<ChatSession> list) {
        // Each load replaces the list contents rather than appending; a null or empty result
        // leaves the list empty.
        this.getMessageList().clear();
        if (!ListUtil.isEmpty(list)) {
            for (ChatSession session : list) {
                ChatSessionModel chatSessionModel = new ChatSessionModel();
                chatSessionModel.setChatSession(session);
                this.getMessageList().add(chatSessionModel);
            }
        }
        this.adapter.setData(this.getMessageList());
    }

    @Override
    public void huDong(ChatSession session) {
        // The other SessionCallback events fall back to the interface's default handling.
        SessionCallback.DefaultImpls.huDong(this, session);
    }

    @Override
    public void huDongList(List<HuDongMessageListModel> list) {
        SessionCallback.DefaultImpls.huDongList(this, list);
    }

    @Override
    public void onChatSessionUpdate(int type, List<ChatSession> list) {
        SessionCallback.DefaultImpls.onChatSessionUpdate(this, type, list);
    }

    @Override
    public void userInfo(List<? extends SessionUserInfoModel> list) {
        SessionCallback.DefaultImpls.userInfo(this, list);
    }

    public final TranSessionAdapter getAdapter() {
        return this.adapter;
    }

    public final List<ChatSessionModel> getMessageList() {
        return this.messageList;
    }

    public final SessionPresenter getPresenter() {
        return this.presenter;
    }

    public final void setAdapter(TranSessionAdapter sessionAdapter) {
        this.adapter = sessionAdapter;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Call this before starting the screen; otherwise Send has nothing to forward.
         */
        public final void setTransMsg(ChatMsg chatMsg) {
            TranSessionActivity.tranMsg = chatMsg;
        }
    }
}
