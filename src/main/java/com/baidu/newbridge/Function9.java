/*
 * Generic interface over nine parameter types and a result R; it adds nothing to ResultMarker.
 */
package com.baidu.newbridge;

public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends ResultMarker<R> {
}
