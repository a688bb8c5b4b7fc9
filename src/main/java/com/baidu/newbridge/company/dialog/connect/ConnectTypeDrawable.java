/*
 * Draws one suggested-type chip: 11dp grey text over the bg_connect_dialog_input_item background.
 * The constructor sizes it to the text width plus 20dp and a fixed 26dp height.
 * ConnectDialogTagEdit wraps it in an image span and reads getWidth and getHeight to size that
 * span.
 */
package com.baidu.newbridge.company.dialog.connect;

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

public class ConnectTypeDrawable extends Drawable {

    public Rect rect;
    public String text;
    public TextPaint mPaint;
    public Context mContext;

    public ConnectTypeDrawable(Context context, String text) {
        this.text = text;
        mPaint = new TextPaint();
        mPaint.setTextSize(ScreenUtil.dip2px(context, 11.0f));
        mPaint.setColor(Color.parseColor("#FF666666"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mContext = context;
        // The text is measured with no empty check; only draw skips empty text.
        int width = (int) (mPaint.measureText(text) + ScreenUtil.dip2px(20.0f));
        // As in ConnectInputDrawable, the height sits in rect.top and bottom stays 0.
        rect = new Rect(0, ScreenUtil.dip2px(26.0f), width, 0);
        setBounds(rect);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Drawable drawable = mContext.getDrawable(R.drawable.bg_connect_dialog_input_item);
        drawable.setBounds(getBounds());
        // The bitmap takes the full rect size. drawableToBitmap resets the background's bounds to
        // 0, 0, w, h before painting it.
        Bitmap bitmap = drawableToBitmap(drawable, rect);
        // A 10dp inset is half of the 20dp added to the width, so the text is centred across the
        // chip. At density 2, text measuring 60px gives width 100, with the text from x 20 to 80.
        int textX = ScreenUtil.dip2px(mContext, 10.0f);
        // The background is drawn 7dp down, and the text baseline sits at the text size plus 13dp.
        canvas.drawBitmap(bitmap, 0, ScreenUtil.dip2px(7.0f), mPaint);
        canvas.drawText(text, textX, mPaint.getTextSize() + ScreenUtil.dip2px(13.0f), mPaint);
    }

    private Bitmap drawableToBitmap(Drawable drawable, Rect rect) {
        int w = rect.right - rect.left;
        int h = rect.top - rect.bottom;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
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

}
