package com.baidu.newbridge.main.chat.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.newbridge.main.chat.ChatWenXinFragment;
import com.baidu.newbridge.main.chat.IChatView;
import com.baidu.newbridge.main.chat.model.ChatAnswerModel;
import com.baidu.newbridge.main.chat.model.ChatQuestionLegalModel;
import com.baidu.newbridge.main.chat.request.ChatRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 文心千言：先校验问题，再发起流式回答，把过程交给 IChatView
 */
public class ChatPresenter {
    private final IChatView view;
    private final ChatRequest request;
    private BridgeRequest chatRequest;
    private String entry;

    public ChatPresenter(Context context, IChatView view) {
        this.view = view;
        this.request = new ChatRequest(context);
        // The fragment cancels everything under its class name when it resets.
        this.request.setNetWorkTag(ChatWenXinFragment.class.getName());
    }

    public void setEnrry(String entry) {
        this.entry = entry;
    }

    /**
     * An empty question opens a new session at once (the hello words). Any other question is
     * checked first; callBack hears of a passed check before the answer is requested, and a
     * refused question goes to onForbid.
     */
    public void checkQuestionLegal(final String question, final String sessionId, final boolean recommend,
                                   final String dialogeId, final NetworkRequestCallBack<ChatQuestionLegalModel> callBack) {
        if (TextUtils.isEmpty(question)) {
            chat(null, sessionId, recommend, dialogeId);
            return;
        }
        request.checkQuestionLegal(question, sessionId, new NetworkRequestCallBack<ChatQuestionLegalModel>() {
            @Override
            public void onSuccess(ChatQuestionLegalModel data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
                chat(question, sessionId, recommend, dialogeId);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (callBack != null) {
                    callBack.onFail(code, msg);
                }
                view.onForbid(question);
            }
        });
    }

    private void chat(String question, String sessionId, boolean recommend, String dialogeId) {
        cancel();
        // Opening a session is not an answer being generated, so it shows no stop button.
        view.onRequestStart(TextUtils.isEmpty(question));
        chatRequest = request.chat(question, sessionId, recommend, dialogeId, entry,
                new NetworkRequestCallBack<ChatAnswerModel>() {
                    @Override
                    public void onEvent(Object data, String msg, List comment) {
                        // A new session's hello words come as one plain answer (no stream, so no
                        // closing event): they complete the request.
                        if (data instanceof ChatAnswerModel && ((ChatAnswerModel) data).checkHelloWordNotEmpty()) {
                            chatRequest = null;
                            view.onSuccess((ChatAnswerModel) data);
                        } else if (data instanceof ChatAnswerModel) {
                            view.onRequestEvent((ChatAnswerModel) data);
                        }
                    }

                    @Override
                    public void onSuccess(ChatAnswerModel data) {
                        chatRequest = null;
                        view.onSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        chatRequest = null;
                        view.onFail(code, msg);
                    }
                });
    }

    /**
     * Stops receiving the answer being generated.
     */
    public void cancel() {
        if (chatRequest != null) {
            chatRequest.cancelRequest();
            chatRequest = null;
        }
    }

    /**
     * Tells the server that the answer was stopped (restart false) or goes on (restart true).
     */
    public void onBreakOrReStart(String sessionId, String dialogeId, boolean restart) {
        request.breakOrRestart(sessionId, dialogeId, restart, new NetworkRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
            }
        });
    }

    /**
     * Records that the user accepted the agreement.
     */
    public void agree() {
        request.agree(new NetworkRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
            }
        });
    }
}
