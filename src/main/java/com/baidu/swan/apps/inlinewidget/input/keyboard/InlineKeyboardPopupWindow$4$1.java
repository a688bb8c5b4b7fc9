/*
 * Runnable that the popup's activity callback posts after the activity resumes; when it runs, it
 * asks the owning popup window to hide the system soft keyboard unless an installed interceptor
 * returns a non-null result.
 */
package com.baidu.swan.apps.inlinewidget.input.keyboard;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class InlineKeyboardPopupWindow$4$1 implements Runnable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final InlineKeyboardPopupWindow$4 callback;

   public InlineKeyboardPopupWindow$4$1(InlineKeyboardPopupWindow$4 callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
         callback.popupWindow.hideSystemKeyboard();
      }

   }
}
