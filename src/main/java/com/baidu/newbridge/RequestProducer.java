/*
 * One-method interface taking a long count; subscribers receive it through setProducer.
 */
package com.baidu.newbridge;

public interface RequestProducer {
    void request(long n);
}
