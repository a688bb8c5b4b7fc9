/*
 * Shows a paged history list and lets the user select its items, keeping the adapter's selection
 * state behind the fragment. initFragment builds the request and the list view, and initData then
 * starts paging, so it must run after initFragment. Each page request goes through HistoryRequest,
 * is flattened by handleItem and is handed to the list. Selection changes travel from the adapter
 * through HistorySelectForwarder to the outside listener, and the query methods fall back to
 * defaults while no adapter exists.
 */
package com.baidu.newbridge.history.activity;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.history.adapter.HistoryAdapter;
import com.baidu.newbridge.history.adapter.OnHistorySelectChange;
import com.baidu.newbridge.history.model.HistoryDataModel;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.newbridge.history.model.HistoryListModel;
import com.baidu.newbridge.history.model.HistoryListViewModel;
import com.baidu.newbridge.history.request.HistoryRequest;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryListFragment extends BaseFastFragmentView {
    public PageListView pageListView;
    public HistoryAdapter historyAdapter;
    /**
     * Set from outside; initData clears it each time it starts loading.
     */
    public boolean needReLoad;
    public OnHistorySelectChange onHistorySelectChange;
    public HistoryRequest historyRequest;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_history_list;
    }

    @Override
    public void initFragment(BaseFragActivity ac) {
        historyRequest = new HistoryRequest(ac);
        initListView();
    }

    private void initListView() {
        // One adapter instance serves the whole lifetime; createAdapter only swaps in its data.
        historyAdapter = new HistoryAdapter(mActivity, null);
        historyAdapter.setOnHistorySelectChange(new HistorySelectForwarder(this));
        historyAdapter.setFragmentTag(getFragmentTag());
        // historyAdapter is assigned before this view, so methods that check only the adapter
        // assume pageListView is set as well.
        pageListView = (PageListView) findViewById(R.id.pageListView);
        pageListView.setPageListAdapter(new IPageListAdapter<HistoryItemModel>() {
            @Override
            public BridgeBaseAdapter<HistoryItemModel> createAdapter(List<HistoryItemModel> list) {
                // Hands the list over and returns the same historyAdapter, so any selection state
                // it holds carries across calls.
                historyAdapter.setData(list);
                return historyAdapter;
            }

            @Override
            public void requestPageData(int i, final OnPageDataListener onPageDataListener) {
                // The page index i goes straight to the request along with this fragment's tag.
                historyRequest.requestList(i, getFragmentTag(), new NetworkRequestCallBack<HistoryListModel>() {
                    @Override
                    public void onSuccess(HistoryListModel content) {
                        AQCBaseListModel listViewModel = handleItem(content);
                        onPageDataListener.onSuccess(listViewModel);
                        // Runs only when the first page is empty. An empty later page just ends
                        // paging and keeps the edit button.
                        if (ListUtil.isEmpty(listViewModel.getList()) && i == 1) {
                            // 无历史记录，隐藏编辑按钮
                            HistoryActivity historyActivity = (HistoryActivity) mActivity;
                            if (historyActivity != null) {
                                historyActivity.showOrHideEdit(getFragmentTag());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        onPageDataListener.onFail(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Flattens the date-grouped response into one list. For example, groups of 2 and 3 items, all
     * accepted, give a single list of 5.
     */
    private HistoryListViewModel handleItem(HistoryListModel model) {
        HistoryListViewModel historyListViewModel = new HistoryListViewModel();
        // A null or empty response returns a fresh model without setting loadAll or the list, so
        // their defaults decide how paging treats it.
        if (model == null || ListUtil.isEmpty(model.getList())) {
            return historyListViewModel;
        }
        historyListViewModel.setLoadAll(false);
        historyListViewModel.setList(new ArrayList<HistoryItemModel>());
        for (HistoryDataModel dataModel : model.getList()) {
            // Null or empty date groups are skipped rather than failing the page.
            if (dataModel == null || ListUtil.isEmpty(dataModel.getData())) {
                continue;
            }
            for (HistoryItemModel itemModel : dataModel.getData()) {
                // The adapter decides, with the group's date, whether each item is kept.
                if (historyAdapter.handleItem(itemModel, dataModel.getDate())) {
                    historyListViewModel.getList().add(itemModel);
                }
            }
        }
        return historyListViewModel;
    }

    /**
     * 通知监听者，历史记录选择状态改变
     */
    private void onHistorySelectChanged(boolean isAnim, boolean isSelectAll) {
        // With no listener set, the change is dropped.
        if (onHistorySelectChange != null) {
            onHistorySelectChange.onChange(isAnim, isSelectAll);
        }
    }

    public void setOnHistorySelectChange(OnHistorySelectChange onHistorySelectChange) {
        this.onHistorySelectChange = onHistorySelectChange;
    }

    /**
     * Routes the adapter's selection events to the fragment's private notifier, which forwards
     * them to the outside listener.
     */
    static class HistorySelectForwarder implements OnHistorySelectChange {
        private final HistoryListFragment fragment;

        public HistorySelectForwarder(HistoryListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChange(boolean isAnim, boolean isSelectAll) {
            fragment.onHistorySelectChanged(isAnim, isSelectAll);
        }
    }

    public int getCount() {
        // Reports 0 until initFragment has created the adapter.
        return historyAdapter == null ? 0 : historyAdapter.getCount();
    }

    public boolean isSelectAll() {
        return historyAdapter != null && historyAdapter.isSelectAll();
    }

    public void doAnim() {
        if (historyAdapter == null) {
            return;
        }
        // Posted to the list view's queue, so the animation runs later rather than inside this
        // call.
        pageListView.post(new DoAnimRunnable(this));
    }

    private void runDoAnimOnList() {
        historyAdapter.doAnim(pageListView);
    }

    static class DoAnimRunnable implements Runnable {
        private final HistoryListFragment fragment;

        public DoAnimRunnable(HistoryListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.runDoAnimOnList();
        }
    }

    public boolean isNeedReLoad() {
        return needReLoad;
    }

    public void setNeedReLoad(boolean needReLoad) {
        this.needReLoad = needReLoad;
    }

    public String getSelectKey() {
        return historyAdapter == null ? null : historyAdapter.getSelectKey();
    }

    public void resetSelect(boolean lastSelect) {
        if (historyAdapter != null) {
            historyAdapter.resetSelect(lastSelect);
        }
    }

    public void cancelSelect(boolean lastSelect) {
        if (historyAdapter != null) {
            historyAdapter.cancelSelect(lastSelect);
        }
    }

    public boolean selectAll() {
        if (historyAdapter == null) {
            return false;
        }
        // Works as a toggle. It returns true when a full selection was cleared and false when
        // everything was just selected, or when there is no adapter yet.
        if (historyAdapter.isSelectAll()) {
            historyAdapter.resetSelect(false);
            return true;
        } else {
            historyAdapter.selectAll();
            return false;
        }
    }

    public boolean isEdit() {
        return historyAdapter == null ? false : historyAdapter.isEdit();
    }

    public boolean isAnim() {
        return historyAdapter == null ? false : historyAdapter.isAnim();
    }

    @Override
    public void initData() {
        // Clears the reload flag first, then starts paging, which drives requestPageData.
        needReLoad = false;
        pageListView.start();
    }

}
