/*
 * Shows one interaction message list and picks its variant from the fragment tag. initFragment
 * builds the empty view and sets the footer text. intData registers this fragment with
 * ImMessageSender; on login success the presenter loads the list, and on failure an error page is
 * shown. onDestroy unregisters it. The SessionCallback methods only forward to the interface
 * defaults.
 */
package com.baidu.newbridge.company.im.list.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.HuDongMessagePresenter;
import com.baidu.newbridge.ImMessageSender;
import com.baidu.newbridge.LoginCallback;
import com.baidu.newbridge.SessionCallback;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.company.im.list.model.HuDongMessageListModel;
import com.baidu.newbridge.company.im.list.model.SessionUserInfoModel;
import com.baidu.walletsdk.R;

import java.util.List;

/**
 * 互动消息（被关注、被点赞、被评论、被回复）消息列表
 */
public final class HuDongMessageFragment extends LoadingBaseFragment implements SessionCallback {

    /**
     * Built with this fragment as its argument. getPresenter returns this same instance for every
     * load.
     */
    public final HuDongMessagePresenter presenter = new HuDongMessagePresenter(this);

    @Override
    public int getLayoutResId() {
        return 2131493432;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        // Inflated with no parent. The list takes this view as its custom empty view below.
        View view = LayoutInflater.from(mActivity).inflate(2131493381, null);
        ImageView img = (ImageView) view.findViewById(R.id.empty_image);
        // The tag "comment" picks one empty image, and any other tag, null included, picks the
        // other. The same tag test chooses the load argument in intData.
        if ("comment".equals(getFragmentTag())) {
            img.setImageResource(2131233490);
        } else {
            img.setImageResource(2131233491);
        }
        ((PageListView) getView().findViewById(com.baidu.xin.aiqicha.R.id.list_view)).setDefaultNotMoreMsg("- 我是有底线的 -");
        ((PageListView) getView().findViewById(com.baidu.xin.aiqicha.R.id.list_view)).setCustomEmptyView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void intData() {
        // 创建Fragment注册监听
        ImMessageSender.register(this, new LoginCallback() {
            @Override
            public void onSuccess() {
                // The tag "comment" loads with 29 and every other tag with 19. The list view is
                // looked up again inside the callback.
                if ("comment".equals(getFragmentTag())) {
                    getPresenter().loadList((PageListView) getView().findViewById(com.baidu.xin.aiqicha.R.id.list_view), 29);
                } else {
                    getPresenter().loadList((PageListView) getView().findViewById(com.baidu.xin.aiqicha.R.id.list_view), 19);
                }
            }

            @Override
            public void onFail() {
                // Replaces the page content with an error view that shows a login-failed message.
                showPageErrorView("登录失败");
            }
        });
    }


    @Override
    public void onChatSessionUpdate(int sessionType, List<ChatSession> sessions) {
        // Each SessionCallback method here forwards to DefaultImpls with this fragment and adds no
        // behavior of its own.
        SessionCallback.DefaultImpls.onChatSessionUpdate(this, sessionType, sessions);
    }

    @Override
    public void onList(List<ChatSession> sessions) {
        SessionCallback.DefaultImpls.onList(this, sessions);
    }

    @Override
    public void huDong(ChatSession session) {
        SessionCallback.DefaultImpls.huDong(this, session);
    }

    @Override
    public void userInfo(List<? extends SessionUserInfoModel> sessionUserInfoModels) {
        SessionCallback.DefaultImpls.userInfo(this, sessionUserInfoModels);
    }

    /**
     * 在onDestroy方法中从ImMessageSender移除Fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the registration made in intData, after super.onDestroy has run.
        ImMessageSender.unregister(this);
    }

    public final HuDongMessagePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void huDongList(List<HuDongMessageListModel> list) {
        SessionCallback.DefaultImpls.huDongList(this, list);
    }
}
