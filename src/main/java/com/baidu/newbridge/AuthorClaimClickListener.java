/*
 * Adapts a view click to AuthorClaimDialog.openRightsAndDismiss, passing the clicked view along
 * with the claim dialog and alert dialog captured at construction.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.claim.AuthorClaimDialog;

public final class AuthorClaimClickListener implements View.OnClickListener{
   public final AuthorClaimDialog claimDialog;
   public final CustomAlertDialog alertDialog;
   public AuthorClaimClickListener(final AuthorClaimDialog claimDialog,final CustomAlertDialog alertDialog) {
      this.claimDialog = claimDialog;
      this.alertDialog = alertDialog;
   }


   @Override
    public final void onClick(View it) {
      // Both fields are final, so every click forwards the same pair.
      AuthorClaimDialog.openRightsAndDismiss(this.claimDialog, this.alertDialog, it);
   }
}
