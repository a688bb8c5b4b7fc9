package com.baidu.newbridge;

import android.graphics.PointF;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.util.DragPinchListener;

/**
 * Handles drag and pinch gestures on a PDFView and turns pages when a drag ends.
 */
public class PdfDragHandler implements DragPinchListener.c, DragPinchListener.d, DragPinchListener.b {

    /** The pdf view. */
    public PDFView pdfView;
    public DragPinchListener dragPinchListener;
    public float downX, downY;
    public boolean busy;
    public long downTime;
    /** Is current scroll direction swipe vertically or horizontally. */
    public boolean swipeVertical;

    /**
     * Instantiates a new drag handler.
     *
     * @param pdfView the pdf view
     */
    public PdfDragHandler(PDFView pdfView) {
        this.pdfView = pdfView;
        busy = false;
        // Read only once here. Later orientation changes on pdfView are not seen.
        swipeVertical = pdfView.isSwipeVertical();
        dragPinchListener = new DragPinchListener();
        dragPinchListener.f(this);
        dragPinchListener.g(this);
        dragPinchListener.e(this);
        // Replaces any touch listener already set on the view.
        pdfView.setOnTouchListener(dragPinchListener);
    }

    public boolean isZooming() {
        return pdfView.isZooming();
    }

    // Moves the content while zoomed or busy
    @Override
    public void a(float x, float y) {
        // Without zoom, content follows the finger only while busy is set.
        if (isZooming() || busy) {
            pdfView.moveRelativeTo(x, y);
        }
    }

    // Resets the zoom when zoomed
    @Override
    public void b(float x, float y) {
        if (isZooming()) {
            pdfView.resetZoomWithAnimation();
        }
    }

    // Zooms around the pivot, keeping the zoom between 1 and 10
    @Override
    public void c(float dr, PointF pivot) {
        // Example: zoom 4 and dr 3 give 12, which is above 10, so dr becomes 2.5 and the zoom
        // lands at exactly 10.
        float targetZoom = pdfView.getZoom() * dr;
        if (targetZoom < 1) {
            dr = 1 / pdfView.getZoom();
        } else if (targetZoom > 10) {
            dr = 10 / pdfView.getZoom();
        }

        pdfView.zoomCenteredRelativeTo(dr, pivot);
    }


    // End of a drag: turns the page or reloads pages when zoomed
    @Override
    public void d(float x, float y) {
        if (!isZooming()) {
            if (busy) {
                // Distance moved since the drag started
                float delta = swipeVertical ? y - downY : x - downX;
                long duration = System.currentTimeMillis() - downTime;

                // Sign of the direction (-1 or 1)
                int direction = delta > 0 ? -1 : 1;
                // Either a fast swipe or a drag past half a page turns the page. Otherwise the
                // view snaps back to the current page.
                if (isSwipeFast(delta, duration) || isPastHalfPage(delta)) {
                    pdfView.i(pdfView.getCurrentPage() + direction);
                } else {
                    // Jumps to the current page
                    pdfView.i(pdfView.getCurrentPage());
                }
            }
        } else {
            // While zoomed, the end of a drag loads pages instead of turning them.
            pdfView.loadPages();
        }
    }

    // Start of a drag: remembers where and when it began
    @Override
    public void e(float x, float y) {
        // Uses the same wall clock as d, so their difference is the drag time in ms.
        downTime = System.currentTimeMillis();
        downX = x;
        downY = y;
    }

    public final boolean isSwipeFast(float delta, long duration) {
        // Minimal drag distance for a fast swipe
        int minimal = 50;
        // Maximal duration in ms for a fast swipe
        int maximal = 250;
        // Example: 60 px in 200 ms is fast, while 60 px in 300 ms or 40 px in 100 ms is not.
        return Math.abs(delta) >= minimal && duration <= maximal;
    }

    public final boolean isPastHalfPage(float delta) {
        // Half the page width at the current scale.
        return Math.abs(delta) > Math.abs(pdfView.toCurrentScale(pdfView.getOptimalPageWidth()) / 2);
    }

    /**
     * Sets the busy.
     *
     * @param busy the new busy
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
