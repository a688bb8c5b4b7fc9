package com.baidu.crm.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.crm.utils.toast.ToastUtil;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片工具：缩放、base64 解码、竖向拼接、保存到相册。
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A new bitmap scaled to the given size; null in, null out.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes base64 image data; a "data:image/...;base64," prefix is skipped. Null when the
     * text is empty or not an image.
     */
    public static Bitmap fromBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Stacks the bitmaps top to bottom, first above the list, in one bitmap as wide as the widest;
     * the sources are left as they are. Null when there is nothing to draw.
     */
    public static Bitmap drawMultiV(Bitmap first, List<Bitmap> bitmaps) {
        List<Bitmap> all = new ArrayList<>();
        if (first != null) {
            all.add(first);
        }
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    all.add(bitmap);
                }
            }
        }
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : all) {
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight();
        }
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = 0;
        for (Bitmap bitmap : all) {
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmap.getHeight();
        }
        return result;
    }

    /**
     * Saves as the 6-argument form does and confirms the save with the app's toast.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String fileName,
                                       OnSaveBitmapListener listener) {
        saveBmp2Gallery(context, bitmap, fileName, listener, "图片已保存到相册", null);
    }

    /**
     * Writes the bitmap as a JPEG into the shared Pictures collection, under fileName or a time
     * stamp name, in dirName (under Pictures) when given. On success the toast text, when given,
     * is shown and the listener told; any failure tells the listener onFail.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String fileName,
                                       OnSaveBitmapListener listener, String toast, String dirName) {
        boolean saved = false;
        if (context != null && bitmap != null && !bitmap.isRecycled()) {
            String name = TextUtils.isEmpty(fileName) ? "IMG_" + System.currentTimeMillis() + ".jpg" : fileName;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (!TextUtils.isEmpty(dirName)) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + dirName);
            }
            ContentResolver resolver = context.getContentResolver();
            Uri uri = null;
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } catch (Exception e) {
                saved = false;
            }
            if (!saved && uri != null) {
                resolver.delete(uri, null, null);
            }
        }
        if (saved && !TextUtils.isEmpty(toast)) {
            ToastUtil.showToast(toast);
        }
        if (listener != null) {
            if (saved) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
    }
}
