/*
 * Shows the user's own comments as a paged list. init adds a 9dp header spacer in the title-bar
 * color and sets the empty text and image. It then attaches an inner page adapter and starts
 * loading. That adapter fetches each page through CommentRequest, filtered by the fragment tag,
 * and builds MineCommentAdapter rows tagged the same way.
 */
package com.baidu.newbridge.comment.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.adapter.MineCommentAdapter;
import com.baidu.newbridge.comment.model.MineCommentItemModel;
import com.baidu.newbridge.comment.model.MineCommentModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.common.BaseFragment;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 我的评论
 */
public class MineCommentFragment extends BaseFragment {

    public PageListView pageListView;
    public CommentRequest commentRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_comment;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void init() {
        pageListView = rootView.findViewById(R.id.page_list);
        View headView = new View(context);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(9)));
        headView.setBackgroundResource(R.color.bridge_title_bar);
        pageListView.addHeadView(headView);
        pageListView.setEmpty("暂无动态", null);
        // The empty-state icon is 78 x 78 dp, converted to pixels.
        pageListView.setEmptyImage(R.drawable.icon_mine_comment_empty, ScreenUtil.dip2px(78), ScreenUtil.dip2px(78));
        // The request object is created before the adapter is set and loading starts, since
        // requestPageData reads it.
        commentRequest = new CommentRequest(context);
        MineCommentPageAdapter mineCommentPageAdapter = new MineCommentPageAdapter();
        pageListView.setPageListAdapter(mineCommentPageAdapter);
        pageListView.start();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    /**
     * Bridges PageListView paging to this fragment: it turns each loaded list into a
     * MineCommentAdapter and forwards page requests to the server call.
     */
    public class MineCommentPageAdapter implements IPageListAdapter<MineCommentItemModel> {

        private MineCommentPageAdapter() {
        }

        @Override
        public BridgeBaseAdapter<MineCommentItemModel> createAdapter(List<MineCommentItemModel> data) {
            MineCommentAdapter mineCommentAdapter = new MineCommentAdapter(context, data);
            // The fragment tag is passed both to the row adapter and to the request, so both see
            // the same value.
            mineCommentAdapter.setTag(getFragmentTag());
            return mineCommentAdapter;
        }

        @Override
        public void requestPageData(int pn, final OnPageDataListener listener) {
            // pn is the page number given by PageListView. On success the whole MineCommentModel
            // goes to the listener, and on failure the code and message are passed on unchanged.
            commentRequest.requestMineComment(getFragmentTag(), pn, new NetworkRequestCallBack<MineCommentModel>() {
                @Override
                public void onSuccess(MineCommentModel data) {
                    listener.onSuccess(data);
                }

                @Override
                public void onFail(int code, String errorMsg) {
                    listener.onFail(code, errorMsg);
                }
            });
        }
    }

}
