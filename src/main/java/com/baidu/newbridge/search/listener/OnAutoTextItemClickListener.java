/*
 * Callback for a click on an auto-complete item, passing its hot-word model.
 */
package com.baidu.newbridge.search.listener;

import com.baidu.newbridge.search.normal.model.HotWordViewModel;

public interface OnAutoTextItemClickListener {
    void onItemClick(HotWordViewModel model);
}
