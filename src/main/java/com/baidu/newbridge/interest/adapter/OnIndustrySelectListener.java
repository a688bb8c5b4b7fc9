/*
 * Receives the industry group and child chosen in the expandable industry list.
 */
package com.baidu.newbridge.interest.adapter;

import com.baidu.newbridge.interest.model.InterestIndustryItemModel;

/**
 * 行业选择监听器
 *
 */
public interface OnIndustrySelectListener {

    void onSelect(InterestIndustryItemModel parent, InterestIndustryItemModel child);
}
