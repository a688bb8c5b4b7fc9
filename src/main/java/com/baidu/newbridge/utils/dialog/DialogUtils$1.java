/*
 * Click listener that dismisses its dialog. Any exception raised, including a null dialog, is
 * printed rather than propagated.
 */
package com.baidu.newbridge.utils.dialog;

import android.app.Dialog;
import android.view.View;

final class DialogUtils$1
  implements View.OnClickListener {

  Dialog dialog;

  public void onClick(View view)
  {
    try
    {
      this.dialog.dismiss();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
