/*
 * Forwards a click from any view to NewBigCardView.logoClick, along with the card view and
 * BigCardModel fixed when the listener is built.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.search.normal.view.group.NewBigCardView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BigCardClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewBigCardView cardView;
    public final BigCardModel model;

    public BigCardClickListener2(NewBigCardView newBigCardView, BigCardModel bigCardModel) {
        this.cardView = newBigCardView;
        this.model = bigCardModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // If an installed interceptor returns a non-null result, logoClick is skipped. With no
        // interceptor, every click reaches logoClick.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewBigCardView.logoClick(this.cardView, this.model, view);
        }
    }
}
