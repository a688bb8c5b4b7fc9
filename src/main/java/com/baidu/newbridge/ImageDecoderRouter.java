/*
 * Decodes an encoded image by choosing a decoder in a fixed order: a custom decoder in the request
 * config wins outright, then a per-format entry in decoderMap, then the built-in
 * FormatDispatchDecoder. That fallback calls back into decodeJpeg, decodeAnimatedWebp,
 * decodeStaticBitmap or decodeBitmap, which use the JPEG, animated WebP and bitmap decoders given
 * to the constructor. When the stored format is null or UNKNOWN, it is first detected from the
 * stream and written back onto the image, so the map lookup and the fallback both see the detected
 * value.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.image.CloseableImage;

import java.io.InputStream;
import java.util.Map;

// 按图片格式分发到对应的解码器
public class ImageDecoderRouter implements EncodedImageDecoder {
    /**
     * Built in the field initializer with this router, so it exists before the constructor body
     * assigns the decoders it calls.
     */
    public EncodedImageDecoder fallbackDecoder = new FormatDispatchDecoder(this);
    public EncodedImageDecoder jpegDecoder;
    public EncodedImageDecoder animatedWebpDecoder;
    public BitmapDecoder bitmapCreator;
    public Map<EncodedImageInput, EncodedImageDecoder> decoderMap;

    public ImageDecoderRouter(
            EncodedImageDecoder jpegDecoder,
            EncodedImageDecoder animatedWebpDecoder,
            BitmapDecoder bitmapCreator) {
        // Without a format map, every request that has no custom decoder goes straight to the
        // fallback.
        this(jpegDecoder, animatedWebpDecoder, bitmapCreator, null);
    }

    public ImageDecoderRouter(
            EncodedImageDecoder jpegDecoder,
            EncodedImageDecoder animatedWebpDecoder,
            BitmapDecoder bitmapCreator,
            Map<EncodedImageInput, EncodedImageDecoder> decoderMap) {
        this.jpegDecoder = jpegDecoder;
        this.animatedWebpDecoder = animatedWebpDecoder;
        this.bitmapCreator = bitmapCreator;
        this.decoderMap = decoderMap;
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, FrameInfo qualityInfo, ImageRequestConfigBuilder config) {
        EncodedImageDecoder imageDecoder = config.customDecoder;
        if (imageDecoder != null) {
            // A custom decoder skips format detection, decoderMap and the fallback entirely.
            return imageDecoder.decode(encodedImage, length, qualityInfo, config);
        }

        EncodedImageInput imageFormat = encodedImage.getImageFormat();
        if (imageFormat == null || imageFormat == EncodedImageInput.UNKNOWN) {
            InputStream inputStream = encodedImage.getInputStream();
            if (inputStream != null) {
                // Detection runs only when a stream is available; with no stream the format stays
                // null or UNKNOWN.
                imageFormat = ImageFormatDetector.detectFormat(inputStream);
                // Stored back because FormatDispatchDecoder rereads the format from the image
                // rather than receiving it.
                encodedImage.setImageFormat(imageFormat);
            }
        }

        if (decoderMap != null) {
            // A map entry for the format overrides the built-in dispatch for that format; a
            // missing entry falls through to the fallback.
            imageDecoder = decoderMap.get(imageFormat);
            if (imageDecoder != null) {
                return imageDecoder.decode(encodedImage, length, qualityInfo, config);
            }
        }

        return fallbackDecoder.decode(encodedImage, length, qualityInfo, config);
    }

    public CloseableImage decodeAnimatedWebp(final EncodedImage encodedImage, final int length, FrameInfo qualityInfo, ImageRequestConfigBuilder config) {
        if (animatedWebpDecoder == null) {
            // Fails instead of falling back when no animated WebP decoder was supplied.
            throw new DecodeException("Animated WebP support not set up!", encodedImage);
        }

        return animatedWebpDecoder.decode(encodedImage, length, qualityInfo, config);
    }

    public CloseableImage decodeJpeg(final EncodedImage encodedImage, final int length, FrameInfo qualityInfo, ImageRequestConfigBuilder config) {
        // A width or height of -1 rejects the JPEG before any decoder runs.
        if (encodedImage.getWidth() == -1 || encodedImage.getHeight() == -1) {
            throw new DecodeException("image width or height is incorrect", encodedImage);
        }
        // forceStatic or a missing JPEG decoder sends the image through the static bitmap path.
        if (!config.forceStatic && jpegDecoder != null) {
            return jpegDecoder.decode(encodedImage, length, qualityInfo, config);
        } else {
            return decodeStaticBitmap(encodedImage, length, qualityInfo, config);
        }
    }

    public StaticBitmapImage decodeStaticBitmap(final EncodedImage encodedImage, final int length, FrameInfo qualityInfo, ImageRequestConfigBuilder config) {
        // Passes length through to the bitmap decoder, unlike decodeBitmap, which uses the plain
        // decode call.
        final CloseableReference<Bitmap> bitmapReference = bitmapCreator.decodeWithLength(encodedImage, config.bitmapConfig, null, length, config.colorSpace);
        try {
            BitmapAlphaHelper.postprocessBitmap(config.transformation, bitmapReference);
            final StaticBitmapImage closeableStaticBitmap = new StaticBitmapImage(bitmapReference, qualityInfo, encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
            // Both static paths tag the result as not rounded.
            closeableStaticBitmap.putExtra("is_rounded", false);
            return closeableStaticBitmap;
        } finally {
            // Closes this method's own reference whether postprocessing and wrapping succeed or
            // throw, so the method keeps no hold on the bitmap after it returns.
            bitmapReference.close();
        }
    }

    public StaticBitmapImage decodeBitmap(final EncodedImage encodedImage, ImageRequestConfigBuilder imageRequestConfigBuilder) {
        final CloseableReference<Bitmap> bitmapReference = bitmapCreator.decode(encodedImage, imageRequestConfigBuilder.bitmapConfig, null, imageRequestConfigBuilder.colorSpace);
        try {
            BitmapAlphaHelper.postprocessBitmap(imageRequestConfigBuilder.transformation, bitmapReference);
            // Frame info here is always DefaultFrameInfo.FULL, whatever quality the caller had.
            final StaticBitmapImage closeableStaticBitmap = new StaticBitmapImage(bitmapReference, DefaultFrameInfo.FULL, encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
            closeableStaticBitmap.putExtra("is_rounded", false);
            return closeableStaticBitmap;
        } finally {
            bitmapReference.close();
        }
    }
}
