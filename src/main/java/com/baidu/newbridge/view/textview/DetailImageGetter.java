/*
 * Supplies drawables for images in HTML text, each sized to fill the screen width less 17 dp per
 * side. getDrawable sets a first height from the URL's w and h query values, or 300 dp if that
 * fails, and then starts loading the bitmap. When the bitmap arrives, handBitmap resizes the
 * drawable to the bitmap's real aspect ratio and makes the ScrollTextView lay out its text again.
 * The imgWH map, shared between these steps, holds the latest width and height per URL and is read
 * by ClickableImage and ScrollTextView.
 */
package com.baidu.newbridge.view.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.function.NumberUtils;
import com.baidu.newbridge.utils.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class DetailImageGetter implements Html.ImageGetter {

    /**
     * Keyed by image URL. A later getDrawable call or bitmap load for the same URL overwrites the
     * entry.
     */
    private Map<String, int[]> imgWH = new HashMap<>();
    private ScrollTextView mTextView;
    private Context context;

    public DetailImageGetter(ScrollTextView textView, Context context) {
        this.mTextView = textView;
        this.context = context;
    }

    public int[] getImgWH(String url) {
        return imgWH.get(url);
    }

    @Override
    public Drawable getDrawable(String url) {
        int width = ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(context, 17f) * 2;
        int w = 0;
        int h = 0;
        URLDrawable urlDrawable = new URLDrawable();
        try {
            Uri uri = Uri.parse(url);
            w = NumberUtils.toInt(uri.getQueryParameter("w"));
            h = NumberUtils.toInt(uri.getQueryParameter("h"));
            // Example: a width of 1000 with w=500 and h=300 gives 1000*300/500 = 600. A w of 0
            // throws ArithmeticException and goes to the fallback below.
            int twoH = width * h / w;
            // 设置图片以宽占满的方式展示
            urlDrawable.setBounds(0, 0, width, twoH);
            h = twoH;
            imgWH.put(url, new int[]{width, h});
        } catch (Exception e) {
            // 设置图片以宽占满的方式展示
            h = ScreenUtil.dip2px(context, 300f);
            imgWH.put(url, new int[]{width, h});
            urlDrawable.setBounds(0, 0, width, h);
        }

        // 设置图片的宽度
        urlDrawable.setBitmapWidth(width);
        // The drawable is returned at once with the estimated bounds, and its bitmap is filled in
        // later by the load callback.
        loadBitmap(url, width, h, urlDrawable);

        return urlDrawable;
    }

    /**
     * 加载图片bitmap
     */
    private void loadBitmap(final String imageUrl, final int imgWidth, final int imgHeight, final URLDrawable urlDrawable) {
        ImageLoader.load(context, imageUrl, imgHeight, bitmap -> {
            handBitmap(bitmap, imageUrl, imgWidth, urlDrawable);
        });
    }

    private void handBitmap(Bitmap bitmap, String imageUrl, final int imgWidth, final URLDrawable urlDrawable) {
        // A failed load leaves the drawable at its estimated bounds.
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 加载完成后计算图片缩放后的高度，然后更新imgWH中的值
        int twoHeight = imgWidth * height / width;
        imgWH.put(imageUrl, new int[]{imgWidth, twoHeight});
        // 重新设置urlDrawable的位置和高度
        urlDrawable.setBounds(0, 0, imgWidth, twoHeight);
        // 拿到新的高度后重新缩放bitmap
        // 重新给URLDrawable对象赋值
        urlDrawable.bitmap = getNewBitmap(bitmap, imgWidth, twoHeight);

        // 请求重绘
        mTextView.invalidate();
        // Setting the same text again lays the text out anew so the changed drawable bounds take
        // effect. invalidate alone only redraws.
        mTextView.setText(mTextView.getText());
    }

    private Bitmap getNewBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // 得到新的图片长和宽
        float scaleWith = (float) width / w;
        float scaleHeight = (float) height / h;
        Matrix matrix = new Matrix();
        // 设置图片的长宽变换
        matrix.postScale(scaleWith, scaleHeight);
        // Example: a 800x400 bitmap scaled to 1000x500 uses factors 1.25 and 1.25.
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newbmp;
    }

}
