/*
 * Picks a decode path on the router by comparing the image's stored format by identity. Static
 * bitmap, JPEG and animated WebP go to their own router methods, any other known format goes to
 * the generic bitmap path, and UNKNOWN fails. The router builds this decoder with itself, so every
 * call here lands back in the router.
 */
package com.baidu.newbridge;

import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.image.CloseableImage;

// 根据图片格式分发到具体的解码方法
public class FormatDispatchDecoder implements EncodedImageDecoder {
    private final ImageDecoderRouter router;

    public FormatDispatchDecoder(ImageDecoderRouter imageDecoderRouter) {
        router = imageDecoderRouter;
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, FrameInfo qualityInfo, ImageRequestConfigBuilder config) {
        final EncodedImageInput imageFormat = encodedImage.getImageFormat();
        if (imageFormat == ImageFormats.STATIC_BITMAP) {
            return router.decodeStaticBitmap(encodedImage, length, qualityInfo, config);
        } else if (imageFormat == ImageFormats.JPEG) {
            return router.decodeJpeg(encodedImage, length, qualityInfo, config);
        } else if (imageFormat == ImageFormats.ANIMATED_WEBP) {
            return router.decodeAnimatedWebp(encodedImage, length, qualityInfo, config);
        } else if (imageFormat != EncodedImageInput.UNKNOWN) {
            // This path drops length and qualityInfo, and the router supplies full-quality frame
            // info instead.
            return router.decodeBitmap(encodedImage, config);
        } else {
            throw new DecodeException("unknown image format", encodedImage);
        }
    }
}
