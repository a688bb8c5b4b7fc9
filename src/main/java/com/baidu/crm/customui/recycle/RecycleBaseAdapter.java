/*
 * An abstract RecyclerView adapter that keeps items in a list and leaves layout choice, holder
 * creation and binding to subclasses through three abstract methods. onCreateViewHolder inflates
 * the subclass layout and wraps the subclass's holder object in a DataHolder. onBindViewHolder
 * passes that object back to adapterView and then to the optional listener. Each mutation method
 * changes mData and then fires a RecyclerView notification. The constructor registers a
 * RecycleDataObserver, so each notification is also passed on to the listener with the current
 * list.
 */
package com.baidu.crm.customui.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.listview.page.OnListAdapterListener;

import java.util.List;

public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * The list passed to the constructor is stored, not copied, so the add, remove and clear
     * methods change the caller's list.
     */
    public List<T> mData;
    public Context mContext;
    public boolean isScreen;
    public OnListAdapterListener onListAdapterListener;

    public RecycleBaseAdapter(Context context, List<T> list) {
        inflater = LayoutInflater.from(context);
        this.mData = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        // Without this registration, the notify calls below would not reach onListAdapterListener.
        registerAdapterDataObserver(new RecycleDataObserver(this));
    }


    /**
     * 增加数据
     */
    public void addAllData(List<T> data) {
        addData(data);
    }

    /**
     * 增加数据
     */
    public void addData(List<T> data) {
        // The size before addAll is where the new range starts: with 3 items plus 2 new, this
        // gives notifyItemRangeInserted(3, 2).
        int pos = mData.size();
        mData.addAll(data);
        // An empty list gets a full refresh instead of a range insert.
        if (pos == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(pos, data.size());
        }
    }

    /**
     * 增加数据
     */
    public void addData(List<T> data, int addIndex) {
        // An index greater than the size is ignored with no change, and an index equal to the size
        // appends.
        if (addIndex <= mData.size()) {
            if (mData.isEmpty()) {
                mData.addAll(addIndex, data);
                notifyDataSetChanged();
            } else {
                mData.addAll(addIndex, data);
                notifyItemRangeInserted(addIndex, data.size());
            }
        }
    }

    /**
     * 将数据移动到新位置
     */
    public void changeIndex(T obj, int newPosition) {
        // Only the first equal element is removed, and newPosition counts in the list after that
        // removal.
        mData.remove(obj);
        mData.add(newPosition, obj);
        notifyDataSetChanged();
    }

    /**
     * 清除data
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void clearAndSetData(List<T> newData) {
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * 根据数据删除
     */
    public void deleteItem(T data) {
        if( mData != null ){
            // The index is read before removal so the removed row can be reported; -1 means the
            // item was absent, which falls back to a full refresh.
            int index = mData.indexOf(data);
            mData.remove(data);
            if (index >= 0) {
                notifyItemRemoved(index);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public int getCount() {
        return getItemCount();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever earlier items are
        // inserted or removed.
        return position;
    }

    public OnListAdapterListener getOnListAdapterListener() {
        return onListAdapterListener;
    }

    /**
     * onCreateViewHolder always passes 0 as position, so the layout should depend on viewType
     * only.
     */
    public abstract int getViewLayoutId(int position, int viewType);

    public abstract Object createViewHolder(int position, View view, ViewGroup parent, int viewType);

    public abstract void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType);

    public View inflateView(int layoutId) {
        return inflateView(layoutId, null);
    }

    public View inflateView(int layoutId, ViewGroup parent) {
        return inflateView(layoutId, parent, false);
    }

    public View inflateView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        return inflater.inflate(layoutId, parent, attachToRoot);
    }


    /**
     * Unlike clearAndSetData, which copies into the existing list, this replaces the reference.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void removeItem(T obj){
        int pos = mData.indexOf(obj);
        mData.remove(obj);
        if (pos >= 0) {
            notifyItemRemoved(pos);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Created once per inflated view; the subclass holder it carries is reused on every bind of
     * that view.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
        public Object holder;

        public DataHolder(View itemView) {
            super(itemView);
        }

        public Object getHolder() {
            return holder;
        }

        public void setHolder(Object holder) {
            this.holder = holder;
        }
    }

    public void setOnListAdapterListener(OnListAdapterListener callback) {
        onListAdapterListener = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        DataHolder dataHolder = (DataHolder) holder;
        ViewGroup parent1 = null;
        // The parent given to adapterView is the item view itself when it is a ViewGroup,
        // otherwise null.
        if( dataHolder.itemView instanceof ViewGroup ){
            parent1 = (ViewGroup) dataHolder.itemView;
        }
        adapterView(dataHolder.holder, position, dataHolder.itemView, parent1 ,getItemViewType(position));
        // The listener runs after the subclass has bound the row.
        if (onListAdapterListener != null) {
            onListAdapterListener.onAdapter(dataHolder.holder, dataHolder.itemView, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches it.
        View view = inflateView(getViewLayoutId(0, viewType), parent, false);
        DataHolder dataHolder = new DataHolder(view);
        dataHolder.setHolder(createViewHolder(dataHolder.getAdapterPosition(), view, null, viewType));
        return dataHolder;
    }

    public boolean isScreen() {
        return isScreen;
    }

    public void setScreen(boolean screen) {
        isScreen = screen;
    }
}
