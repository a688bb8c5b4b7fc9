/*
 * Shows a preview of a long screenshot taken from another activity and lets the user save or share
 * it. initActivity reads the extras and finds the source activity by class name, which must
 * implement IScreenShot and return at least one view. If either check fails, the screen closes.
 * The image comes either from the static base64 string or from rendering those views to the given
 * height. It is shown read-only. Save and share each capture the whole preview layout again. Both
 * bitmaps are recycled in onDestroy.
 */
package com.baidu.newbridge.activity.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.te.share.BAShare;
import com.baidu.crm.utils.BitmapUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.newbridge.view.screenshot.ScreenShotHeadView;
import com.baidu.newbridge.view.screenshot.ScreenShotUtils;
import com.baidu.xin.aiqicha.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.List;

/**
 * 屏幕截图
 */
public class ScreenShotActivity extends LoadingBaseActivity {
    public ScreenShotHeadView screenShotHeadView;
    public SubsamplingScaleImageView imageView;
    /**
     * imgBitmap is the displayed image. cacheBitmap is the latest capture used by save and share.
     */
    public Bitmap cacheBitmap, imgBitmap;
    public static final String INTENT_HEIGHT = "INTENT_HEIGHT";
    public static final String INTENT_TITLE = "INTENT_TITLE";
    public static final String INTENT_SUB_TITLE = "INTENT_SUB_TITLE";
    public static final String INTENT_HAS_HEAD = "INTENT_HAS_HEAD";
    public static final String INTENT_TOAST = "INTENT_TOAST";
    public static final String INTENT_IMG_BASE64 = "INTENT_IMG_BASE64";
    public static final String INTENT_ACTIVITY_NAME = "INTENT_ACTIVITY_NAME";
    public LinearLayout screenLayout;
    /**
     * Static hand-off of an encoded image. It is decoded at most once and then set to null, so a
     * later launch without fresh data renders the views instead.
     */
    public static String base64Data;
    public int height;

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_long_screen_shot_preview;
    }

    @Override
    public void initActivity() {
        setTitleText("长图预览");
        setPageLoadingViewGone();
        String activityName = getStringParam(INTENT_ACTIVITY_NAME);
        height = getIntParam(INTENT_HEIGHT);
        // Without a class name there is no source to capture, so the screen closes before any view
        // setup.
        if (TextUtils.isEmpty(activityName)) {
            finish();
            return;
        }
        // initView runs before the checks below because it assigns imageView, which is used once
        // they pass.
        initView();
        Activity activity = BaseFragActivity.getActivityByClassName(activityName);
        // The instanceof test also fails on null, which covers a class name that matches no
        // activity.
        if (!(activity instanceof IScreenShot)) {
            finish();
            return;
        }
        final List<View> viewList = ((IScreenShot) activity).getScreenView();
        if (ListUtil.isEmpty(viewList)) {
            finish();
            return;
        }
        // The base64 path needs both the flag and non-empty data. Otherwise the views are
        // rendered, for example at height 3000 if INTENT_HEIGHT carried 3000.
        if (getBooleanParam(INTENT_IMG_BASE64, false) && !TextUtils.isEmpty(base64Data)) {
            imgBitmap = BitmapUtils.fromBase64(base64Data);
            base64Data = null;
        } else {
            imgBitmap = ScreenShotUtils.createBitmap(viewList, height);
        }
        imageView.setZoomEnabled(false);
        imageView.setPanEnabled(false);
        imageView.setEnabled(false);
        // A null bitmap leaves the view empty, but the screen stays open.
        if (null != imgBitmap) {
            imageView.setImage(ImageSource.bitmap(imgBitmap));
        }
        // An explicit toast text wins. Otherwise one warning is shown for each PageListView that
        // has not loaded all its items.
        runOnUiThread(() -> {
            String showToast = getStringParam(INTENT_TOAST);
            if (!TextUtils.isEmpty(showToast)) {
                ToastUtil.showToastShortCenter(showToast);
            } else {
                for (View view : viewList) {
                    if (view instanceof PageListView) {
                        PageListView v = (PageListView) view;
                        if (!v.isLoadAll()) {
                            ToastUtil.showToastShortCenter(context.getString(R.string.not_load_all));
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        screenShotHeadView = findViewById(R.id.title);
        imageView = findViewById(R.id.screen_image);
        screenLayout = findViewById(R.id.screent_layout);
        // The header is shown by default and hidden only when the extra is explicitly false.
        if (!getBooleanParam(INTENT_HAS_HEAD, true)) {
            screenShotHeadView.setVisibility(View.GONE);
        }
        String title = getStringParam(INTENT_TITLE);
        String subTitle = getStringParam(INTENT_SUB_TITLE);
        screenShotHeadView.setTitle(title, subTitle);

        findViewById(R.id.save).setOnClickListener((view) -> {
            // Each save captures the layout anew, so the header is included when it is visible.
            BitmapUtils.saveBmp2Gallery(this, getCacheBitmap(), null, null);
            UBCTrackUtils.traceClick(context, "download");
        });
        findViewById(R.id.share).setOnClickListener((view) -> {
            Bitmap bitmap = getCacheBitmap();
            // Sharing is skipped when the capture yields no bitmap.
            if (null == bitmap) {
                return;
            }
            new BAShare(context).shareBitmap(bitmap);
        });

    }

    @Override
    public String getUBCPageName() {
        return "preview_image";
    }

    private Bitmap getCacheBitmap() {
        // Before a new capture is taken, the previous one is recycled, so only one capture is held
        // at a time.
        if (null != cacheBitmap && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
        }
        cacheBitmap = ScreenShotUtils.getLongScreenShot(screenLayout, 0);
        return cacheBitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bitmaps are recycled here, and the isRecycled checks keep a bitmap from being
        // recycled a second time.
        if (null != cacheBitmap && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
        }
        if (null != imgBitmap && !imgBitmap.isRecycled()) {
            imgBitmap.recycle();
        }
    }


}
