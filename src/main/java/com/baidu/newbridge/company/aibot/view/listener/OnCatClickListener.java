/*
 * Callback that hands the clicked CatTabModel to its listener.
 */
package com.baidu.newbridge.company.aibot.view.listener;

import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;

public interface OnCatClickListener {
    void onClick(CatTabModel data);

}
