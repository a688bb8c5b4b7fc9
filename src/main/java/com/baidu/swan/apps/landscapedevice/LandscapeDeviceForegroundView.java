/*
 * Fills a landscape-mode foreground layer: a left history list and a right column that shows
 * either banner images or an info panel about the running app. updateView sizes both columns and
 * the two mask views from a LandscapeDeviceViewConfig, then calls updateViewDataIfNeed, which
 * fills each side once behind its own boolean flag. Static helpers find an attached instance
 * through the activity root view, load images cache-first with placeholders, and launch another
 * app's scheme, then exit the current one after a delay when several processes are configured.
 * refreshHistoryListInForegroundView clears only the left flag, so a later update re-fetches the
 * history but keeps the right column as built.
 */
package com.baidu.swan.apps.landscapedevice;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppFrescoImageUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.view.SwanAppRoundedImageView;
import com.baidu.swan.apps.view.SwanAppWebPopWindow;

import java.util.List;

/**
 * Swan App横屏时前部UI，包括左部分历史记录列表，右侧banner
 */
public class LandscapeDeviceForegroundView extends FrameLayout {
    /**
     * Only gates the debug-only message building in invokeNewSchemeAndFinishSelf.
     */
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    /**
     * Also passed as the tag argument of SwanAppUtils.getAppIconByFresco when loading icons.
     */
    public static final String TAG = "LandscapeDeviceForegroundView";

    /**
     * Left column holding the history list; setLeftViewWidth shows, hides and sizes it.
     */
    public ViewGroup mLeftView;
    public ViewGroup mRightView;
    public ViewGroup mRightTitleView;
    /**
     * Its width is set to config.contentMarginLeft in updateView, reserving the space left of the
     * content area.
     */
    public View mLeftMaskView;
    /**
     * Placed after the content area; updateView sets its left margin and width from the config.
     */
    public View mRightMaskView;
    public ScrollView mRightBannerScrollView;
    public ViewGroup mRightInfoView;
    public RecyclerView mLeftHistoryRecyclerView;
    /**
     * Created once in init and reused; each history fetch replaces its data through
     * setHistoryData.
     */
    public LandscapeDeviceHistoryAdapter mLeftHistoryAdapter;
    // 记录左侧是否已经更新，避免重复更新
    public boolean isLeftViewUpdated;
    /**
     * Unlike the left flag, nothing in this class clears it again, so the banner or info panel is
     * built once per instance.
     */
    public boolean isRightViewUpdated;
    /**
     * Delay passed to SwanAppUtils.postOnUi before the current app is exited.
     */
    public static final int SWAN_APP_EXIT_DURATION = 1000;
    /**
     * Every constructor calls this, so all views below exist before updateView can run.
     */
    private void init() {
        // Passing this as root attaches the inflated layout as a child of this view;
        // getLandscapeDeviceForegroundView depends on that parent link.
        LayoutInflater.from(getContext()).inflate(R.layout.swanapp_activity_landscape_info, this);
        int statusHeight = SwanAppUIUtils.getStatusBarHeight();

        // 左右上方均留出状态栏的高度
        ViewGroup landscapeLeftTitleView = findViewById(R.id.landscape_left_title_layout);
        // Top padding equal to the status bar height keeps the title below the status bar.
        landscapeLeftTitleView.setPadding(0, statusHeight, 0, 0);

        mRightTitleView = findViewById(R.id.landscape_right_title_layout);
        mRightTitleView.setPadding(0, statusHeight, 0, 0);
        mLeftView = findViewById(R.id.landscape_left_layout);

        mRightView = findViewById(R.id.landscape_right_layout);
        mLeftMaskView = findViewById(R.id.landscape_mask_view_left);
        mRightMaskView = findViewById(R.id.landscape_mask_view_right);

        mLeftHistoryRecyclerView = findViewById(R.id.landscape_left_recycler_view);
        // Vertical and not reversed, so history items keep the order of the data list.
        mLeftHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        mLeftHistoryAdapter = new LandscapeDeviceHistoryAdapter();
        mLeftHistoryRecyclerView.setAdapter(mLeftHistoryAdapter);

        mRightBannerScrollView = findViewById(R.id.landscape_right_scroll_view);
        mRightInfoView = findViewById(R.id.landscape_right_info_view);
    }

    /**
     * 获取横屏前部div
     *
     * @param activityRootView activity根视图
     */
    @Nullable
    public static LandscapeDeviceForegroundView getLandscapeDeviceForegroundView(@NonNull View activityRootView) {
        // The inflated layout carries this id, and its parent is this view. Returns null when the
        // id is absent or the parent is some other view type.
        View foregroundInfoView = activityRootView.findViewById(R.id.swanapp_activity_landscape_info);
        if (foregroundInfoView != null && foregroundInfoView.getParent() instanceof LandscapeDeviceForegroundView) {
            return (LandscapeDeviceForegroundView) foregroundInfoView.getParent();
        }
        return null;
    }

    /**
     * 打开一个新小程序，并结束当前小程序
     *
     * @param newAppId 新小程序id
     * @param newSchema 新小程序的跳转scheme
     */
    public static void invokeNewSchemeAndFinishSelf(String newAppId, String newSchema) {
        // Read before the scheme is launched; the delayed task below reads it again.
        String currentAppId = Swan.get().getAppId();
        if (DEBUG) {
            new StringBuilder().append("invokeNewSchemeAndFinishSelf:").append(currentAppId).append("->")
                    .append(newAppId);
        }
        // The new scheme is always launched, whether or not the current app is exited afterwards.
        SchemeRouter.invoke(SwanAppRuntime.getAppContext(), newSchema);
        // With one process no exit is scheduled here. With more, the current app is exited later
        // unless it is the target app itself.
        boolean isMultiProcess = SwanAppRuntime.getConfigRuntime().getSwanAppProcessQuantity() > 1;
        // For example current id "a" and new id "a" skips the exit, while "a" to "b" schedules it.
        if (isMultiProcess && !TextUtils.equals(currentAppId, newAppId)) {
            // 多进程时打开新小程序后，延时结束当前小程序
            SwanAppUtils.postOnUi(new Runnable() {
                @Override
                public void run() {
                    // 仅当当前小程序不是新小程序时才退出
                    String currentAppId = Swan.get().getAppId();
                    if (!TextUtils.isEmpty(currentAppId) && !TextUtils.equals(currentAppId, newAppId)) {
                        SwanAppController.getInstance().exit();
                    }
                }
            },SWAN_APP_EXIT_DURATION);
        }
    }

    /**
     * 将miniAppIcon url对应的图片通过fresco加载到指定的imageview上
     *
     * @param miniAppIcon 小程序icon
     * @param iconUrl icon的url
     */
    public static void loadAppIconToImageView(@NonNull final ImageView miniAppIcon, String iconUrl) {
        // The returned bitmap is applied at once below; the listener later applies any non-null
        // bitmap it receives. A null return only leaves the view without an image until then.
        Bitmap bitmap = SwanAppUtils.getAppIconByFresco(iconUrl, TAG, false,
                new SwanAppFrescoImageUtils.DownloadSwanAppIconListener() {
                    @Override
                    public void getIcon(String key, Bitmap bmp) {
                        if (bmp != null){
                            miniAppIcon.setImageBitmap(bmp);
                        }
                    }
                });
        // Runs after the call returns, so it sets whatever the call returned synchronously.
        miniAppIcon.setImageBitmap(bitmap);
    }

    /**
     * 将bitmapUrl对应的图片加载到指定的imageview上
     *
     * @param image 图片控件
     * @param bitmapUrl 图片url
     */
    public static void loadBannerImageToImageView(@NonNull final ImageView image, String bitmapUrl) {
        // The URL is turned into a Uri because the cache checks are keyed by Uri.
        Uri uri = SwanAppUtils.getUri(bitmapUrl);
        Bitmap bitmap = null;
        // The cache is read only when the image is reported as held in memory.
        if (SwanAppFrescoImageUtils.isLoadedInMemory(uri)) {
            bitmap = SwanAppFrescoImageUtils.getBitmapFromCache(uri, AppRuntime.getAppContext());
        }
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            // 缓存中没有时先显示占位图，再异步加载
            image.setImageResource(R.drawable.swanapp_activity_landscape_banner_placeholder);
            SwanAppFrescoImageUtils.loadImageByFresco(bitmapUrl,
                    new SwanAppFrescoImageUtils.DownloadSwanAppIconListener() {
                        @Override
                        public void getIcon(String key, Bitmap bmp) {
                            if (bmp != null) {
                                image.setImageBitmap(bmp);
                            }
                        }
                    });
        }
    }

    /**
     * 若当前已有前部视图，则刷新历史记录列表数据
     */
    public static void refreshHistoryListInForegroundView() {
        // Nothing happens when there is no activity root view or no foreground view attached to
        // it.
        ViewGroup swanActivityRootView = LandscapeDeviceViewManager.getSwanActivityRootView();
        if (swanActivityRootView != null) {
            LandscapeDeviceForegroundView foregroundView = getLandscapeDeviceForegroundView(swanActivityRootView);
            if (foregroundView != null) {
                // 外部更新后要重新设置这些更新标志，下次会重新获取数据更新view
                foregroundView.resetLeftViewDataUpdateFlag();
                // 更新历史记录列表
                foregroundView.updateViewDataIfNeed();
            }
        }
    }

    /**
     * 重置左侧的更新标志，外部更新后要重新设置这些更新标志，下次会重新获取数据更新view
     */
    private void resetLeftViewDataUpdateFlag() {
        // Only the left flag is reset; the right column keeps its current content.
        isLeftViewUpdated = false;
    }

    /**
     * 设置左侧UI区域的宽度
     *
     * @param historyWidth 左侧显示的区域的宽度
     */
    private void setLeftViewWidth(int historyWidth) {
        // A width of zero or less hides the column and leaves its previous layout width unchanged.
        mLeftView.setVisibility(historyWidth > 0 ? VISIBLE : GONE);
        if (historyWidth > 0) {
            mLeftView.getLayoutParams().width = historyWidth;
        }
    }

    /**
     * 设置右侧UI区域的宽度
     *
     * @param rightWidth 右侧显示的区域的宽度
     */
    private void setRightViewWidth(int rightWidth) {
        // Same rule as the left column: a non-positive width hides it.
        mRightView.setVisibility(rightWidth > 0 ? VISIBLE : GONE);
        if (rightWidth > 0) {
            mRightView.getLayoutParams().width = rightWidth;
        }
    }

    /**
     * 若banner列表为空，我们展示一个应用信息栏
     */
    private void showAppInfoView() {
        // The info panel and the banner scroll view are mutually exclusive. The title is INVISIBLE
        // rather than GONE, so it keeps its space.
        mRightInfoView.setVisibility(VISIBLE);
        mRightBannerScrollView.setVisibility(GONE);
        mRightTitleView.setVisibility(INVISIBLE);
        // Every field shown below comes from the current app's launch info.
        SwanAppLaunchInfo launchInfo = Swan.get().getApp().getInfo();
        // Uses the cache-first icon loader, so the icon may appear only after the asynchronous
        // load.
        loadAppIconToImageView((ImageView) findViewById(R.id.landscape_right_info_icon), launchInfo.getIconUrl());
        ((TextView) findViewById(R.id.landscape_right_info_name)).setText(launchInfo.getAppTitle());
        ((TextView) findViewById(R.id.landscape_right_info_detail)).setText(launchInfo.getAppDescription());
        ((TextView) findViewById(R.id.landscape_right_info_category)).setText(launchInfo.getServiceCategory());
        ((TextView) findViewById(R.id.landscape_right_info_subject)).setText(launchInfo.getSubjectInfo());

        // Declared final because the click listener below captures it.
        final String serviceAgreementUrl =
                SwanAppRuntime.getConfigRuntime().getServiceAgreementUrl();
        ViewGroup agreementLayout = findViewById(R.id.landscape_right_info_agreement_layout);
        // A null or empty URL hides the whole agreement row.
        if (TextUtils.isEmpty(serviceAgreementUrl)) {
            // 若未能获取到协议的url，隐藏协议
            agreementLayout.setVisibility(GONE);
        } else {
            TextView agreementTextView = findViewById(R.id.landscape_right_info_agreement);
            agreementTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击协议，拉起webview展示协议
                    showServiceAgreement(serviceAgreementUrl);
                }
            });
        }
    }

    /**
     * 展示浮层形式的banner
     *
     * @param bannerDatas banner数据源列表
     */
    private void showBannerView(@NonNull List<LandscapeDeviceDataModel> bannerDatas) {
        // Reverses the visibility set by showAppInfoView, so one mode can replace the other.
        mRightBannerScrollView.setVisibility(VISIBLE);
        mRightTitleView.setVisibility(VISIBLE);
        mRightInfoView.setVisibility(GONE);
        final Context context = getContext();
        Resources resources = getResources();
        // banner底部留一定的白边
        final int bottomMargin = resources.getDimensionPixelSize(
                R.dimen.swan_app_landscape_device_banner_bottom_margin);
        // banner使用圆角，圆角比常量
        final int bannerCornerRadius = resources.getDimensionPixelSize(
                R.dimen.swan_app_landscape_device_iamge_corner_ratio);
        // Banners and the top spacer are added to this container in list order.
        ViewGroup bannerContainer = findViewById(R.id.landscape_right_banner_layout);
        // 点击banner，跳转

        View.OnClickListener bannerItemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (!(tag instanceof LandscapeDeviceDataModel)) {
                    return;
                }
                LandscapeDeviceDataModel dataModel = (LandscapeDeviceDataModel)tag;
                // 点击banner后，开启小程序，同时结束当前小程序
                invokeNewSchemeAndFinishSelf(dataModel.getAppId(), dataModel.getSchema());

            }
        };

        // Clearing first stops a rebuild from appending a second spacer and duplicate banners.
        if (bannerContainer.getChildCount() != 0) {
            // 刷新列表时，清除以前的banner
            bannerContainer.removeAllViews();
        }
        int statusHeight = SwanAppUIUtils.getStatusBarHeight();
        int itemTopMargin = getResources().getDimensionPixelSize(R.dimen.swan_app_landscape_device_list_top_margin);
        // An empty spacer view as tall as the status bar plus the list top margin, for example 24
        // + 12 = 36 px, so the first banner starts below the status bar, in line with the padded
        // title.
        View view = new ImageView(context);
        bannerContainer.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusHeight + itemTopMargin));

        // Each banner spans the full width; FIT_CENTER with adjustViewBounds makes its height
        // follow the image's aspect ratio.
        for (LandscapeDeviceDataModel dataModel : bannerDatas) {
            SwanAppRoundedImageView bannerView = new SwanAppRoundedImageView(context);
            bannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bannerView.setAdjustViewBounds(true);
            bannerView.setCornerRadius(bannerCornerRadius);
            // The model stored in the tag is what the shared click listener reads.
            bannerView.setTag(dataModel);
            bannerView.setOnClickListener(bannerItemClickListener);
            LinearLayout.LayoutParams bannerViewLayoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerViewLayoutParam.bottomMargin = bottomMargin;
            bannerContainer.addView(bannerView, bannerViewLayoutParam);
            // Shows the cached bitmap or a placeholder at once, then replaces the placeholder when
            // the download completes.
            loadBannerImageToImageView(bannerView, dataModel.getImageUrl());
        }
    }

    /**
     * 显示WebPopView ，用于展示服务协议
     *
     * @param agreementUrl 协议地址
     */
    final void showServiceAgreement(String agreementUrl) {
        // Without a current activity the agreement is not shown and the click does nothing.
        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            return;
        }
        Resources res = activity.getResources();
        // The popup is sized by dimensions from the activity's resources, with the width taken
        // from the menu's landscape dimension.
        SwanAppWebPopWindow webPopWindow = new SwanAppWebPopWindow(activity, agreementUrl);
        webPopWindow.setTitleText(getResources().getString(R.string.swan_app_service_agreement))
                .setMinPopWindowHeight(res.getDimensionPixelSize(R.dimen.swan_half_screen_evalute_height))
                .setPopWindowWidth(res.getDimensionPixelSize(
                        com.baidu.swan.menu.R.dimen.swanapp_menu_width_in_landscape_device))
                .setCloseStyle(SwanAppWebPopWindow.CloseStyle.CLOSE_AT_RIGHT)
                .initViews().show();
    }

    /**
     * 按需更新左侧历史记录列表和右侧banner或应用信息栏，各自仅在未更新过时更新一次
     */
    private void updateViewDataIfNeed() {
        // The flag is set before the asynchronous fetch, so repeated calls while it is pending do
        // not start another fetch.
        if (!isLeftViewUpdated) {
            isLeftViewUpdated = true;
            LandscapeDeviceDataManager.getHistoryListData(new TypedCallback<List<LandscapeDeviceDataModel>>() {
                @Override
                public void onCallback(List<LandscapeDeviceDataModel> historyListDataModels) {
                    // 更新历史记录列表页；
                    mLeftHistoryAdapter.setHistoryData(historyListDataModels);
                }
            });
        }
        // Runs independently of the left branch, so a history refresh never rebuilds the banners.
        if (!isRightViewUpdated) {
            isRightViewUpdated = true;
            // 更新右侧信息，数据从缓存中获取
            List<LandscapeDeviceDataModel> bannerDatas =
                    LandscapeDeviceDataManager.getLandscapeDeviceDataFromCache().getBannerData();
            // isEmpty is called directly, so the cached data must return a list (empty when there
            // are no banners), not null.
            if (bannerDatas.isEmpty()) {
                showAppInfoView();
            } else {
                showBannerView(bannerDatas);
            }
        }
    }

    /**
     * 根据设备参数，更新页面显示
     *
     * @param config 设备|布局参数
     */
    public void updateView(LandscapeDeviceViewConfig config) {
        // A width of zero hides the column; see setLeftViewWidth.
        setLeftViewWidth(config.historyWidth);
        setRightViewWidth(config.bannerWidth);
        mLeftMaskView.getLayoutParams().width = config.contentMarginLeft;
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) mRightMaskView.getLayoutParams();
        rightParams.leftMargin = config.contentWidth;
        // The right mask covers what remains after the left margin, content and banner column. For
        // example 2000 - 300 - 1000 - 400 gives 300 px.
        rightParams.width = config.screenWidth - config.contentMarginLeft - config.contentWidth - config.bannerWidth;
        // The layout params above were changed in place rather than through setLayoutParams, so a
        // new layout pass is requested here.
        requestLayout();
        // 用于更新历史记录列表和更新banner或appInfo
        updateViewDataIfNeed();
    }

    /**
     * All three constructors pass their arguments to FrameLayout and then run the same init.
     */
    public LandscapeDeviceForegroundView(Context context) {
        super(context);
        init();
    }

    public LandscapeDeviceForegroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LandscapeDeviceForegroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
