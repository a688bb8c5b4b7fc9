/*
 * Base adapter over a List of items: subclasses give a layout id per view type, build a holder
 * object once per created view, and fill it on each bind. onCreateViewHolder inflates the layout
 * and keeps the subclass's object in an ItemViewHolder. onBindViewHolder passes that object, the
 * view and the position to adapterView, then to the optional ListAdapterListener. The editing
 * methods change mData and send a matching notice, and an observer the adapter registers on itself
 * forwards each notice to the listener with the whole list.
 */
package com.baidu.newbridge.debug.scroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.newbridge.ListAdapterListener;

import java.util.List;

public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, so edits made here change that list; a null list gives a
     * count of 0, but the add, clear and move methods then throw.
     */
    public List<T> mData;

    public Context mContext;
    public boolean isScreen;
    public LayoutInflater inflater;
    public ListAdapterListener listener;

    /**
     * Ids are positions, so an item's id changes whenever items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public RecycleBaseAdapter(Context context, List<T> data) {
        inflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Every notification this adapter sends is forwarded with the whole list; the listener is
        // read at each call, so it can be set after construction.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                if (null != listener) {
                    listener.onNotifyDataSetChanged(mData);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (null != listener) {
                    listener.onNotifyDataSetChanged(mData);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (null != listener) {
                    listener.onNotifyDataSetChanged(mData);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (null != listener) {
                    listener.onNotifyDataSetChanged(mData);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (null != listener) {
                    listener.onNotifyDataSetChanged(mData);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                if (null != listener) {
                    listener.onNotifyDataSetChanged(mData);
                }
            }
        });

    }


    /**
     * Inflating without a parent means the layout's own root layout params are not applied.
     */
    public View inflateView(int resId) {
        return inflateView(resId, null);
    }

    public View inflateView(int resId, ViewGroup parent) {
        return inflateView(resId, parent, false);
    }

    public View inflateView(int resId, ViewGroup parent, boolean isAttachToRoot) {
        return inflater.inflate(resId, parent, isAttachToRoot);

    }

    public abstract int getViewLayoutId(int viewType, int position);


    public void addAllData(List<T> data) {
        addData(data);
    }

    /**
     * 添加数据
     */
    public void addData(List<T> data) {
        // Inserts after the current end: 3 items plus 2 new ones send an insert notice at 3 for 2.
        int size = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(size, data.size());
    }

    public void changeIndex(T data, int index) {
        // Removes the first equal element, then inserts at an index counted after that removal; an
        // element not already present just adds one more entry.
        mData.remove(data);
        mData.add(index, data);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<T> data, int position) {
        // Only positions before the end are accepted, so inserting into an empty list or at the
        // end does nothing here; addData(data) appends instead.
        if (position < mData.size()) {
            mData.addAll(position, data);
            notifyItemRangeInserted(position, data.size());
        }
    }

    public Object getItem(int index) {
        return mData.get(index);
    }

    public List<T> getData() {
        return mData;
    }

    public int getCount() {
        return getItemCount();
    }

    /**
     * 清空数据
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void clearAndSetData(List<T> data) {
        // Refills the same list object, unlike setData, which swaps the reference.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public boolean isScreen() {
        return isScreen;
    }

    public abstract Object createViewHolder(final int position, View convertView, ViewGroup parent,
                                            int type);

    public abstract void adapterView(Object holder, int position,
                                     View convertView, ViewGroup parent, int type);

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public void removeItem(T data) {
        // The index is taken before removal so the exact row can be animated out; an absent item
        // removes nothing but still refreshes everything.
        int position = mData.indexOf(data);
        mData.remove(data);
        if (position >= 0) {
            notifyItemRemoved(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void deleteItem(T data) {
        if (mData != null) {
            int position = mData.indexOf(data);
            mData.remove(data);
            if (position >= 0) {
                notifyItemRemoved(position);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is expected to come from onCreateViewHolder; the item view is passed as
        // parent when it is a ViewGroup.
        RecycleBaseAdapter.ItemViewHolder itemHolder = (RecycleBaseAdapter.ItemViewHolder) holder;
        ViewGroup parent = itemHolder.itemView instanceof ViewGroup ? (ViewGroup) itemHolder.itemView : null;
        adapterView(itemHolder.itemData, position, itemHolder.itemView, parent, getItemViewType(position));
        if (null != listener) {
            listener.onAdapter(itemHolder.itemData, itemHolder.itemView, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout id is asked with position 0, so it can only depend on viewType.
        // createViewHolder gets a null parent and the adapter position of a holder not yet bound,
        // which is NO_POSITION.
        View view = inflateView(getViewLayoutId(viewType, 0));
        RecycleBaseAdapter.ItemViewHolder itemViewHolder = new RecycleBaseAdapter.ItemViewHolder(view);
        itemViewHolder.setItemData(createViewHolder(itemViewHolder.getAdapterPosition(), view, null, viewType));
        return itemViewHolder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Subclass-made object, created once per view and handed back to adapterView on every
         * bind.
         */
        public Object itemData;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setItemData(Object data) {
            itemData = data;
        }


    }

    public void setData(List<T> data) {
        // Replaces the list reference, so later edits go to the new list; null is allowed and
        // counts as empty.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnListAdapterListener(ListAdapterListener listener) {
        this.listener = listener;
    }

    public void setScreen(boolean isScreen) {
        this.isScreen = isScreen;
    }

    public ListAdapterListener getOnListAdapterListener() {
        return listener;
    }

}
