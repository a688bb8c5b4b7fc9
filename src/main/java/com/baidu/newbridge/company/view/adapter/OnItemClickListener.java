/*
 * Callback receiving a clicked item's data object and its index.
 */
package com.baidu.newbridge.company.view.adapter;

public interface OnItemClickListener {
    public void onClick(Object obj, int position);
}
