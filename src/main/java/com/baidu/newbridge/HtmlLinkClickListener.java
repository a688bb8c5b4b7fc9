/*
 * Click listener built from an attribute map, an OnAClickListener and parsed HTML data. Each click
 * hands these, with the clicked view, to HTMLParserUtils.onHkCompanyClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.utils.html.HTMLData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.html.OnAClickListener;

import java.util.Map;

public final class HtmlLinkClickListener implements View.OnClickListener{
    /**
     * A raw Map, stored as given and passed on untyped.
     */
    public final Map attributes;
    public final OnAClickListener clickListener;
    public final HTMLData htmlData;
    public HtmlLinkClickListener(Map attributes, OnAClickListener onAClickListener, HTMLData hTMLData) {
        this.attributes = attributes;
        this.clickListener = onAClickListener;
        this.htmlData = hTMLData;

    }
    @Override
    public final void onClick(View view) {
        HTMLParserUtils.onHkCompanyClick(this.attributes, this.clickListener, this.htmlData, view);
    }
}
