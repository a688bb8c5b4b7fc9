package com.baidu.newbridge;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.baidu.android.imsdk.chatmessage.messages.AudioMsg;
import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.ImageMsg;
import com.baidu.android.imsdk.chatmessage.messages.MsgRepliedData;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.newbridge.company.im.detail.model.CanSendModel;
import com.baidu.newbridge.company.im.detail.model.ChatMessage;
import com.baidu.newbridge.company.im.detail.model.ChatUserInfo;
import com.baidu.newbridge.company.im.list.activity.TranSessionActivity;
import com.baidu.newbridge.company.im.request.ImRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天：先取双方信息，再按页（PAGE_SIZE 条，新的在下）从 IM 取历史消息，向上滚动取更早的；
 * 发送前问服务端能否发送（对方回复前有条数限制），发出的消息随即显示；长按菜单可回复、转发。
 */
public class ChatPresenter {

    public static final int PAGE_SIZE = 20;

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;

    private final Context context;
    private final ChatUserInfo userInfo;
    private final ChatView view;
    private final ChatMessageAdapter adapter;
    private final AudioDownloader audioDownloader = new AudioDownloader();
    private final AudioPlayer audioPlayer = new AudioPlayer();
    private String source;
    private boolean userLoaded;
    private boolean destroyed;
    private int loadedCount;

    public ChatPresenter(Context context, ChatUserInfo userInfo, ChatView view) {
        this.context = context;
        this.userInfo = userInfo;
        this.view = view;
        this.adapter = new ChatMessageAdapter(context, this, userInfo, new PopOperationListener() {
            @Override
            public void onMsgAction(ChatMsg chatMsg) {
                forward(chatMsg);
            }

            @Override
            public void onReplay(ChatMsg chatMsg) {
                ChatPresenter.this.view.onReplay(chatMsg);
            }

            @Override
            public void onItemAction(View itemView, ChatMsg chatMsg) {
            }
        });
        view.getListView().setAdapter(adapter);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void loadHistoryChat() {
        if (!userLoaded) {
            loadUserInfo();
            return;
        }
        List<ChatMsg> all = ImMessageSender.getMessages(userInfo.uid);
        int end = all.size() - loadedCount;
        int start = Math.max(0, end - PAGE_SIZE);
        ArrayList<ChatMsg> page = new ArrayList<>();
        for (ChatMsg msg : all.subList(start, Math.max(start, end))) {
            page.add(wrap(msg));
        }
        boolean first = loadedCount == 0;
        loadedCount += page.size();
        if (first) {
            view.getListView().addNewData(new ArrayList<>(page), false);
            ImMessageSender.markMessagesRead(context, null, userInfo.uid);
        } else {
            List<ChatMsg> newestFirst = new ArrayList<>(page);
            Collections.reverse(newestFirst);
            view.getListView().addNewData(newestFirst, true);
        }
        view.getListView().setHasMore(start > 0);
        view.onLoadHistoryChatSuccess(page);
    }

    private void loadUserInfo() {
        view.showLoadingView();
        String uid = userInfo.uid > 0 ? String.valueOf(userInfo.uid) : null;
        new ImRequest(context).chatUserInfo(uid, userInfo.entUid, new NetworkRequestCallBack<ChatUserInfo>() {
            @Override
            public void onSuccess(ChatUserInfo data) {
                if (destroyed) {
                    return;
                }
                if (data == null || data.otherModel == null) {
                    view.onLoadHistoryChatFail("用户不存在");
                    return;
                }
                userInfo.mineModel = data.mineModel;
                userInfo.otherModel = data.otherModel;
                userInfo.uid = data.otherModel.getUserId();
                userInfo.entUid = data.otherModel.getEnUserId();
                userLoaded = true;
                view.onUserInfoSuccess(userInfo);
                loadHistoryChat();
            }

            @Override
            public void onFail(int code, String msg) {
                if (!destroyed) {
                    view.onLoadHistoryChatFail(TextUtils.isEmpty(msg) ? "加载失败" : msg);
                }
            }
        });
    }

    /**
     * @param type    TYPE_TEXT 文字（content）、TYPE_IMAGE 图片（content 为本地路径）、TYPE_AUDIO 刚录完的语音
     * @param replyTo 所回复的消息，可为空
     */
    public void sendMessage(final int type, final String content, final ChatMsg replyTo, Object extra) {
        if (!userLoaded) {
            return;
        }
        final Pair<String, Integer> audio = type == TYPE_AUDIO && view.getRecord() != null
                ? view.getRecord().stopRecording() : null;
        if (type == TYPE_AUDIO && audio == null) {
            return;
        }
        new ImRequest(context).canSend(String.valueOf(userInfo.uid), userInfo.entUid, source == null ? 0 : 1,
                new NetworkRequestCallBack<CanSendModel>() {
                    @Override
                    public void onSuccess(CanSendModel data) {
                        if (destroyed) {
                            return;
                        }
                        if (data == null || !data.isCanSend()) {
                            view.onShowMsgText(data == null ? "暂时无法发送" : data.getMsg());
                            return;
                        }
                        ChatMsg msg;
                        if (type == TYPE_TEXT) {
                            msg = ImMessageSender.sendText(userInfo.uid, content, replyData(replyTo));
                        } else if (type == TYPE_IMAGE) {
                            msg = ImMessageSender.sendImage(userInfo.uid, content);
                        } else {
                            msg = ImMessageSender.sendAudio(userInfo.uid, audio.first, audio.second);
                        }
                        ChatMessage message = wrap(msg);
                        loadedCount++;
                        view.getListView().addNewData(message, false);
                        message.onSuccess(message);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (!destroyed) {
                            view.onShowMsgText(TextUtils.isEmpty(msg) ? "发送失败" : msg);
                        }
                    }
                });
    }

    public void resendMessage(ChatMessage message) {
        message.onSuccess(message);
    }

    public void showTextDetail(SpannableString text) {
        view.onShowMsgText(text);
    }

    /**
     * 回到聊天页时显示期间新到（或转发给本人）的消息
     */
    public void onResume() {
        if (!userLoaded) {
            return;
        }
        List<ChatMsg> all = ImMessageSender.getMessages(userInfo.uid);
        if (all.size() <= loadedCount) {
            return;
        }
        ArrayList<ChatMsg> fresh = new ArrayList<>();
        for (ChatMsg msg : all.subList(loadedCount, all.size())) {
            fresh.add(wrap(msg));
        }
        loadedCount = all.size();
        view.getListView().addNewData(new ArrayList<>(fresh), false);
        view.onLoadNewChatSuccess(fresh);
    }

    public void onPause() {
        audioPlayer.stop();
    }

    public void onDestroy() {
        destroyed = true;
        audioPlayer.stop();
    }

    public void stopAudioPlay() {
        audioPlayer.stop();
    }

    public AudioDownloader getAudioDownloader() {
        return audioDownloader;
    }

    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    private void forward(ChatMsg chatMsg) {
        TranSessionActivity.Companion.setTransMsg(chatMsg);
        context.startActivity(new Intent(context, TranSessionActivity.class));
    }

    private ChatMessage wrap(ChatMsg msg) {
        ChatMessage message = new ChatMessage();
        message.setChatMsg(msg);
        message.setPresenter(this);
        message.setMsgTime(msg.getMsgTime());
        message.setSenderUid(msg.getSenderUid());
        message.parserString(context);
        return message;
    }

    /**
     * 回复的内容：文字 {"text"}，图片 {"image","url"}，语音 {"text"} 与 {"content","msgid"}
     */
    private MsgRepliedData replyData(ChatMsg replyTo) {
        if (replyTo == null) {
            return null;
        }
        String name = userInfo.mineModel != null
                && String.valueOf(userInfo.mineModel.getUserId()).equals(replyTo.getSenderUid())
                ? userInfo.mineModel.getNickName() : userInfo.otherModel.getNickName();
        JSONObject body = new JSONObject();
        JSONObject content = new JSONObject();
        int type = TYPE_TEXT;
        try {
            if (replyTo instanceof ImageMsg) {
                type = TYPE_IMAGE;
                body.put("image", ((ImageMsg) replyTo).getLocalUrl());
                body.put("url", ((ImageMsg) replyTo).getLocalUrl());
            } else if (replyTo instanceof AudioMsg) {
                type = TYPE_AUDIO;
                body.put("text", "[语音]" + ((AudioMsg) replyTo).getDuration() + "\"");
                content.put("content", ((AudioMsg) replyTo).getLocalUrl());
                content.put("msgid", replyTo.getMsgId());
            } else if (replyTo instanceof TextMsg) {
                body.put("text", ((TextMsg) replyTo).getText());
            }
        } catch (JSONException e) {
            return null;
        }
        return new MsgRepliedData(name, type, body.toString(), content.toString());
    }

    /**
     * 语音在本机：有本地文件即成功
     */
    public static final class AudioDownloader {
        public void download(ChatMsg msg, Context context, AudioPlayCallback callback) {
            String path = msg instanceof AudioMsg ? ((AudioMsg) msg).getLocalUrl() : null;
            if (TextUtils.isEmpty(path)) {
                callback.onFail(-1);
            } else {
                callback.onSuccess(path);
            }
        }
    }

    /**
     * 同一时间只放一条语音
     */
    public static final class AudioPlayer {
        private MediaPlayer player;
        private AnimCallback playing;

        public void play(long msgId, String path, AnimCallback callback) {
            stop();
            try {
                player = new MediaPlayer();
                player.setDataSource(path);
                player.setOnCompletionListener(mp -> stop());
                player.prepare();
                player.start();
                playing = callback;
                callback.onStart();
            } catch (Exception e) {
                stop();
                callback.onStop();
            }
        }

        public void stop() {
            if (player != null) {
                player.release();
                player = null;
            }
            if (playing != null) {
                AnimCallback callback = playing;
                playing = null;
                callback.onStop();
            }
        }
    }
}
