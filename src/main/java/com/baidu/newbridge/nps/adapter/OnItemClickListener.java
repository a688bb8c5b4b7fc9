package com.baidu.newbridge.nps.adapter;

import com.baidu.newbridge.nps.model.question.NpsOptionsModel;

import java.util.List;

/**
 * 原因选项点击：被点的选项、点后是否选中、当前全部选中项
 */
public interface OnItemClickListener {
    void onItemClick(NpsOptionsModel model, boolean isSelect, List<NpsOptionsModel> selectList);
}
