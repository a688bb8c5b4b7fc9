/*
 * Abstract share channel: subclasses supply a type id, button text and image, a support check and
 * the share action, which reports its result through OnBAPriShareListener.
 */
package com.baidu.crm.te.share.channel;

import android.content.Context;

import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.view.BaseBAShareCustomItemView;

public abstract class BAShareBaseChannel {
    public abstract void initShare(Context context, ConfigData config);

    public abstract int getChannelType();

    public abstract String getBtnText();

    public abstract int getBtnImage();

    public abstract boolean checkSupport(Context context, String whiteRole);

    /**
     * Returns null by default, meaning no custom item view; subclasses override this to supply
     * one.
     */
    public BaseBAShareCustomItemView getCustomView(Context context) {
        return null;
    }

    public abstract void onShare(Context context, String whiteRole, BAShareData data, OnBAPriShareListener listener);
}
