package com.baidu.newbridge.utils.loop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/**
 * 图片压缩：在子线程里按最大宽高缩小、按字节上限降低 JPEG 质量，写到输出路径后在主线程回调。
 * 压缩失败时回调原图路径，调用方照常使用原图。
 */
public class Compress {
    private static final int MIN_QUALITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long byteCount;
    private int maxWidth;
    private int maxHeight;

    public Compress(Context context) {
    }

    /**
     * @param byteCount 输出文件的字节上限，0 为不限
     */
    public void setByteCount(long byteCount) {
        this.byteCount = byteCount;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void start(String srcPath, String outPath, OnCompressCallBack callBack) {
        new Thread(() -> {
            String result = compress(srcPath, outPath) ? outPath : srcPath;
            if (callBack != null) {
                handler.post(() -> callBack.callback(result));
            }
        }, "image-compress").start();
    }

    private boolean compress(String srcPath, String outPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            int sample = 1;
            while ((maxWidth > 0 && options.outWidth / sample > maxWidth)
                    || (maxHeight > 0 && options.outHeight / sample > maxHeight)) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
            if (bitmap == null) {
                return false;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (byteCount > 0 && out.size() > byteCount && quality > MIN_QUALITY) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            bitmap.recycle();
            try (FileOutputStream fos = new FileOutputStream(outPath)) {
                out.writeTo(fos);
            }
            return true;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface OnCompressCallBack {
        void callback(String path);
    }
}
