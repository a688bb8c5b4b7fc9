/*
 * Handles a long press on a view by passing the adapter and link captured at construction to
 * LinkMoreAdapter.handleLongClick. The static $ic hook may supply the result in its place.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.linksearch.adapter.LinkMoreAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LinkMoreLongClickListener
        implements View.OnLongClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final LinkMoreAdapter adapter;

    public final String link;

    public LinkMoreLongClickListener(LinkMoreAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public final boolean onLongClick(View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null
                && (invokeL = interceptable.invokeL(1048576, this, view)) != null) {
            return invokeL.booleanValue;
        }
        // Android treats a true return as the long click having been consumed.
        return LinkMoreAdapter.handleLongClick(adapter, link, view);
    }
}
