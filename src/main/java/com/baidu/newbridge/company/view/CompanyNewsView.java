/*
 * Company news card: init adds a title, an "all" button and a borderless list below the card's
 * existing children, and buildRequest fetches the company's news. A failed request, a null model
 * or an empty list hides the whole card. Otherwise each item is flagged before a fresh adapter
 * fills the list.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.ListViewForScrollView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.model.CompanyNewsModel;
import com.baidu.newbridge.company.view.comment.CompanyCardView;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.view.hot.adapter.HomeFlowAdapter;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

/**
 * 企业新闻
 *
 */
public class CompanyNewsView extends CompanyCardView {
    public ListViewForScrollView listView;

    public CompanyNewsView(@NonNull Context context) {
        super(context);
    }

    public CompanyNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setTitleText("新闻资讯");
        // The "all" button opens a separate full news list page rather than expanding this card.
        setAllBtnClick(view -> openNewsList(context, view));
        listView = new ListViewForScrollView(context);
        // A zero height and a null divider together remove any separator between rows.
        listView.setDividerHeight(0);
        listView.setDivider(null);
        // Appending at index getChildCount() places the list after the children the superclass
        // already added, and addViewInLayout adds it without requesting a new layout pass.
        addViewInLayout(listView, getChildCount(),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void openNewsList(Context context, View view) {
        BARouterModel barRouterModel = new BARouterModel("companyDetail");
        barRouterModel.setPage("newsList");
        // pid is an inherited field that must be set before the button is tapped, or the route
        // carries whatever value it holds.
        barRouterModel.addParams("pid", pid);
        barRouterModel.addParams("companyName", getCompanyName());
        BARouter.start(context, barRouterModel);
        UBCTrackUtils.traceClick(getContext(), "news_all");

    }

    @Override
    public BridgeRequest buildRequest() {
        return request.buildCompanyNews(new NetworkRequestCallBack<CompanyNewsModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                // Any error hides the card instead of showing an empty or error state.
                setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CompanyNewsModel companyNewsModel) {
                setData(companyNewsModel);
            }
        });
    }

    private void setData(CompanyNewsModel model) {
        if (model == null || ListUtil.isEmpty(model.getList())) {
            setVisibility(View.GONE);
            return;
        }
        // Visibility is restored here in case an earlier failed or empty response set the card to
        // GONE.
        setVisibility(View.VISIBLE);
        for (HomeFlowItemModel homeFlowItemModel : model.getList()) {
            // Items are changed in place, so the caller's model also sees the flag and type 1.
            homeFlowItemModel.setCompany(true);
            homeFlowItemModel.setType(1);
        }
        // A new adapter is built on every success, so a reload replaces the earlier rows instead
        // of adding to them.
        HomeFlowAdapter adapter = new HomeFlowAdapter(getContext(), model.getList(),
                true);
        listView.setAdapter(adapter);
    }

}
