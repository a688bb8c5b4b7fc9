/*
 * Callback that is invoked when a more action is clicked, and that receives an agent id.
 */
package com.baidu.newbridge.company.view.listener;

public interface OnMoreDidClickListener {
    void onClickMore(String agentId);
}
