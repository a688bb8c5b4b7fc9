/*
 * Final StartPolicy type declaring static minimum and maximum long accessors that take a
 * BoundsProvider.
 */
package com.baidu.newbridge;

public final class BoundsProvider implements StartPolicy{

    public static final long getMaxValue(BoundsProvider provider) {
        throw null;
    }

    public static final long getMinValue(BoundsProvider provider) {
        throw null;
    }
}
