/*
 * Pairs the channel picked for one share with the item data shown for it. It also exposes that
 * item's share payload through a shortcut that guards against null.
 */
package com.baidu.crm.te.share.data;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;

public class BAShareModel {

    /**
     * 分享这次分享需要用到的渠道
     */
    public BAShareBaseChannel shareBaseChannel;

    /**
     * 分享ItemView显示的数据
     */
    public BAShareItemViewData shareItemViewData;

    public BAShareBaseChannel getShareBaseChannel() {
        return shareBaseChannel;
    }

    public void setShareBaseChannel(BAShareBaseChannel shareBaseChannel) {
        this.shareBaseChannel = shareBaseChannel;
    }

    public BAShareItemViewData getShareItemViewData() {
        return shareItemViewData;
    }

    public void setShareItemViewData(BAShareItemViewData shareItemViewData) {
        this.shareItemViewData = shareItemViewData;
    }

    /**
     * Returns null when no item data is set, rather than throwing. A non-null item can still give
     * back null if its own share data was never set.
     */
    public BAShareData getShareData() {
        if(null != shareItemViewData){
            return shareItemViewData.getShareData();
        }
        return null;
    }
}
