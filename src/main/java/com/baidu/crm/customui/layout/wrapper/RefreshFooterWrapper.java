/*
 * Lets any View act as a RefreshFooter by handing it to the AbstractSimpleComponent base; nothing
 * footer-specific is added.
 */
package com.baidu.crm.customui.layout.wrapper;

import android.annotation.SuppressLint;
import android.view.View;

import com.baidu.crm.customui.layout.simple.AbstractSimpleComponent;
import com.baidu.newbridge.RefreshFooter;

/**
 * The only constructor takes the wrapped View, so lint's standard-constructor check is silenced.
 */
@SuppressLint("ViewConstructor")
public class RefreshFooterWrapper extends AbstractSimpleComponent implements RefreshFooter {

    public RefreshFooterWrapper(View wrapperView) {
        super(wrapperView);
    }
}
