/*
 * Shows a company list page that switches between two lists and can filter one of them by a trade
 * chosen from a picker. initFragment sets the labels and presenter type through initView and wires
 * the two click handlers. intData asks the presenter for data, and success stores the trade facets
 * of a CompanyHotListModel and preselects the trade whose value matches the response. The exchange
 * button toggles its selected state, resets the view and restarts the paged list. The trade row
 * opens the picker only once facets and a current trade exist. Views are looked up through a
 * per-instance id cache that onDestroyView empties.
 */
package com.baidu.newbridge.main.recommend.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.recommend.IRecommendView;
import com.baidu.newbridge.main.recommend.presenter.RecommendPresenter;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListModel;
import com.baidu.newbridge.search.hotlist.model.TradeModel;
import com.baidu.newbridge.search.hotlist.view.TradePickerDialog;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐公司
 *
 */
public final class RecommendCompanyFragment extends LoadingBaseFragment implements IRecommendView, IScreenShot {
    /**
     * Trade shown in the trade row. It is set by setDefaultSelectedTrade or its setter, and its
     * index gives the picker its starting position.
     */
    public TradeModel mTradeModel;
    /**
     * Facets from the latest CompanyHotListModel response, or null when that response carried
     * none.
     */
    public List<? extends TradeModel> mTradeModelList;
    /**
     * Maps a view id to the view found for it; filled by findCachedViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Created in the field initializer with this fragment as its view, so it exists before
     * initFragment or intData run.
     */
    public RecommendPresenter presenter = new RecommendPresenter(this);

    private final void initListener() {
        ((TextView) findCachedViewById(R.id.exchangeTv)).setOnClickListener(view -> onExchangeClick(this, view));
        ((ConstraintLayout) findCachedViewById(R.id.tradeLayout)).setOnClickListener(view -> onTradeClick(this, view));
    }

    /**
     * Toggles first, because initView reads the new selected state. For example, unselected
     * becomes selected, so typeTv shows "行业分榜" and the type becomes "1"; then the list is emptied
     * and started again.
     */
    public static final void onExchangeClick(RecommendCompanyFragment recommendCompanyFragment, View view) {
        ((TextView) recommendCompanyFragment.findCachedViewById(R.id.exchangeTv)).setSelected(!((TextView) recommendCompanyFragment.findCachedViewById(R.id.exchangeTv)).isSelected());
        recommendCompanyFragment.initView();
        ((PageListView) recommendCompanyFragment.findCachedViewById(R.id.listView)).cleanData();
        ((PageListView) recommendCompanyFragment.findCachedViewById(R.id.listView)).start();
    }

    public static final void onTradeClick(RecommendCompanyFragment recommendCompanyFragment, View view) {
        // Both a non-empty facet list and a current trade are required, because the trade's index
        // is passed to the picker. Until a response brings a matching trade, taps on the row do
        // nothing.
        if (!ListUtil.isEmpty(recommendCompanyFragment.mTradeModelList) && recommendCompanyFragment.mTradeModel != null) {
            TradePickerDialog tradePickerDialog = new TradePickerDialog(recommendCompanyFragment.mActivity);
            List mTradeModelList = recommendCompanyFragment.mTradeModelList;
            TradeModel mTradeModel = recommendCompanyFragment.mTradeModel;
            tradePickerDialog.show(mTradeModelList, mTradeModel.getIndex(), new RecommendCompanyFragment$initListener$2$1(recommendCompanyFragment));
        }
    }

    /**
     * The row shows again only when a response brings a matching trade.
     */
    private final void initView() {
        ((ConstraintLayout) findCachedViewById(R.id.tradeLayout)).setVisibility(View.GONE);
        // Clearing the presenter's value drops any trade picked under the previous list before the
        // type changes.
        this.presenter.setValue(null);
        // Selected means the trade list: type "1", with the exchange label naming the other list.
        // Unselected falls through to type "0" with the labels swapped.
        if (((TextView) findCachedViewById(R.id.exchangeTv)).isSelected()) {
            ((TextView) findCachedViewById(R.id.typeTv)).setText("行业分榜");
            ((TextView) findCachedViewById(R.id.exchangeTv)).setText("热搜总榜");
            this.presenter.setType("1");
            return;
        }
        ((TextView) findCachedViewById(R.id.typeTv)).setText("热搜总榜");
        ((TextView) findCachedViewById(R.id.exchangeTv)).setText("行业分榜");
        this.presenter.setType("0");
    }

    /**
     * Returns without change when the response value or its facets are empty. Otherwise it makes
     * the row visible, then walks the facets, writing each position into setIndex, and stops at
     * the first whose value equals the response value. For example, with facets [A, B, C] and a
     * value equal to B's, A gets index 0 and B gets 1, B's name is shown and stored, and C is left
     * unindexed. With no match, every facet is indexed and mTradeModel keeps its old value.
     */
    private final void setDefaultSelectedTrade(CompanyHotListModel companyHotListModel) {
        List facets = companyHotListModel.getFacets();
        String value = companyHotListModel.getValue();
        if (!TextUtils.isEmpty(value)) {
            if (!ListUtil.isEmpty(facets)) {
                ((ConstraintLayout) findCachedViewById(R.id.tradeLayout)).setVisibility(View.VISIBLE);
                int index = 0;
                int size = facets.size();
                while (true) {
                    // i is the next position; the loop returns once i reaches size.
                    int i = index + 1;
                    TradeModel tradeModel = (TradeModel) facets.get(index);
                    tradeModel.setIndex(index);
                    if (TextUtils.equals(value, tradeModel.getValue())) {
                        ((TextView) findCachedViewById(R.id.tradeTv)).setText(tradeModel.getName());
                        this.mTradeModel = tradeModel;
                        return;
                    } else if (i < size) {
                        index = i;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public final TradeModel getMTradeModel() {
        return this.mTradeModel;
    }

    public final List<TradeModel> getMTradeModelList() {
        return (List<TradeModel>) this.mTradeModelList;
    }

    @Override
    public PageListView getPageListView() {
        // Comes from the view cache, so it is null while the fragment has no view.
        return (PageListView) findCachedViewById(R.id.listView);
    }

    public final RecommendPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public List<View> getScreenView() {
        // The screenshot views are the top layout followed by the list, in that order.
        List<View> arrayList = new ArrayList<>();
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.topLayout);
        arrayList.add(constraintLayout);
        ScrollListView listView = ((PageListView) findCachedViewById(R.id.listView)).getListView();
        arrayList.add(listView);
        return arrayList;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        ((PageListView) findCachedViewById(R.id.listView)).setShowAllLoad(false);
        // initView runs before the listeners are attached and sets the labels from exchangeTv's
        // current selected state.
        initView();
        initListener();
    }

    @Override
    public void intData() {
        this.presenter.getRecommendCompany();
    }

    @Override
    public void success(Object obj) {
        // The interface's default handling runs first; the trade state below is touched only for
        // CompanyHotListModel responses.
        IRecommendView.DefaultImpls.success(this, obj);
        if (obj instanceof CompanyHotListModel) {
            CompanyHotListModel companyHotListModel = (CompanyHotListModel)obj;
            if (!ListUtil.isEmpty(companyHotListModel.getFacets())) {
                this.mTradeModelList = companyHotListModel.getFacets();
                setDefaultSelectedTrade(companyHotListModel);
                return;
            }
            // An empty facet list nulls the list so onTradeClick stays inert, while mTradeModel is
            // left as it was.
            this.mTradeModelList = null;
        }

    }

    public final void setMTradeModel(TradeModel tradeModel) {
        this.mTradeModel = tradeModel;
    }

    public final void setMTradeModelList(List<? extends TradeModel> list) {
        this.mTradeModelList = list;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns a cached view if one exists. Otherwise it searches the fragment's root view and
     * caches only a non-null hit. It returns null when there is no root or no match, so a missing
     * id is searched again on every call.
     */
    public View findCachedViewById(int i) {
        View view = (View)viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = (View)getView();
            if (view != null) {
                View findViewById = view.findViewById(i);
                if (findViewById != null) {
                    viewCache.put(Integer.valueOf(i), findViewById);
                    return findViewById;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend_company;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super so the next created view gets fresh lookups instead of views from
        // the destroyed layout.
        this.clearViewCache();
    }
}
