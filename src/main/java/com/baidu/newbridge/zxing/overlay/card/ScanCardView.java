/*
 * Business-card scan overlay that captures the framed card or takes a picked image, uploads it for
 * recognition, and then opens the edit page. Capture or pick starts the sweep through
 * startAnimator. checkSize compresses files above maxSize bytes, and upLoadCardImage sends a
 * Base64 copy with a CardInfoCallback, which calls endAnimator. The closing
 * FinishAnimatorUpdateListener then calls resetView and, given a model, toTargetActivity. The
 * listener classes share this view's animator, size and view fields, so init must run before any
 * tap or image selection.
 */
package com.baidu.newbridge.zxing.overlay.card;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.scan.activity.CaptureActivity;
import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.scan.view.BaseOverlayView;
import com.baidu.crm.scan.view.ViewfinderCardView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.utils.loop.Compress;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.zxing.manger.ScanManger;
import com.baidu.newbridge.zxing.overlay.card.request.ScanRequest;
import com.baidu.xin.aiqicha.R;

import java.io.File;

/**
 * 扫描名片的view
 */
public final class ScanCardView extends BaseOverlayView {

    /**
     * Static, so all instances share it: agreeing sets it to false and suppresses the tip on later
     * tab clicks, while closing sets it back to true.
     */
    public static boolean showDialog = true;
    public static final String TAG = "ScanCardView";
    public ImageView takePicIv;
    public ViewfinderCardView mCardView;
    public CornerImageView mImageView;
    public ImageView loadingIv;
    public ObjectAnimator animator;
    public CaptureActivity mCaptureActivity;
    /**
     * Viewfinder width at index 0 and height at index 1, in pixels; set in
     * getViewfinderCardViewSize and read by every layout and animation step.
     */
    public int[] size;
    /**
     * Byte limit: checkSize compresses files longer than this, and the compressor is also given it
     * as its byte count.
     */
    public int maxSize = 4194304;
    public String newPath;
    public Compress compress;
    public File cameraFolder;
    public String cameraPath;
    public TextView scanTip;

    public ScanCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * Ends the pick or capture path. An empty path returns silently and an unsupported format
     * shows a toast. Otherwise the loading view is shown, and the file is compressed first or
     * uploaded as it is.
     */
    void checkSize(String picPath) {
        if (TextUtils.isEmpty(picPath)) {
            return;
        }
        if (!StringUtil.checkPictureFormat(picPath)) {
            ToastUtil.showToastCenter("只能上传jpg/jpeg/png/bmp格式图片");
            return;
        }

        loadingIv.setVisibility(View.VISIBLE);

        File file = new File(picPath);
        // File.length() is 0 for a missing file, so such a path skips compression and goes
        // straight to upload; the compressor calls back with its output path.
        if (file.length() > maxSize) {
            compress.start(picPath, newPath, path -> uploadPickedImage(path));
        } else {
            upLoadCardImage(picPath);
        }
    }

    /**
     * Does nothing if no sweep was ever started; otherwise it restarts the same animator from its
     * current value to size[1] over 500 ms.
     */
    void endAnimator(final EditBusinessCardModel cardModel) {
        if (animator != null) {
            float value = (float) animator.getAnimatedValue();
            animator.setFloatValues(value, size[1]);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The listener added in startAnimator stays attached and sets the same height; this
            // one also resets the view and navigates once the height reaches zero.
            animator.addUpdateListener(new FinishAnimatorUpdateListener(this, cardModel));
            animator.start();
        }
    }

    private void getViewfinderCardViewSize() {
        size = new int[2];
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // For example, a 1080 by 1920 display gives a width of 1080*92/100 = 993 and a height of
        // (int)(1920/3.7) = 518.
        Point point = new Point(display.getWidth(), display.getHeight());
        // cardview宽度占屏幕宽度的92%
        size[0] = point.x * 92 / 100;
        // cardview高度为屏幕高度除以3.7
        size[1] = (int) (point.y * 1 / 3.7);
    }

    /**
     * Builds the DCIM/Camera path under external storage and creates the folder when it does not
     * exist.
     */
    private void initCameraFolder() {
        cameraPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator
            + "Camera";

        cameraFolder = new File(cameraPath);

        if (!cameraFolder.exists()) {
            cameraFolder.mkdirs();
        }
    }

    private void initListener() {
        takePicIv.setOnClickListener(view -> onTakePicClick(view));
    }

    private void initView() {
        takePicIv = (ImageView)findViewById(R.id.take_pic_iv);
        loadingIv = (ImageView)findViewById(com.baidu.crm.splash.R.id.loading_view);
        mCardView = (ViewfinderCardView)findViewById(R.id.view_finder_card);
        scanTip = (TextView)findViewById(R.id.qrcode_scan_card_tip_text);
        mImageView = (CornerImageView)findViewById(com.baidu.push.R.id.image);
        mImageView.setCorner(ScreenUtil.dip2px(4));
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Runs only after every view above is found, because resetView touches the shutter, tip,
        // loading, image and card views.
        resetView();

        newPath = AppFileUtils.getCompressFile().getAbsolutePath();

        compress = new Compress(getContext());
        compress.setByteCount(maxSize);

    }

    /**
     * Compressor callback: an empty path means there is nothing to upload, so the animation closes
     * with a null model and the view resets.
     */
    private void uploadPickedImage(String path) {
        if (TextUtils.isEmpty(path)) {
            endAnimator(null);
            return;
        }
        upLoadCardImage(path);
    }

    private void onTakePicClick(View view) {
        // startAnimator sets the selected state and resetView clears it, so a second tap during
        // recognition is ignored.
        if (takePicIv.isSelected()) {// 防抖
            return;
        }
        startAnimator();
        // Captures the region under the viewfinder from its on-screen position and computed size;
        // TakePicResultListener receives the result.
        takePic(mCardView.getLeft(), mCardView.getTop(), size[0], size[1], new TakePicResultListener(this));
        UBCTrackUtils.traceClick("scan", "ai_camera", "name", getBtnText());
    }

    /**
     * Close button: besides finishing the host activity when one is set, it re-arms showDialog so
     * the tip appears again next time.
     */
    private void closeTipDialog(CustomAlertDialog builder, View v) {
        if (mCaptureActivity != null) {
            mCaptureActivity.finish();
        }
        builder.dismiss();
        showDialog = true;
    }

    /**
     * Agree button: clearing the static flag makes showTipDialog return early from now on.
     */
    public static void dismissTipDialog(CustomAlertDialog builder, View v) {
        builder.dismiss();
        showDialog = false;
    }

    /**
     * Returns the overlay to idle. It re-enables the shutter and image picking, hides the loading
     * and picked images, restores the dark mask, deletes the cache file and restarts the camera
     * preview.
     */
    void resetView() {
        setCanSelectedPic(true);
        takePicIv.setSelected(false);
        scanTip.setText("请将名片放入框内，点击拍摄");
        loadingIv.setVisibility(GONE);
        mImageView.setVisibility(GONE);
        // These steps share one catch, so a failure while decoding, masking or deleting also skips
        // restarting the preview.
        try {
            Bitmap mask = BitmapFactory
                .decodeResource(getContext().getResources(), R.drawable.sapi_bg_scan_card_mask);
            mCardView.changeMask(mask, Color.parseColor("#80000000"));
            AppFileUtils.getCacheFile().delete();
            CameraManager.get().startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImageViewLayoutParams() {
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams)mImageView.getLayoutParams();
        params.height = size[1] - ScreenUtil.dip2px(4);
        params.width = size[0] - ScreenUtil.dip2px(4);
        // 上面空白遮罩得高度 + 调节距离
        params.topMargin = ScreenUtil.dip2px(187);
        mImageView.setLayoutParams(params);

    }

    /**
     * The loading view starts dip2px(18) shorter than the frame; once a sweep runs, the update
     * listeners overwrite this height on every frame.
     */
    private void setLoadingViewLayoutParams() {
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams)loadingIv.getLayoutParams();
        params.height = size[1] - ScreenUtil.dip2px(18);
        params.width = size[0] - ScreenUtil.dip2px(4);
        // 上面空白遮罩得高度 + 调节距离
        params.topMargin = ScreenUtil.dip2px(186);
        loadingIv.setLayoutParams(params);
    }

    /**
     * Places the tip below the frame: its top margin is the frame height plus the dip2px(184) and
     * dip2px(25) offsets, so with size[1] 518 it starts 518 pixels plus both offsets from the top.
     */
    private void setTipLayoutParams() {
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams)scanTip.getLayoutParams();
        // 拍照框体的高度 + 上面空白遮罩得高度 + 调节距离
        params.topMargin = size[1] + ScreenUtil.dip2px(184) + ScreenUtil.dip2px(25);
        scanTip.setLayoutParams(params);
    }

    /**
     * Enters the busy state: marks the shutter selected, blocks image picking until resetView,
     * starts the sweep and swaps in the transparent mask.
     */
    private void startAnimator() {
        takePicIv.setSelected(true);
        setCanSelectedPic(false);
        scanTip.setText("正在识别…");
        loadingIv.setVisibility(VISIBLE);
        // 光线移动得动画实现
        animator = ObjectAnimator.ofFloat(loadingIv, "translationY", 0,
            (size[1] - ScreenUtil.dip2px(60)));
        // translationY moves from 0 to size[1] minus dip2px(60) over these 3000 ms, while
        // LoadingHeightUpdateListener shrinks the view by the same value.
        animator.setDuration(3000);// 设置动画运行的时长
        animator.setInterpolator(new AccelerateDecelerateInterpolator());// 设置动画插入器
        animator.addUpdateListener(new LoadingHeightUpdateListener(this));
        animator.setFloatValues();
        animator.start();

        Bitmap mask = BitmapFactory.decodeResource(getContext().getResources(),
            com.baidu.crm.te.scan.R.drawable.sapi_bg_scan_card_mask_transparent);
        mCardView.changeMask(mask, Color.parseColor("#FF858585"));
    }

    /**
     * Opens the scanEdit page of the connections route with the recognized model as "info", then
     * reports the finished scan to ScanManger.
     */
    void toTargetActivity(EditBusinessCardModel cardModel) {
        BARouterModel routerModel = new BARouterModel("connections");
        routerModel.setPage("scanEdit");
        routerModel.addParams("info", cardModel);
        BARouter.start(getContext(), routerModel);
        ScanManger.onScanFinish(context);
    }

    /**
     * Rechecks the path and format because the compressor's output also arrives here, then sends
     * the image as Base64; CardInfoCallback receives the answer.
     */
    private void upLoadCardImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (!StringUtil.checkPictureFormat(path)) {
            ToastUtil.showToastCenter("只能上传jpg/jpeg/png/bmp格式图片");
            return;
        }
        new ScanRequest(getContext()).getCardInfo(StringUtil.imageToBase64(path),
            new CardInfoCallback(this));
    }

    public ViewfinderCardView getCardView() {
        return mCardView;
    }

    @Override
    public void init(Context context) {
        // The tip's close leaves the scan page this overlay is shown on.
        if (context instanceof CaptureActivity) {
            setCaptureActivity((CaptureActivity) context);
        }
        initView();
        initCameraFolder();
        // size must be computed before the three layout setters below, which read it.
        getViewfinderCardViewSize();
        setTipLayoutParams();
        setLoadingViewLayoutParams();
        setImageViewLayoutParams();
        initListener();
    }

    @Override
    public void onClick() {
        showTipDialog();
        UBCTrackUtils.traceClick("scan", "page_tab", "name", getBtnText());
    }

    @Override
    public void onSelectImage(String picPath) {
        setImage(picPath);
    }

    public void setCaptureActivity(CaptureActivity captureActivity) {
        mCaptureActivity = captureActivity;
    }

    /**
     * An empty or unsupported path goes straight to checkSize, which returns or shows a toast
     * without starting the animation. A valid image starts the sweep and appears in the frame
     * before its size is checked.
     */
    public void setImage(final String path) {
        if (TextUtils.isEmpty(path) || !StringUtil.checkPictureFormat(path)) {
            checkSize(path);
            return;
        }
        startAnimator();
        mImageView.setVisibility(VISIBLE);
        mImageView.setImageURI("file:///" + path);
        checkSize(path);
    }

    /**
     * Shows the tip with outside touches ignored, so only its close or agree button dismisses it;
     * once the user has agreed, it is skipped entirely.
     */
    public void showTipDialog() {
        if (!showDialog) {
            return;
        }
        final CustomAlertDialog builder = new CustomAlertDialog(getContext());
        builder.setHintTitle();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scan_card, null);
        TextView close = view.findViewById(R.id.close);
        TextView agree = view.findViewById(R.id.agree);
        close.setOnClickListener(v -> closeTipDialog(builder, v));
        agree.setOnClickListener(v -> dismissTipDialog(builder, v));
        builder.setView(view);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    @Override
    public int getBtnImageSelect() {
        return R.drawable.bg_scan_card_selector;
    }

    @Override
    public String getBtnText() {
        return "扫名片";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_scan_card;
    }

    @Override
    public boolean isSupportSelectImage() {
        return true;
    }

}
