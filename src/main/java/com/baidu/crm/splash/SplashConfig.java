/*
 * Decides whether a server-supplied splash ad may show, and prepares its resource. screenConfig
 * saves the config, resets the stored open list when the version number changes, and downloads the
 * image, GIF or video unless checkDownload already finds it ready; the download callbacks then add
 * the entry and save the list. openScreenAd later reloads both saved objects, checks config,
 * download state and show limits again, shows the ad in the given drawee or video view, and
 * records the show. The two calls share state only through SplashSPUtils storage, and a video
 * download needs setFileDownload to have been called first.
 */
package com.baidu.crm.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import com.baidu.crm.marketdialog.utils.VersionUtils;
import com.baidu.crm.splash.model.OpenScreenList;
import com.baidu.crm.splash.model.ScreenConfigModel;
import com.baidu.crm.splash.model.ScreenOpenModel;
import com.baidu.crm.splash.model.ShowCountModel;
import com.baidu.crm.splash.utils.SplashFileDownload;
import com.baidu.crm.splash.utils.SplashImgDownloader;
import com.baidu.crm.splash.utils.SplashSPUtils;
import com.baidu.crm.splash.utils.DateCountUtils;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class SplashConfig {

    /**
     * Values of b2bScreenShowType; a config of any other type is never downloaded, found ready or
     * shown.
     */
    public static final int SCREEN_IMG = 1;
    public static final int SCREEN_VIDEO = 2;
    public static final int SCREEN_GIF = 3;

    /**
     * Set through setFileDownload; while it is null, video configs are skipped by download.
     */
    public SplashFileDownload fileDownload;

    /**
     * A config is usable only if present, VersionUtils.compareVersion returns no more than 0 for
     * its version, it has a show URL and its on flag is nonzero.
     */
    private boolean checkConfig(Context context, ScreenConfigModel screen) {
        if (screen == null) {
            return false;
        }
        if (VersionUtils.compareVersion(context, screen.getVersion()) > 0) {
            return false;
        }
        if (TextUtils.isEmpty(screen.getB2bAndroidScreenShowUrl())) {
            return false;
        }
        return screen.getB2bScreenShowOn() != 0;
    }

    /**
     * Returns the stored entry whose URL equals the config's show URL, but only when the list
     * version matches, the entry is marked downloaded (state 1) and the resource is really there;
     * otherwise null.
     */
    private ScreenOpenModel checkDownload(ScreenConfigModel config, OpenScreenList list) {
        if (config == null || list == null) {
            return null;
        }
        if (config.getB2bScreenShowVersionNo() != list.getB2bScreenShowVersionNo()) {
            return null;
        }
        //寻找配置图片对应的打开详情
        ScreenOpenModel open = null;
        if (list.getScreenOpenModels() != null && list.getScreenOpenModels().size() != 0) {
            for (ScreenOpenModel model : list.getScreenOpenModels()) {
                if (model.getUrl() != null && model.getUrl().equals(config.getB2bAndroidScreenShowUrl())) {
                    open = model;
                    break;
                }
            }
        }
        if (open == null || TextUtils.isEmpty(open.getUrl())) {
            return null;
        }
        if (open.getDownloadState() != 1) {
            return null;
        }
        // State 1 alone is not enough, since the disk cache entry or video file may be gone since
        // the download, so images and GIFs are looked up in Fresco's main file cache by URL and
        // videos by file existence.
        if (config.getB2bScreenShowType() == SCREEN_IMG || config.getB2bScreenShowType() == SCREEN_GIF) {
            SimpleCacheKey rule = new SimpleCacheKey(config.getB2bAndroidScreenShowUrl());
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(rule)) {
                return open;
            }
        } else if (config.getB2bScreenShowType() == SCREEN_VIDEO && !TextUtils.isEmpty(open.getFileUrl())) {
            File file = new File(open.getFileUrl());
            if (file.exists()) {
                return open;
            }
        }
        return null;
    }

    private ShowCountModel createShowCount(ScreenConfigModel config) {
        ShowCountModel model = new ShowCountModel();
        model.setB2bScreenShowDays(config.getB2bScreenShowDays());
        model.setB2bScreenShowTimesInDays(config.getB2bScreenShowTimesInDays());
        return model;
    }

    /**
     * The new entry reaches the list only through the success callbacks, so a download that never
     * succeeds leaves the list without a ready entry, and the next screenConfig call tries again.
     */
    private void download(Context context, OpenScreenList list, ScreenConfigModel config) {
        if (list == null || config == null) {
            return;
        }
        final ScreenOpenModel open = new ScreenOpenModel();
        // The days/times-in-days rule of this config travels with the stored item.
        open.setOpenCount(createShowCount(config));
        if (config.getB2bScreenShowType() == SCREEN_IMG || config.getB2bScreenShowType() == SCREEN_GIF) {
            SplashImgDownloader loader = new SplashImgDownloader();
            boolean isGif = config.getB2bScreenShowType() == SCREEN_GIF;
            boolean isGifPlay = config.isUseJavaOnlyFresco();
            // Only a GIF with the java-only flag passes true; an IMG config with the flag set
            // still passes false.
            loader.loadImg(context, config.getB2bAndroidScreenShowUrl(), (isGif && isGifPlay) ? true : false,
                    new SplashConfig$1(this, open, config, list));
        } else if (config.getB2bScreenShowType() == SCREEN_VIDEO) {
            SplashFileDownload fileDownload = getFileDownload();
            if (fileDownload == null) {
                return;
            }
            fileDownload.downloadFile(config.getB2bAndroidScreenShowUrl(),
                    new SplashConfig$2(this, open, config, list));
        }
    }

    /**
     * Returns the installed package's versionName, or null when the package lookup throws.
     */
    private String getAppVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public SplashFileDownload getFileDownload() {
        return fileDownload;
    }

    /**
     * 打开开屏广告，开屏广告需要自行设置
     */
    public ScreenConfigModel openScreenAd(SimpleDraweeView imageView, VideoView videoView) {
        // Reads the config saved by screenConfig; the context for the version check comes from
        // imageView, so imageView is needed even when the ad is a video.
        ScreenConfigModel config = SplashSPUtils.getObj(ScreenConfigModel.class);
        if (!checkConfig(imageView.getContext(), config)) {
            return null;
        }
        OpenScreenList list = SplashSPUtils.getObj(OpenScreenList.class);
        ScreenOpenModel open = checkDownload(config, list);
        // A null open means the resource is not ready, and checkShowRule refuses once time, total
        // or daily limits are used up.
        if (open == null || !checkShowRule(config, open)) {
            return null;
        }
        if (config.getB2bScreenShowType() == SCREEN_IMG) {
            imageView.setImageURI(config.getB2bAndroidScreenShowUrl());
            imageView.setVisibility(View.VISIBLE);
        } else if (config.getB2bScreenShowType() == SCREEN_VIDEO) {
            File file = new File(open.getFileUrl());
            // The video view's tag may carry another view that is made visible with the video; a
            // tag that is not a View is ignored.
            Object tag = videoView.getTag();
            if (tag instanceof View) {
                View view = (View) tag;
                view.setVisibility(View.VISIBLE);
            }
            videoView.setVideoURI(Uri.fromFile(file));
            videoView.start();
        } else if (config.getB2bScreenShowType() == SCREEN_GIF) {
            // With the java-only flag the request is built with default decode options; both
            // branches autoplay the animation.
            if (config.isUseJavaOnlyFresco()) {
                Uri uri = Uri.parse(config.getB2bAndroidScreenShowUrl());
                ImageDecodeOptions requestConfig = ImageDecodeOptions.newBuilder().build();
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
                builder.setImageDecodeOptions(requestConfig);
                ImageRequest request = builder.build();
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setImageRequest(request);
                controllerBuilder.setAutoPlayAnimations(true);
                imageView.setController(controllerBuilder.build());
                imageView.setVisibility(View.VISIBLE);
            } else {
                Uri uri = Uri.parse(config.getB2bAndroidScreenShowUrl());
                imageView.setController(Fresco.newDraweeControllerBuilder().setUri(uri)
                        .setAutoPlayAnimations(true).build());
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            // An unknown show type returns before the count step, so nothing is recorded.
            return null;
        }
        // open is an element of list, so saving list below persists the incremented count;
        // checkShowRule compares it against b2bScreenShowTimes on the next call.
        open.setShowCount(open.getShowCount() + 1);
        DateCountUtils.showSuccess(open.getOpenCount());
        SplashSPUtils.saveObj(list);
        return config;
    }

    /**
     * The show limits: not after the end time (milliseconds, 0 means no end), not more than
     * b2bScreenShowTimes shows in all (0 means no limit), and within the days/times-in-days count.
     */
    private boolean checkShowRule(ScreenConfigModel config, ScreenOpenModel open) {
        if (config.getB2bScreenShowEndTime() != 0 && System.currentTimeMillis() > config.getB2bScreenShowEndTime()) {
            return false;
        }
        // For example, with b2bScreenShowTimes 3 and a stored showCount of 3 the ad is refused,
        // while a limit of 0 never refuses here.
        if (config.getB2bScreenShowTimes() != 0 && open.getShowCount() >= config.getB2bScreenShowTimes()) {
            return false;
        }
        return DateCountUtils.isShow(open.getOpenCount());
    }

    /**
     * 配置开屏广告，配置和资源下载状态将会保存到本地
     */
    public void screenConfig(Context context, ScreenConfigModel screen) {
        // A null config returns before saving, so the previously stored config stays in effect.
        if (screen == null) {
            return;
        }
        //保存配置到本地
        SplashSPUtils.saveObj(screen);
        if (!checkConfig(context, screen)) {
            return;
        }
        OpenScreenList list = SplashSPUtils.getObj(OpenScreenList.class);
        if (list == null) {
            list = new OpenScreenList();
        }
        // A new version number discards every stored entry; for example stored version 4 and
        // incoming 5 empties the list and sets it to 5, so checkDownload cannot match older
        // downloads.
        if (list.getB2bScreenShowVersionNo() != screen.getB2bScreenShowVersionNo()) {
            //清除链接缓存和数据缓存
            list.setScreenOpenModels(null);
            list.setB2bScreenShowVersionNo(screen.getB2bScreenShowVersionNo());
        }
        if (checkDownload(screen, list) != null) {
            //已经存在缓存，无需下载资源文件
            return;
        }
        //保存打开列表
        SplashSPUtils.saveObj(list);
        //下载资源
        download(context, list, screen);
    }

    /**
     * Needed before screenConfig for video configs, since download reads this field.
     */
    public void setFileDownload(SplashFileDownload fileDownload) {
        this.fileDownload = fileDownload;
    }
}
