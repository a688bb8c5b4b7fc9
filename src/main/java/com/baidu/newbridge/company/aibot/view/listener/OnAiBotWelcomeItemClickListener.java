/*
 * Callback that receives the WSOptionsV2Model of a clicked option.
 */
package com.baidu.newbridge.company.aibot.view.listener;

import com.baidu.newbridge.company.aibot.websocket.model.WSOptionsV2Model;

public interface OnAiBotWelcomeItemClickListener {

    /**
     * 选项的点击
     */
    void onItemClickListener(WSOptionsV2Model data);

}
