/*
 * Activity callback that the popup registers with the frame container while it is shown. On resume
 * it posts a runnable that hides the system keyboard after 200 ms. It consumes the back key by
 * dismissing the popup.
 */
package com.baidu.swan.apps.inlinewidget.input.keyboard;

import android.view.KeyEvent;

import com.baidu.swan.apps.framework.DefaultActivityCallback;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class InlineKeyboardPopupWindow$4 extends DefaultActivityCallback {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final InlineKeyboardPopupWindow popupWindow;

   public InlineKeyboardPopupWindow$4(InlineKeyboardPopupWindow popupWindow) {
      super();
      this.popupWindow = popupWindow;
   }

   @Override
   public void onActivityResumed() {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
         //延时后隐藏系统键盘
         SwanAppUtils.postOnUi(new InlineKeyboardPopupWindow$4$1(this), 200L);
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      Interceptable interceptable = $ic;
      if(interceptable != null) {
         // A non-null interceptor result decides the return value and skips the default handling
         // below.
         InterceptResult result = interceptable.invokeIL(1048577, this, keyCode, event);
         if(result != null) {
            return result.booleanValue;
         }
      }

      // Key code 4 is KEYCODE_BACK; other keys return false so the host keeps handling them.
      if(keyCode == 4) {
         this.popupWindow.dismiss();
         return true;
      } else {
         return false;
      }
   }
}
