/*
 * Setters that configure a suggest fragment: whether entries are grouped, allow multiple selection
 * and can be searched, and which main layout type and list-row layout type it uses.
 */
package com.baidu.crm.customui.formmanager.view;

import com.baidu.crm.customui.formmanager.manager.FormLayoutMap;

/*********************************************

 * @Description : 所有CommonSuggestFragment 必须实现的方法 约束配置信息

 *********************************************/
public interface SuggestFragmentContact {

    void setGrouping(boolean grouping);

    void setMultiSelect(boolean multiSelect);

    void setSearchable(boolean searchable);

    void setMainLayoutType(FormLayoutMap.SuggestType1To3 type);

    void setListItemLayoutType(FormLayoutMap.SuggestType7To11 type);


}
