/*
 * Hosts two comment tabs, received and sent, each backed by its own MineCommentFragment. The tab
 * strip and the BATabAdapter keep each other in step: choosing in the strip switches the adapter,
 * and the adapter's tab-change callback marks the strip item. On start it also sends
 * CommentRequest.closeDynamic and opens a page time trace.
 */
package com.baidu.newbridge.comment.activity;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.comment.fragment.MineCommentFragment;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.xin.aiqicha.R;

/**
 * @desc 我的互动
 */
public class MineCommentActivity extends LoadingBaseActivity {

    public BATabAdapter baTabAdapter;
    public SelectTabView selectTabView;
    public final static String RECEIVE = "receive";
    public final static String SEND = "send";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_comment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initActivity() {
        setTitleText("我的互动");
        setPageLoadingViewGone();
        // initSelect runs before initAdapter, so selectTabView is already assigned when the
        // adapter's listener is set.
        initSelect();
        initAdapter();

        new CommentRequest(this).closeDynamic();

        openPageTimeTrace("mine_interact");
    }

    private void initAdapter() {
        baTabAdapter = new BATabAdapter(getSupportFragmentManager(), R.id.view_content);
        MineCommentFragment receiveFragment = new MineCommentFragment();
        baTabAdapter.addTabModule(RECEIVE, receiveFragment);

        MineCommentFragment sendFragment = new MineCommentFragment();
        baTabAdapter.addTabModule(SEND, sendFragment);

        baTabAdapter.setOnTabChangeListener(tab -> selectTab(tab));

        // No starting tag is passed here, unlike the hot talk page, so the adapter chooses the
        // initial tab.
        setAdapter(baTabAdapter, true);
    }

    private void initSelect() {
        selectTabView = findViewById(R.id.select);
        selectTabView.addData(RECEIVE, "我收到的");
        selectTabView.addData(SEND, "我发出的");
        selectTabView.setSize(15, 15, 31, 3, 39);
        selectTabView.setOnTabSelectListener(tab -> changeTab(tab));
    }

    private void selectTab(String tab) {
        if (selectTabView != null) {
            selectTabView.selectItem(tab);
        }
    }

    private void changeTab(String tab) {
        // Guards against a strip selection arriving before initAdapter has created the adapter.
        if (baTabAdapter == null) {
            return;
        }
        baTabAdapter.changeTab(tab);
    }

}
