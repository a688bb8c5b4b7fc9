/*
 * Shows the user's export records in server-defined tabs and lets the user delete them in bulk.
 * initData fetches the tab list, then builds one PullDataRecordFragment per tab, registers each
 * with the BATabAdapter and adds a matching entry to the SelectTabView. Edit mode is shared state
 * across the title bar, the bottom select-all/delete bar and the fragments: the title's right
 * text, the back key and tab switches turn it on or off. A delete takes the current fragment's
 * selected ids, or the single TYPE_ALL marker when select-all is checked, confirms them in a
 * dialog and hands them to the fragment. A per-fragment selection listener keeps the bottom bar's
 * label and checkbox in step with what the fragment has selected.
 */
package com.baidu.newbridge.main.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.customui.tab.SelectTabItemView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.PullDataRecordFragment;
import com.baidu.newbridge.main.mine.adapter.PullDataRecordAdapter;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.search.normal.model.pull.PullTabModel;
import com.baidu.newbridge.search.normal.request.PullDataRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class PullDataRecordActivity extends LoadingBaseActivity {
    /**
     * Used both as the key of the tab opened first (see setAdapter in initData) and as the sole id
     * sent when every record is to be deleted.
     */
    public static final String TYPE_ALL = "all";
    public static final String TYPE_NEW_COMP = "newComp";
    
    public static final String TYPE_COMPANY = "company";
    public static final String TYPE_MAP = "map";

    public BATabAdapter adapter;
    public SelectTabView selectTabView;
    public LinearLayout editModeLayout;
    public ImageView selectAllCheckbox;
    public TextView selectAllText;
    public TextView cancelEditBtn;
    public TextView deleteSelectedBtn;

    /**
     * Tabs shown in the "more" dialog: every fetched tab except the one keyed TYPE_ALL; filled in
     * initData, so it stays empty until the tab request succeeds.
     */
    public ArrayList<PullTabModel> tabList;
    public View selectAllLayout;
    /**
     * Read by the title's right-text click and by onBackPressed to decide whether to enter or
     * leave edit mode.
     */
    public boolean isEditMode = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pull_data_record;
    }

    @Override
    public String getUBCPageName() {
        return "export_list";
    }

    @Override
    public void initActivity() {
        // selectTabView must be looked up before initTab, which configures it; the tab listener
        // set there only uses adapter on a later tab click, after initAdapter has created it.
        initTitleBar();
        selectTabView = findViewById(R.id.pull_data_record_select_tab_view);
        initBottomEdit();
        initTab();
        initAdapter();
    }

    private void initTitleBar() {
        setTitleText("导出记录");
        // With no VIP model, neither the secondary "export count" button nor the "管理" right text
        // is set, so edit mode has no title-bar entry point.
        VipModel vipModel = SVIPManager.getInstance().getVipModel();
        if (vipModel != null) {
            TextView textView = getRightSecondaryCtv();
            textView.setTextSize(12);
            textView.setCompoundDrawablePadding(ScreenUtil.dip2px(2));
            textView.setTextColor(Color.parseColor("#000311"));
            // The pro status is checked first, so a user with both statuses at 1 sees the pro
            // icon; both cases show the same label, and any other case hides the button.
            if (vipModel.getSvippro() != null && vipModel.getSvippro().getStatus() == 1) {
                Drawable drawable = getDrawable(R.drawable.icon_svip_pro);
                // setCompoundDrawables draws nothing without bounds, so the icon is sized here to
                // a 14dp square.
                drawable.setBounds(0, 0, ScreenUtil.dip2px(14), ScreenUtil.dip2px(14));
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setText("导出次数");
                textView.setVisibility(View.VISIBLE);
            } else if (vipModel.getSvip() != null && vipModel.getSvip().getStatus() == 1) {
                Drawable drawable = getDrawable(R.drawable.icon_svip1);
                drawable.setBounds(0, 0, ScreenUtil.dip2px(14), ScreenUtil.dip2px(14));
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setText("导出次数");
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            setTitleRightText("管理");
        }
    }

    @Override
    public void onTitleRightTvClick() {
        super.onTitleRightTvClick();
        // The right title text works as a toggle; enterEditMode and exitEditMode swap its label
        // between "退出" and "管理".
        if (isEditMode) {
            exitEditMode();
        } else {
            enterEditMode();
        }
    }

    @Override
    public void onTitleRightSecondClick() {
        super.onTitleRightSecondClick();
        String title = "";
        // Opens the export-count H5 page on the gateway's B2B host with an empty title, then
        // records the click.
        ClickUtils.openH5(this, BridgeGatewayApi.getB2BHost() + "/m/usercenter/exportnum", title);
        UBCTrackUtils.traceClick(this, "export_num");
    }

    @Override
    public void onBackPressed() {
        // While editing, the first back press only leaves edit mode; a second one closes the
        // activity.
        if (isEditMode) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    private void initBottomEdit() {
        selectAllLayout = findViewById(R.id.select_all_layout);
        editModeLayout = findViewById(R.id.edit_mode_layout);
        selectAllCheckbox = findViewById(R.id.select_all_checkbox);
        selectAllText = findViewById(R.id.select_all_text);
        cancelEditBtn = findViewById(R.id.cancel_edit_btn);
        deleteSelectedBtn = findViewById(R.id.delete_selected_btn);
        
        cancelEditBtn.setOnClickListener(v -> cancelEdit(v));
        deleteSelectedBtn.setOnClickListener(v -> deleteSelected(v));
        selectAllLayout.setOnClickListener(v -> selectAll(v));
    }

    private void enterEditMode() {
        isEditMode = true;
        setTitleRightText("退出");
        editModeLayout.setVisibility(View.VISIBLE);
        selectAllCheckbox.setSelected(false);
        selectAllText.setText("全选");
        
        // Only the visible fragment is switched on; this is enough because changing tabs calls
        // exitEditMode first, so no other tab is left editing.
        PullDataRecordFragment currentFragment = (PullDataRecordFragment) adapter.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.setEditMode(true);
        }
    }

    private void exitEditMode() {
        isEditMode = false;
        setTitleRightText("管理");
        editModeLayout.setVisibility(View.GONE);
        selectAllCheckbox.setSelected(false);
        selectAllText.setText("全选");
        
        // Every registered fragment is switched off, not just the current one, so no tab keeps
        // edit mode after it is left.
        List<BABaseFragment> fragments = adapter.getFragments();
        if (!ListUtil.isEmpty(fragments)) {
            for (BABaseFragment fragment : fragments) {
                if (fragment instanceof PullDataRecordFragment) {
                    ((PullDataRecordFragment) fragment).setEditMode(false);
                }
            }
        }
    }

    private void cancelEdit(View v) {
        exitEditMode();
    }

    private void deleteSelected(View v) {
        batchDeleteSelected();
    }

    private void selectAll(View v) {
        BABaseFragment currentFragment = adapter.getCurrentFragment();
        if (currentFragment instanceof PullDataRecordFragment) {
            PullDataRecordFragment recordFragment = (PullDataRecordFragment) currentFragment;

            // Toggle rule: if every selectable record is already selected, all are cleared;
            // otherwise all are selected. The checkbox then shows the new state.
            boolean currentSelected = recordFragment.isAllSelectableSelected();

            recordFragment.selectAll(!currentSelected);

            selectAllCheckbox.setSelected(!currentSelected);
            selectAllText.setText("全选");
        }
    }


    /**
     * Exposes the checkbox state, which batchDeleteSelected also treats as the delete-all flag.
     */
    public boolean isSelectAll() {
        return selectAllCheckbox.isSelected();
    }

    private void batchDeleteSelected() {
        BABaseFragment currentFragment = adapter.getCurrentFragment();
        if (!(currentFragment instanceof PullDataRecordFragment)) {
            return;
        }
        
        PullDataRecordFragment recordFragment = (PullDataRecordFragment) currentFragment;
        List<String> selectedIdList = recordFragment.getSelectedItems();
        
        // With select-all checked, only the "all" marker is sent instead of single ids
        if (selectAllCheckbox.isSelected()) {
            // The selection can come back null; a fresh list is made so the TYPE_ALL marker still
            // has somewhere to go.
            if (selectedIdList == null) {
                selectedIdList = new ArrayList<>();
            } else {
                selectedIdList.clear();
            }
            selectedIdList.add(TYPE_ALL);
        }
        
        // Reached with select-all off and nothing selected; only a toast is shown, with no dialog
        // or request.
        if (ListUtil.isEmpty(selectedIdList)) {
            ToastUtil.showToastCenter("请选择要删除的记录");
            return;
        }
        
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("确认删除");
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        
        // With three ids selected, the else branch reads "确认删除选中的 3 条记录？", with the 3 shown in red
        // through SpanStringUtils.
        if (selectAllCheckbox.isSelected()) {
            spanString.append("确认删除全部记录？");
            spanString.append("\n删除后无法恢复，请谨慎操作");
        } else {
            spanString.append("确认删除选中的 ");
            spanString.append(SpanStringUtils.getString(String.valueOf(selectedIdList.size()), "#FF3333"));
            spanString.append(" 条记录？\n删除后无法恢复，请谨慎操作");
        }
        
        dialog.setMessage(spanString);
        // The lambda needs an effectively final reference, and selectedIdList may have been
        // reassigned above.
        final List<String> deleteIdList = selectedIdList;
        dialog.setPositiveButton("确认", (dialogInterface, which) ->
                executeBatchDelete(deleteIdList, recordFragment, selectAllCheckbox.isSelected()));
        dialog.setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss());
        dialog.show();
    }

    private void executeBatchDelete(final List<String> selectedIdList, final PullDataRecordFragment recordFragment, final boolean isDeleteAll) {
        // The fragment performs the delete request; this callback only updates the activity's UI
        // once the request finishes.
        recordFragment.batchDeleteSelectedItems(selectedIdList, new NetworkRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                exitEditMode();
                
                // For a full delete the list holds just the TYPE_ALL marker, so its size of 1
                // would be misleading; a fixed message is shown instead. Otherwise three ids give
                // "已删除3条记录".
                if (isDeleteAll) {
                    ToastUtil.showToastCenter("已删除全部记录");
                } else {
                    ToastUtil.showToastCenter("已删除" + selectedIdList.size() + "条记录");
                }
            }

            @Override
            public void onFail(int errNo, String msg) {
                // On failure handling is left to the base callback, and edit mode and the current
                // selection stay as they were.
                super.onFail(errNo, msg);
            }
        });
    }

    private void initTab() {
        tabList = new ArrayList<>();
        selectTabView.setCanScroll(true);
        selectTabView.setStyle(R.color.color_select_tab_new, R.drawable.bg_select_tab_line_new);
        selectTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String selectTag) {
                // Leaving edit mode before changing tabs keeps a selection or select-all state
                // from carrying over into the new tab.
                exitEditMode();
                adapter.changeTab(selectTag);
                SelectTabItemView tabItemView = selectTabView.getTabByTag(selectTag);
                if (tabItemView != null) {
                    UBCTrackUtils.traceClick(context, "tab", "name", tabItemView.getText());
                }
            }
        });
        findViewById(R.id.more_tab_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" button does nothing until initData has filled tabList.
                if (!ListUtil.isEmpty(tabList)) {
                    showTabDialog();
                }
            }
        });
    }

    private void showTabDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tab_more, null);
        final Dialog dialog = DialogUtils.createBottomDialog(this, dialogView);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycle_view);
        // Lays the tabs out three per row. Any tap closes the dialog, but only a tab with a
        // non-empty key selects a tab.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MoreTabAdapter moreTabAdapter = new MoreTabAdapter(this, tabList);
        moreTabAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PullTabModel tabModel = (PullTabModel) v.getTag();
                if (tabModel != null && !TextUtils.isEmpty(tabModel.getKey())) {
                    selectTabView.selectItem(tabModel.getKey());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        recyclerView.setAdapter(moreTabAdapter);
        dialogView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void initAdapter() {
        adapter = new BATabAdapter(getSupportFragmentManager(), R.id.pull_data_record_content_layout);
        adapter.setOnTabChangeListener(new OnBATabChangeListener() {
            @Override
            public void onChange(String tabModule) {
                // Keeps the tab strip in step with the adapter and reloads the newly shown
                // fragment each time the adapter switches tabs.
                if (selectTabView != null) {
                    selectTabView.selectItem(tabModule);
                    refreshFragment();
                }
            }
        });
    }

    public void refreshFragment() {
        // Assumes the current fragment is a PullDataRecordFragment, which holds for every fragment
        // initData registers.
        PullDataRecordFragment recordFragment = (PullDataRecordFragment) adapter.getCurrentFragment();
        recordFragment.refreshData();
    }

    @Override
    public boolean onStartSubModule(String tabModule) {
        if (selectTabView != null) {
            selectTabView.selectItem(tabModule);
        }
        return true;
    }

    @Override
    public void initData() {
        // The loading view stays up until some fragment reports its first page result, either a
        // success or a failure.
        showPageLoadingView();
        new PullDataRequest(this).pullTabRequest(new NetworkRequestCallBack<ArrayList<PullTabModel>>() {
            @Override
            public void onSuccess(ArrayList<PullTabModel> tabModels) {
                // An empty or missing tab list shows the error view and builds no tabs or
                // fragments.
                if (ListUtil.isEmpty(tabModels)) {
                    showPageErrorView();
                    return;
                }
                tabList.clear();
                int leftMargin = 15;
                for (int i = 0; i < tabModels.size(); i++) {
                    PullTabModel tabModel = tabModels.get(i);
                    // The TYPE_ALL tab is left out of the "more" dialog but still gets a tab entry
                    // and a fragment below.
                    if (!TYPE_ALL.equals(tabModel.getKey())) {
                        tabList.add(tabModel);
                    }
                    // Only the last tab gets 40 as the fourth argument; every other tab gets 0.
                    if (i != tabModels.size() - 1) {
                        selectTabView.addData(tabModel.getKey(), tabModel.getName(), leftMargin, 0);
                    } else {
                        selectTabView.addData(tabModel.getKey(), tabModel.getName(), leftMargin, 40);
                    }
                    PullDataRecordFragment recordFragment = new PullDataRecordFragment();
                    // Each fragment is bound to its tab's export type; the tab key is kept
                    // separately as the adapter's module key.
                    recordFragment.setExportType(tabModel.getType());
                    recordFragment.setOnPageDataListener(new OnPageDataListener() {
                        @Override
                        public void onSuccess(IPageModel fragment) {
                            // Both outcomes hide the loading view, so one failing fragment cannot
                            // leave the page stuck on loading.
                            setPageLoadingViewGone();
                        }

                        @Override
                        public void onFail(int errNo, String... msg) {
                            setPageLoadingViewGone();
                        }
                    });
                    recordFragment.setSelectionListener(new PullDataRecordAdapter.OnSelectChangedListener() {
                        @Override
                        public void onSelectChanged(int selectedCount, boolean isSelectable) {
                            if (selectedCount > 0) {
                                // The bottom label counts the current selection, e.g. "已选 3", and
                                // falls back to "全选" at zero.
                                selectAllText.setText("已选 " + selectedCount);
                            } else {
                                selectAllText.setText("全选");
                            }
                            
                            // The select-all checkbox follows the fragment's real selection, and is
                            // forced off when nothing in the tab can be selected. This keeps a later
                            // delete from sending the TYPE_ALL marker for an empty tab.
                            selectAllCheckbox.setSelected(isSelectable && recordFragment.isAllSelectableSelected());
                        }
                    });
                    // Registering under the tab key lets adapter.changeTab(selectTag) and
                    // setAdapter(..., TYPE_ALL, ...) find this fragment.
                    adapter.addTabModule(tabModel.getKey(), recordFragment);
                    // leftMargin changes only after index 15 has been added. Indices 0 to 15 use
                    // 15, and every later tab uses 20.
                    leftMargin = i == 15 ? 20 : leftMargin;
                }
                selectTabView.setSize(14, 14, 21, 2, 25);
                // Attaches the filled adapter and opens the tab keyed TYPE_ALL.
                setAdapter(adapter, PullDataRecordActivity.TYPE_ALL, true);
            }

            @Override
            public void onFail(String msg) {
                showPageErrorView();
            }
        });
    }

    /**
     * Inner class rather than static, so it can read the activity's selectTabView to highlight the
     * selected tab.
     */
    public class MoreTabAdapter extends RecycleBaseAdapter<PullTabModel> {

        public View.OnClickListener onClickListener;

        public MoreTabAdapter(Context context, List<PullTabModel> dataList) {
            super(context, dataList);
        }

        @Override
        public int getViewLayoutId(int groupPosition, int childPosition) {
            return R.layout.item_tab_more;
        }

        @Override
        public Object createViewHolder(int groupPosition, View convertView, ViewGroup parent, int viewType) {
            return new ViewHolder(convertView);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            onClickListener = listener;
        }

        @Override
        public void adapterView(Object viewHolder, int groupPosition, View view, ViewGroup parent, int position) {
            final ViewHolder mViewHolder = (ViewHolder) viewHolder;
            final PullTabModel tabModel = (PullTabModel) getItem(groupPosition);
            if (tabModel != null) {
                mViewHolder.tabTitleTv.setText(tabModel.getName());
                // The selected tab is drawn in blue and the others in the default dark text
                // colour, compared by tab key.
                if (selectTabView != null && TextUtils.equals(selectTabView.getSelectTab(), tabModel.getKey())) {
                    mViewHolder.tabTitleTv.setTextColor(Color.parseColor("#1C5BFF"));
                } else {
                    mViewHolder.tabTitleTv.setTextColor(Color.parseColor("#000311"));
                }
                mViewHolder.tabTitleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            // The model is attached as the view's tag because showTabDialog's
                            // single shared listener reads it back from the clicked view. Nothing
                            // happens if no listener was set.
                            v.setTag(tabModel);
                            onClickListener.onClick(v);
                        }
                    }
                });
            }
        }

        /**
         * Holds the tab title view for one grid cell, looked up once when the holder is created.
         */
        public class ViewHolder {
            public TextView tabTitleTv;

            public ViewHolder(View view) {
                tabTitleTv = view.findViewById(R.id.tab_title_tv);
            }
        }
    }
}
