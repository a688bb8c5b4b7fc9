/*
 * Builds a risk filter panel with one selectable grid per option group and keeps the choices
 * consistent before the user confirms. setViewData fills the scroll container with GridSelectView
 * items and wires the reset and ok buttons. Each option click first updates the "all" option
 * inside its grid, then the "all" grid across groups, then refreshes the ok button and passes the
 * click to the base class. The ok button's enabled, selected and text changes are reported to an
 * optional OnOkBtnStateChangeListener, except through the NotCallBack setters.
 */
package com.baidu.newbridge.search.normal.condition.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;

public class ConditionRiskView extends BaseConditionView {
    public TextView reset, ok;
    public NestedScrollView scrollView;
    public AddLinearLayout containerLayout;
    public String pageId, eventKey;
    public Context mContext;
    /**
     * Grid views built by addItemView, in display order; cleared and rebuilt on each setViewData,
     * then walked by reset, changeAll and selection collection.
     */
    public List<ConditionItemView> itemViewList = new ArrayList<>();
    /**
     * When false, callBackClick no longer changes the ok button's selected state, so ok clicks are
     * ignored until outside code calls setOkSelectedStatus(true).
     */
    public boolean isChangeOkSelect = true;
    public View.OnClickListener onResetClickListener;

    public ConditionRiskView(@NonNull Context context) {
        super(context);
        mContext = context;
        setShowMultipleName(true);
    }

    public ConditionRiskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setShowMultipleName(true);
    }

    public ConditionRiskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setShowMultipleName(true);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_condition_risk;
    }

    @Override
    public void init(Context context) {
        scrollView = findViewById(R.id.condition_more_scrollview);
        containerLayout = findViewById(R.id.condition_more_layout);
        reset = findViewById(R.id.reset);
        ok = findViewById(R.id.ok);
    }

    @Override
    public void onCrateView(List<ConditionItemModel> originConditionModelList, List<ConditionItemModel> selectConditionModelList) {
        // The selected list is not used here; the grids are rebuilt from the origin models and
        // their own checked flags.
        setViewData(originConditionModelList);
    }

    public void setViewData(List<ConditionItemModel> dataList) {
        addItemView(containerLayout, dataList);
        initListener();
    }

    @Override
    public void onResetView() {
        for (ConditionItemView itemView : itemViewList) {
            itemView.resetView();
        }
        // After every grid is cleared the panel scrolls back to its first group.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    private void initListener() {
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetView();
                // The outside listener runs only after the grids have been reset, so it sees the
                // cleared state.
                if (onResetClickListener != null) {
                    onResetClickListener.onClick(view);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing while ok is not selected; callBackClick selects it only when
                // at least one grid has a selection, unless isChangeOkSelect is false.
                if (!ok.isSelected()) {
                    return;
                }
                confirmCondition();
            }
        });
    }

    /**
     * 添加大块内容
     */
    private void addItemView(AddLinearLayout addLinearLayout, List<ConditionItemModel> itemModelList) {
        addLinearLayout.removeAllViews();
        // Clearing both the layout and the list keeps itemViewList matching the views on screen,
        // so a second setViewData does not leave stale grids behind.
        itemViewList.clear();
        if (ListUtil.isEmpty(itemModelList)) {
            return;
        }
        ConditionItemView lastView = null;
        // Only the values of the first model are turned into grids; any later models in the list
        // are ignored.
        for (ConditionItemModel.ConditionSubItemModel subItemModel : itemModelList.get(0).getValues()) {
            ConditionItemView itemView = createItem(subItemModel);
            // Sub-items that are null or have no options give no view and are skipped.
            if (itemView == null) {
                continue;
            }
            addLinearLayout.addViewInLayout(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            itemViewList.add(itemView);
            lastView = itemView;
        }
        if (lastView != null) {
            // hindLine is called on the last grid added; with no grids added nothing is called.
            lastView.hindLine();
        }
    }

    /**
     * 生成小块内容
     */
    private ConditionItemView createItem(ConditionItemModel.ConditionSubItemModel subItemModel) {
        if (subItemModel != null && !ListUtil.isEmpty(subItemModel.getOptions())) {
            return createGridSelectView(subItemModel);
        }
        return null;
    }

    /**
     * 生成TextGrid类型组件
     */
    private GridSelectView createGridSelectView(final ConditionItemModel.ConditionSubItemModel parentSubItemModel) {
        GridSelectView gridSelectView = new GridSelectView(mContext);
        gridSelectView.setTextSize(12);
        gridSelectView.setChangeStyle(false);
        // A checkBox value of 1 allows several options to be picked; any other value makes the
        // grid single-choice.
        gridSelectView.setSelectMore(parentSubItemModel.getCheckBox() == 1);
        if (parentSubItemModel.isAll()) {
            gridSelectView.setAll(true);
        }
        // Each option click passes this grid and its parent model to onGridItemSelected.
        gridSelectView.setOnAutoTextItemClickListener(selectItem -> onGridItemSelected(gridSelectView, parentSubItemModel, selectItem));
        gridSelectView.setTitle(parentSubItemModel.getName());
        gridSelectView.setData(parentSubItemModel.getOptions());
        return gridSelectView;
    }

    private void onGridItemSelected(GridSelectView gridSelectView, ConditionItemModel.ConditionSubItemModel parentSubItemModel,
                                    com.baidu.newbridge.search.normal.model.HotWordViewModel selectItem) {
        // The grid's own options are fixed first, so changeAll and the selection count in
        // callBackClick read the updated checked flags.
        changeItemGrid(gridSelectView,
                (ConditionItemModel.ConditionSubItemModel) selectItem,
                parentSubItemModel);
        changeAll(gridSelectView);
        callBackClick(selectItem.getContent());
    }

    /**
     * 所有选中时处理
     */
    private void changeItemGrid(GridSelectView gridSelectView,
                                ConditionItemModel.ConditionSubItemModel changeModel,
                                ConditionItemModel.ConditionSubItemModel parentWordViewModel) {
        // Options A, B and All: checking All unchecks every option and then rechecks All alone;
        // unchecking All leaves no option checked.
        if (changeModel.isAll()) {//修改为选中全部
            if (changeModel.isChecked()) {
                for (ConditionItemModel.ConditionSubItemModel wordViewModel : parentWordViewModel.getOptions()) {
                    wordViewModel.setChecked(false);
                }
                changeModel.setChecked(true);
            } else {
                for (ConditionItemModel.ConditionSubItemModel wordViewModel : parentWordViewModel.getOptions()) {
                    wordViewModel.setChecked(false);
                }
            }
        } else {//单击子项
            // A plain option click always unchecks All; if every other option is now checked, the
            // first All option is checked again, e.g. with A checked, checking B checks All while
            // A and B stay checked.
            boolean isAllSelect = true;
            for (ConditionItemModel.ConditionSubItemModel wordViewModel : parentWordViewModel.getOptions()) {
                if (wordViewModel.isAll()) {
                    wordViewModel.setChecked(false);
                } else if (!wordViewModel.isChecked()) {
                    isAllSelect = false;
                }
            }
            if (isAllSelect) {
                for (ConditionItemModel.ConditionSubItemModel wordViewModel : parentWordViewModel.getOptions()) {
                    if (wordViewModel.isAll()) {
                        wordViewModel.setChecked(true);
                        break;
                    }
                }
            }
        }
        gridSelectView.notifyDataSetChanged();
    }

    /**
     * 判断是否所有组件都已选中 全部位置
     */
    private void changeAll(GridSelectView changeGridSelectView) {
        // A grid not flagged as the "all" grid changed: the "all" grid's first option is checked
        // only if every other grid's first selected option is its All option.
        if (!changeGridSelectView.isAll()) {
            GridSelectView allGridSelectView = null;
            boolean isAllSelect = true;
            for (ConditionItemView baseResultListItem : itemViewList) {
                // Every view in itemViewList comes from createGridSelectView, so the cast matches
                // the views added by this class.
                GridSelectView gridSelectView = (GridSelectView) baseResultListItem;
                if (gridSelectView.isAll()) {
                    // With several grids flagged isAll, the last one in the list is the one
                    // updated.
                    allGridSelectView = gridSelectView;
                    continue;
                }
                List<ConditionItemModel.ConditionSubItemModel> selectModels = baseResultListItem.getSelectModel();
                if (ListUtil.isEmpty(selectModels) || !selectModels.get(0).isAll()) {
                    isAllSelect = false;
                    continue;
                }
            }
            if (allGridSelectView != null) {
                ((ConditionItemModel.ConditionSubItemModel) allGridSelectView.getDataList().get(0)).setChecked(isAllSelect);
                allGridSelectView.notifyDataSetChanged();
            }
            return;
        }
        // The "all" grid itself changed: if its first selected option is checked, every other grid
        // is reset, so global "all" and per-group choices never stay checked together.
        List<ConditionItemModel.ConditionSubItemModel> selectModels = changeGridSelectView.getSelectModel();
        if (ListUtil.isEmpty(selectModels) || !selectModels.get(0).isChecked()) {
            return;
        }
        for (ConditionItemView baseResultListItem : itemViewList) {
            if (baseResultListItem != changeGridSelectView) {
                baseResultListItem.resetView();
            }
        }
    }

    /**
     * One list per grid with a non-empty selection, in grid order; grids with nothing selected are
     * left out, so positions need not match itemViewList.
     */
    public List<List<ConditionItemModel.ConditionSubItemModel>> getMultiConditionSubItemModels() {
        List<List<ConditionItemModel.ConditionSubItemModel>> listList = new ArrayList<>();
        for (ConditionItemView baseResultListItem : itemViewList) {
            List<ConditionItemModel.ConditionSubItemModel> selectModels = baseResultListItem.getSelectModel();
            if (ListUtil.isEmpty(selectModels)) {
                continue;
            }
            listList.add(selectModels);
        }
        return listList;
    }

    @Override
    public void callBackClick(String eventKey) {
        List<List<ConditionItemModel.ConditionSubItemModel>> selectValues = getMultiConditionSubItemModels();
        // Any option click enables ok and notifies the listener, even when the click cleared the
        // last selection.
        changeOkEnable(true);
        if (isChangeOkSelect) {
            changeOkSelect(!ListUtil.isEmpty(selectValues));
        }
        // The base class receives the clicked option's content as the event key only after the ok
        // button state has been updated.
        super.callBackClick(eventKey);
    }

    public void setPageId(String pageId, String eventKey) {
        this.pageId = pageId;
        this.eventKey = eventKey;
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        // Each grid's selection is sorted in place by the models' natural ordering before being
        // returned; the helper never returns null.
        List<List<ConditionItemModel.ConditionSubItemModel>> listList = getMultiConditionSubItemModels();
        List<List<ConditionItemModel.ConditionSubItemModel>> result = new ArrayList<>();
        if (listList != null) {
            for (List<ConditionItemModel.ConditionSubItemModel> itemModelList : listList) {
                Collections.sort(itemModelList);
                result.add(itemModelList);
            }
        }
        return result;
    }

    /**
     * The NotCallBack setters change the button without telling onOkBtnStateChangeListener, so a
     * listener mirroring the button can fall out of step.
     */
    public void changeOkTextNotCallBack(String text) {
        ok.setText(text);
    }

    public void setOkBtnText(boolean enable, String text) {
        changeOkEnable(enable);
        changeOkText(text);
    }

    /**
     * The view's enabled flag is changed before the listener hears about it, so the listener sees
     * the new state.
     */
    private void changeOkEnable(boolean enable) {
        ok.setEnabled(enable);
        if (onOkBtnStateChangeListener != null) {
            onOkBtnStateChangeListener.onEnableChange(enable);
        }
    }

    public void changeOkEnableNotCallBack(boolean enable) {
        ok.setEnabled(enable);
    }

    private void changeOkText(String text) {
        ok.setText(text);
        if (onOkBtnStateChangeListener != null) {
            onOkBtnStateChangeListener.onTextChange(text);
        }
    }

    public void changeOkSelectNotCallBack(boolean selected) {
        ok.setSelected(selected);
    }

    /**
     * Public entry for selecting ok from outside; unlike changeOkSelectNotCallBack it notifies the
     * listener.
     */
    public void setOkSelectedStatus(boolean selected) {
        changeOkSelect(selected);
    }

    private void changeOkSelect(boolean selected) {
        ok.setSelected(selected);
        if (onOkBtnStateChangeListener != null) {
            onOkBtnStateChangeListener.onSelectChange(selected);
        }
    }

    /**
     * Optional; every notifying setter checks it for null, so it may stay unset.
     */
    public OnOkBtnStateChangeListener onOkBtnStateChangeListener;

    public void setOnOkBtnStateChangeListener(OnOkBtnStateChangeListener onOkBtnStateChangeListener) {
        this.onOkBtnStateChangeListener = onOkBtnStateChangeListener;
    }

    public void setChangeOkSelect(boolean changeOkSelect) {
        // Turns the automatic ok selection in callBackClick on or off.
        isChangeOkSelect = changeOkSelect;
    }

    public void setOnResetClickListener(View.OnClickListener onClickListener) {
        this.onResetClickListener = onClickListener;
    }

    public View.OnClickListener getOnResetClickListener() {
        return onResetClickListener;
    }

    /**
     * Receives the ok button's enabled, selected and text changes made through the notifying
     * setters.
     */
    public interface OnOkBtnStateChangeListener {
        void onEnableChange(boolean enable);

        void onSelectChange(boolean selected);

        void onTextChange(String text);
    }
}
