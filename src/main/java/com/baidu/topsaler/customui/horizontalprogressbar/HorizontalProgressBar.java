/*
 * Draws a horizontal progress track whose colored part ends at progressEnd. Above it sit a rounded
 * label box, a small downward triangle under the box, and progressText plus "%" centered in the
 * box. The constructor converts all sizes from dp and sp once and then builds the paints from
 * those sizes, so initDimensions must run before initPaints. onDraw paints the track, the progress
 * line, the box with its triangle and then the text, each layer over the earlier ones.
 */
package com.baidu.topsaler.customui.horizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

public class HorizontalProgressBar extends View {

    private int measuredWidth;
    private int measuredHeight;
    //默认进度条的高
    private int totalHeight;
    //进度条最大值
    private int maxProgress = 1000;

    //paint
    private Paint trackPaint, progressPaint, arrowPaint, textPaint;

    //各个属性
    //进度条的线宽
    private int strokeWidth;
    //进度条当前结束x坐标
    private float progressEnd;
    //进度条动画用时时长
    private int progressDuration = 500;
    //提示框宽、三角指示器大小
    private int arrowWidth, arrowSize;
    //提示框高度，指示器线宽，提示框与进度条的间隔
    private int barHeight, lineWidth, padding;
    //提示框角度值
    private int cornerRadius;

    //进度上显示的值
    private String progressText;

    //字体大小固定为10sp
    private int textSize;

    //三角指示器X坐标
    private float progressX;
    private Path arrowPath = new Path();

    //除去进度外的底部轴的颜色，值为#ECECEC
    private int trackColor;
    //进度条的颜色，值为#55ACEF
    private int progressColor;

    private Rect textBounds =new Rect();

    private RectF progressRect=new RectF();

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressText = "0";
        trackColor = 0xffececec;
        progressColor = 0xff55acef;
        initDimensions();
        initPaints();
    }

    private void initDimensions() {
        strokeWidth = dpToPx(4);
        barHeight = dpToPx(15);
        arrowWidth = dpToPx(30);
        lineWidth = dpToPx(1);
        arrowSize = dpToPx(3);
        cornerRadius = dpToPx(2);
        textSize = spToPx(10);
        padding = dpToPx(8);
        // Height of the whole stack: label box, triangle line, triangle, stroke and gap. With the
        // default sizes that is 15+1+3+4+8 = 31dp, with each part converted and truncated
        // separately.
        totalHeight = barHeight + lineWidth + arrowSize + strokeWidth + padding;
    }

    private void initPaints() {
        trackPaint = createPaint(strokeWidth, trackColor, Paint.Style.STROKE);
        progressPaint = createPaint(strokeWidth, progressColor, Paint.Style.STROKE);
        arrowPaint = createPaint(lineWidth,progressColor,Paint.Style.FILL);
        initTextPaint();
    }

    private void initTextPaint(){
        textPaint =new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    private Paint createPaint(int strokeWidth, int color, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
        // Round caps make each stroked line reach half of strokeWidth past its endpoints, so the
        // track and the progress line have rounded ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(style);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(resolveWidth(widthMode, widthSize), resolveHeight(heightMode, heightSize));
    }

    private int resolveWidth(int modeWidth, int sizeWidth) {
        // Only an exact width is taken. Under AT_MOST or UNSPECIFIED this returns whatever
        // measuredWidth already holds, which is 0 until an exact measure has happened.
        if (modeWidth == MeasureSpec.EXACTLY) measuredWidth = sizeWidth;

        return measuredWidth;
    }

    private int resolveHeight(int modeHeight, int sizeHeight) {
        // Any non-exact height falls back to totalHeight, so wrap_content fits the stack exactly.
        if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) measuredHeight = totalHeight;
        else if (modeHeight == MeasureSpec.EXACTLY) measuredHeight = sizeHeight;

        return measuredHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both lines lie on y = barHeight + padding, below the box and triangle. The track runs to
        // the full width, and the progress line drawn next covers it from the same start up to
        // progressEnd.
        canvas.drawLine(getPaddingLeft(), barHeight + padding, getWidth(), barHeight+padding, trackPaint);
        canvas.drawLine(getPaddingLeft(), barHeight + padding, progressEnd, barHeight+padding, progressPaint);
        drawIndicators(canvas);
        drawProgressText(canvas,progressText);
    }

    private void drawIndicators(Canvas canvas) {
        drawProgressRect(canvas);
        drawArrow(canvas);
    }

    private void drawProgressRect(Canvas canvas){
        // The box spans from the top of the view down to barHeight, with its left edge at
        // progressX and width arrowWidth.
        progressRect.set(progressX,0,progressX+arrowWidth,barHeight);
        canvas.drawRoundRect(progressRect,cornerRadius,cornerRadius,arrowPaint);
    }

    private void drawArrow(Canvas canvas){
        // Triangle centered under the box: its base lies on the box's bottom edge from center -
        // arrowSize to center + arrowSize, and its tip is arrowSize lower. With arrowWidth 60,
        // arrowSize 6, barHeight 30 and progressX 100 the points are (124,30), (130,36) and
        // (136,30).
        arrowPath.moveTo(arrowWidth/2-arrowSize+progressX,barHeight);
        arrowPath.lineTo(arrowWidth/2+progressX,barHeight+arrowSize);
        arrowPath.lineTo(arrowWidth/2+arrowSize+progressX,barHeight);
        canvas.drawPath(arrowPath,arrowPaint);
        // Reset so that the next draw starts from an empty path instead of adding a second
        // triangle.
        arrowPath.reset();
    }

    private void drawProgressText(Canvas canvas,String progress){
        textBounds.left=(int) progressX;
        textBounds.top=0;
        textBounds.right=(int) (progressX+arrowWidth);
        textBounds.bottom=barHeight;
        // 获得字体度量
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // 文字基线的Y坐标，使文字在提示框内垂直居中
        int baseline = (textBounds.bottom + textBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
        // The baseline puts the midpoint of the font's top and bottom at the box's middle. With
        // box bottom 30, metric top -20 and metric bottom 5 it is (30 + 0 - 5 + 20) / 2 = 22, so
        // the glyphs span 2 to 27. Center alignment lets centerX mark the text's middle.
        canvas.drawText(progress+"%",textBounds.centerX(),baseline,textPaint);
    }

    protected int dpToPx(int size) {
        // The float result is truncated, so 1dp at density 1.5 becomes 1px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
    }

    protected int spToPx(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }
}
