/*
 * Callback that receives the id of a clicked summary item.
 */
package com.baidu.newbridge.boss.risk.view;

public interface OnSummaryItemClick {
    void onClick(String id);
}
