/*
 * Draws the card scan overlay. On each draw it takes the card framing rectangle from
 * CameraManager, darkens everything outside it, stretches the mask bitmap over it, then schedules
 * a redraw of just that rectangle 100 ms later. setMask lets ScanCardView swap the mask and the
 * exterior colour, then forces a redraw. Points passed to addPossibleResultPoint are kept in a set
 * that every draw empties.
 */
package com.baidu.newbridge.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.newbridge.zxing.camera.CameraManager;
import com.baidu.xin.aiqicha.R;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderCardView extends View implements ResultPointCallback {

  private final Paint paint;
  private Bitmap resultBitmap;
  private Bitmap maskBitmap;
  private int maskColor;

  private final int resultColor;
  private Collection<ResultPoint> possibleResultPoints;

  public ViewfinderCardView(Context context, AttributeSet attrs) {
    super(context, attrs);

    paint = new Paint();
    Resources resources = getResources();
    maskBitmap = BitmapFactory.decodeResource(resources, R.drawable.sapi_bg_scan_card_mask);
    maskColor = resources.getColor(R.color.viewfinder_mask);
    resultColor = resources.getColor(R.color.result_view);
    possibleResultPoints = new HashSet<>(5);
  }

  @Override
  public void onDraw(Canvas canvas) {
    Rect frame = CameraManager.get().getCardFramingRect();
    // Returns before scheduling any redraw, so while there is no frame the view only repaints when
    // something else invalidates it.
    if (frame == null) {
      return;
    }

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // Draw the exterior (i.e. outside the framing rect) darkened
    paint.setColor(resultBitmap != null ? resultColor : maskColor);
    // The four bands stop 8 px inside each frame edge. For a frame of (100, 200, 900, 700), they
    // cover y 0 to 208, then x 0 to 108 and x 892 to the width between y 208 and 692, and finally
    // y 692 to the bottom.
    canvas.drawRect(0, 0, width,frame.top + 8, paint);
    canvas.drawRect(0, frame.top + 8, frame.left + 8, frame.bottom - 8, paint);
    canvas.drawRect(frame.right - 8, frame.top + 8, width,
                    frame.bottom - 8, paint);
    canvas.drawRect(0, frame.bottom - 8, width,
                    height, paint);

    // Locked on the set itself, the same lock addPossibleResultPoint takes.
    synchronized (possibleResultPoints) {
      possibleResultPoints.clear();
    }

    if (resultBitmap != null) {
      // Draw the opaque result bitmap over the scanning rectangle
      paint.setAlpha(255);
      canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
    } else {
      // Draw the mask into the framing rect and request another update of that area only
      canvas.drawBitmap(maskBitmap, new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()), frame, null);
      postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
    }
  }

  @Override
  public void addPossibleResultPoint(ResultPoint point) {
    synchronized (possibleResultPoints) {
      possibleResultPoints.add(point);
    }
  }

  /**
   * Dropping the result bitmap brings back the mask and the 100 ms redraw cycle on the next draw.
   */
  public void clearResultBitmap() {
    resultBitmap = null;
    invalidate();
  }

  /**
   * Replaces both the image drawn inside the frame and the exterior colour, then redraws.
   */
  public void setMask(Bitmap mask, int maskColor) {
    this.maskBitmap = mask;
    this.maskColor = maskColor;
    invalidate();
  }

}
