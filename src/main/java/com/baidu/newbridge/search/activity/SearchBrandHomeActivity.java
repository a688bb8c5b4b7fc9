/*
 * Landing screen for brand search that fills the base class's hot-word layout with data from a
 * BrandPresenter. initData sets the title and asks the presenter for hot words, and the presenter
 * answers through onDataLoaded, which passes the list to showHotWords. The search button routes to
 * SearchBrandActivity with search type "brand". A hot word routes straight to
 * SearchBrandListActivity with the word's content under "search_content", the key that screen
 * reads as its starting keyword.
 */
package com.baidu.newbridge.search.activity;

import android.view.View;

import com.baidu.barouter.Router;
import com.baidu.barouter.route.RouteRequest;
import com.baidu.newbridge.main.search.SearchBaseFragment;
import com.baidu.newbridge.search.presenter.BrandDataView;
import com.baidu.newbridge.search.presenter.BrandPresenter;
import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 商标查询
 */
public class SearchBrandHomeActivity extends SearchBrandHomeBaseActivity implements BrandDataView<List<BrandHotWordModel>> {
    private BrandPresenter hotWordPresenter;

    @Override
    public void initData() {
        // The base initData is kept in the chain before the title and presenter request are set
        // up.
        super.initData();
        setTitle(getString(R.string.search_brand));
        hotWordPresenter = new BrandPresenter(this);
        hotWordPresenter.requestHotWords();
    }

    @Override
    public void searchClick(View view) {
        super.searchClick(view);
        RouteRequest request = new RouteRequest("SEARCH");
        request.setSubClass(SearchBrandActivity.class);
        request.addParams(SearchBaseFragment.KEY_SEARCH_TYPE, "brand");
        Router.open(this, request);
    }

    @Override
    public void onDataLoaded(List<BrandHotWordModel> data) {
        showHotWords(data);
    }

    @Override
    public void onHotWordClick(BrandHotWordModel item) {
        // The search type is not passed here because the result list screen only needs the
        // keyword.
        RouteRequest request = new RouteRequest("SEARCH");
        request.setSubClass(SearchBrandListActivity.class);
        request.addParams("search_content", item.getContent());
        Router.open(this, request);
    }
}
