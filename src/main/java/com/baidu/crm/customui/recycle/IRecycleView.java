/*
 * Contract for a reusable child view: create it once for a position, then rebind data into it
 * repeatedly.
 */
package com.baidu.crm.customui.recycle;

import android.content.Context;
import android.view.View;

public interface IRecycleView<T> {

    /**
     * 初始化recycleView
     */
    View onCreateRecycleView(int position, Context context);

    /**
     * 绑定数据的方法
     */
    void onRecycleDataAdapter(T o);

}
