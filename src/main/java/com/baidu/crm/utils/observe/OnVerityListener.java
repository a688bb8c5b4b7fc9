package com.baidu.crm.utils.observe;

/**
 * Told after each change whether the watched fields, taken together, are acceptable.
 */
public interface OnVerityListener {

    void onLegal();

    void onIllegal();
}
