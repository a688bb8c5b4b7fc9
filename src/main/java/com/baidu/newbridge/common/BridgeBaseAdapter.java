/*
 * Declares an empty generic abstract base over Android's BaseAdapter, adding no members.
 */
package com.baidu.newbridge.common;

import android.widget.BaseAdapter;

public abstract class BridgeBaseAdapter<T> extends BaseAdapter {
}
