/*
 * Sends share requests to WeChat on behalf of a concrete channel subclass. initShare registers the
 * configured app id with the WeChat manager singleton, which onShare later asks whether WeChat is
 * installed and supports the needed API. onShare then picks a path by share type: every type
 * except SD files first downloads a bitmap through downloadImg, and only the download's success
 * callback calls the manager, so those shares finish asynchronously. Subclasses supply the channel
 * type, which picks the WeChat scene and decides whether the version check runs, and a share
 * target string that may be added to URLs.
 */
package com.baidu.crm.te.share.channel;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.listener.OnImgDownloadListener;
import com.baidu.crm.te.share.utils.BADownloadImgManger;
import com.baidu.crm.te.share.utils.BAShareUtils;
import com.baidu.crm.te.share.utils.BAWXShareManger;
import com.baidu.crm.te.share.value.BAShareErrorCode;
import com.baidu.crm.utils.toast.ToastUtil;

import java.io.File;

public abstract class BAShareWeChatChannel extends BAShareBaseChannel {

    @Override
    public void initShare(Context context, ConfigData configData) {
        BAWXShareManger.getInstance().regToWx(context, configData.getAppId());
    }

    @Override
    public void onShare(final Context context, final String shareType, final BAShareData data, final OnBAPriShareListener shareListener) {
        if (BAWXShareManger.getInstance().isWeiXinAppInstall()) {
            // -101 is the timeline channel, which needs a newer WeChat API
            if (getChannelType() == -101
                    && !BAWXShareManger.getInstance().isWXAppSupportAPI()) {
                // The listener hears the failure first, then the toast shows, and return stops the
                // type dispatch; the friend channel never reaches this branch.
                shareListener.onFail(getChannelType(), BAShareErrorCode.VERSON_LOW_WECHAT);
                ToastUtil.showToastCenter(toastStrWhenNotSupport());
                return;
            }

            // Type comparisons call equals on the constants, so a null shareType matches nothing
            // and falls through to NOT_SUPPORT.
            if ("SHARE_URL".equals(shareType)) {
                downloadImg(context, data, shareListener, new OnImgDownloadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The downloaded bitmap becomes the link's thumbnail, and the URL may
                        // carry an added shareTarget parameter.
                        BAWXShareManger.getInstance().shareUrl(context, getShareUrl(data),
                                data.getTitle(), data.getDesc(), bitmap, getWeChatChannel(), shareListener);
                    }
                });
            } else if ("SHARE_PIC".equals(shareType)) {
                downloadImg(context, data, shareListener, new OnImgDownloadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        BAWXShareManger.getInstance().shareImg(context, bitmap, getWeChatChannel(), shareListener);
                    }
                });
            } else if ("SHARE_WECHAT_MINI_PROGRAM".equals(shareType)) {
                downloadImg(context, data, shareListener, new OnImgDownloadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Unlike the other calls, this one passes no scene value, so the channel
                        // type does not affect mini program shares.
                        BAWXShareManger.getInstance().shareMiniProgram(context,
                                data.getTitle(), data.getDesc(), data.getMiniProgramType(),
                                getShareUrl(data), data.getUserName(), data.getPath(),
                                data.isWithShareTicket(), bitmap, shareListener);
                    }
                });
            } else if ("SHARE_ASSETS_FILE".equals(shareType)) {
                downloadImg(context, data, shareListener, new OnImgDownloadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        BAWXShareManger.getInstance().shareAssetsFile(context,
                                data.getTitle(), data.getDesc(), data.getPath(), bitmap,
                                getWeChatChannel(), shareListener);
                    }
                });
            } else if ("SHARE_SD_FILE".equals(shareType)) {
                // No image is downloaded here; a null path would make the File constructor throw
                // NullPointerException.
                BAWXShareManger.getInstance().shareFileToWechat(context,
                        new File(data.getPath()), getWeChatChannel(), shareListener);
            } else {
                shareListener.onFail(getChannelType(), BAShareErrorCode.NOT_SUPPORT);
            }
        } else {
            // Without WeChat installed, every share type fails with NOT_WECHAT before any download
            // starts.
            shareListener.onFail(getChannelType(), BAShareErrorCode.NOT_WECHAT);
            ToastUtil.showToastCenter(toastStrWhenNotInstall());
        }
    }

    /**
     * Each call creates a new loader. On success the bitmap goes only to the caller's image
     * listener; on failure the image listener is told first and the share listener then gets
     * SHARE_FAIL, so a failed download still ends the share.
     */
    private void downloadImg(Context context, BAShareData data, final OnBAPriShareListener shareListener, final OnImgDownloadListener imgDownloadListener) {
        BADownloadImgManger manger = new BADownloadImgManger();
        manger.loadBitmap(context, data, new OnImgDownloadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (imgDownloadListener != null) {
                    imgDownloadListener.onSuccess(bitmap);
                }
            }

            @Override
            public void onFail() {
                if (imgDownloadListener != null) {
                    imgDownloadListener.onFail();
                }
                if (shareListener != null) {
                    shareListener.onFail(getChannelType(), BAShareErrorCode.SHARE_FAIL);
                }
            }
        });
    }

    public String toastStrWhenNotInstall(){
        return BAShareErrorCode.NOT_WECHAT.getMsg();
    }

    /**
     * The low-version path shows this NOT_SUPPORT text while its listener receives
     * VERSON_LOW_WECHAT; subclasses can override either toast text.
     */
    public String toastStrWhenNotSupport(){
        return BAShareErrorCode.NOT_SUPPORT.getMsg();
    }

    /**
     * 获取分享目标参数
     */
    public abstract String getShareTarget();

    final String getShareUrl(BAShareData data) {
        // For example, the friend channel with isShareTarget true passes the URL and
        // "shareTarget=wxFriends" to changeUrl; when isShareTarget is false, the URL is returned
        // unchanged.
        return data.isShareTarget() ? BAShareUtils.changeUrl(data.getUrl(), "shareTarget=" + getShareTarget()) : data.getUrl();
    }

    // -100 is the friend channel: WeChat scene 0 (session), otherwise 1 (timeline)
    final int getWeChatChannel() {
        // So the timeline channel, -101, maps to scene 1.
        return getChannelType() == -100 ? 0 : 1;
    }
}
