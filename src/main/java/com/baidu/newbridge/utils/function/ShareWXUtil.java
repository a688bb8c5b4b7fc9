/*
 * Wraps the shared share library for WeChat: checking that WeChat is present, opening mini
 * programs, and sending links, mini programs and files. String-logo variants first turn the logo
 * into a Bitmap through loadBitmap, then call the Bitmap overload, which hands a numeric target to
 * shareUrlToWx. Dialog-based sharing builds a fresh BAShare for each call; the shorter
 * openShareDialog overloads only fill defaults before reaching the full one.
 */
package com.baidu.newbridge.utils.function;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.customui.imageview.LoadBitmapListener;
import com.baidu.crm.te.share.BAShare;
import com.baidu.crm.te.share.BAShareOpen;
import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.te.share.utils.BAWXShareManger;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.interest.BAPullChannel;
import com.baidu.newbridge.utils.AppCheckUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ShareWXUtil {

    /**
     * appId
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信app是否安装
     */
    public static boolean isWeChatAvailable() {
        // The share manager is asked first; the installed-package check below runs only when it
        // reports false.
        if (BAWXShareManger.getInstance().isWeiXinAppInstall()) {
            return true;
        }
        return AppCheckUtils.isAppInstalled(NewBridgeApplication.context, "com.tencent.mm");
    }

    /**
     * 微信跳转小程序
     */
    public static void jumpToMiniProgram(String userName, String path, int targetType) {
        new BAShareOpen().openWeChatMiniProgram(userName, path, targetType);
    }

    /**
     * Always answers through the listener, with a non-null bitmap unless resource decoding fails:
     * the bundled share logo stands in for an empty URL or a failed load.
     */
    public static void loadBitmap(Context context, String url, final LoadBitmapListener listener) {
        // An empty or null URL is served synchronously, so no loading dialog is shown and none has
        // to be dismissed.
        if (TextUtils.isEmpty(url)) {
            listener.onLoad(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share_logo));
            return;
        }
        // A loading dialog is shown only when the context is a BaseFragActivity; other contexts
        // load silently.
        if (context instanceof BaseFragActivity) {
            ((BaseFragActivity) context).showDialog(null);
        }
        FrescoUtils.loadBitmap(context, url, new LoadBitmapListener() {

            @Override
            public void onLoad(Bitmap bitmap) {
                // The dismissal runs before the null check so the dialog closes on both success
                // and failure.
                if (context instanceof BaseFragActivity) {
                    ((BaseFragActivity) context).dismissDialog();
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share_logo);
                }
                listener.onLoad(bitmap);
            }
        });
    }

    public static void shareUrlToWxSession(Context context, String title, String subTitle, String url, String logo
    ) {
        // The share happens later, inside the callback, once the logo bitmap is ready.
        loadBitmap(context, logo, new LoadBitmapListener() {
            @Override
            public void onLoad(Bitmap bitmap) {
                shareUrlToWxSession(context, title, subTitle, url, bitmap);
            }
        });
    }


    public static void shareUrlToWxSession(Context context, String title, String subTitle, String url, Bitmap logo) {
        // Chat sharing passes target 0 to shareUrlToWx.
        shareUrlToWx(context, title, subTitle, url, logo, 0);
    }

    public static void shareUrlToWxTimeLine(Context context, String title, String subTitle, String url, String logo
    ) {
        loadBitmap(context, logo, new LoadBitmapListener() {
            @Override
            public void onLoad(Bitmap bitmap) {
                shareUrlToWxTimeLine(context, title, subTitle, url, bitmap);
            }
        });
    }


    public static void shareUrlToWxTimeLine(Context context, String title, String subTitle, String url, Bitmap logo) {
        // Timeline sharing passes target 1, the only difference from the chat variant.
        shareUrlToWx(context, title, subTitle, url, logo, 1);
    }

    public static void shareUrlToWx(Context context, String title, String subTitle, String url, Bitmap logo,
                                    int target) {
        // The null final argument means no result callback is registered for this share.
        BAWXShareManger.getInstance().shareUrl(context, url, title, subTitle, logo, target, null);
    }

    public static boolean shareMiniProgramToWx(Context context, String title, String subTitle, Bitmap logo, String url, String path, String userName, boolean isRelease, int miniProgramType) {
        // The share call's outcome is not checked, so this method returns true on every call.
        BAWXShareManger.getInstance().shareMiniProgram(context, title, subTitle, miniProgramType, url, userName, path, isRelease, logo, null);
        return true;
    }

    /**
     * The dialog always gets a BAPullChannel besides its default channels, and the file is read
     * from assets with the word icon attached.
     */
    public static void shareFileToWx(Context context, String filePath, String title, String content, OnShareListener listener) {
        BAShare shareManager = new BAShare(context);
        shareManager.setOnShareListener(listener);
        shareManager.setCloseDialogStyle(1);
        shareManager.addShareChannel(new BAPullChannel());
        shareManager.shareAssetsFile(filePath, title, content, R.drawable.icon_word);
    }

    public static void openShareDialog(Context context, String title, String content, String url, String logo) {
        // Each shorter overload passes null or false for the parameter it lacks, so this call ends
        // with no listener, no extra channels, no share info and isShareTarget false.
        openShareDialog(context, title, content, url, logo, null);
    }

    public static void openShareDialog(Context context, String title, String content, String url, String logo, OnShareListener listener) {
        openShareDialog(context, title, content, url, logo, null, listener);
    }

    public static void openShareDialog(Context context, String title, String content, String url, String logo, List<BAShareBaseChannel> list, OnShareListener listener) {
        openShareDialog(context, title, content, url, logo, null, list, listener);
    }

    public static void openShareDialog(Context context, String title, String content, String url, String logo, Object shareInfo, List<BAShareBaseChannel> list, OnShareListener listener) {
        openShareDialog(context, title, content, url, logo, shareInfo, list, listener, false);
    }

    public static void openShareDialog(Context context, String title, String content, String url, String logo, Object shareInfo, List<BAShareBaseChannel> list, OnShareListener listener, boolean isShareTarget) {
        BAShare shareManager = new BAShare(context);
        shareManager.setShareTarget(isShareTarget);
        shareManager.setOnShareListener(listener);
        // A null or empty list adds no channels, leaving only what BAShare provides itself.
        if (!ListUtil.isEmpty(list)) {
            for (BAShareBaseChannel channel : list) {
                shareManager.addShareChannel(channel);
            }
        }
        // Listener, target flag and extra channels are all set before shareUrl, the call that
        // opens the dialog.
        shareManager.setCloseDialogStyle(1);
        shareManager.shareUrl(title, content, url, logo, 0, shareInfo);
    }

    /**
     * Unlike the assets variant, the extra channel is optional here and the file is shared from a
     * storage path through shareSDFile.
     */
    public static void shareFileToWx(Context context, String filePath, String title, String content, BAShareBaseChannel channel, OnShareListener listener) {
        BAShare shareManager = new BAShare(context);
        shareManager.setOnShareListener(listener);
        if (channel != null) {
            shareManager.addShareChannel(channel);
        }
        shareManager.setCloseDialogStyle(1);
        shareManager.shareSDFile(filePath, title, content);
    }
}
