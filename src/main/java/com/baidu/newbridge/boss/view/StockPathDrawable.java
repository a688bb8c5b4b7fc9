/*
 * Draws a resized arrow bitmap with a percentage label centred above it. The percentage label and
 * the paint are prepared once in the constructor. All positions come from dp values converted
 * through ScreenUtil.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.BitmapUtils;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * @describe:股权穿透路径drawable
 */

public class StockPathDrawable extends Drawable {

    public Context mContext;
    public String mNum;
    public TextPaint mPaint;

    public StockPathDrawable(Context context,float num) {
        super();
        // The number is passed through NumberUtils.cutZero and then gets a "%" suffix.
        mNum = NumberUtils.cutZero(num)+"%";
        mPaint = new TextPaint();
        // The label is drawn as 10dp grey text with anti-aliasing.
        mPaint.setTextSize(ScreenUtil.dip2px(context,10.0F));
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mContext = context;
        // The bounds are 60dp wide, with top set to 30dp and bottom set to 0.
        setBounds(0,ScreenUtil.dip2px(context,30.0F),ScreenUtil.dip2px(context,60.0F),0);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        // The arrow is decoded and scaled to 50x5dp on every draw call.
        Bitmap srcBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_boss_stock_path_arrow);
        Bitmap descBitmap = BitmapUtils.resizeBitmap(srcBitmap,ScreenUtil.dip2px(mContext,50.0F),ScreenUtil.dip2px(mContext,5.0F));
        int descMargin = ScreenUtil.dip2px(mContext,6.0F);
        int marginTop = ScreenUtil.dip2px(mContext,1.0F);
        // The arrow is drawn 6dp from the left edge and 1dp from the top.
        canvas.drawBitmap(descBitmap, descMargin, marginTop, mPaint);
        float textLength = mPaint.measureText(mNum);
        // This centres the text over the arrow: with a bitmap 150px wide and text 30px wide, 75 -
        // 15 = 60, so the text starts at descMargin + 60. Because drawText uses y as the baseline,
        // passing marginTop puts the text above the arrow.
        float measureStart = (descBitmap.getWidth()/2) - (textLength/2);
        canvas.drawText(mNum, descMargin+measureStart, marginTop, mPaint);
        canvas.restore();
    }


    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * setAlpha and setColorFilter do not change anything that is drawn.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }
}
