/*
 * Assembles the home page header: background and title images, a hot-word view, a search box with
 * mode tabs, a scan button and a VIP corner tag. Selecting a tab pushes the mode into both the
 * in-header HomeHeadSearchView and an optional pinned HomeHoldSearchView supplied through
 * setHomeHoldSearchView. Lifecycle and scroll callbacks start or stop those boxes' marquees.
 * onViewScroll compares the two boxes' screen positions to decide when the pinned box appears,
 * then onScroll clips the header under the status bar. The VIP tag is drawn first from the
 * DataManger cache and then refreshed from the network; skin images start as bundled drawables and
 * are replaced when remote bitmaps load.
 */
package com.baidu.newbridge.main.home.view.head;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.xin.aiqicha.R;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.zxing.manger.ScanManger;
import com.baidu.newbridge.main.home.model.HomeSVIPTipModel;
import com.baidu.newbridge.main.home.model.HomeSkinModel;
import com.baidu.newbridge.main.home.model.SkinConfigModel;
import com.baidu.newbridge.main.home.view.HomeHoldSearchView;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.crm.utils.ScreenUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class HomeHeadTopView extends BaseHomeView<HomeSkinModel> {

    public HeadHotWordView hotWordView;
    public ImageView scan;
    public CornerImageView bgImage;
    public CornerImageView topImage;
    public HomeHeadSearchView searchView;
    public AImageView svipImage;
    public HeadTabView headTabView;
    public HomeHoldSearchView holdSearchView;
    public View topLayout;

    @Override
    public CompanyTask getCompanyTask() {
        // hotWordView is assigned in init, so this needs init to have run.
        return hotWordView.getCompanyTask();
    }

    @Override
    public BridgeRequest requestData() {
        // Returns no request; this header loads its data through loadSvipData and setHomeSkinModel
        // instead.
        return null;
    }

    @Override
    public void init(Context context) {
        hotWordView = findViewById(R.id.top_word_view);
        initImages();
        initSearchView();
        initTabs();
        initScan();
        initSvip();
    }

    /**
     * 视图滚动回调
     */
    public void onViewScroll(HomeHoldSearchView view) {
        int[] viewLocation = new int[2];
        // A hold view that has not been laid out has zero height, so the comparison waits until it
        // has real bounds.
        if (view.getHeight() == 0) {
            return;
        }
        // The hold view's screen position is read, and possibly cached, only after the height check.
        int[] pointLocation = getViewLocation(view);
        searchView.getLocationOnScreen(viewLocation);
        // While the bottom of the in-header box is still below the pinned box's top plus the
        // status bar, the pinned box stays hidden and its marquee stopped. For example, box top
        // 400, height 120, pinned top 100, status bar 60: 520 > 160, so it stays hidden.
        if (viewLocation[1] + searchView.getHeight() > pointLocation[1] + ((BaseFragActivity) getContext()).getStatusBarH()) {
            view.setVisibility(INVISIBLE);
            if (holdSearchView != null) {
                holdSearchView.onStop();
            }
        } else {
            view.setVisibility(VISIBLE);
            if (holdSearchView != null) {
                holdSearchView.onResume();
            }
        }
        // Runs on every scroll event, whichever branch was taken.
        onScroll();
    }

    public void onScroll() {
        // Clipping is applied only on KitKat and above; on older versions the header scrolls
        // unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int[] location = new int[2];
            topLayout.getLocationOnScreen(location);
            int topH = topLayout.getMeasuredHeight();
            // The rows scrolled off screen plus the status bar height are cut from the top. A
            // layout at y -100 with a 60 px status bar and height 500 gets a clip of rows 160 to
            // 500. Because of the abs, a layout at y 0 is clipped from row 60.
            int scrollH = Math.abs(location[1]) + ViewUtils.getStatusBarHeight(getContext());
            // Once the whole layout is covered, the previous clip is left as it is rather than
            // being set to an empty rect.
            if (scrollH > topH) {
                return;
            }
            Rect rect = new Rect(0, scrollH, topLayout.getWidth(), topH);
            topLayout.setClipBounds(rect);
        }
    }

    public final int[] getViewLocation(View view) {
        int[] location = new int[2];
        // The first non-zero position is cached in the view's tag and returned from then on, so
        // the pinned box is measured once. A zero y is not cached and is measured again on the
        // next call.
        if (view.getTag() != null) {
            return (int[]) view.getTag();
        }
        view.getLocationOnScreen(location);
        if (location[1] != 0) {
            view.setTag(location);
        }
        return location;
    }

    /**
     * 初始化背景图
     */
    public final void initImages() {
        topLayout = findViewById(R.id.top_layout);
        bgImage = findViewById(R.id.top_bg_image);
        bgImage.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP);
        topImage = findViewById(R.id.top_img);
        topImage.setImgScaleType(ImageScaleTypes.ScaleType.TITLE_IMAGE);
        topImage.setScaleType(ImageView.ScaleType.FIT_START);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topImage.getLayoutParams();
        // Places the title image below the status bar with a further 10 dp gap.
        layoutParams.topMargin = ViewUtils.getStatusBarHeight(getContext()) + ScreenUtil.dip2px(10);
        topImage.setLayoutParams(layoutParams);
        bgImage.setCorner(ScreenUtil.dip2px(0));
        topImage.setCorner(ScreenUtil.dip2px(0));
    }


    @SensorsDataInstrumented
    private void onScanClick(View v) {
        // Scanning requires login. A logged-out tap starts login, and scanning follows only if
        // login returns RESULT_OK. The click event below is recorded either way.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            ModuleHandler.login(getContext(), null, this::onLoginResult);
        } else {
            openScan();
        }
        TrackUtil.track("home", "扫一扫点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onLoginResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            openScan();
        }
    }


    public final void initScan() {
        scan = findViewById(R.id.scan_press);
        scan.setOnClickListener(this::onScanClick);
    }


    public final void initSearchView() {
        searchView = findViewById(R.id.search_view);
        try {
            View line = findViewById(R.id.custom_input_line);
            ViewGroup.LayoutParams params = line.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams;
            if (params instanceof ConstraintLayout.LayoutParams) {
                layoutParams = (ConstraintLayout.LayoutParams) params;
            } else {
                // Parameters of any other type are wrapped in ConstraintLayout parameters so the
                // height can be set through a margin-params reference.
                layoutParams = new ConstraintLayout.LayoutParams(params);
            }
            // The input line's height scales with screen width at 11.3 percent, so a 1080 px wide
            // screen gives 122 px. Any exception leaves the layout height unchanged.
            layoutParams.height = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.113F);
            line.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * 初始化VIP标签
     */
    public final void initSvip() {
        svipImage = findViewById(R.id.svip_img);
        // A model cached by an earlier successful load is shown at once, before the fresh request
        // below returns.
        Object object = DataManger.getInstance().get(HomeSVIPTipModel.class);
        if (object instanceof HomeSVIPTipModel) {
            setSvipImage((HomeSVIPTipModel) object);
        }
        loadSvipData();
    }

    /**
     * 设置VIP标签
     */
    private void setSvipImage(final HomeSVIPTipModel model) {
        svipImage.setImageURI(model.getTopRightCorner().getTitleImg());
        // The image URL and jump URL together form an identity key. When the key matches the tag,
        // the existing listener already opens that jump URL, so only the image is refreshed.
        String tagKey = model.getTopRightCorner().getTitleImg() + model.getTopRightCorner().getJumpUrl();
        if(svipImage.getTag() != null && StringUtil.isEquals(tagKey, svipImage.getTag().toString())){
            return;
        }
        svipImage.setTag(tagKey);
        svipImage.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String url = model.getTopRightCorner().getJumpUrl();
                ClickUtils.openH5AutoB2BUrl(getContext(), url, "爱企查");
                TrackUtil.track("home", "首页VIP点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 刷新VIP标签数据
     */
    public void refreshVipData(VipModel vipModel) {
        // Reloads the corner tag from the network.
        loadSvipData();
    }


    /**
     * 初始化tabs
     */
    public final void initTabs() {
        headTabView = findViewById(R.id.head_tab_view);
        // The tab keys are the same strings HomeHeadSearchView uses for searchType, and company is
        // selected first to match that view's default.
        headTabView.addData("company", "查企业");
        headTabView.addData("person", "查老板");
        headTabView.addData("relation", "查关系");
        headTabView.selectItem("company");
        headTabView.setOnTabSelectListener(tab -> {
            onSearchTabSelected(tab);
        });
    }


    private void onSearchTabSelected(String type) {
        Map<Object, Object> params = new HashMap<>();
        if ("person".equals(type)) {
            params.put("type", "查老板tab");
        } else if ("relation".equals(type)) {
            params.put("type", "查关系tab");
        } else {
            params.put("type", "查企业tab");
        }
        // Both boxes receive the mode so the pinned box matches the header box; the hold view is
        // optional.
        searchView.setSearchType(type);
        if (holdSearchView != null) {
            holdSearchView.setSearchType(type);
        }
        TrackUtil.trackWithParams("home", "搜索框顶部点击", params);
    }


    @Override
    public void onLocalDataSuccess(HomeSkinModel dataModel) {
    }

    @Override
    public void onLoadDataFail() {

    }

    /**
     * 生命周期回调
     */
    public void onResume() {
        // Forwards to both boxes; onViewScroll also starts or stops the pinned box's marquee as it
        // shows or hides.
        if (holdSearchView != null) {
            holdSearchView.onResume();
        }
        if (searchView != null) {
            searchView.onResume();
        }
    }

    public void onStop() {
        if (holdSearchView != null) {
            holdSearchView.onStop();
        }
        if (searchView != null) {
            searchView.onStop();
        }
    }

    /**
     * 设置占位搜索框
     */
    public void setHomeHoldSearchView(HomeHoldSearchView homeHoldSearchView) {
        // May stay null. Every use is guarded, so without it, tab changes and lifecycle calls
        // affect only the in-header box.
        this.holdSearchView = homeHoldSearchView;
    }

    /**
     * 设置首页皮肤
     */
    public void setHomeSkinModel(SkinConfigModel skinModel) {
        // Bundled images are set first, so a null model, empty URLs or a failed load leave the
        // defaults. Remote bitmaps replace them when the loader delivers them.
        bgImage.setImageResource(R.drawable.home_top_bg);
        topImage.setImageResource(R.drawable.work_top);
        if (skinModel != null) {
            if (!TextUtils.isEmpty(skinModel.getUnNormalScreenPicUrl())) {
                FrescoUtils.loadBitmap(getContext(), skinModel.getUnNormalScreenPicUrl(), bitmap -> setBgBitmap(bitmap));
            }
            if (!TextUtils.isEmpty(skinModel.getTopSmallPicUrl())) {
                FrescoUtils.loadBitmap(getContext(), skinModel.getTopSmallPicUrl(), bitmap -> setTopBitmap(bitmap));
            }
        }
    }

    /**
     * 设置背景图
     */
    private void setBgBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Shows an immutable copy made with the bitmap's own config; any exception while
                // copying leaves the current image.
                bgImage.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置顶部图
     */
    private void setTopBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Same handling as setBgBitmap, applied to the title image.
                topImage.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void openScan() {
        // Within this class it is reached only from the scan click and the successful login
        // result.
        ScanManger.start(getContext(), null);
    }

    public final void loadSvipData() {
        HomeRequest request = new HomeRequest(getContext());
        request.requestSVIPTip(new NetworkRequestCallBack<HomeSVIPTipModel>() {
            @Override
            public void onSuccess(HomeSVIPTipModel homeSVIPTipModel) {
                // Responses without the top-right corner are dropped, so the tag keeps what it
                // showed. Valid ones are cached for the next initSvip and applied at once.
                if (homeSVIPTipModel == null || homeSVIPTipModel.getTopRightCorner() == null) {
                    return;
                }
                DataManger.getInstance().save(homeSVIPTipModel);
                setSvipImage(homeSVIPTipModel);
            }
        });
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_home_head_top_view;
    }

    public HomeHeadTopView(@NonNull Context context) {
        super(context);
    }

    public HomeHeadTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
