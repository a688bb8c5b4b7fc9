/*
 * Forwards AppBarLayout offset changes to the static FloorOneView.onAppBarOffsetChanged, passing
 * along the FloorOneView and AddLinearLayout captured at construction so the handler can act on
 * both.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.newbridge.main.home.view.floor.FloorOneView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.android.material.appbar.AppBarLayout;

public final class FloorOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FloorOffsetChangedListener(FloorOneView floorOneView, AddLinearLayout addLinearLayout) {
        this.floorOneView = floorOneView;
        this.addLinearLayout = addLinearLayout;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Interceptable interceptable = $ic;
        // The handler runs only when no hook is installed or the hook returns null for this call;
        // a non-null hook result suppresses the forward.
        if (interceptable == null || interceptable.invokeLI(1048576, this, appBarLayout, i) == null) {
            FloorOneView.onAppBarOffsetChanged(this.floorOneView, this.addLinearLayout, appBarLayout, i);
        }
    }

    public final AddLinearLayout addLinearLayout;
    public final FloorOneView floorOneView;
}
