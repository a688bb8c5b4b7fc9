/*
 * Multi-group condition panel in which each ConditionItemModel becomes a titled HotWordView of its
 * values inside the container. Picks are tracked in selectedMap by each value's key, so one value
 * per key counts, even across groups. The OK button reports the picks through notifySelect. Reset
 * clears the map and rebuilds every group with its first value checked.
 */
package com.baidu.newbridge.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.condition.BaseConditionView;
import com.baidu.newbridge.search.listener.AutoTextItemClickListener;
import com.baidu.newbridge.search.model.AutoTextItem;
import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionMoreView extends BaseConditionView {
    private Context context;

    private LinearLayout container;
    private TextView resetView, okView;
    /**
     * Maps each key to the latest pick for it; a new pick with the same key replaces the old one.
     */
    private Map<String, ConditionItemModel.ConditionSubItemModel> selectedMap = new HashMap<>();
    private List<ConditionItemModel> items;

    public ConditionMoreView(@NonNull Context context) {
        this(context, null);
    }

    public ConditionMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void setItems(List<ConditionItemModel> items) {
        // The models are kept for click handling and reset, and the groups are drawn with the
        // checked flags the models already carry.
        this.items = items;
        addConditionGroups(items, false);
    }

    @Override
    protected List<ConditionItemModel.ConditionSubItemModel> getSelectCondition() {
        return getConditionSubItemModels();
    }

    /**
     * Items marked "all" are left out, so picking an "all" value drops that key's filter from the
     * result. The order is the HashMap's iteration order, not the order of the picks.
     */
    private List<ConditionItemModel.ConditionSubItemModel> getConditionSubItemModels() {
        List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
        for (Map.Entry<String, ConditionItemModel.ConditionSubItemModel> entry : selectedMap.entrySet()) {
            ConditionItemModel.ConditionSubItemModel value = entry.getValue();
            if (!value.isAll()) {
                list.add(value);
            }
        }
        return list;
    }

    @Override
    protected void refreshItems() {

    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.layout_condition_more;
    }

    @Override
    protected void init(Context context) {
        container = findViewById(R.id.condition_more_layout);
        resetView = findViewById(R.id.reset);
        okView = findViewById(R.id.ok);
    }

    /***
     * 添加条件组
     */
    public void addConditionGroups(List<ConditionItemModel> groups, boolean isReset) {
        // Rebuilding discards the old group views together with their item listeners.
        container.removeAllViews();
        for (ConditionItemModel group : groups) {
            List<ConditionItemModel.ConditionSubItemModel> valueList = new ArrayList<>();
            HotWordView groupsView = new HotWordView(context);
            groupsView.setTextBgRes(R.drawable.auto_list_text_view_item_bg2);
            groupsView.setTextSize(14);
            groupsView.setTitle(group.getName());
            for (int i = 0; i < group.getValues().size(); i++) {
                ConditionItemModel.ConditionSubItemModel model = (ConditionItemModel.ConditionSubItemModel) group.getValues().get(i);
                // On reset only the first value of each group is checked; otherwise the flags are
                // left as they are.
                if (isReset) {
                    model.setChecked(i == 0);
                }
                valueList.add(model);
            }
            groupsView.setData(valueList);
            container.addView(groupsView);
            bindGroupListeners(groupsView);

        }
    }

    /***
     * 添加组件监听事件
     */
    private void bindGroupListeners(HotWordView groupsView) {
        // On a pick, every other value with the same key in any group is unchecked, then the pick
        // is checked and stored; only the clicked group's view is refreshed.
        groupsView.setOnAutoTextItemClickListener(new AutoTextItemClickListener() {
            @Override
            public void onItemClick(AutoTextItem item) {
                ConditionItemModel.ConditionSubItemModel picked = (ConditionItemModel.ConditionSubItemModel) item;
                for (ConditionItemModel group : items) {
                    for (Object value : group.getValues()) {
                        ConditionItemModel.ConditionSubItemModel other = (ConditionItemModel.ConditionSubItemModel) value;
                        if (other != picked && TextUtils.equals(other.getKey(), picked.getKey())) {
                            other.setChecked(false);
                        }
                    }
                }
                item.setChecked(true);
                groupsView.refresh();
                putSelected(picked);
            }
        });

        // Each group reassigns the same reset and OK listeners; a view keeps only the last one
        // set, and they all behave alike.
        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the map first means picks made before the reset no longer count.
                selectedMap.clear();
                addConditionGroups(items, true);
            }
        });

        okView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is reported only here on OK, not on each pick.
                notifySelect();
            }
        });
    }

    /***
     * 放入已选择的类目
     */
    private void putSelected(ConditionItemModel.ConditionSubItemModel model) {
        // HashMap accepts a null key, so values without a key share one entry.
        selectedMap.put(model.getKey(), model);
    }


}
