package com.baidu.crm.customui.auto;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * AutoLayoutView的适配器：每个数据创建一个条目View并绑定数据，处理条目点击
 */
public abstract class BaseAutoAdapter<T> {

    public Context context;
    public List<T> dataList;
    public OnAutoNotifyListener onAutoNotifyListener;

    public BaseAutoAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the items; call notifyDataSetChanged to show them. A null list counts as empty.
     */
    public void setList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public int getCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public void setOnAutoNotifyListener(OnAutoNotifyListener onAutoNotifyListener) {
        this.onAutoNotifyListener = onAutoNotifyListener;
    }

    public void notifyDataSetChanged() {
        if (onAutoNotifyListener != null) {
            onAutoNotifyListener.onNotify();
        }
    }

    public abstract View onCreateView(int position, T item);

    public abstract void onAdapterData(int position, View convertView, T item);

    public abstract void onItemClick(int position, T item);
}
