/*
 * A generic ListView adapter that keeps one shared list and builds rows through three subclass
 * hooks. getView inflates the layout from getViewLayoutId only when no recycled view is passed. It
 * then lets getItemView wrap that view and stores the holder from createViewHolder under a tag
 * key, which it reads back when the view is reused; adapterView binds every row after that. Each
 * method that edits the list writes into the shared list and then calls the overridden
 * notifyDataSetChanged, which also hands the list to an optional OnListAdapterListener.
 */
package com.baidu.crm.customui.listview.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.crm.customui.R;

import java.util.List;

public abstract class BridgeBaseAdapter<T> extends BaseAdapter {

    public List<T> mData;
    public Context mContext;
    public LayoutInflater inflater;
    public OnListAdapterListener onListAdapterListener;
    public boolean isScreen;

    /**
     * The list is stored by reference, so edits made here and edits made by the caller affect the
     * same list.
     */
    public BridgeBaseAdapter(Context mContext, List<T> mDatas) {
        this.mData = mDatas;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void addAllData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts only when index is below the current size. With size 3, index 3 is ignored, and so
     * is any index into an empty list; nothing is added and no notification fires.
     */
    public void addData(List<T> data, int index) {
        if (index < mData.size()) {
            mData.addAll(index, data);
            notifyDataSetChanged();
        }
    }

    /**
     * remove drops the first equal element, and newIndex then counts positions after that removal;
     * if t was absent it is still inserted.
     */
    public void changeIndex(T t, int newIndex) {
        mData.remove(t);
        mData.add(newIndex, t);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void clearAndSetData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when an element was actually removed, and tolerates a null list, unlike
     * removeItem.
     */
    public void deleteItem(T t) {
        if (mData != null) {
            boolean result = mData.remove(t);
            if (result) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    public OnListAdapterListener getOnListAdapterListener() {
        return onListAdapterListener;
    }

    /**
     * By default the inflated view is returned unchanged; subclasses may wrap or replace it before
     * the holder is created.
     */
    public View getItemView(View convertView, int position, int viewType) {
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        Object viewHolder = null;
        View rzView;
        // A recycled view was created by this branch earlier, so its holder is already stored
        // under R.id.tag_list_view.
        if (convertView == null) {
            int viewLayoutId = getViewLayoutId(position, itemViewType);
            rzView = getItemView(inflateView(viewLayoutId), position, itemViewType);
            viewHolder = createViewHolder(position, rzView, parent, itemViewType);
            rzView.setTag(R.id.tag_list_view, viewHolder);
        } else {
            rzView = convertView;
            viewHolder = convertView.getTag(R.id.tag_list_view);
        }
        // Binding runs for both new and recycled rows, after the holder exists.
        adapterView(viewHolder, position, rzView, parent, itemViewType);
        if (onListAdapterListener != null) {
            onListAdapterListener.onAdapter(viewHolder, rzView, position);
        }
        return rzView;
    }

    /**
     * Inflates with a null root and no attaching, so the layout root's XML layout params are not
     * resolved against a parent.
     */
    public View inflateView(int layoutId) {
        return inflateView(layoutId, null);
    }

    public View inflateView(int layoutId, ViewGroup viewGroup) {
        return inflateView(layoutId, viewGroup, false);
    }

    public View inflateView(int layoutId, ViewGroup viewGroup, boolean isAttachToRoot) {
        return inflater.inflate(layoutId, viewGroup, isAttachToRoot);
    }

    public abstract void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType);

    public abstract Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType);

    public abstract int getViewLayoutId(int position, int viewType);

    public boolean isScreen() {
        return isScreen;
    }

    /**
     * Every mutating method ends here, so the listener sees the list after each change.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (onListAdapterListener != null) {
            onListAdapterListener.onNotifyDataSetChanged(mData);
        }
    }

    public void removeItem(T item){
        mData.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference rather than copying; a null list is accepted and getCount then yields
     * zero.
     */
    public void setData(List<T> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnListAdapterListener(OnListAdapterListener onListAdapterListener) {
        this.onListAdapterListener = onListAdapterListener;
    }

    public void setScreen(boolean screen) {
        isScreen = screen;
    }
}
