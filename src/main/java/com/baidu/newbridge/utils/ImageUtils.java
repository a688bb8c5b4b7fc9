package com.baidu.newbridge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.share.listener.OnImgDownloadListener;
import com.baidu.crm.utils.BitmapUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;
import java.util.Map;

/**
 * 图片工具：生成二维码、把网络图片或 Bitmap 保存到相册
 */
public class ImageUtils {
    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;

    /**
     * 生成二维码，logo 不为空时画在正中（边长为二维码的 1/5）
     *
     * @return 失败时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                int logoW = width / 5;
                int logoH = height / 5;
                int left = (width - logoW) / 2;
                int top = (height - logoH) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH), null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        BitmapUtils.saveBmp2Gallery(context, bitmap, null, null, "图片已保存到相册", null);
    }

    /**
     * 下载网络图片并保存到相册；成功后回调 listener，失败时回调其 onFail
     */
    public static void saveImageFromUrl(Context context, String url, OnImgDownloadListener listener) {
        if (context == null || TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapUtils.saveBmp2Gallery(context, resource, null, null, listener == null ? "图片已保存到相册" : null, null);
                if (listener != null) {
                    listener.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtil.showToastCenter("图片保存失败");
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 询问后保存网络图片到相册
     */
    public static void showSaveDialog(String url, Context context) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setMessage("是否保存图片到相册？");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("保存", (d, which) -> saveImageFromUrl(context, url, null));
        dialog.show();
    }
}
