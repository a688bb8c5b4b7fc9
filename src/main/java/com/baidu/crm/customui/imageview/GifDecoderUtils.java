package com.baidu.crm.customui.imageview;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 把GIF资源解码成逐帧的Bitmap，供按下拉进度或自绘动画取帧使用
 */
public class GifDecoderUtils {

    public List<Bitmap> frames = new ArrayList<>();
    public OnGifDecodeListener onGifDecodeListener;

    public void setOnGifDecodeListener(OnGifDecodeListener onGifDecodeListener) {
        this.onGifDecodeListener = onGifDecodeListener;
    }

    /**
     * 读取并解码raw/drawable中的GIF；解码出帧后回调OnGifDecodeListener。
     * 资源不是GIF或读取失败时没有帧，也不回调。
     */
    public void readFromRes(Context context, int resId) {
        frames.clear();
        byte[] data;
        try (InputStream is = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            data = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new FrameBitmapProvider());
        if (decoder.read(data) != GifDecoder.STATUS_OK) {
            return;
        }
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame != null) {
                // The decoder draws every frame into the same bitmap, so each one is copied.
                frames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
            }
        }
        decoder.clear();
        if (!frames.isEmpty() && onGifDecodeListener != null) {
            onGifDecodeListener.onSuccess();
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getFrame(int index) {
        return frames.get(index);
    }

    private static class FrameBitmapProvider implements GifDecoder.BitmapProvider {

        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    }
}
