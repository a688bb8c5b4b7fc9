/*
 * Adapts a view click to InvitationCodeDialog.handleCloseClick, passing the clicked view along
 * with the dialog and alert dialog captured at construction.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.main.market.custom.InvitationCodeDialog;

public final class InvitationCodeClickListener implements View.OnClickListener {
   public final InvitationCodeDialog dialog;
   public final CustomAlertDialog alertDialog;
   public InvitationCodeClickListener(final InvitationCodeDialog dialog, final CustomAlertDialog alertDialog) {
      this.dialog = dialog;
      this.alertDialog = alertDialog;
   }


   @Override
   public final void onClick(View it) {
      // Both references are final, so they are fixed at construction and never reassigned.
      InvitationCodeDialog.handleCloseClick(this.dialog,this.alertDialog, it);
   }
}
