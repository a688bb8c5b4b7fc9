package com.baidu.newbridge;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.newbridge.company.im.list.model.HuDongMessageListModel;
import com.baidu.newbridge.company.im.list.model.SessionUserInfoModel;

import java.util.List;

/**
 * 会话列表回调：全量会话、会话更新、互动消息会话和会话用户信息。DefaultImpls 是各方法的空实现，
 * 不关心某项回调的页面转调它。
 */
public interface SessionCallback {

    void onList(List<ChatSession> list);

    void onChatSessionUpdate(int type, List<ChatSession> list);

    void huDong(ChatSession chatSession);

    void huDongList(List<HuDongMessageListModel> list);

    void userInfo(List<? extends SessionUserInfoModel> list);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onList(SessionCallback callback, List<ChatSession> list) {
        }

        public static void onChatSessionUpdate(SessionCallback callback, int type, List<ChatSession> list) {
        }

        public static void huDong(SessionCallback callback, ChatSession chatSession) {
        }

        public static void huDongList(SessionCallback callback, List<HuDongMessageListModel> list) {
        }

        public static void userInfo(SessionCallback callback, List<? extends SessionUserInfoModel> list) {
        }
    }
}
