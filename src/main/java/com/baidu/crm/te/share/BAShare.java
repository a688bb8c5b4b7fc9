/*
 * Builds a bottom share dialog that lists one button per share channel and reports the outcome
 * through onShareListener. Each dialog-based share call follows the same path: createView picks a
 * dialog view for a share-type string and wires its callbacks, getShareChannelMap merges the three
 * channel maps in order, and createItemData with createShareData builds one BAShareModel per
 * channel. The view turns that list into a content view, and createDialog and showDialog then
 * display it. If the view returns no content, the call reports onNotSupport and shows nothing. The
 * mini-program calls skip the dialog and share straight through BAWXShareManger, reporting channel
 * -100.
 */
package com.baidu.crm.te.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareChannelModel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.BAShareItemViewData;
import com.baidu.crm.te.share.data.BAShareModel;
import com.baidu.crm.te.share.dialog.BAShareBaseDialogView;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.listener.OnDismissDialogListener;
import com.baidu.crm.te.share.listener.OnImgDownloadListener;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.te.share.manger.BADialogViewManger;
import com.baidu.crm.te.share.utils.BADownloadImgManger;
import com.baidu.crm.te.share.utils.BAWXShareManger;
import com.baidu.crm.te.share.value.BAShareErrorCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享弹窗
 */
public class BAShare {
    /**
     * Values for closeDialogStyle, read inside the callbacks wired in createView. With
     * CLOSE_ON_BACK, the dialog is dismissed after a share succeeds or fails. With CLOSE_ON_CLICK,
     * it is dismissed as soon as a channel is tapped, and later results leave it alone.
     */
    public static final int DIALOG_CLOSE_ON_BACK = 0;
    public static final int DIALOG_CLOSE_ON_CLICK = 1;
    /**
     * Used to build the dialog, each channel's custom view and the dialog content, and to load the
     * image for mini-program shares.
     */
    public Context context;
    /**
     * 点击点击选项时关闭dialog 还是回退时关闭dialog 默认回退时关闭
     */
    public int closeDialogStyle = DIALOG_CLOSE_ON_BACK;
    /**
     * 是否需要底部padding（防止部分手机底部按钮将dialog遮挡）
     */
    public boolean needNavigationBarPadding = true;
    /**
     * 是否弹窗透明 默认不透明
     */
    public boolean isDialogTrans = false;
    /**
     * 弹窗背景的灰色度，默认为-1，弹窗不透明且大于0时生效
     */
    public float dialogBgAlpha = -1;

    /**
     * 设置是否属于客户分享
     * 默认不属于客户分享
     */
    public boolean shareTarget = false;
    /**
     * 点击事件的监听
     */
    public OnShareListener onShareListener;
    /**
     * 私有分享按钮
     */
    public LinkedHashMap<Integer, BAShareChannelModel> channelMap;
    /**
     * 公有定制分享按钮
     */
    public LinkedHashMap<Integer, BAShareChannelModel> beforeChannelMap;

    /**
     * 用户自定义的数据
     */
    public Object customData;

    /**
     * Each share call that reaches createDialog replaces this with a new dialog, so dismissDialog
     * and getDialog only ever act on the most recently built one.
     */
    public volatile Dialog dialog;

    public BAShare(Context context) {
        this.context = context;
    }

    /**
     * Clears the window background, stretches the window to full width with wrapped height, and
     * sets how much the screen behind is dimmed. An alpha of 0 means no dimming at all. Callers
     * reach it only after createDialog has assigned dialog.
     */
    private void changeDialogBgAlpha(float alpha) {
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(alpha);
        }
    }

    /**
     * Padding, transparency and dim are read only here, when a share call builds its dialog, so
     * changing needNavigationBarPadding, isDialogTrans or dialogBgAlpha takes effect from the next
     * share call.
     */
    private void createDialog(View view) {
        // Every dialog uses a fully transparent background, full-screen mode and the bottom-sheet
        // style. Only the navigation-bar padding varies, taken from the field.
        DialogConfig config = new DialogConfig();
        config.setContentView(view);
        // 是否背景全透明
        config.setTransBg(true);
        config.setFullScreen(true);
        config.setStyleId(R.style.BAShareBottomDialogStyle);
        config.setNeedPadding(needNavigationBarPadding);
        this.dialog = DialogUtils.createBottomDialog(context, config);
        if (null != dialog) {
            // Fires on every dismissal, including the ones that dismissDialog triggers from share
            // callbacks, so onDialogDismiss follows each onSuccess or onFail in CLOSE_ON_BACK
            // mode.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (null != onShareListener) {
                        onShareListener.onDialogDismiss();
                    }
                }
            });
        }
        // Transparency wins over dialogBgAlpha. For example, isDialogTrans false with
        // dialogBgAlpha 0.5 dims the screen to 0.5. The default of -1 skips both branches and
        // keeps whatever dim the style gives.
        if (isDialogTrans) {
            changeDialogBgAlpha(0f);
        } else if (dialogBgAlpha > 0) {
            changeDialogBgAlpha(dialogBgAlpha);
        }
    }

    /**
     * 根据不同分享渠道和环境创建不同的分享数据
     *
     * @param shareType    分享样式
     * @param title        分享标题
     * @param desc         分享描述
     * @param url          分享链接
     * @param imgRes       图片资源
     * @param imgUrl       图片链接
     * @param bitmap       图片Bitmap
     * @param channelModel 分享渠道model
     * @param data         自定义字段
     * @param path         文件路径
     */
    private BAShareItemViewData createItemData(String shareType, String title, String desc,
                                               String url, int imgRes,
                                               String imgUrl, Bitmap bitmap,
                                               BAShareChannelModel channelModel, Object data, String path) {
        // Combines the share content with the channel's button image, button text, type and
        // optional custom view. The shareType string tags the item so the dialog view knows which
        // kind of share it carries.
        BAShareItemViewData data1 = new BAShareItemViewData();
        data1.setShareData(createShareData(title, desc, url, imgRes, imgUrl, bitmap, data, path));
        data1.setBtnImgRes(channelModel.getChannel().getBtnImage());
        data1.setBtnText(channelModel.getChannel().getBtnText());
        data1.setShareChannel(channelModel.getChannel().getChannelType());
        data1.setCustomView(channelModel.getChannel().getCustomView(context));
        data1.setShareType(shareType);
        return data1;
    }

    private BAShareData createShareData(String title, String desc,
                                        String url, int imgRes, String imgUrl,
                                        Bitmap bitmap, Object data, String path) {
        // Falls back to the default image only when there is neither an image URL nor a resource.
        // A bitmap is not considered, so shareBitmap (imgUrl null, imgRes 0) still gets the
        // default resource alongside its bitmap. shareSDFile passes -1, which skips the fallback.
        if (TextUtils.isEmpty(imgUrl) && imgRes == 0) {
            imgRes = BAShareManager.getDefaultImg();
        }
        BAShareData data1 = new BAShareData();
        data1.setDesc(desc);
        data1.setImgUrl(imgUrl);
        data1.setImgBitmap(bitmap);
        data1.setTitle(title);
        data1.setImgRes(imgRes);
        data1.setUrl(url);
        // Copies the current shareTarget value, so changing it later does not affect items already
        // built.
        data1.setShareTarget(shareTarget);
        // A per-call object takes precedence over the instance-wide customData. Among the share
        // methods here, only the six-argument shareUrl passes one.
        if (data == null) {
            data1.setCustomObj(customData);
        } else {
            data1.setCustomObj(data);
        }
        data1.setPath(path);
        return data1;
    }

    private BAShareBaseDialogView createView(String shareType) {
        // Returns null when no view is registered for this share type.
        BAShareBaseDialogView dialogView = BADialogViewManger.getDialogView(shareType);
        if (null == dialogView) {
            return null;
        }
        dialogView.setCusData(customData);
        // Lets the dialog view close the dialog itself, for example from its own cancel control.
        dialogView.setOnDismissDialogListener(new OnDismissDialogListener() {
            @Override
            public void onClickDismiss() {
                BAShare.this.dismissDialog();
            }
        });
        // Bridges the view's per-channel results to onShareListener and then applies
        // closeDialogStyle. In CLOSE_ON_CLICK mode, a tap calls onShareClick and dismisses the
        // dialog right away. The later onSuccess reaches the listener, but its dismiss check does
        // not apply in that mode.
        dialogView.setOnShareListener(new OnBAPriShareListener() {
            @Override
            public void onSuccess(int channelType) {
                if (null != onShareListener) {
                    onShareListener.onSuccess(channelType);
                }
                if (closeDialogStyle == DIALOG_CLOSE_ON_BACK) {
                    dismissDialog();
                }
            }

            @Override
            public void onFail(int channelType, BAShareErrorCode errorCode) {
                if (null != onShareListener) {
                    // Splits the error enum into the numeric code and message that the public
                    // listener expects.
                    onShareListener.onFail(channelType, errorCode.getCode(), errorCode.getMsg());
                }
                if (closeDialogStyle
                        == DIALOG_CLOSE_ON_BACK) {
                    dismissDialog();
                }
            }

            @Override
            public void onShareClick(int channelType) {
                if (null != onShareListener) {
                    onShareListener.onShareClick(channelType);
                }

                if (closeDialogStyle
                        == DIALOG_CLOSE_ON_CLICK) {
                    dismissDialog();
                }
            }
        });
        return dialogView;
    }

    /**
     * Dismisses only a dialog that is currently showing, so repeated calls or calls before any
     * share do nothing. Any exception from dismiss is printed and swallowed.
     */
    final void dismissDialog() {
        try {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Merges three sources in this order: beforeChannelMap, then the manager's global channels,
     * then channelMap. A later map overwrites an entry with the same type but keeps that entry's
     * first position. For example, type 1 in both beforeChannelMap and channelMap shows
     * channelMap's channel in the first slot. A new map is built on every call, so it always
     * reflects the current contents.
     */
    private Map<Integer, BAShareChannelModel> getShareChannelMap() {
        Map<Integer, BAShareChannelModel> map = new LinkedHashMap<>();
        if (null != beforeChannelMap) {
            map.putAll(beforeChannelMap);
        }
        if (null != BAShareManager.getChannelMap()) {
            map.putAll(BAShareManager.getChannelMap());
        }
        if (null != channelMap) {
            map.putAll(channelMap);
        }
        return map;
    }

    /**
     * If showing throws, the exception is printed and the caller is told the share is not
     * supported instead.
     */
    private void showDialog(View view) {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            if (null != onShareListener) {
                onShareListener.onNotSupport();
            }
        }
    }

    /**
     * Ignores null. A second channel of the same type replaces the first within this map. These
     * entries come first in the merged order unless the global map or channelMap also holds the
     * type.
     */
    public void addBeforeShareChannel(BAShareBaseChannel channel) {
        if (channel == null) {
            return;
        }
        if (null == beforeChannelMap) {
            beforeChannelMap = new LinkedHashMap<>();
        }
        BAShareChannelModel channelModel = new BAShareChannelModel();
        channelModel.setChannel(channel);
        beforeChannelMap.put(channel.getChannelType(), channelModel);
    }

    /**
     * These entries are merged last, so they override a global or earlier channel of the same
     * type.
     */
    public void addShareChannel(BAShareBaseChannel channel) {
        if (channel == null) {
            return;
        }
        if (null == channelMap) {
            channelMap = new LinkedHashMap<>();
        }
        BAShareChannelModel channelModel = new BAShareChannelModel();
        channelModel.setChannel(channel);
        channelMap.put(channel.getChannelType(), channelModel);
    }

    /**
     * Looks the channel up in a freshly merged map, returning null when no source holds that type.
     */
    public BAShareChannelModel getChannel(int channel) {
        return getShareChannelMap().get(channel);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public OnShareListener getOnShareListener() {
        return onShareListener;
    }

    public void setCloseDialogStyle(int closeDialogStyle) {
        this.closeDialogStyle = closeDialogStyle;
    }

    public void setCustomData(Object data) {
        this.customData = data;
    }

    public void setDialogBgAlpha(float dialogBgAlpha) {
        this.dialogBgAlpha = dialogBgAlpha;
    }

    public void setDialogTrans(boolean dialogTrans) {
        isDialogTrans = dialogTrans;
    }

    public void setNeedNavigationBarPadding(boolean needNavigationBarPadding) {
        this.needNavigationBarPadding = needNavigationBarPadding;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void setShareTarget(boolean shareTarget) {
        this.shareTarget = shareTarget;
    }

    /**
     * 默认分享assets文件夹下的文件
     *
     * @param desc
     * @param path 文件在assets中的路径
     */
    public void shareAssetsFile(String title, String desc, String path, int imgRes) {
        // Asset file share: no link or image URL is passed, and the file path travels in each
        // item's share data.
        BAShareBaseDialogView dialogView = createView("SHARE_ASSETS_FILE");

        List<BAShareModel> modelList = new ArrayList<>();
        Map<Integer, BAShareChannelModel> map = getShareChannelMap();
        for (Map.Entry<Integer, BAShareChannelModel> entry : map.entrySet()) {
            BAShareChannelModel channelModel = entry.getValue();
            BAShareModel model = new BAShareModel();
            model.setShareItemViewData(createItemData("SHARE_ASSETS_FILE", title, desc, null, imgRes,
                    null, null, channelModel, null, path));
            model.setShareBaseChannel(channelModel.getChannel());
            modelList.add(model);
        }
        // A null content view means this dialog view cannot present the items. The call reports
        // onNotSupport and returns without building a dialog.
        View contentView = dialogView.createView(context, modelList);
        if (null == contentView) {
            if (null != onShareListener) {
                onShareListener.onNotSupport();
            }
            return;
        }
        // Each share call builds its dialog around its own content view.
        createDialog(contentView);
        showDialog(contentView);
    }

    /**
     * 默认分享bitmap图片
     *
     * @param bitmap
     */
    public void shareBitmap(Bitmap bitmap) {
        // Shares the bitmap with no title, description or link. The default image resource is
        // filled in as well, because imgRes is 0.
        shareImg(null, 0, bitmap);
    }

    /**
     * 默认图片分享
     *
     * @param imgRes
     */
    public void shareImg(int imgRes) {
        shareImg(null, imgRes, null);
    }

    /**
     * 默认本地文件分享
     *
     * @param desc
     * @param path 文件路径
     */
    public void shareSDFile(String title, String desc, String path) {
        // SD-card file share. The file path is carried in each item's share data.
        BAShareBaseDialogView dialogView = createView("SHARE_SD_FILE");
        List<BAShareModel> modelList = new ArrayList<>();
        Map<Integer, BAShareChannelModel> map = getShareChannelMap();
        for (Map.Entry<Integer, BAShareChannelModel> entry : map.entrySet()) {
            BAShareChannelModel channelModel = entry.getValue();
            BAShareModel model = new BAShareModel();
            // Passing -1 instead of 0 keeps createShareData from substituting the default image
            // for file shares.
            model.setShareItemViewData(createItemData("SHARE_SD_FILE", title, desc, null, -1,
                    null, null, channelModel, null, path));
            model.setShareBaseChannel(channelModel.getChannel());
            modelList.add(model);
        }
        View contentView = dialogView.createView(context, modelList);
        if (null == contentView) {
            if (null != onShareListener) {
                onShareListener.onNotSupport();
            }
            return;
        }
        createDialog(contentView);
        showDialog(contentView);
    }

    /**
     * 默认图片分享
     *
     * @param imgUrl
     */
    public void shareImg(String imgUrl) {
        // Image URL only. The default resource is used when the URL is empty.
        shareImg(imgUrl, 0, null);
    }

    /**
     * 默认图片链接分享
     *
     * @param title
     * @param desc
     * @param imgUrl 图片地址
     */
    public void shareImg(String title, String desc, String imgUrl, int imgRes, Bitmap bitmap) {
        shareImg(title, desc, imgUrl, imgRes, bitmap, null);
    }

    /**
     * 图片分享
     *
     * @param title
     * @param desc
     * @param imgUrl
     * @param bitmap
     */
    public void shareImg(String title, String desc, String imgUrl, int imgRes, Bitmap bitmap, String url) {
        // Every image-share overload ends here, tagging items as SHARE_PIC. The optional url is
        // carried as the item's link.
        BAShareBaseDialogView dialogView = createView("SHARE_PIC");

        List<BAShareModel> modelList = new ArrayList<>();
        Map<Integer, BAShareChannelModel> modelMap = getShareChannelMap();
        for (Map.Entry<Integer, BAShareChannelModel> entry : modelMap.entrySet()) {
            BAShareChannelModel channelModel = entry.getValue();
            BAShareModel model = new BAShareModel();
            model.setShareItemViewData(createItemData("SHARE_PIC", title, desc, url, imgRes,
                    imgUrl, bitmap, channelModel, null, null));
            model.setShareBaseChannel(channelModel.getChannel());
            modelList.add(model);
        }
        View contentView = dialogView.createView(context, modelList);
        if (null == contentView) {
            if (null != onShareListener) {
                onShareListener.onNotSupport();
            }
            return;
        }
        createDialog(contentView);
        showDialog(contentView);
    }

    /**
     * 微信小程序分享
     *
     * @param title
     * @param desc
     * @param programType
     * @param webPageUrl
     * @param weChatId
     * @param path
     * @param withShareTicket
     * @param imgUrl
     */
    public void shareWxMiniProgram(String title, String desc, int programType,
                                   String webPageUrl, String weChatId,
                                   String path, boolean withShareTicket,
                                   String imgUrl
    ) {
        // Shares a mini program without any dialog. It first loads the cover image as a bitmap,
        // then hands off to the bitmap overload.
        BADownloadImgManger manger = new BADownloadImgManger();
        // The share data here only feeds the image loader. Since imgRes is 0, an empty imgUrl
        // gives the loader the default resource instead.
        BAShareData shareData = createShareData(title, desc, webPageUrl, 0, imgUrl, null, null, null);
        manger.loadBitmap(context, shareData, new OnImgDownloadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                shareWxMiniProgram(title, desc, programType, webPageUrl, weChatId, path, withShareTicket, bitmap);
            }

            @Override
            public void onFail() {
                if (null != onShareListener) {
                    // A failed image load is reported with channel -100 and the generic
                    // share-failure code. The share itself is never attempted.
                    onShareListener.onFail(-100, BAShareErrorCode.SHARE_FAIL.getCode(), BAShareErrorCode.SHARE_FAIL.getMsg());
                }
            }
        });
    }

    /**
     * 链接默认分享
     *
     * @param title
     * @param desc
     * @param linkUrl
     * @param imgRes
     */
    public void shareUrl(String title, String desc, String linkUrl, int imgRes) {
        shareUrl(title, desc, linkUrl, null, imgRes);
    }

    /**
     * 链接默认分享
     *
     * @param title
     * @param desc
     * @param linkUrl
     * @param imgUrl
     */
    public void shareUrl(String title, String desc, String linkUrl, String imgUrl) {
        shareUrl(title, desc, linkUrl, imgUrl, 0);
    }

    /**
     * 图片分享
     *
     * @param imgUrl
     * @param imgRes
     * @param bitmap
     */
    private void shareImg(String imgUrl, int imgRes, Bitmap bitmap) {
        // Image share with no title, description or link. The public one-argument overloads reach
        // the main shareImg through here.
        shareImg(null, null, imgUrl, imgRes, bitmap, null);
    }

    /**
     * 链接默认分享
     *
     * @param title
     * @param desc
     * @param linkUrl
     * @param imgUrl
     * @param imgRes
     */
    private void shareUrl(String title, String desc, String linkUrl, String imgUrl, int imgRes) {
        // Fills in a null custom object, so items fall back to the instance's customData.
        shareUrl(title, desc, linkUrl, imgUrl, imgRes, null);
    }

    /**
     * 链接分享
     *
     * @param title
     * @param desc
     * @param linkUrl
     * @param imgUrl
     * @param imgRes
     * @param obj
     */
    public void shareUrl(String title, String desc, String linkUrl, String imgUrl,
                         int imgRes, Object obj) {
        // Every link-share overload ends here, tagging items as SHARE_URL. A non-null obj replaces
        // customData for these items only.
        BAShareBaseDialogView dialogView = createView("SHARE_URL");

        List<BAShareModel> modelList = new ArrayList<>();
        Map<Integer, BAShareChannelModel> modelMap = getShareChannelMap();
        for (Map.Entry<Integer, BAShareChannelModel> entry : modelMap.entrySet()) {
            BAShareChannelModel channelModel = entry.getValue();
            BAShareModel model = new BAShareModel();
            model.setShareItemViewData(createItemData("SHARE_URL", title, desc, linkUrl, imgRes,
                    imgUrl, null, channelModel, obj, null));
            model.setShareBaseChannel(channelModel.getChannel());
            modelList.add(model);
        }
        View contentView = dialogView.createView(context, modelList);
        if (null == contentView) {
            if (null != onShareListener) {
                onShareListener.onNotSupport();
            }
            return;
        }
        createDialog(contentView);
        showDialog(contentView);
    }

    public void shareWxMiniProgram(String title, String desc, int programType,
                                   String webPageUrl, String weChatId,
                                   String path, boolean withShareTicket,
                                   Bitmap bitmap) {
        // Goes straight to the WeChat manager, with no dialog, closeDialogStyle or onDialogDismiss
        // involved. The channel type that the manager returns is ignored and -100 is reported
        // instead. Any failure is reported as the generic share-failure code, whatever the
        // manager's error was.
        BAWXShareManger.getInstance().shareMiniProgram(context, title, desc, programType, webPageUrl, weChatId, path, withShareTicket, bitmap, new OnBAPriShareListener() {
            @Override
            public void onSuccess(int channelType) {
                if (null != onShareListener) {
                    onShareListener.onSuccess(-100);
                }
            }

            @Override
            public void onFail(int channelType, BAShareErrorCode errorCode) {
                if (null != onShareListener) {
                    onShareListener.onFail(-100, BAShareErrorCode.SHARE_FAIL.getCode(), BAShareErrorCode.SHARE_FAIL.getMsg());
                }
            }
        });
    }
}
