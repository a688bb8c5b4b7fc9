/*
 * ImageView whose measured height follows the drawable's aspect ratio. The width is taken from the
 * width spec.
 */
package com.baidu.crm.customui.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 图片根据宽度自动调整高度
 */
public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Only used when the drawable reports positive intrinsic sizes; colour drawables and no
        // drawable fall back to normal measuring. Example: spec width 1080 and a 400×300 drawable
        // give h = ceil(1080 × 300 / 400) = 810.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0){
            // 宽度一般是填充屏幕的，这里用宽度的计算方式
            int w = View.MeasureSpec.getSize(widthMeasureSpec);
            // 根据图片的宽高比来计算出Image的高度, 再向上取整
            int h = (int) (Math.ceil(w * (float)d.getIntrinsicHeight() / d.getIntrinsicWidth()));
            // The spec size is used whatever the mode, so the height spec is ignored entirely on
            // this path.
            setMeasuredDimension(w, h);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
