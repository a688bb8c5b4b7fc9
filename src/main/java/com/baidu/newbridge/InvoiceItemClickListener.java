/*
 * Item-click listener bound to a CreateInvoiceActivity. Each click forwards the adapter view, the
 * clicked view, the position and the row id to the activity's static suggestion handler. The
 * interceptor in $ic is offered the call first and replaces it when it returns non-null.
 */
package com.baidu.newbridge;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.newbridge.main.mine.invoice.activity.CreateInvoiceActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InvoiceItemClickListener implements AdapterView.OnItemClickListener {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final CreateInvoiceActivity activity;

   public InvoiceItemClickListener(CreateInvoiceActivity createInvoiceActivity) {
      this.activity = createInvoiceActivity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      Interceptable interceptable = $ic;
      // The primitive position and id are boxed into the argument array for the interceptor.
      if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{parent, view, position, id}) == null) {
         CreateInvoiceActivity.onSugItemClick(this.activity, parent, view, position, id);
      }
   }
}
