/*
 * Callback interface with one no-argument method signalling that data changed.
 */
package com.baidu.newbridge.main.claim.adapter;

public interface OnDataChangeListener {
    void onChange();
}
