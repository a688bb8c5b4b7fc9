/*
 * Holds one shared NamedMarker labelled CLOSED, returned by getClosed.
 */
package com.baidu.newbridge;

public final class ClosedState {
    public static final NamedMarker CLOSED = new NamedMarker("CLOSED");

    public static final NamedMarker getClosed() {
        return CLOSED;
    }
}
