/*
 * Click listener that ties one suggestion query to its adapter. On a click it passes both, plus
 * the clicked view, to the adapter's static handler. The interceptor in $ic is asked first, and a
 * non-null result replaces that forwarding.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.senior.adapter.AuthoritySuggestAdapter;
import com.baidu.newbridge.search.senior.model.AuthoritySuggestModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AuthoritySuggestClickListener implements View.OnClickListener {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final AuthoritySuggestAdapter adapter;
   public final AuthoritySuggestModel.QueryListModel queryModel;

   /**
    * Both references are kept exactly as given, with no null check.
    */
   public AuthoritySuggestClickListener(AuthoritySuggestAdapter authoritySuggestAdapter, AuthoritySuggestModel.QueryListModel queryListModel) {
      this.adapter = authoritySuggestAdapter;
      this.queryModel = queryListModel;
   }

   @Override
   public final void onClick(View it) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
         AuthoritySuggestAdapter.onQueryItemClick(this.adapter, this.queryModel, it);
      }
   }
}
