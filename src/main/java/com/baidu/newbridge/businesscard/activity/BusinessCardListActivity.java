/*
 * Shows a searchable, expandable list of contacts with add, scan and title-bar refresh controls,
 * and hands user actions to a BusinessCardListPresenter built with this activity as its
 * IRadarView. The presenter calls back into methods such as onLoadSuccess, onPermissionFail,
 * onSearchEmpty and onUploadContact to switch which views are shown. One BCardEmptyView footer
 * covers the empty, no-permission and upload states, and is sized either to the full list height
 * or to its content, depending on whether the total count is zero. EventBus registration in
 * initActivity is paired with unregistration in onDestroy, and a card-edit event reloads the list.
 */
package com.baidu.newbridge.businesscard.activity;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.businesscard.presenter.BusinessCardListPresenter;
import com.baidu.newbridge.businesscard.presenter.IRadarView;
import com.baidu.newbridge.businesscard.request.param.EditBusinessCardParam;
import com.baidu.newbridge.businesscard.view.BCardEmptyView;
import com.baidu.newbridge.businesscard.view.BCardExpandListView;
import com.baidu.newbridge.businesscard.view.RefreshView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.radar.model.RadarItemModel;
import com.baidu.newbridge.radar.model.RadarListModel;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessCardListActivity extends LoadingBaseActivity implements IRadarView {

    public SearchEditText searchEditText;
    public BCardExpandListView radarExpandListView;
    public BCardEmptyView radarEmptyView;
    public BusinessCardListPresenter radarPresenter;
    public RefreshView refreshView;
    public TextView notice;
    public TextView count;
    public LinearLayout searchEmptyView;
    public LinearLayout listLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_radar_list;
    }

    @Override
    public void initActivity() {
        initTitle();
        initRefresh();
        // The presenter is created after initRefresh even though the refresh click listener uses
        // it; the listener reads the field only when tapped, and by then it is set.
        radarPresenter = new BusinessCardListPresenter(this);
        notice = findViewById(R.id.notice);
        count = findViewById(R.id.count);
        // The count stays hidden until setCountText shows it, and only while the search box is
        // empty.
        count.setVisibility(View.GONE);

        searchEmptyView = findViewById(R.id.search_empty);
        listLayout = findViewById(R.id.list_layout);

        // initExpand must run before createRadarEmptyView, because the empty view is added as a
        // footer of the list view assigned here.
        initExpand();
        initSearch();
        createRadarEmptyView();
        // Registration receives onReceivedBusinessCardUpdate events and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initTitle() {
        setTitleText("身边老板");
    }

    private void initRefresh() {
        refreshView = new RefreshView(this);
        refreshView.setVisibility(View.GONE);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radarPresenter.uploadContact();
            }
        });

        // The refresh control is 38dp tall, pinned to the right and vertically centred in the
        // title bar, with a 15dp right margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(38.0f));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = ScreenUtil.dip2px(15.0f);
        params.alignWithParent = true;
        mTitleBar.addView(refreshView, params);
    }

    private void initExpand() {
        radarExpandListView = findViewById(R.id.radar_list_view);
        // A null indicator removes the default group expand arrow.
        radarExpandListView.setGroupIndicator(null);

        View view = LayoutInflater.from(context).inflate(R.layout.item_radar_parent, null);
        radarExpandListView.setHeaderView(view);
    }

    private void initSearch() {

        findViewById(R.id.add).setOnClickListener(this::onAddClick);
        findViewById(R.id.scan).setOnClickListener(this::onScanClick);

        searchEditText = findViewById(R.id.bc_search_edit);
        searchEditText.setHint("输入老板、企业、电话搜索");
        searchEditText.setEditSize(12, 5, 5, 8, 8);
        searchEditText.setOnSearchListener(new OnSearchEditListener() {
            @Override
            public void onTextChanged(String key) {
                // Each text change starts a new search with the current key; onSendClick is empty,
                // so pressing send adds nothing beyond that.
                radarPresenter.startSearch(key);
            }

            @Override
            public void onSendClick(String key) {
            }
        });
    }

    private void createRadarEmptyView() {
        radarEmptyView = new BCardEmptyView(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        radarEmptyView.setLayoutParams(params);
        // The footer starts in its success state until the presenter reports empty, no-permission
        // or upload.
        radarEmptyView.showSuccess();
        radarEmptyView.setOnUploadListener(this::onUploadContactClick);
        radarExpandListView.addFooterView(radarEmptyView);
    }


    @Override
    public void initData() {
        // The first load passes true, while the card-update event reload passes false.
        radarPresenter.start(true);
    }

    @Override
    public void dismissUploadView() {
        refreshView.closeLoading();
    }

    @Override
    public String getSearchWord() {
        return searchEditText.getText();
    }

    @Override
    public BCardExpandListView getListView() {
        return radarExpandListView;
    }

    @Override
    public String getUBCPageName() {
        return "mine_connections";
    }

    @Override
    public void showPageEmptyView(String word) {
        // The word argument is not used; the view always shows the same empty state and hides the
        // list header.
        radarEmptyView.showEmpty();
        radarExpandListView.showHeadView(false);
        setRadarEmptyViewFullScreen();
    }

    @Override
    public void showRefreshBtn(boolean show) {
        if (show) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void calculateCount(RadarListModel radarListModel) {
        setCountText(radarListModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHidePermissionView() {
        radarEmptyView.showSuccess();
        notice.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess(RadarListModel radarListModel) {
        // A null model leaves every view as it is, including the search-empty view.
        if (radarListModel == null) {
            return;
        }
        setCountText(radarListModel);
        // Every group in the adapter is expanded, so loaded groups open without a tap.
        int count = radarExpandListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            radarExpandListView.expandGroup(i);
        }
        searchEmptyView.setVisibility(View.GONE);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        if (radarPresenter != null) {
            // The null check guards the call in case initActivity has not assigned the presenter;
            // each return from the stopped state asks the presenter to check permission again.
            radarPresenter.checkPermissionOpen();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPermissionFail() {
        notice.setVisibility(View.VISIBLE);
        radarEmptyView.showNoPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedBusinessCardUpdate(EditBusinessCardParam editBusinessCardParam) {
        if (editBusinessCardParam == null) {
            return;
        }
        // Only a non-null event matters; its contents are not read, and the whole list is
        // reloaded.
        radarPresenter.start(false);
    }

    private void onUploadContactClick(View view) {
        radarPresenter.uploadContact();
    }


    private void onAddClick(View view) {
        // Routes to the "add" page of the "connections" module, then records an "add" click for
        // tracking.
        BARouterModel barModel = new BARouterModel("connections");
        barModel.setPage("add");
        BARouter.start(BusinessCardListActivity.this, barModel);
        UBCTrackUtils.traceClick(context, "add");
    }

    private void onScanClick(View view) {
        // Opens the scanner with its "card" tab selected, then records a "scan" click.
        BARouterModel barModel = new BARouterModel("scan");
        barModel.setTab("card");
        BARouter.start(context, barModel);
        UBCTrackUtils.traceClick(context, "scan");
    }


    private void setCountText(RadarListModel radarListModel) {
        // Null or empty lists count as zero, so for example 2 friends, a null list and 3 stars
        // give 5, shown as "共 5 位好友" with the 5 in red.
        int size = getSize(radarListModel.getFriendList())
                + getSize(radarListModel.getList())
                + getSize(radarListModel.getStarList());
        SpannableString count = SpanStringUtils.getString(String.valueOf(size), "#FF3333");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("共 ").append(count).append(" 位好友");
        this.count.setText(builder);
        // While a search is active the count is not shown again; onSearchSuccess hides it.
        if (TextUtils.isEmpty(searchEditText.getText())) {
            this.count.setVisibility(View.VISIBLE);
        }
        // With zero entries the footer fills the list height with no top space and no header, and
        // with any entries it shrinks back to its content.
        if (size == 0) {
            setRadarEmptyViewFullScreen();
            radarEmptyView.showTopSpace(false);
            radarExpandListView.showHeadView(false);
        } else {
            radarEmptyView.showTopSpace(true);
            // This resets the height that setRadarEmptyViewFullScreen may have set on an earlier
            // zero-count load.
            radarEmptyView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            radarEmptyView.requestLayout();
            // Reserves 200 of bottom space under the footer content, while the full-screen case
            // sets it to 0.
            radarEmptyView.setContentBottom(200);
            radarExpandListView.showHeadView(true);
        }
    }

    private int getSize(List<RadarItemModel> list) {
        // ListUtil.isEmpty covers both null and empty lists here, so list.size() is reached only
        // for a non-empty list.
        if (ListUtil.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }


    @Override
    public void onSearchEmpty() {
        // Only the search-empty view is shown; the list layout and count are not changed here.
        searchEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchSuccess() {
        searchEmptyView.setVisibility(View.GONE);
        // The list layout is made visible again in case it was hidden elsewhere, and the total
        // count is hidden while search results are displayed.
        listLayout.setVisibility(View.VISIBLE);
        count.setVisibility(View.GONE);
    }

    @Override
    public void onUploadContact() {
        // The footer switches to its upload state and the permission notice is hidden while the
        // presenter uploads contacts.
        radarEmptyView.showUpload();
        notice.setVisibility(View.GONE);
        // The title-bar spinner keeps running until dismissUploadView or onUploadContactSuccess
        // calls closeLoading.
        refreshView.loading();
    }

    @Override
    public void onUploadContactSuccess() {
        refreshView.closeLoading();
        notice.setVisibility(View.GONE);
    }

    // Stretches the empty view to the list's height once, before the next draw
    private void setRadarEmptyViewFullScreen() {
        ViewTreeObserver viewTreeObserver = radarExpandListView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The list height is read at pre-draw time, when layout has already measured the
                // list view.
                radarEmptyView.getLayoutParams().height = radarExpandListView.getHeight();
                radarEmptyView.setContentBottom(0);
                radarEmptyView.requestLayout();
                // Removing the listener makes the resize happen once; without this it would run
                // and request layout on every frame.
                viewTreeObserver.removeOnPreDrawListener(this);
                // Returning false cancels this frame's draw, so the frame is drawn only after the
                // new footer height has been laid out.
                return false;
            }
        });
    }

}
