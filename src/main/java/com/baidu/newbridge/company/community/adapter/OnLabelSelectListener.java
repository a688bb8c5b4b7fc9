/*
 * Callback that CommunityLabelAdapter calls with the label the user just selected.
 */
package com.baidu.newbridge.company.community.adapter;

import com.baidu.newbridge.company.community.model.UserLabelModel;

public interface OnLabelSelectListener {
    void onSelect(UserLabelModel item);
}
