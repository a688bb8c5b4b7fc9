/*
 * Forwards editor actions from a TextView to the static MapFastSearchActivity.onEditorAction,
 * together with the activity held in job. It returns that call's boolean, which tells the TextView
 * whether the action was consumed. A non-null result from the static interceptor $ic is returned
 * instead, and the activity is not called.
 */
package com.baidu.newbridge;

import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.newbridge.location.activity.MapFastSearchActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MapFastSearchActivity job;

    public SearchEditorActionListener2(MapFastSearchActivity mapFastSearchActivity) {
        this.job = mapFastSearchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(1048576, this, textView, i, keyEvent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return MapFastSearchActivity.onEditorAction(this.job, textView, i, keyEvent);
    }
}
