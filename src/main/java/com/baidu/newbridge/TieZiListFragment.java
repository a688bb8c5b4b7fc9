package com.baidu.newbridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.find.activity.FindSearchTieZiActivity;
import com.baidu.newbridge.main.find.model.FindTieZiItemModel;
import com.baidu.newbridge.main.find.model.FindTieZiModel;
import com.baidu.newbridge.main.find.request.FindRequest;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 发现-帖子搜索结果的一个分类（综合、热帖、商机）：按搜索词分页列出帖子。
 * The first query is the one the page was opened with; search() runs a new one.
 */
public class TieZiListFragment extends BaseFastFragmentView {
    private String tabType;
    private String query;
    private PageListView pageListView;
    private FindRequest request;

    /**
     * The tab's tag (TAG_RECOMMEND, TAG_HOT, TAG_BUSINESS); the request sends it as the post type
     * without the prefix, e.g. "hot".
     */
    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_find_tiezi_list;
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        request = new FindRequest(activity);
        if (query == null) {
            query = getActStringParam(FindSearchTieZiActivity.KEY_QUERY_CONTENT);
        }
        pageListView = findViewById(R.id.page_list);
        pageListView.setPageListAdapter(new IPageListAdapter<FindTieZiItemModel>() {
            @Override
            public BridgeBaseAdapter<FindTieZiItemModel> createAdapter(List<FindTieZiItemModel> list) {
                return new TieZiAdapter(mActivity, list);
            }

            @Override
            public void requestPageData(int page, OnPageDataListener listener) {
                String type = tabType == null ? null : tabType.replace("TAG_", "").toLowerCase();
                request.queryTieZi(query, type, page, new NetworkRequestCallBack<FindTieZiModel>() {
                    @Override
                    public void onSuccess(FindTieZiModel model) {
                        listener.onSuccess(toPage(model, page));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onFail(code, msg);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        pageListView.start();
    }

    public void search(String query) {
        this.query = query;
        if (pageListView != null) {
            pageListView.start();
        }
    }

    private static AQCBaseListModel<FindTieZiItemModel> toPage(FindTieZiModel model, int page) {
        AQCBaseListModel<FindTieZiItemModel> pageModel = new AQCBaseListModel<>();
        pageModel.setPage(page);
        if (model != null) {
            pageModel.setList(model.getDataList());
            FindTieZiModel.PageModel info = model.getPage();
            int total = info == null || info.getTotalCount() == null ? 0 : info.getTotalCount();
            int size = info == null || info.getPageSize() == null ? 10 : info.getPageSize();
            pageModel.setTotal(total);
            pageModel.setLoadAll(page * size >= total);
        } else {
            pageModel.setLoadAll(true);
        }
        return pageModel;
    }

    /**
     * A post: its text, the author with the company, and its likes and comments.
     */
    private static class TieZiAdapter extends BridgeBaseAdapter<FindTieZiItemModel> {
        TieZiAdapter(Context context, List<FindTieZiItemModel> list) {
            super(context, list);
        }

        @Override
        public int getViewLayoutId(int position, int type) {
            return R.layout.item_find_tiezi;
        }

        @Override
        public Object createViewHolder(int position, View view, ViewGroup parent, int type) {
            return view;
        }

        @Override
        public void adapterView(Object holder, int position, View view, ViewGroup parent, int type) {
            FindTieZiItemModel item = getItem(position);
            if (item == null) {
                return;
            }
            ((TextView) view.findViewById(R.id.content_tv)).setText(item.getContent());
            String name = item.getUserInfo() == null ? null : item.getUserInfo().getUserName();
            ((TextView) view.findViewById(R.id.name_tv)).setText(TextUtils.isEmpty(item.getEntName()) ? name
                    : TextUtils.isEmpty(name) ? item.getEntName() : name + " · " + item.getEntName());
            ((TextView) view.findViewById(R.id.count_tv)).setText("赞 " + count(item.getLikes()) + "  评论 "
                    + count(item.getCommentCount()));
        }

        private static int count(Integer value) {
            return value == null ? 0 : value;
        }
    }
}
