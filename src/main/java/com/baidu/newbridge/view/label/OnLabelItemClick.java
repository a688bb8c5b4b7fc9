/*
 * Callback LabelView invokes with a clicked row's tag and view.
 */
package com.baidu.newbridge.view.label;

import android.view.View;

public interface OnLabelItemClick {
    void onLabelClick(int tag, View view);
}
