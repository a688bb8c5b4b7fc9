/*
 * Forwards a dialog button press to BAPullChannel.handleDialogClick, together with the channel,
 * text field, context and alert dialog captured at construction, so the handler can use the field
 * when the button fires.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.interest.BAPullChannel;

public final class ChannelPullClickListener implements DialogInterface.OnClickListener {
   public final BAPullChannel channel;
   public final EditText input;
   public final Context context;
   public final CustomAlertDialog alertDialog;
   public ChannelPullClickListener(final BAPullChannel channel, final EditText input, final Context context, final CustomAlertDialog alertDialog) {
      this.channel = channel;
      this.input = input;
      this.context = context;
      this.alertDialog = alertDialog;
   }

   @Override
    public final void onClick(DialogInterface dialogInterface, int it) {
      // The clicked dialog and the button index pass through unchanged, which lets the handler
      // tell buttons apart.
      BAPullChannel.handleDialogClick(this.channel, this.input, this.context, this.alertDialog, dialogInterface, it);
   }
}
