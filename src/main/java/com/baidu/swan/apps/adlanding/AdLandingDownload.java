/*
 * Runs the app download offered on an ad landing page inside the mini-app web view. The
 * constructor builds a download callback, download parameters and a download button view. The
 * caller then sets the view container, the monitor and the landing URL, and calls
 * handleAdLandingDownload. That method either reuses cached download info or requests it with this
 * object as listener. The reply's level picks one of three outcomes: an inline button that starts
 * downloading, a bottom action sheet with app details, or a toast. The shared callback keeps the
 * button in step with download state, reports state transitions to the monitor and stores package
 * names in shared preferences keyed by download URL.
 */
package com.baidu.swan.apps.adlanding;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppWebViewFragment;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.res.widget.dialog.SwanActionSheetBuilder;
import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.swan.apps.toast.ToastLocation;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.view.decorate.SwanAppDialogDecorate;
import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.downloader.interfaces.IDownloadCallback;
import com.baidu.swan.game.ad.downloader.interfaces.IDownloadView;
import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import com.baidu.swan.game.ad.downloader.model.DownloadState;
import com.baidu.swan.game.ad.downloader.view.SwanAdDownloadView;
import com.baidu.swan.game.ad.entity.AdLandingDownloadInfo;
import com.baidu.swan.game.ad.interfaces.AdCallBackManager;
import com.baidu.swan.game.ad.request.AdLandingDownloadRequest;
import com.baidu.swan.game.ad.request.AdNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 落地页下载类
 *
 */
public class AdLandingDownload implements AdCallBackManager.IAdLandingDownloadListener {

    /**
     * Controls whether a JSONException raised while building the request parameters prints its
     * stack trace.
     */
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Text of the hint strip that sits behind the inline download button when the level is "1".
     */
    public static final String AD_LANDING_DOWNLOAD_HINT = "温馨提示：您已访问至第三方页面";

    /**
     * Toast text shown when the download level is "4".
     */
    public static final String AD_LANDING_DOWNLOAD_TOAST = "第三方页面应用未经示例平台审核";

    /**
     * Request keys used by handleAdLandingDownload; the ssl key is always sent with the value 1.
     */
    public static final String KEY_CHARGE_URL = "charge_url";

    public static final String KEY_APK_URL = "apk_url";

    public static final String KEY_SSL = "ssl";

    /**
     * When this is null, onGetDownloadInfoSuccess and handleShowActionSheet return without doing
     * anything.
     */
    public Context mContext;

    /**
     * Created once in initDownload. Its real view moves between the web view container (level "1")
     * and the action sheet's button slot (levels "2" and "3") through addViewSafely.
     */
    public IDownloadView mDownloadView;

    /**
     * Built on the first action sheet request. Later requests only show it again, so its contents
     * come from the first download info it was given.
     */
    public SwanAppAlertDialog mDownloadDialog = null;

    public IDownloadCallback mDownloadCallback;

    /**
     * May be null; every monitor report checks it before sending.
     */
    public AdDownloadMonitor mSender;

    /**
     * Becomes the initial url of mDownloadParams; when empty, the landing URL or the info's apk
     * URL fills it later.
     */
    public String mDownloadUrl = "";

    public String mPackageName = "";

    /**
     * Fallback download URL and key for the package-name lookup at level "1"; also sent as
     * apk_url.
     */
    public String mLandingDownloadUrl = "";

    public String mCostUrl;

    /**
     * Caches the last download info; once it is set, handleAdLandingDownload skips the network
     * request.
     */
    public AdLandingDownloadInfo mLandingDownloadInfo = null;

    /**
     * Must be set through setViewContainer before the level "1" button is shown or removed,
     * because removeDownloadView dereferences it.
     */
    public FrameLayout mWebViewContainer;

    public TextView mDownloadHintView;

    /**
     * Last state seen by the callback; starts at NOT_START so that the first DOWNLOADING counts as
     * a download begin.
     */
    public DownloadState mDownloadState = DownloadState.NOT_START;

    public DownloadParams mDownloadParams;

    /**
     * Level string taken from the download info; only "1" lets onShowButton move the button in the
     * web view container.
     */
    public String mDownloadLevel;

    /**
     * 下载信息弹框需要用到的参数
     */
    public View mDownloadDialogContainer;

    /**
     * Permission, privacy and function page URLs opened by the dialog links; handleShowActionSheet
     * sets them and the click handlers read them at click time.
     */
    public String mPermission;

    public String mPrivacy;

    public String mFunction;

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param downloadUrl 下载链接
     * @param packageName 包名
     * @param chargeUrl   计费链接
     */
    public AdLandingDownload(Context context, String downloadUrl, String packageName, String chargeUrl) {
        // The fields are assigned before initDownload because it reads mDownloadUrl, mPackageName
        // and mContext.
        mContext = context;
        mDownloadUrl = downloadUrl;
        mPackageName = packageName;
        mCostUrl = chargeUrl;
        initDownload();
    }

    /**
     * 向viewgroup中安全地添加view，先删除可能存在的父控件，再添加
     *
     * @param container 待添加的viewGroup
     * @param child     待添加的view
     */
    private void addViewSafely(ViewGroup container, View child) {
        if (container == null || child == null) {
            return;
        }
        // A View can have only one parent, and addView throws IllegalStateException for a child
        // that is still attached. Detaching first lets the same view move between containers.
        ViewParent parent = child.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(child);
        }
        container.addView(child);
    }

    /**
     * 删除下载相关view
     */
    final void removeDownloadView() {
        mWebViewContainer.removeView(mDownloadView.getRealView());
        mWebViewContainer.removeView(mDownloadHintView);
    }

    /**
     * 展示下载按钮
     */
    final void showDownloadView() {
        // Removing both views first, then adding the hint before the button, keeps the button
        // drawn on top of the hint strip. Both end up as the container's last children, so they
        // cover the web content.
        removeDownloadView();
        addViewSafely(mWebViewContainer, mDownloadHintView);
        addViewSafely(mWebViewContainer, mDownloadView.getRealView());
    }

    /**
     * 写入包名
     *
     * @param packageName app应用包名
     */
    final void putPackageName(String packageName) {
        // Empty names are not stored, so an earlier value saved for the same URL is kept. The key
        // is whatever mDownloadParams.url holds at call time.
        if (!TextUtils.isEmpty(packageName)) {
            SwanAppSpHelper.getInstance().putString(mDownloadParams.url, packageName);
        }
    }

    /**
     * 读取包名
     *
     * @param downloadUrl 下载链接
     * @return app包名
     */
    final String getPackageName(String downloadUrl) {
        // Returns "" when nothing has been stored for this URL.
        return SwanAppSpHelper.getInstance().getString(downloadUrl, "");
    }

    /**
     * 初始化下载相关实例
     */
    private void initDownload() {
        mDownloadCallback = new IDownloadCallback() {
            @Override
            public void onStateChange(DownloadState state, int progress) {
                // The view is updated on every report, before the duplicate filter, so only the
                // monitor events are deduplicated.
                mDownloadView.updateState(state);
                // 某些下载状态连续上报需过滤
                if (mDownloadState == state) {
                    return;
                }
                // The previous state lets DOWNLOADING be reported as a begin (from NOT_START) or a
                // continue (from DOWNLOAD_PAUSED). DOWNLOADING reached from any other state sends
                // nothing.
                DownloadState lastState = mDownloadState;
                mDownloadState = state;
                if (mSender != null) {
                    // 拉起下载
                    if (lastState == DownloadState.NOT_START && state == DownloadState.DOWNLOADING) {
                        mSender.sendMonitor("appdownloadbegin");
                    } else if (state == DownloadState.DOWNLOAD_PAUSED) {
                        mSender.sendMonitor("appdownloadpause");
                    } else if (lastState == DownloadState.DOWNLOAD_PAUSED && state == DownloadState.DOWNLOADING) {
                        mSender.sendMonitor("appdownloadcontinue");
                    } else if (state == DownloadState.DOWNLOADED) {
                        // A finished download also reports the start of installation. onInstall
                        // sends the same install-begin event on its own path.
                        mSender.sendMonitor("appdownloadfinish");
                        mSender.sendMonitor("appinstallbegin");
                    } else if (state == DownloadState.INSTALLED) {
                        // 安装
                        mSender.sendMonitor("appinstallfinish");
                    }
                }
            }

            @Override
            public void onProgressChange(int progress) {
                mDownloadView.updateProgress(progress);
            }

            @Override
            public void onInstall() {
                // 安装开始
                if (mSender != null) {
                    mSender.sendMonitor("appinstallbegin");
                }
            }

            @Override
            public String onAppOpen() {
                // 打开应用
                if (mSender != null) {
                    mSender.sendMonitor("appinstallopen");
                }
                // Gives the download component the package name stored for the current URL, or ""
                // if none is stored.
                return getPackageName(mDownloadParams.url);
            }

            @Override
            public void onPackageNameChange(String packageName) {
                putPackageName(packageName);
            }

            @Override
            public void onShowButton(boolean isShow) {
                // 下载等级不是1时不处理下载按钮
                if (!TextUtils.equals(mDownloadLevel, "1")) {
                    return;
                }
                if (isShow) {
                    showDownloadView();
                } else {
                    removeDownloadView();
                }
            }
        };
        // The URL and name may be empty here; the level handlers fill them from the landing URL or
        // the download info before they are used.
        mDownloadParams = new DownloadParams(mDownloadUrl, mPackageName);
        mDownloadView = new SwanAdDownloadView().create(mContext, mDownloadParams, mDownloadCallback);
        // Tags the view with its params; handleShowActionSheet sets the tag again after filling in
        // the url and name.
        mDownloadView.setViewTag(mDownloadParams);
        initDownloadDialogView();
    }

    /**
     * 初始化下载相关view，点击下载即可展开actionsheet
     */
    private void initDownloadDialogView() {
        // Inflated once and reused as the dialog body, so the click handlers below are attached
        // only once.
        mDownloadDialogContainer = View.inflate(mContext, R.layout.aiapps_ad_landing_download, null);
        TextView privacy = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each link opens its page in a web view fragment and then dismisses the sheet.
                // The dialog exists by then, because these views are reachable only inside it.
                SwanAppWebViewFragment.open("adLanding", SwanAppPageParam.createObject(mPrivacy, mPrivacy));
                mDownloadDialog.dismiss();
            }
        });

        TextView permission = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_permission);
        permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwanAppWebViewFragment.open("adLanding", SwanAppPageParam.createObject(mPermission, mPermission));
                mDownloadDialog.dismiss();
            }
        });

        TextView function = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_function);
        function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwanAppWebViewFragment.open("adLanding", SwanAppPageParam.createObject(mFunction, mFunction));
                mDownloadDialog.dismiss();
            }
        });

        ImageView closeBtn = mDownloadDialogContainer.findViewById(R.id.close_ad_download_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownloadDialog.dismiss();
            }
        });
        // The hint strip is built in code: full width, 260 px tall and anchored to the bottom of
        // the container.
        mDownloadHintView = new TextView(mContext);
        mDownloadHintView.setText(AD_LANDING_DOWNLOAD_HINT);
        mDownloadHintView.setTextColor(0xFF000000);
        // The gradient runs from transparent at the top to white at the bottom; alpha 180 of 255
        // makes the whole strip about 70% opaque.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0, 0xFFFFFFFF});
        gd.setShape(GradientDrawable.RECTANGLE);
        mDownloadHintView.setBackground(gd);
        mDownloadHintView.getBackground().setAlpha(180);
        mDownloadHintView.setPadding(0, 0, 0, 10);
        mDownloadHintView.setGravity(Gravity.BOTTOM);
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 260);
        hintLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        hintLp.bottomMargin = 0;
        mDownloadHintView.setLayoutParams(hintLp);
        // This replaces the earlier BOTTOM gravity so the text is also centered horizontally.
        mDownloadHintView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    /**
     * 处理第三方页面推广信息
     */
    public void handleAdLandingDownload() {
        // A cached reply is replayed directly, so repeated calls give the same outcome without a
        // request.
        if (mLandingDownloadInfo != null) {
            onGetDownloadInfoSuccess(mLandingDownloadInfo);
            return;
        }
        AdLandingDownloadRequest landingDownloadRequest = new AdLandingDownloadRequest(mContext);
        landingDownloadRequest.setRequestListener(this);
        AdNetRequest netRequest = new AdNetRequest(mContext);
        JSONObject params = new JSONObject();
        try {
            params.put(KEY_CHARGE_URL, mCostUrl);
            params.put(KEY_APK_URL, mLandingDownloadUrl);
            params.put(KEY_SSL, 1);
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        // The reply arrives through this object's onGetDownloadInfoSuccess.
        landingDownloadRequest.request(netRequest, params);
    }

    @Override
    public void onGetDownloadInfoSuccess(AdLandingDownloadInfo landingDownloadInfo) {
        if (mContext == null) {
            return;
        }
        mLandingDownloadInfo = landingDownloadInfo;
        // 根据下载等级处理下载事件
        // surl==1，展示下载按钮并开始下载
        // surl==2，显示actionsheet，actionsheet底部按钮展示下载，同时检查包名，且不展示提示信息
        // surl==3，显示actionsheet，actionsheet底部按钮展示下载，同时检查包名，且展示提示信息
        // surl==4，直接toast提示，第三方页面未经审核
        // 其他值不做处理
        mDownloadLevel = landingDownloadInfo.getDownloadState();
        // Level "2" hides the hint line in the sheet, while "3" shows it. Any unknown level leaves
        // the page unchanged.
        switch (mDownloadLevel) {
            case "1": {
                handleCustomDownload();
                break;
            }
            case "2": {
                handleShowActionSheet(landingDownloadInfo, true);
                break;
            }
            case "3": {
                handleShowActionSheet(landingDownloadInfo, false);
                break;
            }
            case "4": {
                handleDownloadFail();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 处理surl为1，展示下载按钮并开始下载
     */
    private void handleCustomDownload() {
        // When no package name is known, it is looked up under the landing URL that putPackageName
        // may have used as a key.
        mDownloadView.updateLayout();
        if (TextUtils.isEmpty(mDownloadParams.name)) {
            mDownloadParams.name = getPackageName(mLandingDownloadUrl);
            mDownloadView.updateName(mDownloadParams.name);
        }
        // An already installed app gets the button in its INSTALLED state and no download starts.
        // The level is "1" here, so onShowButton does place the button.
        if (SwanAppUtils.isAppInstalled(mContext, mDownloadParams.name)) {
            mDownloadCallback.onShowButton(true);
            mDownloadView.updateState(DownloadState.INSTALLED);
            return;
        }
        // The landing URL is used only when the constructor gave no download URL.
        if (TextUtils.isEmpty(mDownloadParams.url)) {
            mDownloadParams.url = mLandingDownloadUrl;
        }
        // Starts the download; state, progress and package name updates come back through
        // mDownloadCallback.
        SwanAppRuntime.getAppDownloadRuntime().handleAdDownload(mContext, mDownloadParams.parseToJson(),
                DownloadParams.SwanAppDownloadType.TYPE_START_DOWNLOAD, mDownloadCallback);
    }

    /**
     * 处理下载失败问题
     */
    private void handleDownloadFail() {
        // Posted to the UI thread so the toast is shown there, whatever thread delivers the
        // download info.
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UniversalToast.makeText(mContext, AD_LANDING_DOWNLOAD_TOAST)
                        .setLocation(ToastLocation.BOTTOM)
                        .showToast();
            }
        });
    }

    /**
     * 展示actionSheet，以供下载
     *
     * @param landingDownloadInfo 网络请求返回的对象
     * @param isHideHint          是否隐藏提示信息
     */
    private void handleShowActionSheet(AdLandingDownloadInfo landingDownloadInfo, boolean isHideHint) {
        // Reuses the existing sheet, so the hint setting and app details from the first call
        // remain.
        if (mDownloadDialog != null) {
            mDownloadDialog.show();
            return;
        }
        if (mContext == null) {
            return;
        }
        ViewGroup btnContainer = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_btn);
        // Moves the shared button into the sheet, detaching it from the web view container if it
        // was there.
        addViewSafely(btnContainer, mDownloadView.getRealView());

        AdImageVIew icon = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_icon);
        icon.setImageUrl(landingDownloadInfo.getIcon());

        TextView appName = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_appname);
        appName.setText(landingDownloadInfo.getAppName());

        TextView publisher = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_publisher);
        publisher.setText(landingDownloadInfo.getDeveloper());

        TextView apkSize = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_apksize);
        apkSize.setText(landingDownloadInfo.getApkSize());

        TextView version = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_version);
        version.setText(landingDownloadInfo.getVersion());

        TextView hint = mDownloadDialogContainer.findViewById(R.id.ad_landing_download_hint);
        // Only level "3" fills the hint text and makes it visible; this method never hides it.
        if (!isHideHint) {
            hint.setText(landingDownloadInfo.getDownloadHint());
            hint.setVisibility(View.VISIBLE);
        }

        mPermission = landingDownloadInfo.getPermission();
        mPrivacy = landingDownloadInfo.getPrivacy();
        mFunction = landingDownloadInfo.getFunction();

        ViewGroup.LayoutParams downloadBtnLp = mDownloadView.getRealView().getLayoutParams();
        if (downloadBtnLp == null) {
            downloadBtnLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mDownloadView.getRealView().setLayoutParams(downloadBtnLp);
        }
        int displayWidth = SwanAppUIUtils.getDisplayWidth(mContext);
        float density = SwanAppUIUtils.getDensity(mContext);
        // The button is the display width minus 10 dp on each side. Example: width 1080 and
        // density 3 give (int)(30.5) = 30, so the width is 1080 - 60 = 1020 px.
        downloadBtnLp.width = displayWidth - (int) (density * 10 + 0.5f) * 2;

        // The package name fallback is keyed by the apk URL from the download info.
        if (TextUtils.isEmpty(mDownloadParams.name)) {
            mDownloadParams.name = getPackageName(landingDownloadInfo.getApkUrl());
            mDownloadView.updateName(mDownloadParams.name);
        }
        // An installed app only changes the button state; the sheet is still built and shown.
        if (SwanAppUtils.isAppInstalled(mContext, mDownloadParams.name)) {
            mDownloadView.updateState(DownloadState.INSTALLED);
        }
        if (TextUtils.isEmpty(mDownloadParams.url)) {
            mDownloadParams.url = landingDownloadInfo.getApkUrl();
        }
        // Tags the view again now that its url and name may have been filled in.
        mDownloadView.setViewTag(mDownloadParams);
        SwanAppAlertDialog.Builder builder = new SwanActionSheetBuilder(mContext)
                .removeCustomPanelMargin(true)
                .setBtnsVisible(false)
                .setSingleBtnBackgroundVisible(false)
                .setCancelable(false)
                .setDividerVisible(false)
                .setDecorate(new SwanAppDialogDecorate())
                .setDialogLayoutBackgroundResource(com.baidu.swan.apps.ui.R.drawable.aiapps_action_sheet_bg)
                .setNegativeTextColorStateResource(R.color.swan_app_action_sheet_cancel_text)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
        builder.setView(mDownloadDialogContainer);
        builder.removePadding();
        // The sheet is 225 dp tall without the hint and 250 dp with it; at density 3 that is 675
        // or 750 px.
        builder.setDialogLayoutHeight((int) (density * (isHideHint ? 225 : 250)));
        mDownloadDialog = builder.create();
        // getWindow may return null; in that case the bottom placement, dimming, width and
        // animation are skipped.
        Window win = mDownloadDialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setDimAmount(0.65f);
            win.setLayout(SwanAppUIUtils.getPortraitWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setWindowAnimations(com.baidu.swan.apps.ui.R.style.action_sheet_animation);
        }
        mDownloadDialog.setEnableImmersion(false);
        // Touching outside the sheet closes it; the empty cancel listener does nothing more.
        mDownloadDialog.setCanceledOnTouchOutside(true);
        mDownloadDialog.show();
    }

    /**
     * 设置下载视图所在的容器
     *
     * @param viewContainer viewContainer
     */
    public void setViewContainer(FrameLayout viewContainer) {
        // Receives the inline button and hint strip at level "1"; set it before
        // handleAdLandingDownload.
        mWebViewContainer = viewContainer;
    }

    /**
     * 设置监控上报回调
     *
     * @param sender 监控上报回调
     */
    public void setAlsSender(AdDownloadMonitor sender) {
        // Optional; without a monitor, state changes still update the button but send no events.
        mSender = sender;
    }

    /**
     * 设置落地页地址
     *
     * @param downloadUrl 下载链接
     */
    public void setLandingDownloadUrl(String downloadUrl) {
        // Sent as apk_url and used as a fallback URL and package-name key at level "1"; set it
        // before handleAdLandingDownload.
        mLandingDownloadUrl = downloadUrl;
    }

    /**
     * Receives download and install event names such as appdownloadbegin and appinstallfinish from
     * the download callback.
     */
    public interface AdDownloadMonitor {
        /**
         * 发送监控事件
         *
         * @param busiType 事件类型
         */
        void sendMonitor(String busiType);
    }
}
