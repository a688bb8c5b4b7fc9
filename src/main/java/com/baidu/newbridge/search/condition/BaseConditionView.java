/*
 * Abstract base for one filter panel: it pulls its own condition data out of a shared map, lets
 * subclasses render it and report picks, and tracks whether the picked set has changed. A
 * container passes data in through setData, which hands the claimed models to setItems. When the
 * user picks, a subclass calls notifySelect. The container then calls refreshSelectedCondition,
 * which reads getSelectCondition and stores a key-sorted map only if its JSON form differs from
 * the last stored one. onMeasure caps the panel's height at half the display height.
 */
package com.baidu.newbridge.search.condition;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.commonkit.util.json.JsonUtils;
import com.baidu.newbridge.search.condition.key.ConditionKey;
import com.baidu.newbridge.search.condition.listener.ConditionClickListener;
import com.baidu.newbridge.search.condition.listener.ConditionSelectListener2;
import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @Description 加载条件view
 */
public abstract class BaseConditionView extends BaseView {

    /**
     * Last accepted selection, keyed by sub item key. It is null until refreshSelectedCondition
     * stores a non-empty map, and it is replaced only when the selection changes.
     */
    private volatile TreeMap<String, ConditionItemModel.ConditionSubItemModel> selectedCondition;
    private int maxHeight;
    private ConditionKey key;
    /**
     * JSON form of the last accepted selection map, used by isSelectionChanged as the baseline to
     * compare against.
     */
    private String lastSelectedJson;
    private ConditionClickListener conditionClickListener;


    public ConditionSelectListener2 getOnConditionSelectListener() {
        return conditionSelectListener;
    }

    public void setOnConditionSelectListener(ConditionSelectListener2 conditionSelectListener) {
        this.conditionSelectListener = conditionSelectListener;
    }

    private volatile
    ConditionSelectListener2 conditionSelectListener;


    public BaseConditionView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BaseConditionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseConditionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        initMaxHeight();
        setBackgroundResource(R.color._ffffff);
    }

    private void initMaxHeight() {
        // Half the screen height, used by onMeasure as the cap: on a 1920-pixel display the panel
        // is never measured taller than 960 pixels.
        maxHeight = ScreenUtil.getDisplayHeight(getContext()) / 2;
    }

    public ConditionKey getKey() {
        return key;
    }

    public void setKey(ConditionKey key) {
        this.key = key;
    }

    public ConditionClickListener getOnConditionClickListener() {
        return conditionClickListener;
    }

    public void setOnConditionClickListener(ConditionClickListener conditionClickListener) {
        this.conditionClickListener = conditionClickListener;
    }

    protected abstract void setItems(List<ConditionItemModel> dataList);

    /**
     * 刷新条件
     */
    protected abstract void refreshItems();


    public void setData(Map<String, ConditionItemModel> conditionMap) {
        // An empty map hides the panel and skips setItems.
        if (ListUtil.isEmpty(conditionMap)) {
            setVisibility(GONE);
            return;
        }
        List<ConditionItemModel> dataList = new ArrayList<>();
        // The claimed entry is removed from the caller's map, so when one map is handed to several
        // panels in turn, later panels see only unclaimed entries. A panel keyed "key_other" then
        // takes every remaining entry, tags each with its own map key, and empties the map.
        if (key != null && conditionMap.containsKey(key.getKey())) {
            ConditionItemModel conditionItemModel = conditionMap.remove(key.getKey());
            conditionItemModel.setKey(key);
            dataList.add(conditionItemModel);
        } else if (key != null && "key_other".equals(key.getKey())) {
            for (Map.Entry<String, ConditionItemModel> entry : conditionMap.entrySet()) {
                ConditionItemModel model = entry.getValue();
                model.setKey(new ConditionKey(entry.getKey()));
                dataList.add(model);
            }
            conditionMap.clear();
        }
        // If nothing matched, setItems is not called and the panel keeps the items it had before.
        if (!ListUtil.isEmpty(dataList)) {
            setItems(dataList);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int withMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // In each of the three modes, a requested height above maxHeight is replaced by maxHeight
        // and the mode is kept; for example, EXACTLY 1500 with a maxHeight of 960 is measured as
        // EXACTLY 960.
        if (withMode == MeasureSpec.EXACTLY && heightSize > maxHeight) {
            heightSize = maxHeight;
        }
        if (withMode == MeasureSpec.UNSPECIFIED && heightSize > maxHeight) {
            heightSize = maxHeight;
        }
        if (withMode == MeasureSpec.AT_MOST && heightSize > maxHeight) {
            heightSize = maxHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, withMode));
    }

    protected void notifySelect() {
        notifySelect(true);
    }

    protected void notifySelect(boolean isSelected) {
        if (conditionSelectListener != null) {
            // Passes the map stored by the latest refreshSelectedCondition call, not one computed
            // here.
            conditionSelectListener.onSelect(selectedCondition, isSelected);
        }
    }

    /**
     * 刷新已选条件
     */
    public boolean refreshSelectedCondition() {
        // Stays null when the subclass reports no picks, so an empty selection is compared and
        // stored as null rather than as an empty map.
        TreeMap<String, ConditionItemModel.ConditionSubItemModel> subConditionModelMap = null;
        List<ConditionItemModel.ConditionSubItemModel> subConditionModelList = getSelectCondition();
        if (!ListUtil.isEmpty(subConditionModelList)) {
            subConditionModelMap = new TreeMap<>();
            for (ConditionItemModel.ConditionSubItemModel subConditionModel : subConditionModelList) {
                // Items without a key are dropped; when several items share a key, the last one in
                // the list wins.
                if (subConditionModel == null || TextUtils.isEmpty(subConditionModel.getKey())) {
                    continue;
                }
                subConditionModelMap.put(subConditionModel.getKey(), subConditionModel);
            }
        }
        // The TreeMap orders entries by key, so the JSON comparison does not depend on the order
        // in which the subclass lists its picks.
        if (isSelectionChanged(subConditionModelMap)) {
            selectedCondition = subConditionModelMap;
            return true;
        } else {
            return false;
        }
    }

    private boolean isSelectionChanged(TreeMap<String, ConditionItemModel.ConditionSubItemModel> subConditionModelMap) {
        // Moves the baseline as a side effect, so a second call with an equal map returns false.
        String newSelectedJson = JsonUtils.toJson(subConditionModelMap);
        if (!StringUtil.isEquals(lastSelectedJson, newSelectedJson)) {
            lastSelectedJson = newSelectedJson;
            return true;
        }
        return false;
    }

    /**
     * 获取已选条件（注意：该方法需要refreshSelectedCondition()调用之后才会有值）
     */
    public TreeMap<String, ConditionItemModel.ConditionSubItemModel> getSelectedCondition() {
        return selectedCondition;
    }

    /**
     * 获取已选项
     */
    protected abstract List<ConditionItemModel.ConditionSubItemModel> getSelectCondition();

    /**
     * ConditionView reaches this through expandCondition.
     */
    public void refresh() {
        refreshItems();
    }

    /**
     * Reports the click with this panel's key, which is null until setKey has been called.
     */
    protected void notifyClick(String value) {
        if (conditionClickListener != null) {
            conditionClickListener.onClick(key, value);
        }
    }

}
