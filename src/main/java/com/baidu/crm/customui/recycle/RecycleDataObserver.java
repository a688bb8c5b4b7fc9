/*
 * Passes every change notification from a RecycleBaseAdapter to that adapter's listener. Each
 * callback sends the adapter's whole current list to onNotifyDataSetChanged. Positions, counts and
 * payloads are not passed on.
 */
package com.baidu.crm.customui.recycle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The listener and list are read from the adapter when each callback runs, so a listener set
     * after construction is still called.
     */
    private final RecycleBaseAdapter adapter;

    public RecycleDataObserver(RecycleBaseAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onChanged(){
        // The listener is optional; with none set, notifications are not passed on.
        if( adapter.onListAdapterListener != null ){
            adapter.onListAdapterListener.onNotifyDataSetChanged(adapter.mData);
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount){
        if( adapter.onListAdapterListener != null ){
            adapter.onListAdapterListener.onNotifyDataSetChanged(adapter.mData);
        }
    }

    /**
     * A payload-only change still reports the full list, like a data-set change.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload){
        if( adapter.onListAdapterListener != null ){
            adapter.onListAdapterListener.onNotifyDataSetChanged(adapter.mData);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount){
        if( adapter.onListAdapterListener != null ){
            adapter.onListAdapterListener.onNotifyDataSetChanged(adapter.mData);
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount){
        if( adapter.onListAdapterListener != null ){
            adapter.onListAdapterListener.onNotifyDataSetChanged(adapter.mData);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount){
        if( adapter.onListAdapterListener != null ){
            adapter.onListAdapterListener.onNotifyDataSetChanged(adapter.mData);
        }
    }
}
