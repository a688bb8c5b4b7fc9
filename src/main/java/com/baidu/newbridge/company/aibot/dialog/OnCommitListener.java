/*
 * Callback that receives submitted values as a name-to-value map.
 */
package com.baidu.newbridge.company.aibot.dialog;

import java.util.Map;

public interface OnCommitListener {

    void onCommit(Map<String, Object> params);
}
