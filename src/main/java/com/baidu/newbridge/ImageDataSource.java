/*
 * Contract for an image source: decode builds an AnimatedImage2 from the given name, key, text
 * segment and callback. getImageFrom reports where the image came from, and getInputStream opens
 * the raw bytes. All results are declared non-null.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

public interface ImageDataSource {
   @NonNull
   AnimatedImage2 decode(@NonNull String name, @NonNull String key, @NonNull TextSegment textSegment, @NonNull DecodeCallback decodeCallback) throws IOException, NotFoundGifLibraryException;

   @NonNull
   ImageFrom getImageFrom();

   @NonNull
   InputStream getInputStream() throws IOException;
}
