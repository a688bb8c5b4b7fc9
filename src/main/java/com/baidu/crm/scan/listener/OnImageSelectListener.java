/*
 * Callback for an image selection, carrying an int type and the result Intent.
 */
package com.baidu.crm.scan.listener;

import android.content.Intent;

public interface OnImageSelectListener {
    void onSelect(int type, Intent data);
}
