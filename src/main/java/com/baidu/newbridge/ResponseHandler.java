/*
 * Single method that receives an image-pipeline Consumer for T together with its ProducerContext.
 */
package com.baidu.newbridge;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerContext;

public interface ResponseHandler<T> {
    void handle(Consumer<T> consumer, ProducerContext context);
}
