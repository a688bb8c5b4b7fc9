/*
 * Vertical list that builds one child view per adapter row instead of recycling rows. setAdapter
 * adds a view for every current row and registers a listener, so later data changes append views
 * only for rows past the current child count. appendItem uses the stored adapter, so setAdapter
 * must run before it.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;

import java.util.List;

public class SupplierListView extends BaseLinearView {
    /**
     * Null until setAdapter receives a non-null adapter.
     */
    public BridgeBaseAdapter adapter;

    public SupplierListView(@NonNull Context context) {
        super(context);
    }

    public SupplierListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SupplierListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // Returns 0 as the layout id; children are added in code.
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
    }

    /**
     * Positions at or past the adapter count are ignored; each accepted position gets a newly
     * built view with no recycled view and no parent.
     */
    public final void appendItem(int position){
        if(position>=adapter.getCount()){
            return;
        }
        View view=adapter.getView(position,null,null);
        addView(view);
    }

    /**
     * After this, the next data change rebuilds every row, since the child count starts from 0
     * again.
     */
    public void resetView(){
        removeAllViews();
    }
    public void setAdapter(final BridgeBaseAdapter adapter) {
        // A null adapter is ignored, and any adapter set earlier stays in use.
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        adapter.setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> arrayList) {
                // Only rows from getChildCount() up are added: with 3 children and 5 rows, rows 3
                // and 4 are appended; changed or removed rows leave existing views as they are.
                for (int i = getChildCount(); i < adapter.getCount(); i++) {
                    appendItem(i);
                }
            }
        });
        // Builds the rows already present when the adapter is attached.
        for (int i = 0; i < adapter.getCount(); i++) {
            appendItem(i);
        }
    }

}
