/*
 * Card that loads hot discussions through buildHotTalk and shows them as hot-styled comment items.
 * On success, setData hides the card when the result is null, has an empty list or a zero
 * smallflow. Otherwise it shows the card and feeds the list to one lazily created
 * CompanyCommentListView. A failure hides the card directly. The all button routes to the talk
 * module's hot page and logs a click.
 */
package com.baidu.newbridge.company.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.comment.model.CommentListModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

/**
 * 热门讨论
 */
public class HotCommentView extends CompanyCardView {

    public CompanyCommentListView listView;

    @Override
    public BridgeRequest buildRequest() {
        return request.buildHotTalk(1, 3, "hot", new NetworkRequestCallBack<CommentListModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                // Failure hides the card directly instead of going through setData.
                setVisibility(GONE);
            }

            @Override
            public void onSuccess(CommentListModel result) {
                HotCommentView.this.setData(result);
            }
        });
    }

    public HotCommentView(@NonNull Context context) {
        super(context);
    }

    public HotCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setTitleText("热门讨论");
        setAllBtnClick(v -> openTalkHotPage(context, v));

    }

    /**
     * 打开热门讨论页
     */
    private void openTalkHotPage(Context context, View v) {
        BARouterModel routerModel = new BARouterModel("talk");
        routerModel.setPage("hot");
        // Routing uses the context captured in init, while the tracking call below uses the view's
        // own context.
        BARouter.start(context, routerModel);
        UBCTrackUtils.traceClick(getContext(), "discussion_all");
    }


    private void setData(CommentListModel listModel) {
        if (listModel == null || ListUtil.isEmpty(listModel.getList())
                || listModel.getSmallflow() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (listView == null) {
            listView = new CompanyCommentListView(getContext());
            // Set before addView and before any setData call, because each item view copies the
            // hot flag only when it is created.
            listView.setHot(true);
            addView(listView);
        }
        listView.setData(listModel.getList());
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }
}
