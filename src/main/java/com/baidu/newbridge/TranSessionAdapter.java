package com.baidu.newbridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.android.imsdk.chatmessage.ChatSession;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.company.im.list.model.ChatSessionModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 转发选择：每个会话一个勾选框，点击切换选中。
 */
public final class TranSessionAdapter extends BridgeBaseAdapter<ChatSessionModel> {

    public TranSessionAdapter(Context context, List<ChatSessionModel> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_chat_tran_session;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return convertView;
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
        final ChatSessionModel model = getItem(position);
        ChatSession session = model.getChatSession();
        String name = session.getName();
        ((TextView) convertView.findViewById(R.id.session_name)).setText(
                TextUtils.isEmpty(name) ? String.valueOf(session.getContacterId()) : name);
        ((CheckBox) convertView.findViewById(R.id.session_check)).setChecked(model.isSelect());
        convertView.setOnClickListener(v -> {
            model.setSelect(!model.isSelect());
            notifyDataSetChanged();
        });
    }
}
