/*
 * Lets any View act as a RefreshHeader by handing it to the AbstractSimpleComponent base; nothing
 * header-specific is added.
 */
package com.baidu.crm.customui.layout.wrapper;

import android.annotation.SuppressLint;
import android.view.View;

import com.baidu.crm.customui.layout.simple.AbstractSimpleComponent;
import com.baidu.newbridge.RefreshHeader;

/**
 * The only constructor takes the wrapped View, so lint's standard-constructor check is silenced.
 */
@SuppressLint("ViewConstructor")
public class RefreshHeaderWrapper extends AbstractSimpleComponent implements RefreshHeader {

    public RefreshHeaderWrapper(View wrapperView) {
        super(wrapperView);
    }
}
