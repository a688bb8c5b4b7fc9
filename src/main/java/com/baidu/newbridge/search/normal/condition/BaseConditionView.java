/*
 * Abstract base for one search-filter panel. setData picks the condition groups that match this
 * view's key, puts an "All" option at the front of their option lists, and passes the normal and
 * senior groups to the subclass's onCrateView. The subclass reports the current picks through
 * getSelectCondition. saveCheckChange turns them into a map keyed by condition key and caches it
 * only when its JSON differs from the last saved one. confirmCondition then sends that cached map
 * and a freshly built one to the two select listeners. Unless expanded, the measured height is
 * capped at maxHeight, which starts at 60% of the display height.
 */
package com.baidu.newbridge.search.normal.condition;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionViewSelectListener;
import com.baidu.newbridge.search.normal.condition.listener.OnSelfConditionSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionAdvanceModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 条件搜索的基类
 * @Package com.baidu.newbridge.search.normal.condition
 */
public abstract class BaseConditionView extends BaseView {

    public BaseConditionView(@NonNull Context context) {
        super(context);
        initConditionView();
    }

    public BaseConditionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initConditionView();
    }

    public BaseConditionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConditionView();
    }

    public ConditionKey key;
    public boolean expand;
    public int maxHeight;
    public boolean checkCheckBox;
    /**
     * Defaults to true; when false, setAllItemData adds no "All" options at all.
     */
    public boolean addAllItemData = true;
    public boolean showMultipleName;
    public String allText;
    /**
     * The listener set here gets the cached selectedCondition, not a fresh read of the view.
     */
    public volatile OnConditionViewSelectListener onConditionSelectListener;
    public volatile OnSelfConditionSelectListener onSelfConditionSelectListener;
    /**
     * Stays null until a saveCheckChange call finds a change; confirmCondition passes it on as it
     * is.
     */
    public volatile TreeMap<String, List<ConditionItemModel.ConditionSubItemModel>> selectedCondition;
    public OnConditionClickListener onConditionClickListener;
    /**
     * JSON snapshot of the last map given to isChange, used to detect whether the picks changed.
     */
    public String lastConfirmSelect;

    private void initConditionView() {
        setMaxHeight();
        // 设置当前的背景为透明
        setBackgroundResource(R.color.transparent);
    }

    public abstract void onCrateView(List<ConditionItemModel> normalConditionList,
        List<ConditionItemModel> seniorConditionList);

    public abstract void onResetView();

    /**
     * 获取当前选中的条件
     */
    public abstract List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition();

    /**
     * Returns false only when the new JSON equals the stored snapshot and is non-empty; otherwise
     * it stores the new JSON and returns true, so the first call always reports a change.
     */
    private boolean isChange(TreeMap<String, List<ConditionItemModel.ConditionSubItemModel>> selectCondition) {
        String select = GsonHelper.toJson(selectCondition);
        if (StringUtil.isEquals(lastConfirmSelect, select) && !TextUtils.isEmpty(select)) {
            return false;
        }
        lastConfirmSelect = select;
        return true;
    }

    /**
     * 添加All可选项：[checkCheckBox]为true且条件为多选时不添加
     * [addAllItemData]是否需要添加All可选项
     */
    private void setAllItemData(List<ConditionItemModel.ConditionSubItemModel> items, String conditionValue,
        String conditionName, int checkbox, boolean isTitle) {
        // With no allText set, no "All" option is added anywhere.
        if (items == null || TextUtils.isEmpty(allText)) {
            return;
        }
        if (checkCheckBox && checkbox == 1) {
            return;
        }
        if (!addAllItemData) {
            return;
        }
        // If the first option is marked senior, the whole list is skipped, nested lists included.
        if (!ListUtil.isEmpty(items)) {
            ConditionItemModel.ConditionSubItemModel currItem = items.get(0);
            if (currItem.isSenior()) {
                return;
            }
        }
        // Nested lists are handled before the parent's "All" is inserted at index 0, so the new
        // item is never visited. Each nested "All" takes its parent's value and name instead of
        // allText.
        for (ConditionItemModel.ConditionSubItemModel item : items) {
            if (!ListUtil.isEmpty(item.getSed())) {
                setAllItemData(item.getSed(), item.getValue(), item.getName(), checkbox, false);
            }
        }
        ConditionItemModel.ConditionSubItemModel all = new ConditionItemModel.ConditionSubItemModel();
        all.setAll(true);
        all.setKey(key);
        if (!isTitle) {
            all.setIsShowName(true);
        }
        // Example with allText "全部" and items [A(value "1", sed [A1, A2]), B]. The nested call
        // gives A.sed [All(name A, value "1", name shown), A1, A2]. The top call has a null value,
        // so it gives [All("全部", selected, default), A, B].
        if (TextUtils.isEmpty(conditionValue)) {
            all.setName(allText);
            all.setDefaultSelect(true);
            all.setSelect(true);
            all.setChecked(true);
        } else {
            all.setName(conditionName);
        }
        all.setValue(conditionValue);
        items.add(0, all);
    }

    private void setMaxHeight() {
        // Example: a display height of 2000 px gives maxHeight 1200. setMaxHeight(int) can
        // override this later.
        this.maxHeight = (int)(ScreenUtil.getDisplayHeight(getContext()) * 0.6f);
    }

    /**
     * 回调响应点击事件
     */
    public void callBackClick(String clickCondition) {
        if (onConditionClickListener != null) {
            onConditionClickListener.onClick(key, clickCondition);
        }
    }

    /**
     * 重置视图
     */
    public void resetView() {
        onResetView();
    }

    /**
     * 子View的在Tab选页面实现onResume方法
     */
    public void onResume(){
    }


    /**
     * 确定选择
     */
    public void confirmCondition() {
        // Treats the confirmation as a user save.
        confirmCondition(true);
    }

    /**
     * 确定选择
     */
    public void confirmCondition(boolean isUserSave) {
        // Runs before the self listener, and sends whatever saveCheckChange last cached. Call
        // saveCheckChange first so the current picks are included.
        if (onConditionSelectListener != null) {
            onConditionSelectListener.onSelect(selectedCondition, isUserSave);
        }
        if(onSelfConditionSelectListener != null){
            // Unlike the first listener, this one gets a map rebuilt from the view's current picks
            // on every call.
            List<List<ConditionItemModel.ConditionSubItemModel>> selectCondition = getSelectCondition();
            TreeMap<String, List<ConditionItemModel.ConditionSubItemModel>> selectCondition_new = new TreeMap<>();
            try {
                if (!ListUtil.isEmpty(selectCondition)) {
                    for (List<ConditionItemModel.ConditionSubItemModel> item : selectCondition) {
                        // Each group is keyed by its first item's key. A later group with the same
                        // key replaces the earlier one, and groups without a key are dropped.
                        if (!ListUtil.isEmpty(item) && !TextUtils.isEmpty(item.get(0).getKey())) {
                            // 先以key选中的条件作为key，条件value作为value传出
                            selectCondition_new.put(item.get(0).getKey(), item);
                        }
                    }
                }
            } catch (Exception e) {
               // The exception is swallowed, so the listener below still gets whatever groups were
               // added before the failure.
               e.printStackTrace();
            }
            onSelfConditionSelectListener.onSelect(selectCondition_new);
        }
    }

    public boolean saveCheckChange() {
        List<List<ConditionItemModel.ConditionSubItemModel>> selectCondition = getSelectCondition();
        TreeMap<String, List<ConditionItemModel.ConditionSubItemModel>> selectCondition_new = null;
        // With no picks the map stays null, and isChange compares the JSON of null against the
        // snapshot.
        if (!ListUtil.isEmpty(selectCondition)) {
            selectCondition_new = new TreeMap<>();
            for (List<ConditionItemModel.ConditionSubItemModel> item : selectCondition) {
                if (!ListUtil.isEmpty(item) && !TextUtils.isEmpty(item.get(0).getKey())) {
                    // 先以key选中的条件作为key，条件value作为value传出
                    selectCondition_new.put(item.get(0).getKey(), item);
                }
            }
        }
        // selectedCondition changes only here, and only when the JSON differs from the last saved
        // snapshot.
        if (isChange(selectCondition_new)) {
            selectedCondition = selectCondition_new;
            return true;
        }
        return false;
    }

    public void setAddAllItemData(boolean addAllItemData) {
        this.addAllItemData = addAllItemData;
    }

    /**
     * 设置All可选项的文字
     */
    public void setAllText(String allText) {
        this.allText = allText;
    }

    /**
     * 设置All可选项的文字
     */
    public void setAllText(String allText, boolean checkCheckBox) {
        this.allText = allText;
        this.checkCheckBox = checkCheckBox;
    }

    /**
     * 设置数据
     */
    public void setData(Map<String, ConditionItemModel> conditions, ConditionAdvanceModel seniorCondition) {
        // Hides the view and stops. Nothing here makes it visible again when later data is
        // non-empty.
        if (ListUtil.isEmpty(conditions)) {
            setVisibility(View.GONE);
            return;
        }
        List<ConditionItemModel> normalConditionList = new ArrayList<>();
        List<ConditionItemModel> seniorConditionList = new ArrayList<>();
        if (key != null && conditions.containsKey(key.getKey())) {
            // Removes the entry from the caller's map, so any other view given the same map
            // afterwards will not see it.
            ConditionItemModel conditionItemModel = conditions.remove(key.getKey());
            // 添加All的Type类型
            setAllItemData(conditionItemModel.getValues(), null, null, conditionItemModel.getCheckbox(), true);
            conditionItemModel.setConditionKey(key);
            normalConditionList.add(conditionItemModel);
        } else if (key != null && "key_other".equals(key.getKey())) {
            for (Map.Entry<String, ConditionItemModel> map : conditions.entrySet()) {
                ConditionItemModel conditionItemModel = map.getValue();
                // 添加All的Type类型
                setAllItemData(conditionItemModel.getValues(), null, null, conditionItemModel.getCheckbox(), true);
                conditionItemModel.setConditionKey(new ConditionKey(map.getKey()));
                normalConditionList.add(conditionItemModel);
            }
            conditions.clear();
            // Senior groups are added only for "key_other" views, and each is marked senior before
            // its "All" option is added.
            if (seniorCondition != null && seniorCondition.size() != 0) {
                for (Map.Entry<String, ConditionItemModel> map : seniorCondition.entrySet()) {
                    ConditionItemModel conditionItemModel = map.getValue();
                    // 添加All的Type类型
                    conditionItemModel.setSeniorCondition(true);
                    setAllItemData(conditionItemModel.getValues(), null, null, conditionItemModel.getCheckbox(), true);
                    conditionItemModel.setConditionKey(new ConditionKey(map.getKey()));
                    seniorConditionList.add(conditionItemModel);
                }
            }
        }
        // onCrateView runs only if some normal group was found. If the key is null or matches
        // nothing, nothing is built, and senior groups alone never build a view.
        if (!ListUtil.isEmpty(normalConditionList)) {
            onCrateView(normalConditionList, seniorConditionList);
        }
    }

    public void setKey(ConditionKey key) {
        this.key = key;
    }

    public ConditionKey getKey() {
        return key;
    }

    /**
     * 设置当前的条件是否展开
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When expanded, the parent's height spec is used unchanged, with no cap.
        if (expand) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // exactly (精确测量)
        if (heightMode == MeasureSpec.EXACTLY) {
            // All three modes clamp the size the same way, and the mode is kept. Example: AT_MOST
            // 1800 with maxHeight 1200 becomes AT_MOST 1200.
            heightSize = heightSize > maxHeight ? maxHeight : heightSize;
        }
        // unspecified (未指定，父容器对于子元素没有任何限制)
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = heightSize > maxHeight ? maxHeight : heightSize;
        }
        // at_most (最多，大于size即可)
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = heightSize > maxHeight ? maxHeight : heightSize;
        }
        // The spec is rebuilt with the clamped size and the original mode.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置点击事件回调
     */
    public void setOnConditionClickListener(OnConditionClickListener onConditionClickListener) {
        this.onConditionClickListener = onConditionClickListener;
    }

    public OnConditionClickListener getOnConditionClickListener() {
        return onConditionClickListener;
    }

    /**
     * 设置条件行选中监听
     */
    public void setOnConditionSelectListener(OnConditionViewSelectListener onConditionSelectListener) {
        this.onConditionSelectListener = onConditionSelectListener;
    }
    public void setOnSelfConditionSelectListener(OnSelfConditionSelectListener onSelfConditionSelectListener) {
        this.onSelfConditionSelectListener = onSelfConditionSelectListener;
    }

    public OnConditionViewSelectListener getOnConditionSelectListener() {
        return this.onConditionSelectListener;
    }

    /**
     * 是否在条件多选显示数量
     */
    public void setShowMultipleName(boolean showMultipleName) {
        this.showMultipleName = showMultipleName;
    }

    public boolean isShowMultipleName() {
        return showMultipleName;
    }

    /**
     * Replaces the 60%-of-display default set by the constructor.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public TreeMap<String, List<ConditionItemModel.ConditionSubItemModel>> getSelectedCondition() {
        return selectedCondition;
    }

    /**
     * 选中的结果，合并为一个列表
     */
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectedConditionList() {
        // Every group is merged into one inner list, in the TreeMap's key order, and wrapped as
        // the outer list's single element. Example: {a:[x], b:[y, z]} gives [[x, y, z]]. If
        // nothing has been saved, the result is an empty outer list.
        List<List<ConditionItemModel.ConditionSubItemModel>> selectCondition = new ArrayList<>();
        try {
            if (!ListUtil.isEmpty(selectedCondition)) {
                List<ConditionItemModel.ConditionSubItemModel> result = new ArrayList<>();
                for (List<ConditionItemModel.ConditionSubItemModel> item : selectedCondition.values()) {
                    result.addAll(item);
                }
                selectCondition.add(result);
            }
        } catch (Exception e) {
            // A failure is only printed, and the list built so far is still returned.
            e.printStackTrace();
        }
        return selectCondition;
    }
}
