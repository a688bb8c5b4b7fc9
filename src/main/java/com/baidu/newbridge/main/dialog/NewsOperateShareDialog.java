/*
 * Opens a BAShare sheet with a fixed title, adding a ReportChannel for the news item beside the
 * share targets. It shares shareInfo's title, content, URL and image. NewsOperateShareListener
 * records the close and item-click events. Any exception, such as a null shareInfo, is caught and
 * ignored, and no sheet appears.
 */
package com.baidu.newbridge.main.dialog;

import android.content.Context;

import com.baidu.crm.te.share.BAShare;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.utils.function.channel.ReportChannel;
import com.baidu.newbridge.view.share.ShareModel;

public class NewsOperateShareDialog {
    public static void clickShare(Context context, H5NewOperateModel h5NewOperateModel) {
        // Every getShareInfo() call here runs inside the try, so a missing shareInfo ends in the
        // empty catch.
        try {
            String webpageUrl = h5NewOperateModel.getShareInfo().webpageUrl;
            String shareTitle = h5NewOperateModel.getShareInfo().shareTitle;
            String hdImageData = h5NewOperateModel.getShareInfo().hdImageData;
            String shareContent = h5NewOperateModel.getShareInfo().shareContent;
            BAShare share = new BAShare(context);
            share.setShareTarget(false);
            share.addShareChannel(new ReportChannel(h5NewOperateModel));
            ShareModel shareModel = new ShareModel();
            shareModel.title = "更多功能";
            share.setCustomData(shareModel);
            // The listener gets the same BAShare instance so it can map a clicked position back to
            // its channel.
            share.setOnShareListener(new NewsOperateShareListener(share, context));
            share.setCloseDialogStyle(1);
            share.shareUrl(shareTitle, shareContent, webpageUrl, hdImageData, 0, null);
        } catch (Exception e) {
        }
    }
}
