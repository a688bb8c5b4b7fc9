/*
 * Callback with no arguments, invoked for a delete action.
 */
package com.baidu.newbridge.search.listener;

public interface OnDeleteListener {
    void onDelete();
}
