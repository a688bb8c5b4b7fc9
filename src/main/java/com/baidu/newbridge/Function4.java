/*
 * Four-argument function returning R, also typed as a ResultMarker of R.
 */
package com.baidu.newbridge;

public interface Function4<P1, P2, P3, P4, R> extends ResultMarker<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
