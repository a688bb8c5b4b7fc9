/*
 * Predicate over a BitmapPool2, a Config and a width that decides acceptance.
 */
package com.baidu.newbridge;

public interface ItemFilter {
    boolean accept(BitmapPool2 pool, Config config, int width);
}
