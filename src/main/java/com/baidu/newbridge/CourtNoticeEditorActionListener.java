/*
 * Editor-action listener bound to one CourtNoticeListFragment: each action from the text field is
 * forwarded, with the view, action id and key event, to the fragment's static
 * onSearchEditorAction, whose boolean result is handed back to the TextView.
 */
package com.baidu.newbridge;

import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.newbridge.court.fragment.CourtNoticeListFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CourtNoticeEditorActionListener implements TextView.OnEditorActionListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CourtNoticeListFragment fragment;

    public CourtNoticeEditorActionListener(CourtNoticeListFragment courtNoticeListFragment) {
        this.fragment = courtNoticeListFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Interceptable interceptable = $ic;
        // A non-null result from the static $ic interceptor replaces the forwarded call.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(1048576, this, textView, i, keyEvent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return CourtNoticeListFragment.onSearchEditorAction(this.fragment, textView, i, keyEvent);
    }
}
