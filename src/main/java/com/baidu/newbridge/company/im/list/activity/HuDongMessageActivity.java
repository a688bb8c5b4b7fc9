/*
 * Shows interaction messages in two tabs, received comments and received likes, each backed by its
 * own HuDongMessageFragment. initActivity sets the title and calls initTabs, which creates the
 * fragments, fills the SelectTabView header and registers both fragments in a BATabAdapter under
 * the same tags, comment and praise. Header and adapter stay in sync both ways: picking a header
 * tab changes the adapter's tab and sends a tracking event, and a tab change reported by the
 * adapter reselects the header item. initData loads nothing here.
 */
package com.baidu.newbridge.company.im.list.activity;

import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.im.list.fragment.HuDongMessageFragment;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.xin.aiqicha.R;

public final class HuDongMessageActivity extends LoadingBaseActivity {
    public static final String TAG_COMMENT = "comment";
    public static final String TAG_PRAISE = "praise";
    public static final Companion Companion = new Companion();

    public HuDongMessageFragment commentFragment;
    public HuDongMessageFragment praiseFragment;
    public BATabAdapter tabAdapter;

    @Override
    public int getLayoutResId() {
        return 2131492966;
    }

    @Override
    public void initActivity() {
        setTitleText("互动消息");
        setTitleLineGone();
        initTabs();
    }

    @Override
    public void initData() {
    }

    /**
     * Both tabs use the same fragment class, created without arguments.
     */
    public final void initFragments() {
        commentFragment = new HuDongMessageFragment();
        praiseFragment = new HuDongMessageFragment();
    }

    public final void initTabs() {
        // The fragments must exist before they are registered with the adapter below.
        initFragments();

        ((SelectTabView)findViewById(R.id.select_tab)).addData(TAG_COMMENT, "收到的评论", 24, 16);
        ((SelectTabView)findViewById(R.id.select_tab)).addData(TAG_PRAISE, "收到的赞", 16, 16);
        ((SelectTabView)findViewById(R.id.select_tab)).setSize(14, 14, 25, 3, 45);
        ((SelectTabView)findViewById(R.id.select_tab)).selectItem(TAG_COMMENT);
        ((SelectTabView)findViewById(R.id.select_tab)).setStyle(2131100645, 2131099752);
        ((SelectTabView)findViewById(R.id.select_tab)).setOnTabSelectListener(tag -> onTabSelected(this, tag));

        tabAdapter = new BATabAdapter(getSupportFragmentManager(), 2131298152);
        tabAdapter.addTabModule(TAG_COMMENT, commentFragment);
        tabAdapter.addTabModule(TAG_PRAISE, praiseFragment);
        tabAdapter.setOnTabChangeListener(tab -> syncTabSelection(this, tab));
        setAdapter(tabAdapter);
    }

    /**
     * The null check covers a header selection that arrives before initTabs has assigned
     * tabAdapter, since the header listener is set first. Any tag other than comment is tracked as
     * a likes tab click.
     */
    public static final void onTabSelected(final HuDongMessageActivity this$0, String tag) {
        BATabAdapter tabAdapter = this$0.tabAdapter;
        if (tabAdapter != null) {
            tabAdapter.changeTab(tag);
        }
        if (TAG_COMMENT.equals(tag)) {
            TrackUtil.track("interact_message", "收到的评论Tab点击");
        } else {
            TrackUtil.track("interact_message", "收到的赞Tab点击");
        }
    }

    /**
     * Called from the adapter's tab-change listener with the tag of the new tab.
     */
    public static final void syncTabSelection(final HuDongMessageActivity this$0, String tag) {
        ((SelectTabView)this$0.findViewById(R.id.select_tab)).selectItem(tag);
    }

    public final HuDongMessageFragment getCommentFragment() {
        return this.commentFragment;
    }

    public final HuDongMessageFragment getPraiseFragment() {
        return this.praiseFragment;
    }

    public final BATabAdapter getTabAdapter() {
        return this.tabAdapter;
    }

    public final void setCommentFragment(HuDongMessageFragment huDongMessageFragment) {
        this.commentFragment = huDongMessageFragment;
    }

    public final void setPraiseFragment(HuDongMessageFragment huDongMessageFragment) {
        this.praiseFragment = huDongMessageFragment;
    }

    public final void setTabAdapter(BATabAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
