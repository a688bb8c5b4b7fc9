/*
 * Shows a full-screen, swipeable gallery of the images passed in the launch intent, with a
 * position counter and a button that saves the visible image to the device gallery. init reads the
 * IntentImages parameter and closes the screen when it is null or has no images; otherwise
 * setupViews binds the views and initViewPage fills the pager. imageList, built once in
 * initViewPage, is the shared index space: pager positions, the counter and save all refer to it.
 * Saving runs requestPermission, then save, which loads the bitmap asynchronously, then
 * saveBitmap, which closes the progress dialog that save opened.
 */
package com.baidu.newbridge.activity.image;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.BitmapUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.OnSaveBitmapListener;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.activity.model.IntentImages;
import com.baidu.newbridge.view.BridgeViewPager;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends BaseFragActivity {

    /**
     * jumpImageDetailActivity sets the first two keys; setupViews reads the last two, and when
     * either is absent it falls back to its default (false and 0).
     */
    public static final String INTENT_FILE_DATA = "INTENT_FILE_DATA";
    public static final String INTENT_CURRENT_IMG = "INTENT_CURRENT_IMG";
    public static final String INTENT_ONLY_SHOW_PIC = "INTENT_ONLY_SHOW_PIC";
    public static final String INTENT_BG_RES_ID = "INTENT_BG_RES_ID";

    private BridgeViewPager viewPager;
    private ImageDetailViewPageAdapter adapter;
    /**
     * Holds only the non-empty picUrls, in input order, so pager positions index this list and not
     * intentImage.images.
     */
    private List<String> imageList = new ArrayList<>();
    private BGATitleBar bgaTitleBar;
    private IntentImages intentImage;
    private TextView count;
    private TextView save;

    /**
     * Scans linearly and returns the first entry whose non-empty picUrl equals the argument, or
     * null when none matches; with duplicate URLs the earliest entry wins.
     */
    private ImageData getImageData(String picUrl) {
        for (int i = 0; i < intentImage.images.size(); i++) {
            ImageData data = intentImage.images.get(i);
            if (TextUtils.isEmpty(data.picUrl)) {
                continue;
            }
            if (data.picUrl.equals(picUrl)) {
                return data;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void onPreSetContentView() {
        super.onPreSetContentView();
        ActivityUtils.setScreenDisplay(this);
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public int getStatusBarColorResId() {
        return R.color.black;
    }

    @Override
    public void init() {
        setLightStatusBar(false);
        // The early return keeps setupViews and initViewPage from running on a finishing activity
        // with no data.
        intentImage = (IntentImages) getObjParam(INTENT_FILE_DATA, IntentImages.class);
        if (intentImage == null || ListUtil.isEmpty(intentImage.images)) {
            finish();
            return;
        }
        setupViews();
        initViewPage();
    }

    private void initViewPage() {
        // ViewPager takes this margin in pixels, so the gap between swiped images does not scale
        // with screen density.
        viewPager.setPageMargin(80);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Converts the zero-based page index to a one-based label, e.g. page 2 of 5 shows
                // "3/5".
                count.setText((i + 1) + "/" + imageList.size());
            }
        });
        String currentImg = getStringParam(INTENT_CURRENT_IMG);
        // Stays 0 when the current-image parameter is absent or matches no URL, so the pager opens
        // on the first image.
        int currentIndex = 0;
        for (int i = 0; i < intentImage.images.size(); i++) {
            ImageData imageData = intentImage.images.get(i);
            if (TextUtils.isEmpty(imageData.picUrl)) {
                continue;
            }
            if (imageData.picUrl.equals(currentImg)) {
                // Reading size before the add gives the position in the filtered list: for images
                // [a, empty, b] with b current, imageList holds [a] at that point, so currentIndex
                // is 1. With duplicate URLs the last match wins.
                currentIndex = imageList.size();
            }
            imageList.add(imageData.picUrl);
        }
        adapter = new ImageDetailViewPageAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        // The page listener only fires on page changes, so the label for the starting page has to
        // be set here.
        count.setText((currentIndex + 1) + "/" + imageList.size());
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void prepareFooterView() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void prepareHeaderView() {
    }

    @Override
    public void initEvent() {
    }

    private void setupViews() {
        count = (TextView) findViewById(R.id.count);
        save = (TextView) findViewById(R.id.save);
        viewPager = (BridgeViewPager) findViewById(R.id.pager);
        bgaTitleBar = (BGATitleBar) findViewById(R.id.title_bar);
        bgaTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
        // Display-only mode hides both the save button and the counter.
        if (getBooleanParam(INTENT_ONLY_SHOW_PIC, false)) {
            save.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        }
        // 0 means no background was supplied; any other value is applied as a drawable resource.
        int bgResId = getIntParam(INTENT_BG_RES_ID, 0);
        if (bgResId != 0) {
            viewPager.setBackgroundResource(bgResId);
        }
    }


    /**
     * Opens the screen through the router path "bigImage", passing only the image list and the URL
     * to start on.
     */
    public static void jumpImageDetailActivity(Context context, View v, IntentImages intentImages, String currentImg) {
        BARouterModel barRouterModel = new BARouterModel("bigImage");
        barRouterModel.addParams(INTENT_FILE_DATA, intentImages);
        barRouterModel.addParams(INTENT_CURRENT_IMG, currentImg);
        BARouter.start(context, barRouterModel);
    }

    /**
     * Both outcomes close the progress dialog that save opened, so it is dismissed whether or not
     * the write succeeds.
     */
    private void saveBitmap(Bitmap bitmap) {
        BitmapUtils.saveBmp2Gallery(context, bitmap, null, new OnSaveBitmapListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /**
     * Requests write access to external storage, supplying explanation texts for the system prompt
     * and for the guide to settings; a grant proceeds to save, and a denial only shows a centered
     * toast.
     */
    private void requestPermission() {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.setGuideOpenPermissionTitle("爱企查申请使用文件存储权限");
        builder.setGuideOpenPermissionMessage("爱企查需要向您申请文件存储权限以便为您提供扫码登录、拍照识别企业信息、扫描名片、保存、上传或下载图片、文件等服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        builder.setPermissionTitle("文件存储权限使用说明");
        builder.setPermissionMessage("用于保存、上传或下载图片、文件等服务");
        PermissionManager.getInstance(context).request(builder.build(), new PermissionListener() {
            @Override
            public void onGranted(boolean allGranted) {
                save();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtil.showToastCenter("需要开启存储权限");
            }
        });

    }

    private void save() {
        // Maps the visible page back to its ImageData through the URL; a null lookup ends the save
        // without showing a dialog.
        ImageData imageData = getImageData(imageList.get(viewPager.getCurrentItem()));
        if (imageData == null) {
            return;
        }
        String picUrl = imageData.picUrl;
        // The dialog is opened before the asynchronous load starts and is closed in saveBitmap's
        // callbacks.
        showDialog("");
        FrescoUtils.loadBitmap(this, picUrl, bitmap -> saveBitmap(bitmap));
    }

}
