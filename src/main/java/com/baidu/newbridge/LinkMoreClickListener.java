/*
 * Click listener that binds an adapter and a text when created and, on each click, passes both
 * with the clicked view to LinkMoreAdapter.onItemClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.linksearch.adapter.LinkMoreAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LinkMoreClickListener implements android.view.View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final LinkMoreAdapter adapter;
    public final String text;

    public LinkMoreClickListener(final LinkMoreAdapter adapter, final String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(final View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The text is fixed for the life of this listener, so a different text needs a new
            // listener.
            LinkMoreAdapter.onItemClick(adapter, text, v);
        }
    }
}
