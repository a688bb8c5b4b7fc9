/*
 * Draws frames of an animated image onto a Canvas at a target size and reports frame count,
 * durations, loop count and size. The constructor takes the image from the holder, runs the
 * per-frame durations through the adjuster, clamps the requested rect to target bounds and caches
 * the info for every frame. renderFrame fetches a frame buffer, picks drawScaledFrame or
 * drawFitFrame from the image's b() flag, and disposes the buffer afterwards. Both draw paths
 * render into one reused ARGB bitmap under the instance lock. withBounds returns this or a new
 * renderer that shares the holder and adjuster.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

public class AnimatedImageRenderer implements AnimatedImage3 {
    /**
     * When set, the constructor and each method first hand their call to this interceptor under
     * their own id; a non-null result from it replaces the method's own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public n8 imageHolder;
    /**
     * Per-frame durations in milliseconds, indexed like the frames; getFrameDurationMs and
     * getDurationMs read whatever the array holds after the three adjuster calls in the
     * constructor.
     */
    public int[] frameDurations;
    /**
     * Anchored at 0,0 and no larger than the image on either axis; drives the scaled draw path and
     * the equality test in withBounds.
     */
    public Rect targetBounds;
    /**
     * Reused ARGB_8888 drawing surface, read and replaced only inside synchronized(this) blocks;
     * recreated when a larger frame arrives and released by recycleBitmap.
     */
    public Bitmap cachedBitmap;
    public AnimatedDrawableFrameInfo[] frameInfos;
    /**
     * srcRect and dstRect are scratch rects reset on every scaled draw, so they carry nothing
     * between calls and spare an allocation per frame.
     */
    public Rect srcRect;
    public Rect dstRect;
    public i8 animatedImage;
    public FrameDurationAdjuster durationAdjuster;
    /**
     * Read only by drawFitFrame, where it shrinks frames that exceed the canvas.
     */
    public boolean scaleToCanvas;

    public AnimatedImageRenderer(FrameDurationAdjuster frameDurationAdjuster, n8 imageHolder, Rect rect, boolean scaleToCanvas) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = frameDurationAdjuster;
            args[1] = imageHolder;
            args[2] = rect;
            args[3] = scaleToCanvas;
            // If the interceptor sets flag bit 0, it runs the constructor body itself with thisArg
            // and this method returns early, leaving every field below unset, including srcRect,
            // dstRect and frameInfos.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.srcRect = new Rect();
        this.dstRect = new Rect();
        this.durationAdjuster = frameDurationAdjuster;
        this.imageHolder = imageHolder;
        i8 image = imageHolder.d();
        this.animatedImage = image;
        this.frameDurations = image.g();
        // The same array goes to the adjuster three times, in this order: normalize, check, apply.
        frameDurationAdjuster.normalizeDurations(this.frameDurations);
        frameDurationAdjuster.checkDurations(this.frameDurations);
        frameDurationAdjuster.applyDurations(this.frameDurations);
        // Bounds depend on the image size, so they can only be computed once animatedImage is set.
        this.targetBounds = computeTargetBounds(this.animatedImage, rect);
        this.scaleToCanvas = scaleToCanvas;
        // Info for every frame is fetched up front so getFrameInfo is a plain array read; a frame
        // count of zero leaves an empty array.
        this.frameInfos = new AnimatedDrawableFrameInfo[this.animatedImage.getFrameCount()];
        for (int i = 0; i < this.animatedImage.getFrameCount(); i++) {
            this.frameInfos[i] = this.animatedImage.a(i);
        }
    }

    /**
     * Clamps the requested width and height to the image size and anchors the result at 0,0; the
     * rect's left and top are ignored, and a null rect means the full image. Example: a 200x50
     * rect over a 100x100 image gives (0,0,100,50).
     */
    public static Rect computeTargetBounds(i8 animatedImage, Rect rect) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, animatedImage, rect);
            if (result != null) {
                return (Rect) result.objValue;
            }
        }
        return rect == null ? new Rect(0, 0, animatedImage.getWidth(), animatedImage.getHeight()) : new Rect(0, 0, Math.min(rect.width(), animatedImage.getWidth()), Math.min(rect.height(), animatedImage.getHeight()));
    }

    @Override
    public AnimatedDrawableFrameInfo getFrameInfo(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048576, this, i);
            if (result != null) {
                return (AnimatedDrawableFrameInfo) result.objValue;
            }
        }
        // An index outside 0 to frameCount-1 throws ArrayIndexOutOfBoundsException.
        return this.frameInfos[i];
    }

    @Override
    public void renderFrame(int i, Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, canvas) == null) {
            // Disposed in the finally block so the buffer is released even when drawing throws.
            FrameBuffer frame = this.animatedImage.f(i);
            try {
                // b() on the image chooses the path: true goes to drawScaledFrame, false to
                // drawFitFrame.
                if (this.animatedImage.b()) {
                    drawScaledFrame(canvas, frame);
                } else {
                    drawFitFrame(canvas, frame);
                }
            } finally {
                frame.dispose();
            }
        }
    }

    @Override
    public AnimatedImage3 withBounds(Rect rect) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, rect);
            if (result != null) {
                return (AnimatedImage3) result.objValue;
            }
        }
        // Requests that clamp to the same bounds reuse this renderer; otherwise a new one is
        // built, which runs the duration adjuster again and refetches all frame info. Example: on
        // a 100x100 image, rects of 150x150 and 100x100 both clamp to 100x100, so both return
        // this.
        if (computeTargetBounds(this.animatedImage, rect).equals(this.targetBounds)) {
            return this;
        }
        return new AnimatedImageRenderer(this.durationAdjuster, this.imageHolder, rect, this.scaleToCanvas);
    }

    @Override
    public int getFrameDurationMs(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048579, this, i);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.frameDurations[i];
    }

    @Override
    public int getDurationMs() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        int durationMs = 0;
        // Sum of all frame durations; an empty array gives 0, and int addition wraps on overflow.
        for (int frameDurationMs : this.frameDurations) {
            durationMs += frameDurationMs;
        }
        return durationMs;
    }

    @Override
    public int getFrameIndexAt() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Returns the width of targetBounds, which is never wider than the image.
        return this.targetBounds.width();
    }

    @Override
    public n8 getAnimationBackend() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (n8) result.objValue;
            }
        }
        return this.imageHolder;
    }

    @Override
    public int getFrameCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.animatedImage.getFrameCount();
    }

    @Override
    public int getHeight() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.animatedImage.getHeight();
    }

    @Override
    public int getLoopCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.animatedImage.getLoopCount();
    }

    @Override
    public int getWidth() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.animatedImage.getWidth();
    }

    public final void recycleBitmap() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            // Locks the same monitor as the draw paths, so a bitmap is not recycled between
            // rendering and drawing; nulling the field makes a second call do nothing.
            synchronized (this) {
                if (this.cachedBitmap != null) {
                    this.cachedBitmap.recycle();
                    this.cachedBitmap = null;
                }
            }
        }
    }

    /**
     * Keeps the cached bitmap whenever it is at least width by height, even if larger. Example:
     * with a 200x200 bitmap cached, a 100x150 request reuses it, while a 100x250 request recycles
     * it and creates a 100x250 one. Calling recycleBitmap while holding this lock works because
     * Java monitors are reentrant.
     */
    public final Bitmap getOrCreateBitmap(int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeII(1048588, this, width, height);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        Bitmap bitmap;
        synchronized (this) {
            if (this.cachedBitmap != null && (this.cachedBitmap.getWidth() < width || this.cachedBitmap.getHeight() < height)) {
                recycleBitmap();
            }
            if (this.cachedBitmap == null) {
                this.cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            // Clears to transparent so a smaller frame does not show pixels left over from the
            // previous one.
            this.cachedBitmap.eraseColor(0);
            bitmap = this.cachedBitmap;
        }
        return bitmap;
    }

    public final void drawFitFrame(Canvas canvas, FrameBuffer frameBuffer) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048589, this, canvas, frameBuffer) == null) {
            int width;
            int height;
            int offsetX;
            int offsetY;
            // Shrinks the frame uniformly so it fits the canvas and never enlarges it. Example: a
            // 400x200 frame on a 200x300 canvas gives minimums 200 and 200, ratios 2.0 and 1.0, so
            // max is 2.0 and the frame draws at 200x100 with its offsets halved.
            if (this.scaleToCanvas) {
                int minWidth = Math.min(frameBuffer.getWidth(), canvas.getWidth());
                int minHeight = Math.min(frameBuffer.getHeight(), canvas.getHeight());
                float max = Math.max((float) frameBuffer.getWidth() / minWidth, (float) frameBuffer.getHeight() / minHeight);
                width = (int) (frameBuffer.getWidth() / max);
                height = (int) (frameBuffer.getHeight() / max);
                offsetX = (int) (frameBuffer.getXOffset() / max);
                offsetY = (int) (frameBuffer.getYOffset() / max);
            } else {
                width = frameBuffer.getWidth();
                height = frameBuffer.getHeight();
                offsetX = frameBuffer.getXOffset();
                offsetY = frameBuffer.getYOffset();
            }
            // Rendering and drawing share one lock so another thread cannot recycle or refill the
            // bitmap between them.
            synchronized (this) {
                Bitmap orCreateBitmap = getOrCreateBitmap(width, height);
                this.cachedBitmap = orCreateBitmap;
                frameBuffer.renderFrame(width, height, orCreateBitmap);
                // save and restore keep the translate from affecting later drawing on this canvas.
                canvas.save();
                canvas.translate(offsetX, offsetY);
                canvas.drawBitmap(this.cachedBitmap, 0.0f, 0.0f, null);
                canvas.restore();
            }
        }
    }

    public final void drawScaledFrame(Canvas canvas, FrameBuffer frameBuffer) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048590, this, canvas, frameBuffer) == null) {
            // Frame size and offset are scaled by target size over full image size; sizes are
            // rounded and offsets truncated. Example: a 200x100 image with 100x100 bounds gives
            // scaleX 0.5 and scaleY 1.0, so a 50x40 frame at (10,20) renders as 25x40 at (5,20).
            double scaleX = (double) this.targetBounds.width() / this.animatedImage.getWidth();
            double scaleY = (double) this.targetBounds.height() / this.animatedImage.getHeight();
            int frameWidth = (int) Math.round(frameBuffer.getWidth() * scaleX);
            int frameHeight = (int) Math.round(frameBuffer.getHeight() * scaleY);
            int offsetX = (int) (frameBuffer.getXOffset() * scaleX);
            int offsetY = (int) (frameBuffer.getYOffset() * scaleY);
            synchronized (this) {
                int width = this.targetBounds.width();
                int height = this.targetBounds.height();
                // The bitmap is sized to the whole target bounds, not the scaled frame; the return
                // value is ignored and the field is read instead.
                getOrCreateBitmap(width, height);
                if (this.cachedBitmap != null) {
                    frameBuffer.renderFrame(frameWidth, frameHeight, this.cachedBitmap);
                }
                this.srcRect.set(0, 0, width, height);
                // Source and destination are the same size, so drawBitmap only shifts the
                // target-sized bitmap by the scaled offset and does not scale it again.
                this.dstRect.set(offsetX, offsetY, width + offsetX, height + offsetY);
                if (this.cachedBitmap != null) {
                    canvas.drawBitmap(this.cachedBitmap, this.srcRect, this.dstRect, null);
                }
            }
        }
    }
}
