/*
 * Contract for one row type of the tab 2 list. Each subclass uses isItemType to say whether it
 * renders a given model. It also supplies that row's layout, holder creation, binding, click
 * handling and refresh. isNewHome is fixed at construction for subclasses to read.
 */
package com.baidu.newbridge.main.home.view.tab2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;

/**
 * @Description : 首页Tab2 子适配器基类
 */
public abstract class BaseHomeTab2Adapter {

    public boolean isNewHome;

    public BaseHomeTab2Adapter(boolean isNewHome) {
        this.isNewHome = isNewHome;
    }

    public abstract Object createViewHolder(int position, View convertView, ViewGroup parent,
                                            int viewType);

    public abstract void adapterView(Object holder, HomeTab2ItemModel model, View convertView,
                                     ViewGroup parent, int position, int viewType);

    public abstract int getViewLayoutId();

    /**
     * The caller in the shown code ignores the returned boolean.
     */
    public abstract boolean onItemClick(Context context, HomeTab2ItemModel data);

    public abstract void refreshData();

    public abstract boolean isItemType(HomeTab2ItemModel model);

    /**
     * The default does nothing; subclasses can override it to release resources when the owning
     * list is destroyed.
     */
    public void onDestroy() {

    }

}
