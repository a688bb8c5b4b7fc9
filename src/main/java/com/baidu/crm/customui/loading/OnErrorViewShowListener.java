/*
 * Single-method callback that receives a context and a view.
 */
package com.baidu.crm.customui.loading;

import android.content.Context;
import android.view.View;

public interface OnErrorViewShowListener {
    public void onShow(Context mContext, View view);
}
