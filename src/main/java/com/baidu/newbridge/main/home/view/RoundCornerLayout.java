package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 自定义圆角图形
 */
public class RoundCornerLayout extends LinearLayout {
    /**
     * 绘制圆角区域路径
     */
    public Path clipPath;
    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 边框颜色
     */
    public int borderColor;
    /**
     * 边框宽度
     */
    public int borderWidth;

    /**
     * 是否使用圆角裁剪布局
     */
    public boolean clipEnabled;
    /**
     * 定义view中考虑了padding后，我们所使用的画布区域 目前没有使用到
     */
    public Region clipRegion;
    /**
     * view的bounds : view的长宽就是它bounds的长宽
     */
    public RectF bounds;

    /**
     * 圆角半径
     */
    private int cornerRadius;
    /**
     * 左上，右上，右下，左下角的x,y的半径
     */
    public float[] radii = new float[8];

    /**
     * 左上角半径
     */
    private int topLeftRadius;
    /**
     * 右上角半径
     */
    private int topRightRadius;
    /**
     * 左下角半径
     */
    private int bottomLeftRadius;
    /**
     * 右下角半径
     */
    private int bottomRightRadius;

    public RoundCornerLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initAttributes(context, attrs);
    }

    /**
     * 设置各个角的圆角半径
     *
     * @param topLeft     左上角半径
     * @param topRight    右上角半径
     * @param bottomLeft  左下角半径
     * @param bottomRight 右下角半径
     */
    public void setCornerRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.set(0, 0, w, h);
        updateClipPath(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //实现drawBorder()中代码说明的，对上面绘制内容形成一个上层，进行绘制操作。
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        updateClipPath(this);
        if (clipEnabled) {
            canvas.save();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * 初始化图形控件的属性
     *
     * @param context
     * @param attrs
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        borderColor = attributes.getColor(6, getResources().getColor(R.color.label_press_true));
        borderWidth = attributes.getDimensionPixelSize(7, ScreenUtil.dip2px(1.0F));
        clipEnabled = attributes.getBoolean(0, true);
        if (cornerRadius == 0) {
            cornerRadius = attributes.getDimensionPixelSize(1, ScreenUtil.dip2px(8.0F));
        }
        int topLeft = attributes.getDimensionPixelSize(4, cornerRadius);
        int topRight = attributes.getDimensionPixelSize(5, cornerRadius);
        int bottomLeft = attributes.getDimensionPixelSize(2, cornerRadius);
        int bottomRight = attributes.getDimensionPixelSize(3, cornerRadius);
        attributes.recycle();

        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;

        //实例化RectF(view的长宽就是它bounds的长宽,所以我们可以通过这个bounds,得到它的长宽)
        bounds = new RectF();
        clipPath = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 更新圆角裁剪区域
     */
    public void updateClipPath(View view) {
        // 更新一下clip回调的范围
        int w = (int) bounds.width();
        int h = (int) bounds.height();

        RectF mClipRect = new RectF();
        mClipRect.left = view.getPaddingLeft();
        mClipRect.top = view.getPaddingTop();
        mClipRect.right = w - view.getPaddingRight();
        mClipRect.bottom = h - view.getPaddingBottom();
        //重置路径
        clipPath.reset();
        //添加圆角区域
        clipPath.addRoundRect(mClipRect, radii, Path.Direction.CW);
        //路径区域限制在矩形范围内
        Region rgn = new Region((int) mClipRect.left, (int) mClipRect.top, (int) mClipRect.right, (int) mClipRect.bottom);
        //更新区域
        clipRegion.setPath(clipPath, rgn);
    }

    /**
     * 画圆角边框
     */
    public void drawBorder(Canvas canvas) {
        //是否绘制边框
        if (borderWidth > 0) {
            //DST_OUT   最终显示的是交集之外，并且是目标图像(Dst)的图像（交集外的本身的画布）
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(borderWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            //绘制出上层的形状
            canvas.drawPath(clipPath, paint);

            //SRC_OVER  最终显示的是合并的图像
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }

        //DST_IN    取两层绘制交集，显示目标图像
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(clipPath, paint);
    }
}
