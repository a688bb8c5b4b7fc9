package com.baidu.newbridge.view.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.te.share.R;
import com.baidu.crm.te.share.data.BAShareItemViewData;
import com.baidu.crm.te.share.dialog.BAShareBaseDialogView;
import com.baidu.crm.te.share.view.BAShareItemView;
import com.baidu.newbridge.ShareItemClickListener;

import java.util.List;

/**
 * The app's share panel (registered for "SHARE_URL"): one row of channel items sharing its width
 * evenly (so that all fit a phone, six with WeChat), and a cancel button. A click on an item shares
 * through that item's channel; an item with a custom view shows that view instead.
 */
public class ShareDialogView extends BAShareBaseDialogView {

    @Override
    public View onCreateView(Context context, List<BAShareItemViewData> viewDataList) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ba_share_dialog_layout, null);
        rootView.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismissShareDialog());
        LinearLayout contentView = (LinearLayout) rootView.findViewById(R.id.contentView);
        for (BAShareItemViewData data : viewDataList) {
            // an entry with a view of its own (简洁模式) shows that view, which handles its click itself
            if (data.getCustomView() != null) {
                data.getCustomView().setData(data);
                contentView.addView(data.getCustomView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                continue;
            }
            BAShareItemView itemView = new BAShareItemView(context);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            itemView.setOnClickListener(new ShareItemClickListener(this, context, data));
            itemView.setData(data);
            contentView.addView(itemView);
        }
        return rootView;
    }

    public static void handleShareItemClick(ShareDialogView dialog, Context context, BAShareItemViewData item, View view) {
        dialog.onItemClick(context, item);
    }
}
