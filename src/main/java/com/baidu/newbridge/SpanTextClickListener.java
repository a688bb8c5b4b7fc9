/*
 * Click listener holding a span text view and its HTML data. On click it passes both, with the
 * clicked view, to SpanTextView.handleAttributeClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.monitor.view.SpanTextView;
import com.baidu.newbridge.utils.html.HTMLData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SpanTextClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SpanTextView textView;
    public final HTMLData data;

    public SpanTextClickListener(SpanTextView spanTextView, HTMLData data) {
        this.textView = spanTextView;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The handler runs only when there is no interceptor or the interceptor returns null. A
        // non-null result means the interceptor took the click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            SpanTextView.handleAttributeClick(this.textView, this.data, view);
        }
    }
}
