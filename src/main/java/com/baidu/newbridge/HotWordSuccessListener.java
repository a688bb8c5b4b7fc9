/*
 * Implements OnCheckSuccessListener by calling the static
 * AutoTextListView.dispatchClickItemNoCheck with the list view, text view and view model captured
 * when the listener was made.
 */
package com.baidu.newbridge;

import android.widget.TextView;

import com.baidu.newbridge.search.normal.condition.listener.OnCheckSuccessListener;
import com.baidu.newbridge.search.normal.condition.view.AutoTextListView;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HotWordSuccessListener implements OnCheckSuccessListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AutoTextListView listView;
    public final TextView textView;
    public final HotWordViewModel viewModel;

    public HotWordSuccessListener(AutoTextListView listView, TextView textView, HotWordViewModel viewModel) {
        this.listView = listView;
        this.textView = textView;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // onSuccess takes no arguments of its own, so all three values come from the final
            // fields. A non-null result from the static $ic hook skips the call entirely.
            AutoTextListView.dispatchClickItemNoCheck(this.listView, this.textView, this.viewModel);
        }
    }
}
