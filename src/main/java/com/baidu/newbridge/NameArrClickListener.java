/*
 * Click listener that pairs a plaintiff view with one name entry. On a click it passes both, plus
 * the clicked view, to PlaintiffView's static item handler. The interceptor in $ic can take over
 * the call by returning non-null.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.court.model.PlaintiffModel;
import com.baidu.newbridge.court.view.PlaintiffView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NameArrClickListener implements View.OnClickListener {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final PlaintiffModel.NameArrModel model;
   public final PlaintiffView view;

   public NameArrClickListener(PlaintiffView view, PlaintiffModel.NameArrModel model) {
      this.view = view;
      this.model = model;
   }

   @Override
   public final void onClick(View it) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
         PlaintiffView.itemClick(this.view, this.model, it);
      }
   }
}
