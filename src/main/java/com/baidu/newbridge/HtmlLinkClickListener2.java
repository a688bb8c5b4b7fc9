/*
 * Holds the parameter map, the link listener and the parsed HTMLData for one link, so that a click
 * is routed to HTMLParserUtils.onLinkClick with all three plus the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.utils.html.HTMLData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.html.OnAClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

// Forwards clicks on a parsed HTML link to HTMLParserUtils.
public final class HtmlLinkClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Raw Map kept by reference, so changes its owner makes later are visible at click time.
     */
    public final Map params;
    public final OnAClickListener listener;
    public final HTMLData data;

    public HtmlLinkClickListener2(Map params, OnAClickListener listener, HTMLData data) {
        this.params = params;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // Only a null interceptor result, or no interceptor at all, lets the click reach
        // onLinkClick.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            HTMLParserUtils.onLinkClick(params, listener, data, v);
        }
    }
}
