/*
 * Sends clicks on a search history item to NewSearchHistoryView.onHistoryClick, together with the
 * view and Context captured at construction.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.search.normal.view.NewSearchHistoryView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HistoryClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final NewSearchHistoryView view;

    public HistoryClickListener(NewSearchHistoryView newSearchHistoryView, Context context) {
        this.view = newSearchHistoryView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The captured view and context go ahead of the clicked view; a non-null interceptor
            // result skips the call.
            NewSearchHistoryView.onHistoryClick(this.view, this.context, view);
        }
    }
}
