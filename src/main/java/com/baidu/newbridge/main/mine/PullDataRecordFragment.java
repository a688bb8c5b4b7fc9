/*
 * Shows a paged list of export records for one export type, with an edit mode for selecting and
 * batch-deleting rows. initFragment creates a MineRequestPresenter, which loads pages into the
 * PageListView and owns the list adapter. The selection, edit-mode and delete methods all reach
 * that adapter through the presenter, and do nothing or return an empty or false result before it
 * exists. Load results arrive through the MineRequestView callbacks, which close the loading
 * dialog and report to an outside OnPageDataListener. Row check changes are relayed to an outside
 * selection listener.
 */
package com.baidu.newbridge.main.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.mine.activity.PullDataRecordActivity;
import com.baidu.newbridge.main.mine.adapter.PullDataRecordAdapter;
import com.baidu.newbridge.main.mine.request.MineRequestPresenter;
import com.baidu.newbridge.main.mine.request.MineRequestView;
import com.baidu.newbridge.main.mine.request.param.SearchPullDataRecordModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 拉取记录
 */
public class PullDataRecordFragment extends LoadingBaseFragment implements MineRequestView<SearchPullDataRecordModel> {

    /**
     * Receives per-row check changes relayed by the lambda in intData; the field is read at call
     * time, so it may be set before or after the list loads.
     */
    public PullDataRecordAdapter.OnSelectChangedListener selectionListener;
    /**
     * Created in initFragment and owner of the list adapter, so every adapter method here checks
     * it for null first.
     */
    public MineRequestPresenter presenter;//请求
    public PageListView pageListView;

    /**
     * Given to the presenter as its loading callback: true shows a non-cancelable dialog with
     * empty text, false closes it.
     */
    private void showLoading(boolean show) {
        if (show) {
            showLoadingDialog("", false);
        } else {
            dismissLoadDialog();
        }
    }

    @Override
    public void disLoadingDialog() {
        dismissLoadDialog();
    }

    @Override
    public void showLoadingDialog(String loadingText, boolean cancelable) {
        showDialog(loadingText, cancelable);
    }

    @Override
    public void showEmptyView() {
        // An empty result also counts as success for the outside listener, which gets null rather
        // than data.
        pageListView.showEmptyView();
        if (onPageDataListener != null) {
            onPageDataListener.onSuccess(null);
        }
    }

    @Override
    public Context getMineContext() {
        return context;
    }

    /**
     * 删除勾选项
     *
     * @param selectedItemIds 勾选项Id的列表
     * @param callBack        回调
     */
    public void batchDeleteSelectedItems(List<String> selectedItemIds, NetworkRequestCallBack<Void> callBack) {
        // If the presenter has not been created yet, nothing is sent and callBack is never called.
        if (presenter != null) {
            presenter.deletePullDataRecord(selectedItemIds, callBack);
        }
    }

    /**
     * 返回所有勾选项的id列表
     */
    public List<String> getSelectedItems() {
        PullDataRecordAdapter adapter = getAdapter();
        if (adapter != null) {
            return adapter.getSelectedItemIds();
        }
        // Returns a fresh empty list instead of null, so callers can iterate without a check.
        return new ArrayList<>();
    }

    /**
     * 判断所有可选行是否选中
     */
    public boolean isAllSelectableSelected() {
        PullDataRecordAdapter adapter = getAdapter();
        if (adapter != null) {
            return adapter.isAllSelectableSelected();
        }
        return false;
    }

    /**
     * 获取适配器
     */
    private PullDataRecordAdapter getAdapter() {
        if (presenter != null) {
            return presenter.getRecordAdapter();
        }
        return null;
    }

    /**
     * 刷新
     */

    public void refreshData() {
        // Both are created in initFragment, so a call before that does nothing.
        if (presenter != null && pageListView != null) {
            presenter.startRequestPullDataRecord(pageListView);
        }
    }

    /**
     * 状态切换
     */
    public void setEditMode(boolean isEditMode) {
        PullDataRecordAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setEditMode(isEditMode);
            // Leaving edit mode clears every check, so old selections are not shown the next time
            // edit mode starts.
            if (!isEditMode) {
                adapter.selectAll(false);
            }
        }
    }

    /**
     * 选择全部
     */
    public void selectAll(boolean isSelected) {
        PullDataRecordAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.selectAll(isSelected);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Told of each load result: onSuccess(null) after data or an empty list, and onFail with the
     * error location and code.
     */
    public OnPageDataListener onPageDataListener;

    public void setOnPageDataListener(OnPageDataListener onPageDataListener) {
        this.onPageDataListener = onPageDataListener;
    }

    public void setSelectionListener(PullDataRecordAdapter.OnSelectChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onFailed(int where, String errNo, String errMsg) {
        // errMsg is not passed on; only where and errNo reach the listener.
        dismissLoadDialog();
        if (onPageDataListener != null) {
            onPageDataListener.onFail(where, errNo);
        }
    }

    /**
     * Builds a full-width list header 33dp high, with 15dp left padding and 12sp text, telling the
     * user that generated files are sent by email.
     */
    private View createHeadView() {
        TextView textView = new TextView(getActivity());
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(33));
        textView.setLayoutParams(lp);
        textView.setText("文件生成成功后将发送至邮箱，请在邮箱查看");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(12);
        textView.setPadding(ScreenUtil.dip2px(15), 0, 0, 0);
        textView.setBackgroundColor(getResources().getColor(R.color._f5f6fa));
        textView.setTextColor(getResources().getColor(R.color._848691));
        return textView;
    }

    /**
     * Read once in initFragment and passed to the presenter as a string, so a value set after that
     * never reaches it, and an unset value sends "0".
     */
    public int exportType;

    public void setExportType(int exportType) {
        this.exportType = exportType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pull_data_record;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        presenter = new MineRequestPresenter(this, this::showLoading);
        presenter.setContext(getActivity());
        pageListView = (PageListView) findViewById(R.id.pull_data_record_list_view);
        pageListView.setEmpty("暂无导出记录", "");
        presenter.setType(String.valueOf(exportType));
    }

    @Override
    public void intData() {
        pageListView.addHeadView(createHeadView());
        // 转发给外部设置的选择监听
        presenter.setOnSelectChangedListener((position, checked) -> {
            if (selectionListener != null) {
                selectionListener.onSelectChanged(position, checked);
            }
        });
        // First page load; later reloads go through refreshData.
        presenter.startRequestPullDataRecord(pageListView);
    }

    @Override
    public void onSuccess(SearchPullDataRecordModel data, String msg) {
        dismissLoadDialog();
        // When the host activity is in select-all mode, each row of the newly loaded page is
        // pre-checked so it matches that mode; for example, a second page of 10 rows loaded while
        // select-all is on arrives with all 10 checked.
        if (context instanceof PullDataRecordActivity && data != null &&
                ((PullDataRecordActivity) context).isSelectAll()) {
            if (!ListUtil.isEmpty(data.getList())) {
                for (int i = 0; i < data.getList().size(); i++) {
                    data.getList().get(i).setChecked(true);
                }
            }
        }
        if (onPageDataListener != null) {
            // The listener receives null, not the loaded model.
            onPageDataListener.onSuccess(null);
        }
    }
}
