/*
 * Listener that holds an IntentionPublicView. When the phone edit reports a layout change, it
 * passes the view and the reported int to the view's static handler. A non-null result from the
 * interceptor in $ic replaces that call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;
import com.baidu.newbridge.search.supplier.view.IntentionPublicView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class IntentionSmsLayoutListener implements AiBotPhoneEdit.SmsLayoutListener {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final IntentionPublicView view;

   public IntentionSmsLayoutListener(IntentionPublicView intentionPublicView) {
      this.view = intentionPublicView;
   }

   @Override
   public final void onSysLayoutListener(int value) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeI(1048576, this, value) == null) {
         IntentionPublicView.invokeSmsLayoutChanged(this.view, value);
      }
   }
}
