/*
 * Lets the user crop an image whose path arrives as an activity parameter, then hands the cropped
 * JPEG path back to the calling activity as a RESULT_OK extra under that same key. init reads the
 * parameters and loads the image into the crop view, either directly or after compressing it to a
 * temporary file. A confirm tap starts an asynchronous crop, and the bitmap is written to a crop
 * file on a background task. The path is then returned at once or, in AI-search mode, once the AI
 * search reports back while a scan animation runs over the cropped area. The isCrop flag spans
 * these steps so that crops cannot overlap.
 */
package com.baidu.newbridge.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.crop.CropLayout;
import com.baidu.crop.OnCropListener;
import com.baidu.newbridge.common.BaseFragment;
import com.baidu.newbridge.utils.loop.Compress;
import com.baidu.newbridge.zxing.overlay.ai.manager.AiSearchManger;
import com.baidu.newbridge.zxing.overlay.ai.manager.OnAISearchListener;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.xin.aiqicha.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageFragment extends BaseFragment implements View.OnClickListener {
    public static final String BUNDLE_IMAGE_PATH_TO_CROP = "bundle_image_path_to_crop";
    public static final String IS_AI_SEARCH = "IS_AI_SEARCH";
    /**
     * Holds a file path or Uri string. It is parsed as a Uri only in no-compress mode and is
     * otherwise handed to Compress as the source.
     */
    public String mPath;
    /**
     * Set from a confirm tap until a crop fails or a result is delivered; cropAndExit ignores taps
     * while it is true.
     */
    public boolean isCrop;
    public boolean isAiSearch;
    public ImageView mImage;
    public RelativeLayout mImageLayout;
    public TextView mCancelTV;
    public static final String OVER_TYPE_MODEL = "OVER_TYPE_MODEL";
    public static final String INTENT_NO_COMPRESS = "INTENT_NO_COMPRESS";
    public TextView mConfirmTV;
    public CropLayout mCropView;
    /**
     * Keeps the crop listener from being registered again when the user retries after a failure.
     */
    private boolean mCropListenerAdded;

    @Override
    public int getLayoutId() {
        return R.layout.crop_image_layout;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void init() {
        mPath = getActStringParam(BUNDLE_IMAGE_PATH_TO_CROP);
        isAiSearch = getActBooleanParam(IS_AI_SEARCH);
        // An empty path finishes the activity before initView, so no views or listeners are bound.
        if (TextUtils.isEmpty(mPath)) {
            mActivity.finish();
            return;
        }
        initView(mLayoutMain);
    }

    private void initView(View view) {
        mImage = view.findViewById(R.id.image);
        mImageLayout = view.findViewById(R.id.rl_crop_image_layout);
        mCancelTV = view.findViewById(R.id.btn_cancel);
        mCancelTV.setOnClickListener(this);
        mConfirmTV = view.findViewById(R.id.btn_confirm);
        mConfirmTV.setOnClickListener(this);
        mCropView = view.findViewById(R.id.crop_view);
        int length = getActivity().getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(length, length);
        lp.gravity = Gravity.CENTER;
        // The default of -1 means the parameter was absent, and the crop view keeps its own crop
        // type.
        int cropType = getActIntParam(OVER_TYPE_MODEL, -1);
        if (cropType != -1) {
            mCropView.setCropType(cropType);
        }
        setStatusBarColor(context, R.color.black);
        setLightStatusBar(context, false);
        if (getActBooleanParam(INTENT_NO_COMPRESS)) {
            Uri uri = Uri.parse(mPath);
            mCropView.setUri(uri);
            if (cropType == 5) {
                mCropView.resetFrame();
            }
        } else {
            // The view gets no image until the compression callback runs, so a confirm tap before
            // then reaches a crop view with no image.
            String outPath = AppFileUtils.getCompressFile().getAbsolutePath();
            Compress compress = new Compress(context);
            // Limits the output to 5 MiB (5,242,880 bytes) and 3000 pixels on each side.
            compress.setByteCount(1024 * 1024 * 5);
            compress.setMaxHeight(3000);
            compress.setMaxWidth(3000);
            compress.start(mPath, outPath, result -> {
                mCropView.setUri(Uri.parse(outPath));
                if (cropType == 5) {
                    mCropView.resetFrame();
                }
            });
        }

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
        int view = v.getId();
        if (view == R.id.btn_cancel) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (view == R.id.btn_confirm) {
            cropAndExit();
        }
    }

    private void cropAndExit() {
        try {
            if (isCrop) {
                return;
            }
            isCrop = true;
            // The listener outlives each crop call, so the same callback handles every later
            // confirm.
            if (!mCropListenerAdded) {
                mCropView.addOnCropListener(new OnCropListener() {
                    @Override
                    public void onSuccess(final Bitmap bitmap, final int l, final int t, final int r, final int b) {
                        if (bitmap != null) {
                            createNewFileAndExit(bitmap, l, t, r, b);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.showToastCenter("剪裁失败");
                        // Clearing the flag lets the user press confirm again.
                        isCrop = false;
                    }
                });
                mCropListenerAdded = true;
            }
            mCropView.crop();
        } catch (Exception e) {
            isCrop = false;
            e.printStackTrace();
            ToastUtil.showToastCenter("请将图片铺满剪裁框！");
        }
    }

    private void createNewFileAndExit(final Bitmap bitmap, final int x, final int y, final int width, final int height) {
        // saveBitmap runs off the main thread, and onPostExecute receives its path on the main
        // thread to update views or finish.
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] objects) {
                return saveBitmap(bitmap);
            }

            @Override
            public void onPostExecute(Object o) {
                if (isAiSearch) {
                    doAiLoading(String.valueOf(o), x, y, width, height);
                } else {
                    onFinishAct(String.valueOf(o));
                }
            }
        }.execute();

    }

    /**
     * 开启识万象的loading
     */
    private void doAiLoading(final String path, int x, int y, int width, int height) {
        mImage.getLayoutParams().width = width;
        // The scan bar's height is the crop width divided by 6.25, so a width of 1000 gives a bar
        // 160 pixels tall.
        int moveLength = (int)(width / 6.25f);
        mImage.getLayoutParams().height = moveLength;
        mImageLayout.setVisibility(View.VISIBLE);
        Rect rect = new Rect(x, y, x + width, y + height);
        mImageLayout.setClipBounds(rect);
        // The bar starts one bar-height above the crop top and ends one bar-height below its
        // bottom, so it fully enters and leaves the clipped area.
        TranslateAnimation animation = new TranslateAnimation(x, x, y - moveLength, y + height + moveLength);
        // Integer math scales the duration by travel distance over screen height. With height
        // 1000, bar 160 and a display 2000 tall, (1000 + 320) * 3000 / 2000 gives 1980 ms.
        animation.setDuration((height + moveLength * 2) * 3000 / ScreenUtil.getDisplayHeight(mActivity));
        animation.setRepeatCount(1000);
        animation.setRepeatMode(Animation.RESTART);
        mImage.setAnimation(animation);
        animation.start();
        // Success, empty and failure each finish with the same cropped path; the search model
        // itself is not used here.
        AiSearchManger.getInstance().search(mActivity, new File(path), new OnAISearchListener() {
            @Override
            public void onSuccess(AiSearchModel searchModel) {
                onFinishAct(path);
            }

            @Override
            public void onEmpty(AiSearchModel searchModel) {
                onFinishAct(path);
            }

            @Override
            public void onFail(String msg) {
                onFinishAct(path);
            }
        });
    }

    private void onFinishAct(String path) {
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_IMAGE_PATH_TO_CROP, path);
        // The caller reads the cropped file path from the result intent under
        // BUNDLE_IMAGE_PATH_TO_CROP.
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
        isCrop = false;
    }

    public void setProgressDialogShow() {
        // Dialog errors are caught and printed so that a failing dialog call cannot crash the
        // caller.
        try {
            showDialog("请稍后...", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProgressDialogDismiss() {
        try {
            dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String saveBitmap(Bitmap bitmap) {
        // The bitmap is written to AppFileUtils.getCropFile as a JPEG at quality 100.
        File file = AppFileUtils.getCropFile();
        String path = file.getAbsolutePath();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The path is returned even when the file cannot be opened, so callers receive it
            // either way.
            return path;
        } finally {
            // The stream is closed in finally on both the success and the failure path.
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
