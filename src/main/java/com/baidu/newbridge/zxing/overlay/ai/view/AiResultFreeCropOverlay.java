/*
 * Draws a crop frame over a target view as a rounded rectangle with a one-pixel rule-of-thirds
 * grid and thick white corner and mid-edge handles, and lets the user resize the frame by those
 * handles or move it by its body. drawCrop caches the frame origin in left and top. drawBorder
 * then uses that origin to lay out four corner boxes, stroke the handles and rebuild the eight
 * touch areas. dispatchTouchEvent hit-tests those areas on ACTION_DOWN and feeds each ACTION_MOVE
 * delta to resetFrame, which edits the frame in place through the four clamping change methods.
 * After release it posts a delayed message, and FinishHandler then reports onFinish to the
 * listener.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.baidu.crop.CropOverlay;

/**
 * Edits the RectF returned by getFrame() in place rather than replacing it, then calls
 * notifyRectfChange and invalidate so the next draw pass picks up the new edges.
 */
public class AiResultFreeCropOverlay extends CropOverlay {
    public Paint mWidePaint;
    public Paint mLinePaint;
    /**
     * Origin of the frame as cached by the last drawCrop; it stays -1 until then. drawBorder and
     * drawLine read these fields instead of the frame, so drawCrop must run before drawBorder in a
     * draw pass for the handles to line up.
     */
    public float left = -1;
    public float top = -1;
    /**
     * Half-length of each mid-edge handle and the extra reach of corner arms and touch areas.
     */
    public int wideLine;
    /**
     * Half the side of each square corner box; a corner arm runs radius + wideLine from the frame
     * corner.
     */
    public float radius;

    /**
     * Lower bound on frame width and height kept by the change methods; it is applied after the
     * image-edge clamp, so it wins when the two conflict.
     */
    public float mMinWidth;
    public float mMinHeight;

    /**
     * Hit areas for the eight handles, rebuilt by setTouchRectF on each drawBorder. Until the
     * first draw they are empty, and RectF.contains returns false for empty rects, so nothing can
     * be grabbed yet.
     */
    public RectF mTouchTL;     //TopLeft
    public RectF mTouchTR;     //TopRight
    public RectF mTouchBL;     //BottomLeft
    public RectF mTouchBR;     //BottomRight
    public RectF mTouchT;      //Top
    public RectF mTouchR;      //Right
    public RectF mTouchB;      //Bottom
    public RectF mTouchL;      //Left

    /**
     * Last pointer position, advanced on every ACTION_MOVE so each delta is relative to the
     * previous event, not to the initial press.
     */
    public float mDownX;
    public float mDownY;
    /**
     * Area grabbed by the current gesture, compared by identity in resetFrame; null when no drag
     * is active.
     */
    public RectF mTouchRectF;
    /**
     * Bounds of the target view in its parent's coordinates, captured on each grab; the change
     * methods clamp the frame to these bounds and to the overlay's own size.
     */
    public Rect mImageRect;

    /**
     * Built with the no-argument Handler constructor during field initialisation, so messages run
     * on the looper of the thread that constructs the overlay.
     */
    public Handler handler = new FinishHandler(this);

    /**
     * Any message posted here reports the end of an edit. dispatchTouchEvent posts message 0 with
     * a 1500 ms delay after release and removes it when a new drag starts, so onFinish fires only
     * once the frame has been left alone that long.
     */
    private static class FinishHandler extends Handler {

        private final AiResultFreeCropOverlay overlay;

        FinishHandler(AiResultFreeCropOverlay overlay) {
            this.overlay = overlay;
        }


        @Override
        public void handleMessage(@NonNull Message msg) {
            // With no listener the message is dropped; onFinish always receives null.
            if (overlay.onAiCropListener != null) {
                overlay.onAiCropListener.onFinish(null);
            }
        }
    }

    /**
     * Returns whatever getFrame() returns without copying it.
     */
    public RectF getFreeRectF(){
        return getFrame();
    }

    public OnAiCropListener onAiCropListener;

    public OnAiCropListener getOnAiCropListener() {
        return onAiCropListener;
    }

    public void setOnAiCropListener(OnAiCropListener onAiCropListener) {
        this.onAiCropListener = onAiCropListener;
    }

    public AiResultFreeCropOverlay(Context context) {
        super(context);
    }

    public AiResultFreeCropOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiResultFreeCropOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        mWidePaint = new Paint();
        mWidePaint.setColor(Color.WHITE);
        mWidePaint.setStrokeWidth(dip2px(3));
        mWidePaint.setAntiAlias(true);
        mWidePaint.setStyle(Paint.Style.STROKE);

        mLinePaint = new Paint();
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        // 拖拽点尺寸及框体最小宽高. 样式相关
        radius = dip2px(7);
        wideLine = dip2px(15);
        mMinWidth = dip2px(65);
        mMinHeight = dip2px(65);
        // 初始化每次拖拽的区域. 样式相关
        mTouchTL = new RectF();
        mTouchTR = new RectF();
        mTouchBL = new RectF();
        mTouchBR = new RectF();
        mTouchT = new RectF();
        mTouchR = new RectF();
        mTouchB = new RectF();
        mTouchL = new RectF();
        mImageRect = new Rect();
    }

    /**
     * 转换框体
     *
     * @param xOffset x轴偏移量
     * @return 实际偏移量
     */
    private float changeLeft(RectF rectF, float xOffset) {
        // Moves the left edge, clamps it to no less than max(image left, 0), then forces the width
        // to at least mMinWidth, and returns how far the edge really moved. Example with mMinWidth
        // 130: left 100, right 200, xOffset +50 gives left 150 and width 50, so left becomes 70
        // and the result is -30. The local left shadows the field, so the cached drawing origin is
        // untouched.
        float left = rectF.left;
        rectF.left += xOffset;
        if (rectF.left < Math.max(mImageRect.left, 0)) {
            rectF.left = Math.max(mImageRect.left, 0);
        }
        if (rectF.right - rectF.left <= mMinWidth) {
            rectF.left = rectF.right - mMinWidth;
        }
        return rectF.left - left;
    }

    /**
     * 转换框体
     *
     * @param xOffset x轴偏移量
     * @return 实际偏移量
     */
    private float changeRight(RectF rectF, float xOffset) {
        // Mirror of changeLeft, capped at min(overlay width, image right). Example: right 300,
        // image right 320, overlay width 400, xOffset +50 gives 350, clamped to 320, result +20.
        float right = rectF.right;
        rectF.right += xOffset;
        if (rectF.right > Math.min(getWidth(), mImageRect.right)) {
            rectF.right = Math.min(getWidth(), mImageRect.right);
        }
        if (rectF.right - rectF.left <= mMinWidth) {
            rectF.right = rectF.left + mMinWidth;
        }
        return rectF.right - right;
    }

    /**
     * 转换框体
     *
     * @param yOffset y轴偏移量
     * @return 实际偏移量
     */
    private float changeTop(RectF rectF, float yOffset) {
        // Same pattern as changeLeft on the vertical axis; the local top shadows the field. The
        // minimum check uses <=, so a height of exactly mMinHeight is rewritten to the same value.
        float top = rectF.top;
        rectF.top += yOffset;
        if (rectF.top < Math.max(mImageRect.top, 0)) {
            rectF.top = Math.max(mImageRect.top, 0);
        }
        if (rectF.bottom - rectF.top <= mMinHeight) {
            rectF.top = rectF.bottom - mMinHeight;
        }
        return rectF.top - top;
    }

    /**
     * 转换框体
     *
     * @param yOffset y轴偏移量
     * @return 实际偏移量
     */
    private float changeBottom(RectF rectF, float yOffset) {
        // Mirror of changeTop, capped at min(image bottom, overlay height).
        float bottom = rectF.bottom;
        rectF.bottom += yOffset;
        if (rectF.bottom > Math.min(mImageRect.bottom, getHeight())) {
            rectF.bottom = Math.min(mImageRect.bottom, getHeight());
        }
        if (rectF.bottom - rectF.top <= mMinHeight) {
            rectF.bottom = rectF.top + mMinHeight;
        }
        return rectF.bottom - bottom;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() is not masked, so a second finger's pointer-down or pointer-up falls into
        // the default branch and ends the current drag.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Corners are tested before edges and edges before the frame body, so where areas
                // overlap the corner wins.
                mTouchRectF = getTouchRectF(mDownX, mDownY);
                if (mTouchRectF != null) {
                    // Cancels a pending finish report so onFinish does not fire in the middle of a
                    // new edit.
                    handler.removeMessages(0);
                    // Refreshed at each grab, so clamping follows the target view's current
                    // position and size.
                    getTargetView().getHitRect(mImageRect);
                    // Consuming ACTION_DOWN keeps the following MOVE and UP events coming here; a
                    // press outside every area goes to super instead.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Runs even when nothing was grabbed; with mTouchRectF null and a non-null frame,
                // no branch matches and the frame is unchanged.
                resetFrame(dx, dy);
                if (mTouchRectF != null) {
                    handler.removeMessages(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                if (mTouchRectF != null) {
                    // Only a gesture that grabbed something schedules the finish report.
                    handler.sendEmptyMessageDelayed(0, 1500);
                }
                // Cleared on up, cancel or any other event, so later MOVE events without a fresh
                // grab cannot change the frame.
                mTouchRectF = null;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //重新设置位置
    private void resetFrame(float dx, float dy) {
        // Each grabbed area edits only the edges it owns: two for a corner, one for a mid-edge
        // handle. notifyRectfChange runs before invalidate, and the redraw rebuilds handles and
        // touch areas at the new position.
        RectF rectF = getFrame();
        if (mTouchRectF == mTouchTL) {
            changeLeft(rectF, dx);
            changeTop(rectF, dy);
            notifyRectfChange();
            invalidate();
        } else if (mTouchRectF == mTouchTR) {
            changeRight(rectF, dx);
            changeTop(rectF, dy);
            notifyRectfChange();
            invalidate();
        } else if (mTouchRectF == mTouchBL) {
            changeLeft(rectF, dx);
            changeBottom(rectF, dy);
            notifyRectfChange();
            invalidate();
        } else if (mTouchRectF == mTouchBR) {
            changeRight(rectF, dx);
            changeBottom(rectF, dy);
            notifyRectfChange();
            invalidate();
        } else if (mTouchRectF == mTouchT) {
            changeTop(rectF, dy);
            notifyRectfChange();
            invalidate();
        } else if (mTouchRectF == mTouchR) {
            changeRight(rectF, dx);
            notifyRectfChange();
            invalidate();
        } else if (mTouchRectF == mTouchB) {
            changeBottom(rectF, dy);
            notifyRectfChange();
            invalidate();
        } else if (mTouchRectF == mTouchL) {
            changeLeft(rectF, dx);
            notifyRectfChange();
            invalidate();
        } else if (mTouchRectF == rectF) {
            // Moves the leading edge first and applies its actual, clamped offset to the trailing
            // edge, so the width is kept at a boundary. Example: left 100, right 300, image right
            // 320, dx +50 moves right to 320 with offset 20, so left goes to 120 and the width
            // stays 200.
            if (dx >= 0) {
                float offX = changeRight(rectF, dx);
                changeLeft(rectF, offX);
            } else {
                float offX = changeLeft(rectF, dx);
                changeRight(rectF, offX);
            }
            // Same for height: bottom leads when moving down, top when moving up.
            if (dy >= 0) {
                float offY = changeBottom(rectF, dy);
                changeTop(rectF, offY);
            } else {
                float offY = changeTop(rectF, dy);
                changeBottom(rectF, offY);
            }
            notifyRectfChange();
            invalidate();
        }
        new StringBuilder().append("left=").append(rectF.left)
                .append("---right=").append(rectF.right)
                .append("---top=").append(rectF.top)
                .append("--bottom=").append(rectF.bottom);
    }


    /**
     * 设置宽线的位置
     */
    private void drawWideLine(Canvas canvas, RectF tl, RectF tr, RectF bl, RectF br) {
        // Strokes one Path with mWidePaint. Each side gets a 2 * wideLine segment centred on it,
        // and each corner gets an L whose arms start at box edge minus wideLine plus radius. The
        // top-right arm, for example, starts at tr.left - wideLine + radius, which is tr.right -
        // radius - wideLine because tr is 2 * radius wide.
        Path wideLinePath = new Path();
        // 绘制上边中间
        wideLinePath.moveTo((tl.right + tr.left) / 2 - wideLine, tl.top);
        wideLinePath.lineTo((tl.right + tr.left) / 2 + wideLine, tl.top);

        // 绘制右上角
        wideLinePath.moveTo(tr.left - wideLine + radius, tr.top);
        wideLinePath.lineTo(tr.right, tr.top);
        wideLinePath.lineTo(tr.right, tr.bottom + wideLine - radius);
        wideLinePath.moveTo(tr.right, (tr.bottom + br.top) / 2 - wideLine);
        wideLinePath.lineTo(tr.right, (tr.bottom + br.top) / 2 + wideLine);

        // 绘制右下角
        wideLinePath.moveTo(br.right, br.top - wideLine + radius);
        wideLinePath.lineTo(br.right, br.bottom);
        wideLinePath.lineTo(br.left - wideLine + radius, br.bottom);
        wideLinePath.moveTo((bl.right + br.left) / 2 + wideLine, bl.bottom);
        wideLinePath.lineTo((bl.right + br.left) / 2 - wideLine, bl.bottom);

        // 绘制左下角
        wideLinePath.moveTo(bl.right + wideLine - radius, bl.bottom);
        wideLinePath.lineTo(bl.left, bl.bottom);
        wideLinePath.lineTo(bl.left, bl.top - wideLine + radius);
        wideLinePath.moveTo(bl.left, (bl.top + tl.bottom) / 2 + wideLine);
        wideLinePath.lineTo(bl.left, (bl.top + tl.bottom) / 2 - wideLine);

        // 绘制左上角
        wideLinePath.moveTo(tl.left, tl.bottom - radius + wideLine);
        wideLinePath.lineTo(tl.left, tl.top);
        wideLinePath.lineTo(tl.right + wideLine - radius, tl.top);
        canvas.drawPath(wideLinePath, mWidePaint);
    }

    /**
     * 绘制九宫格台
     */
    private void drawLine(Canvas canvas, float width, float height) {
        // Draws from the cached left and top, not from the frame. The outline plus lines at one
        // and two thirds of width and height form a 3 by 3 grid; a width of 300 puts vertical
        // lines at left + 100 and left + 200.
        Path linePath = new Path();
        // 绘制边框
        linePath.moveTo(left, top);
        linePath.lineTo(left + width, top);
        linePath.lineTo(left + width, top + height);
        linePath.lineTo(left, top + height);
        linePath.lineTo(left, top);
        // 绘制出九宫格边框
        // 先绘制出两条竖线
        linePath.moveTo(left + width / 3, top);
        linePath.lineTo(left + width / 3, top + height);
        linePath.moveTo(left + width * 2 / 3, top);
        linePath.lineTo(left + width * 2 / 3, top + height);
        // 绘制出两条横线
        linePath.moveTo(left + width, top + height / 3);
        linePath.lineTo(left, top + height / 3);
        linePath.moveTo(left + width, top + height * 2 / 3);
        linePath.lineTo(left, top + height * 2 / 3);
        canvas.drawPath(linePath, mLinePaint);
    }


    //设置可触碰的矩形位置
    private void setTouchRectF(RectF tl, RectF tr, RectF bl, RectF br) {
        //计算左上角的可触碰区域
        setRectF(tl.left - wideLine * 2,
                tl.top - wideLine * 2,
                tl.right,
                tl.bottom,
                mTouchTL);
        //计算顶部的可触碰区域
        setRectF((tl.right + tr.left) / 2 - wideLine,
                tl.top - wideLine * 2,
                (tl.right + tr.left) / 2 + wideLine,
                tl.top + wideLine,
                mTouchT);
        //计算右上角的可触碰区域
        setRectF(tr.left,
                tr.top - wideLine * 2,
                tr.right + wideLine * 2,
                tr.bottom,
                mTouchTR);
        //计算右边的可触碰区域
        setRectF(tr.right - wideLine,
                (tr.bottom + br.top) / 2 - wideLine,
                tr.right + wideLine * 2,
                (tr.bottom + br.top) / 2 + wideLine,
                mTouchR);
        //计算右下角的可触碰区域
        setRectF(br.left,
                br.top,
                br.right + wideLine * 2,
                br.bottom + wideLine * 2,
                mTouchBR);
        //计算底部的可触碰区域
        setRectF((bl.right + br.left) / 2 - wideLine,
                bl.bottom - wideLine,
                (bl.right + br.left) / 2 + wideLine,
                bl.bottom + wideLine * 2,
                mTouchB);
        //计算左下角的可触碰区域
        setRectF(bl.left - wideLine * 2,
                bl.top,
                bl.right,
                bl.bottom + wideLine * 2,
                mTouchBL);
        //计算左边的可触碰区域
        setRectF(bl.left - wideLine * 2,
                (bl.top + tl.bottom) / 2 - wideLine,
                bl.right + wideLine,
                (bl.top + tl.bottom) / 2 + wideLine,
                mTouchL);
    }

    //通过四个点坐标获取四点确认的点
    private RectF createRectF(float left, float top, float right, float bottom) {
        return new RectF(left, top, right, bottom);
    }

    // 就地设置矩形的四条边
    private void setRectF(float left, float top, float right, float bottom, RectF rectF) {
        // Writes into the given object instead of allocating, so references held in the mTouch
        // fields and in mTouchRectF stay valid for identity checks.
        rectF.left = left;
        rectF.right = right;
        rectF.top = top;
        rectF.bottom = bottom;
    }


    @Override
    public void drawBorder(Canvas canvas, Paint mPaint) {
        // 得到框体
        RectF rectf = getFrame();
        // With a null frame nothing is drawn and the touch areas keep their previous bounds.
        if (rectf != null) {
            // 获取框体的宽高
            float width = rectf.width();
            float height = rectf.height();
            // 绘制出九宫格线
            drawLine(canvas, width, height);
            //四个点拖动的区域
            //左上角拖拽点的坐标
            RectF tl = createRectF(left, top, left + radius * 2, top + radius * 2);
            //右上角拖拽点的坐标
            RectF tr = createRectF(left + width - radius * 2, top, left + width, top + radius * 2);
            //右下拖拽点坐标
            RectF br = createRectF(tr.left, top + height - radius * 2, tr.right, top + height);
            //左下拖拽点的坐标
            RectF bl = createRectF(left, br.bottom - radius * 2, left + radius * 2, br.bottom);
            // Corner boxes are 2 * radius squares inside the frame corners, built from the cached
            // origin; bl is derived from br and br from tr, so the boxes share columns and rows.
            drawWideLine(canvas, tl, tr, bl, br);
            // The touch areas reach past the frame, so handles can be grabbed from outside it.
            // Corner areas extend 2 * wideLine outward from their boxes. Edge areas reach 2 *
            // wideLine outside; the top, right and bottom ones reach wideLine inside, and the left
            // one reaches to bl.right + wideLine.
            setTouchRectF(tl, tr, bl, br);
        }
    }

    /**
     * Same tests as getTouchRectF without the frame-body fallback, so it is true only on a handle
     * area as laid out by the last drawBorder.
     */
    public boolean isTouchLine(float x, float y) {
        if (mTouchTL.contains(x, y)) {
            return true;
        } else if (mTouchTR.contains(x, y)) {
            return true;
        } else if (mTouchBL.contains(x, y)) {
            return true;
        } else if (mTouchBR.contains(x, y)) {
            return true;
        } else if (mTouchT.contains(x, y)) {
            return true;
        } else if (mTouchR.contains(x, y)) {
            return true;
        } else if (mTouchB.contains(x, y)) {
            return true;
        } else if (mTouchL.contains(x, y)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the stored object rather than a copy, which resetFrame relies on when comparing with
     * ==. Null means the press missed both the handles and the frame body.
     */
    private RectF getTouchRectF(float x, float y) {
        if (mTouchTL.contains(x, y)) {
            return mTouchTL;
        } else if (mTouchTR.contains(x, y)) {
            return mTouchTR;
        } else if (mTouchBL.contains(x, y)) {
            return mTouchBL;
        } else if (mTouchBR.contains(x, y)) {
            return mTouchBR;
        } else if (mTouchT.contains(x, y)) {
            return mTouchT;
        } else if (mTouchR.contains(x, y)) {
            return mTouchR;
        } else if (mTouchB.contains(x, y)) {
            return mTouchB;
        } else if (mTouchL.contains(x, y)) {
            return mTouchL;
        } else if (getFrame().contains(x, y)) {
            return getFrame();
        }
        return null;
    }

    @Override
    public void drawCrop(Canvas canvas, Paint mPaint) {
        RectF rectf = getFrame();
        if (rectf != null) {
            float width = rectf.width();
            float height = rectf.height();
            // drawBorder reads only these cached fields, so updating them here keeps the handles
            // aligned with the frame after a move or resize.
            left = getFrame().left;
            top = getFrame().top;
            // 裁剪框范围
            RectF datrectf = new RectF(left, top, left + width, top + height);
            // 绘制圆角框体
            canvas.drawRoundRect(datrectf, dip2px(7), dip2px(7), mPaint);
        }
    }
}
