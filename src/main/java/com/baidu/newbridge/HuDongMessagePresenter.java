package com.baidu.newbridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.company.im.list.adapter.HuDongActionEnum;
import com.baidu.newbridge.company.im.list.model.HuDongMessageItemModel;
import com.baidu.newbridge.company.im.list.model.HuDongMessageListModel;
import com.baidu.newbridge.company.im.list.model.SourceModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 互动消息列表：按消息类型（29 评论回复，19 点赞）从 IM 分页取，每页 PAGE_SIZE 条。
 */
public final class HuDongMessagePresenter {

    public static final int PAGE_SIZE = 10;

    private final SessionCallback callback;

    public HuDongMessagePresenter(SessionCallback callback) {
        this.callback = callback;
    }

    public void loadList(final PageListView listView, final int type) {
        listView.setPageListAdapter(new IPageListAdapter<HuDongMessageItemModel>() {
            @Override
            public BridgeBaseAdapter<HuDongMessageItemModel> createAdapter(List<HuDongMessageItemModel> datas) {
                return new HuDongAdapter(listView.getContext(), datas);
            }

            @Override
            public void requestPageData(int page, OnPageDataListener<HuDongMessageItemModel> listener) {
                List<HuDongMessageItemModel> list = ImMessageSender.getHuDongMessages(type, (page - 1) * PAGE_SIZE, PAGE_SIZE + 1);
                HuDongMessageListModel model = new HuDongMessageListModel();
                model.setLoadFinish(list.size() <= PAGE_SIZE);
                model.setList(list.size() > PAGE_SIZE ? list.subList(0, PAGE_SIZE) : list);
                model.setPage(page);
                model.calculateLoadAll();
                listener.onSuccess(model);
            }
        });
        listView.start();
    }

    private static final class HuDongAdapter extends BridgeBaseAdapter<HuDongMessageItemModel> {

        HuDongAdapter(Context context, List<HuDongMessageItemModel> data) {
            super(context, data);
        }

        @Override
        public int getViewLayoutId(int position, int viewType) {
            return R.layout.item_chat_hudong_message;
        }

        @Override
        public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
            return convertView;
        }

        @Override
        public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
            HuDongMessageItemModel item = getItem(position);
            ((TextView) convertView.findViewById(R.id.hudong_name)).setText(item.displayName());
            ((TextView) convertView.findViewById(R.id.hudong_action)).setText(actionText(item.getAction()));
            TextView text = convertView.findViewById(R.id.hudong_text);
            text.setVisibility(TextUtils.isEmpty(item.getText()) ? View.GONE : View.VISIBLE);
            text.setText(item.getText());
            SourceModel source = GsonUtils.fromJson(item.getSource(), SourceModel.class);
            ((TextView) convertView.findViewById(R.id.hudong_source)).setText(source != null ? source.getTitle() : "");
            ((TextView) convertView.findViewById(R.id.hudong_time)).setText(TimeFormatter.format(item.getTime()));
        }

        private static String actionText(String action) {
            if (HuDongActionEnum.ZAN.content.equals(action)) {
                return "赞了你的内容";
            } else if (HuDongActionEnum.ZAN_COMMENT.content.equals(action)) {
                return "赞了你的评论";
            } else if (HuDongActionEnum.COMMENT.content.equals(action)) {
                return "评论了你";
            } else if (HuDongActionEnum.COMMENT_REPLY.content.equals(action)) {
                return "回复了你";
            } else if (HuDongActionEnum.FOLLOW.content.equals(action)) {
                return "关注了你";
            }
            return "";
        }
    }
}
