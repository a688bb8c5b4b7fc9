/*
 * Click handler holding a map of attributes, an OnAClickListener and parsed HTMLData, which passes
 * all three plus the tapped view to HTMLParserUtils.onCompanyClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.utils.html.HTMLData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.html.OnAClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

public final class AnchorClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Map attributes;
    public final OnAClickListener clickListener;
    public final HTMLData htmlData;

    public AnchorClickListener(Map map, OnAClickListener onAClickListener, HTMLData htmlData) {
        this.attributes = map;
        this.clickListener = onAClickListener;
        this.htmlData = htmlData;
    }

    @Override
    public final void onClick(View view2) {
        Interceptable interceptable = $ic;
        // The shared handler runs only when no interceptor is installed in $ic or the installed
        // one returns null; a non-null result means the interceptor handled the click and the
        // shared handler is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, view2) == null) {
            HTMLParserUtils.onCompanyClick(this.attributes, this.clickListener, this.htmlData, view2);
        }
    }
}
