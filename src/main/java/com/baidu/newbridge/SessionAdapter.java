package com.baidu.newbridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 会话列表：昵称、最后一条消息、时间、未读数；点击进入与该联系人的聊天。
 */
public final class SessionAdapter extends BridgeBaseAdapter<ChatSession> {

    public SessionAdapter(Context context, List<ChatSession> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_chat_session;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return convertView;
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
        final ChatSession session = getItem(position);
        String name = session.getName();
        ((TextView) convertView.findViewById(R.id.session_name)).setText(
                TextUtils.isEmpty(name) ? String.valueOf(session.getContacterId()) : name);
        ((TextView) convertView.findViewById(R.id.session_msg)).setText(session.getLastMsg());
        ((TextView) convertView.findViewById(R.id.session_time)).setText(TimeFormatter.format(session.getLastMsgTime()));
        TextView unread = convertView.findViewById(R.id.session_unread);
        if (session.getNewMsgSum() > 0) {
            unread.setVisibility(View.VISIBLE);
            unread.setText(session.getNewMsgSum() > 99 ? "99+" : String.valueOf(session.getNewMsgSum()));
        } else {
            unread.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(v -> {
            session.setNewMsgSum(0);
            notifyDataSetChanged();
            BARouterModel model = new BARouterModel("chat");
            model.setPage("message");
            model.addParams("uid", String.valueOf(session.getContacterId()));
            BARouter.start(mContext, model);
        });
    }
}
