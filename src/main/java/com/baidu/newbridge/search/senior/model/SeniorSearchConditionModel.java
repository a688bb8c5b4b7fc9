package com.baidu.newbridge.search.senior.model;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 高级搜索的一组条件（左侧列表的一组，右侧面板的一段）：组名、组 key 和组内的条件。
 * 展开、选中是页面状态，不来自接口。
 */
public class SeniorSearchConditionModel implements KeepAttr {
    private String key;
    private String name;
    private List<ConditionItemModel> list;
    private transient boolean expand;
    private transient boolean checked;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<ConditionItemModel> getList() {
        return list;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 组内有条件被选了（左侧显示小红点）
     */
    public boolean getSelected() {
        if (ListUtil.isEmpty(list)) {
            return false;
        }
        for (ConditionItemModel model : list) {
            if (model != null && model.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
