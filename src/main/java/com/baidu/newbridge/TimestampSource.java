/*
 * Abstract provider of a long timestamp that subclasses implement.
 */
package com.baidu.newbridge;

public abstract class TimestampSource {
    public abstract long getTimestamp();

    public TimestampSource() {
    }
}
