/*
 * Login-check callback that holds a people adapter and a directors card model. On onSuccess it
 * forwards both, together with the success flag, to GroupPeopleAdapter.openBossDetail.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.newbridge.search.normal.adapter.GroupPeopleAdapter;
import com.baidu.newbridge.search.normal.model.card.BigCardDirectorsModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DirectorsLoginCallback implements ICheckLoginCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GroupPeopleAdapter adapter;

    public final BigCardDirectorsModel directorsModel;

    public DirectorsLoginCallback(final GroupPeopleAdapter adapter, final BigCardDirectorsModel directorsModel) {
        this.adapter = adapter;
        this.directorsModel = directorsModel;
    }

    @Override
    public final void onSuccess(final boolean success) {
        Interceptable interceptable = $ic;
        // The forward runs only when no interceptor is installed, or when the interceptor returns
        // null, meaning it did not handle the call.
        if (interceptable == null || interceptable.invokeZ(1048576, this, success) == null) {
            GroupPeopleAdapter.openBossDetail(adapter, directorsModel, success);
        }
    }
}
