package com.baidu.newbridge;

import androidx.annotation.Nullable;

/**
 * Callers must handle a null result, which the annotation permits.
 */
public interface ContentFactory {
  /**
   * Create the content for the layer. You should return null if there is nothing to draw.
   */
  @Nullable GraphNode createContent(
      LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer);
}
