/*
 * Callback that InvoiceCompanySelectView fires with the item changeSelectedItem picks.
 */
package com.baidu.newbridge.main.mine.invoice.view;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

public interface OnSelectChangeListener {

    void onSelect(ConditionItemModel.ConditionSubItemModel item);

}
