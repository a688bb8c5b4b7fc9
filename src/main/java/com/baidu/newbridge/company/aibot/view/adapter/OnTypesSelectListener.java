/*
 * Callback an adapter invokes with the model the user just picked.
 */
package com.baidu.newbridge.company.aibot.view.adapter;

import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;

public interface OnTypesSelectListener {
    void onSelect(AiBotTypesItemModel item);
}
