/*
 * Height listener installed by registerHeightEventListener; it forwards each reported keyboard
 * height to the keyboard API, which builds and sends the height event to the JS layer.
 */
package com.baidu.swan.apps.inlinewidget.input.keyboard;

import com.baidu.swan.apps.api.module.keyboard.SoftKeyboardApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class InlineKeyboardPopupWindow$5 implements InlineKeyboardPopupWindow.IKeyboardHeightEventListener {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   public InlineKeyboardPopupWindow$5() {
   }

   /**
    * 主动触发高度上报js层,走键盘事件上报方法
    * @param height 键盘高度
    */
   @Override
   public void doPostHeightJSEvent(int height) {
      Interceptable interceptable = $ic;
      if(interceptable == null || interceptable.invokeI(1048576, this, height) == null) {
         // Receives px2dp(mKeyboardHeight) when the popup shows and 0 when it dismisses.
         SoftKeyboardApi.buildAndSendHeightJSEvent(height);
      }
   }
}
