package com.baidu.newbridge.main.dialog;

import android.content.Context;

import com.baidu.crm.te.share.BAShare;
import com.baidu.crm.te.share.data.BAShareChannelModel;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

/**
 * Records tracking events for the share sheet, but only when the context is MainFastActivity.
 */
public class NewsOperateShareListener extends OnShareListener {
    public final Context context;
    public final BAShare share;

    public NewsOperateShareListener(BAShare share, Context context) {
        this.share = share;
        this.context = context;
    }

    @Override
    public void onDialogDismiss() {
        Context context = this.context;
        if (context instanceof MainFastActivity) {
            UBCTrackUtils.traceClick(context, "home", "home_selected_item_share_close");
        }
    }

    @Override
    public void onShareClick(int position) {
        // The position is resolved through the shared BAShare. A null channel, or one with no
        // inner channel, is skipped; otherwise its button text is sent as the "name" field.
        BAShareChannelModel channel = this.share.getChannel(position);
        if (channel != null && channel.getChannel() != null) {
            Context context = this.context;
            if (context instanceof MainFastActivity) {
                UBCTrackUtils.traceClick(context, "home", "home_selected_item_share_item", "name", channel.getChannel().getBtnText());
            }
        }
    }
}
