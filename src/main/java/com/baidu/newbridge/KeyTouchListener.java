/*
 * Abstract base that implements both the key and touch listener interfaces and leaves both
 * callbacks to subclasses.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class KeyTouchListener implements View.OnKeyListener, View.OnTouchListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
}
