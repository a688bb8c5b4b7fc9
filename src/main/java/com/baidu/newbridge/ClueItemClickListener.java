/*
 * Keeps one item view and one clue value fixed from construction, so the shared static handler
 * receives them alongside whichever view was clicked.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.property.ClueContentLayout;
import com.baidu.newbridge.company.property.model.ClueItemObjModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Click handler that opens the link of one clue value through ItemView.onRecycleDataAdapter$lambda_0, using the
 * captured item view and value.
 */
public final class ClueItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ClueContentLayout.ItemView itemView;
    public final ClueItemObjModel.Value value;

    public ClueItemClickListener(ClueContentLayout.ItemView itemView, ClueItemObjModel.Value value) {
        this.itemView = itemView;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The handler runs only when no interceptor is installed or the interceptor returns null
        // for this click.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, view) == null)) {
            return;
        }
        ClueContentLayout.ItemView.onRecycleDataAdapter$lambda_0(this.itemView, this.value, view);
    }
}
