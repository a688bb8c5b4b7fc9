/*
 * Callback that receives the position and view of a clicked label item.
 */
package com.baidu.crm.customui.label;

import android.view.View;

public interface OnLabelItemClick{
    public void onLabelClick(int position, View view);
}
