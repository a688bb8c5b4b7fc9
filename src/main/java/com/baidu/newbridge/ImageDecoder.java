/*
 * Contract for turning either a ByteBuffer, or a long and an int, into an AnimatedImage.
 */
package com.baidu.newbridge;

import java.nio.ByteBuffer;

public interface ImageDecoder {
    AnimatedImage decodeBuffer(ByteBuffer byteBuffer, ImageRequestConfigBuilder imageRequestConfigBuilder);

    AnimatedImage decodeFrame(long j, int i, ImageRequestConfigBuilder imageRequestConfigBuilder);
}
