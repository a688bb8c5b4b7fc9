/*
 * Click listener for one director entry in a grouped people list; on click it passes the adapter,
 * the director model and the clicked view to a static NewGroupPeopleAdapter handler.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.adapter.NewGroupPeopleAdapter;
import com.baidu.newbridge.search.normal.model.card.BigCardDirectorsModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DirectorClickListener implements View.OnClickListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public final NewGroupPeopleAdapter adapter;
    public final BigCardDirectorsModel director;

    public DirectorClickListener(NewGroupPeopleAdapter newGroupPeopleAdapter, BigCardDirectorsModel bigCardDirectorsModel) {
        this.adapter = newGroupPeopleAdapter;
        this.director = bigCardDirectorsModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Each instance is tied to one director, so every bound row needs its own listener.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewGroupPeopleAdapter.handleItemClick(this.adapter, this.director, view);
        }
    }
}
