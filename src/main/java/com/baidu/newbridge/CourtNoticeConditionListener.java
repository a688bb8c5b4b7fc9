/*
 * Filter-condition click listener bound to one CourtNoticeListFragment; each click is forwarded
 * with the chosen condition key and string to the fragment class's static onRoleKeyChanged.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.court.fragment.CourtNoticeListFragment;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CourtNoticeConditionListener implements OnConditionClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CourtNoticeListFragment fragment;

    public CourtNoticeConditionListener(CourtNoticeListFragment courtNoticeListFragment) {
        this.fragment = courtNoticeListFragment;
    }

    @Override
    public final void onClick(ConditionKey conditionKey, String str) {
        Interceptable interceptable = $ic;
        // The fragment is captured at construction and never reassigned, so the listener targets
        // the same fragment for its whole life; a non-null interceptor result skips the forward.
        if (interceptable == null || interceptable.invokeLL(1048576, this, conditionKey, str) == null) {
            CourtNoticeListFragment.onRoleKeyChanged(this.fragment, conditionKey, str);
        }
    }
}
