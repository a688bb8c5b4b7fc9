package com.baidu.crm.te.share.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.value.BAShareChannel;
import com.baidu.crm.te.share.value.BAShareErrorCode;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * Sends shares to WeChat through its open SDK. regToWx must run first (the WeChat channels do it
 * in initShare); until then WeChat counts as not installed. The result of a share comes back
 * through the app's WXEntryActivity, which hands it to handleShareCallback; it reaches the
 * listener of the last share sent.
 */
public class BAWXShareManger {

    /** WeChat scenes, as the channels pass them: 0 the chat session, 1 the moments timeline. */
    private static final int SCENE_SESSION = 0;

    private static volatile BAWXShareManger instance;

    private IWXAPI api;
    private OnBAPriShareListener pendingListener;
    private int pendingChannel;

    public static BAWXShareManger getInstance() {
        if (instance == null) {
            synchronized (BAWXShareManger.class) {
                if (instance == null) {
                    instance = new BAWXShareManger();
                }
            }
        }
        return instance;
    }

    public void regToWx(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public boolean isWeiXinAppInstall() {
        return api != null && api.isWXAppInstalled();
    }

    /**
     * Whether the installed WeChat can share to the timeline.
     */
    public boolean isWXAppSupportAPI() {
        return api != null && api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api != null && api.handleIntent(intent, handler);
    }

    /**
     * Reports a WeChat answer to the listener of the last share: success for ERR_OK, SHARE_FAIL
     * otherwise. Answers to other requests are ignored.
     */
    public void handleShareCallback(BaseResp resp) {
        if (!(resp instanceof SendMessageToWX.Resp) && !(resp instanceof WXLaunchMiniProgram.Resp)) {
            return;
        }
        OnBAPriShareListener listener = pendingListener;
        pendingListener = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess(pendingChannel);
        } else {
            listener.onFail(pendingChannel, BAShareErrorCode.SHARE_FAIL);
        }
    }

    public void shareUrl(Context context, String url, String title, String desc, Bitmap bitmap,
                         int scene, OnBAPriShareListener listener) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = desc;
        if (bitmap != null) {
            message.thumbData = BABitmapUtils.getWeChatUrlBitmap(context, bitmap);
        }
        send(message, "webpage", scene, listener);
    }

    public void shareImg(Context context, Bitmap bitmap, int scene, OnBAPriShareListener listener) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imageData = BABitmapUtils.getWeChatImgBitmap(context, bitmap);
        WXMediaMessage message = new WXMediaMessage(imageObject);
        send(message, "img", scene, listener);
    }

    /**
     * Shares a mini program card (always to the chat session); webPageUrl is what old WeChat
     * versions open instead.
     */
    public void shareMiniProgram(Context context, String title, String desc, int programType,
                                 String webPageUrl, String userName, String path,
                                 boolean withShareTicket, Bitmap bitmap, OnBAPriShareListener listener) {
        WXMiniProgramObject programObject = new WXMiniProgramObject();
        programObject.webpageUrl = webPageUrl;
        programObject.miniprogramType = programType;
        programObject.userName = userName;
        programObject.path = path;
        programObject.withShareTicket = withShareTicket;
        WXMediaMessage message = new WXMediaMessage(programObject);
        message.title = title;
        message.description = desc;
        if (bitmap != null) {
            message.thumbData = BABitmapUtils.getWeChatMiniProgramBitmap(context, bitmap);
        }
        send(message, "miniProgram", SCENE_SESSION, listener);
    }

    /**
     * Shares a file from the app's assets.
     */
    public void shareAssetsFile(Context context, String title, String desc, String path, Bitmap bitmap,
                                int scene, OnBAPriShareListener listener) {
        WXMediaMessage message = new WXMediaMessage(new WXFileObject(BAShareUtils.assetsToByte(context, path)));
        message.title = title;
        message.description = desc;
        if (bitmap != null) {
            message.thumbData = BABitmapUtils.getWeChatUrlBitmap(context, bitmap);
        }
        send(message, "file", scene, listener);
    }

    public void shareFileToWechat(Context context, File file, int scene, OnBAPriShareListener listener) {
        WXMediaMessage message = new WXMediaMessage(new WXFileObject(BAShareUtils.inputStreamToByte(file.getAbsolutePath())));
        message.title = file.getName();
        send(message, "file", scene, listener);
    }

    /**
     * Opens a mini program in WeChat; needs regToWx with the app's id first.
     */
    public void openMiniProgram(String userName, String path, int miniProgramType) {
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniProgramType;
        api.sendReq(req);
    }

    private void send(WXMediaMessage message, String type, int scene, OnBAPriShareListener listener) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == SCENE_SESSION ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        pendingListener = listener;
        pendingChannel = scene == SCENE_SESSION ? BAShareChannel.WECHAT_FRIEND : BAShareChannel.WECHAT_TIMELINE;
        if (api == null || !api.sendReq(req)) {
            pendingListener = null;
            if (listener != null) {
                listener.onFail(pendingChannel, BAShareErrorCode.SHARE_FAIL);
            }
        }
    }
}
