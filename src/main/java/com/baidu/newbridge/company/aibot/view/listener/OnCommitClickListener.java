/*
 * Passes the entered value, a concept id and an active flag.
 */
package com.baidu.newbridge.company.aibot.view.listener;

/**
 * Commit框的点击回调
 */
public interface OnCommitClickListener {

    boolean onCommit(String value, String conceptId, boolean isActive);

}
