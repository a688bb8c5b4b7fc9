package com.baidu.newbridge;

/**
 * A single-method handler that is given a Consumer and a ProducerContext.
 */
public interface ResponseHandler<T> {
    void handle(Consumer<T> consumer, ProducerContext context);
}
