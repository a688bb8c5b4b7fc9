/*
 * Stand-in for the image-crop library, whose missing classes no registry serves.
 */
package com.baidu.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows an image fitted into the view under a crop overlay, and cuts out what the frame covers.
 * Crop type 1 uses a circle frame; every other type a rectangle.
 */
public class CropLayout extends FrameLayout {
    public static final int CROP_TYPE_CIRCLE = 1;

    private final ImageView imageView;
    private final List<OnCropListener> listeners = new ArrayList<>();
    private CropOverlay overlay;
    private Bitmap bitmap;

    public CropLayout(Context context) {
        this(context, null);
    }

    public CropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOverlay(new CropOverlay(context));
    }

    public void setCropType(int cropType) {
        setOverlay(cropType == CROP_TYPE_CIRCLE ? new CircleCropOverlay(getContext()) : new CropOverlay(getContext()));
    }

    private void setOverlay(CropOverlay newOverlay) {
        if (overlay != null) {
            removeView(overlay);
        }
        overlay = newOverlay;
        overlay.setTargetView(imageView);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the image; one that cannot be read leaves the view empty, and crop then fails.
     */
    public void setUri(Uri uri) {
        bitmap = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Puts the frame over the whole shown image.
     */
    public void resetFrame() {
        post(() -> {
            RectF shown = shownImageRect();
            if (shown != null) {
                overlay.setFrame(shown);
            }
        });
    }

    public void addOnCropListener(OnCropListener listener) {
        listeners.add(listener);
    }

    /**
     * Cuts out the part of the image under the frame, clipped to the image.
     */
    public void crop() {
        RectF frame = overlay.getFrame();
        Matrix toImage = new Matrix();
        if (bitmap == null || frame == null || !imageView.getImageMatrix().invert(toImage)) {
            notifyFailure(new IllegalStateException("nothing to crop"));
            return;
        }
        RectF inImage = new RectF(frame);
        inImage.offset(-imageView.getLeft(), -imageView.getTop());
        toImage.mapRect(inImage);
        int left = Math.max(0, Math.round(inImage.left));
        int top = Math.max(0, Math.round(inImage.top));
        int right = Math.min(bitmap.getWidth(), Math.round(inImage.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(inImage.bottom));
        if (right <= left || bottom <= top) {
            notifyFailure(new IllegalStateException("frame outside the image"));
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        for (OnCropListener listener : new ArrayList<>(listeners)) {
            listener.onSuccess(cropped, left, top, right, bottom);
        }
    }

    private void notifyFailure(Exception e) {
        for (OnCropListener listener : new ArrayList<>(listeners)) {
            listener.onFailure(e);
        }
    }

    private RectF shownImageRect() {
        if (bitmap == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getLeft(), imageView.getTop());
        return rect;
    }
}
