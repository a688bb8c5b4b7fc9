package com.baidu.newbridge.search.normal.listener;

import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import java.util.List;

public interface OnAutoTextItemSelectListener {
    void onSelect(List<HotWordViewModel> selected);
}
