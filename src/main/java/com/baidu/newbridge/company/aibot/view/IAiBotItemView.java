/*
 * Contract for item views that render one WebSocket result.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;

public interface IAiBotItemView {

    void setData(WSResultData data);
}
