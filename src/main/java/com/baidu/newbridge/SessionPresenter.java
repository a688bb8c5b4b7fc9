package com.baidu.newbridge;

import android.content.Context;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.im.list.model.SessionUserInfoModel;
import com.baidu.newbridge.company.im.request.ImRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 会话列表：登录 IM 后取会话与互动消息会话，按联系人 id 请求头像昵称；会话变化由 IM 回调给页面。
 */
public final class SessionPresenter {

    private final SessionCallback callback;
    private boolean destroyed;

    public SessionPresenter(SessionCallback callback) {
        this.callback = callback;
    }

    /**
     * @param forward 转发选择页只要会话，不要互动消息会话
     */
    public void loadSessions(final boolean forward) {
        if (!forward && callback instanceof LoadingBaseActivity) {
            // 用户信息回来后由页面关闭
            ((LoadingBaseActivity) callback).showLoadDialog();
        }
        ImMessageSender.register(callback, new LoginCallback() {
            @Override
            public void onSuccess() {
                if (destroyed) {
                    return;
                }
                callback.onList(ImMessageSender.getSessions());
                if (!forward) {
                    callback.huDong(ImMessageSender.getHuDongSession());
                }
            }

            @Override
            public void onFail() {
                if (!destroyed) {
                    callback.userInfo(null);
                }
            }
        });
    }

    public void requestUserInfo(List<Long> ids) {
        if (ListUtil.isEmpty(ids)) {
            callback.userInfo(null);
            return;
        }
        new ImRequest((Context) callback).sessionUserInfo(ids, new NetworkRequestCallBack<List<SessionUserInfoModel>>() {
            @Override
            public void onSuccess(List<SessionUserInfoModel> data) {
                if (!destroyed) {
                    callback.userInfo(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (!destroyed) {
                    callback.userInfo(null);
                }
            }
        });
    }

    /**
     * 清除全部未读
     */
    public void clearUnread(Context context) {
        ImMessageSender.markMessagesRead(context, null, 0L);
    }

    public void onDestroy() {
        destroyed = true;
        ImMessageSender.unregister(callback);
    }
}
