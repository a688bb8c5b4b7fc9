package com.baidu.newbridge.search.hotlist.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.search.hotlist.activity.CompanyHotListActivity;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListModel;
import com.baidu.newbridge.search.hotlist.model.TradeModel;
import com.baidu.newbridge.search.hotlist.presenter.HotListPresenter;
import com.baidu.newbridge.search.hotlist.presenter.IHotListView;
import com.baidu.newbridge.search.hotlist.view.TradePickerDialog;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 企业热榜的一页。两个 tab 共用此类：tag 为 CompanyHotListActivity.TAB_MARK 的是行业分榜，
 * 可选行业（type "1"，value 为行业值），其余是热搜总榜（type "0"）。
 * 列表滚动时通知宿主收起头部。
 */
public class CompanyHotListFragment extends LoadingBaseFragment implements IHotListView<CompanyHotListModel> {
    public HotListPresenter presenter;
    public PageListView listView;
    public TextView tradeTv;
    public boolean isMark;
    public List<TradeModel> tradeList;
    public int tradeIndex;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_company_hot_list;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        isMark = TextUtils.equals(CompanyHotListActivity.TAB_MARK, getFragmentTag());
        presenter = new HotListPresenter(this);
        presenter.setType(isMark ? "1" : "0");
        listView = (PageListView) findViewById(R.id.list_view);
        tradeTv = (TextView) findViewById(R.id.trade_tv);
        tradeTv.setVisibility(isMark ? View.VISIBLE : View.GONE);
        tradeTv.setOnClickListener(v -> showTradeDialog());
        listView.setPageListAdapter(presenter.getCompanyListAdapter());
        listView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int totalDy, int realDy) {
                super.onScrolling(totalDy, realDy);
                if (mActivity instanceof CompanyHotListActivity) {
                    ((CompanyHotListActivity) mActivity).calculateViewTopMargin(realDy);
                }
            }
        });
    }

    @Override
    public void intData() {
        listView.start();
    }

    private void showTradeDialog() {
        if (ListUtil.isEmpty(tradeList)) {
            return;
        }
        new TradePickerDialog(mActivity).show(tradeList, tradeIndex, new TradePickerDialog.OnPickerSelectListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onSelect(TradeModel tradeModel) {
                tradeIndex = Math.max(0, tradeList.indexOf(tradeModel));
                tradeTv.setText(tradeModel.getName());
                presenter.setValue(tradeModel.getValue());
                listView.start();
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * 行业分榜的行业列表随第一页返回；还没选过行业时显示第一个。
     */
    @Override
    public void onSuccess(CompanyHotListModel data) {
        if (!isMark || data == null || ListUtil.isEmpty(data.getFacets())) {
            return;
        }
        tradeList = data.getFacets();
        if (TextUtils.isEmpty(tradeTv.getText())) {
            tradeTv.setText(tradeList.get(0).getName());
        }
    }

    @Override
    public PageListView getPageListView() {
        return listView;
    }
}
