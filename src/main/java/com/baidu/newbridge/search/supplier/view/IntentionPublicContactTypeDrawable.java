/*
 * Draws a contact type tag as text on a rounded background, sized to the text when it is built.
 * The constructor measures the text and sets rect and the bounds. draw renders the background
 * drawable into a bitmap of rect's size, then paints that bitmap with the text on top. Empty text
 * leaves rect null, so draw paints nothing and getWidth and getHeight return 0.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 联系方式类型标签的绘制
 */
public class IntentionPublicContactTypeDrawable extends Drawable {

    public TextPaint mPaint;
    public String text;
    public Context mContext;
    public Rect rect;

    public IntentionPublicContactTypeDrawable(Context context, String text) {
        this.text = text;
        mPaint = new TextPaint();
        mPaint.setTextSize(ScreenUtil.dip2px(context, 12f));
        mPaint.setColor(Color.parseColor("#1F1F1F"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mContext = context;
        if (!TextUtils.isEmpty(this.text)) {
            // Width is the measured text plus 18dp, which leaves 9dp on each side because draw
            // starts the text at 9dp. For example, text measuring 60px at density 2 gives 60 + 36
            // = 96px.
            float textWidth = mPaint.measureText(text) + ScreenUtil.dip2px(18f);
            // rect keeps the height in top with bottom at 0, so height is read as top - bottom
            // when the bitmap is made and as rect.top in getHeight.
            rect = new Rect(0, ScreenUtil.dip2px(24f), (int) textWidth, 0);
            setBounds(rect);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable, Rect bounds) {
        int width = bounds.right - bounds.left;
        int height = bounds.top - bounds.bottom;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Drawable bg = mContext.getDrawable(R.drawable.bg_white_raiius_3);
        bg.setBounds(getBounds());
        Bitmap bitmap = drawableToBitmap(bg, rect);
        int dip2px = ScreenUtil.dip2px(mContext, 9f);
        canvas.drawBitmap(bitmap, 0, 0, mPaint);
        // The baseline sits one text size plus 3.5dp below the top, which places the 12dp text
        // inside the 24dp-high background.
        canvas.drawText(text, dip2px, mPaint.getTextSize() + ScreenUtil.dip2px(3.5f), mPaint);
    }


    public int getHeight() {
        if (rect != null) {
            return rect.top;
        }
        return 0;
    }

    public int getWidth() {
        if (rect != null) {
            return rect.right;
        }
        return 0;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }
}
