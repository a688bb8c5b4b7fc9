/*
 * Row factory for DailyCompanyListView's company list: a RecycleLinearLayout whose
 * getItemRecycleView builds a fresh DailyCompanyItemView per row. The first context goes to the
 * layout itself, the second to every row.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;

import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;

public class DailyCompanyListView$1 extends RecycleLinearLayout {
    public final DailyCompanyListView this$0;
    public final Context val$context;

    public DailyCompanyListView$1(DailyCompanyListView view, Context context, Context itemContext) {
        super(context);
        this.this$0 = view;
        this.val$context = itemContext;
    }

    @Override
    public IRecycleView getItemRecycleView() {
        return new DailyCompanyItemView(this.val$context);
    }
}
