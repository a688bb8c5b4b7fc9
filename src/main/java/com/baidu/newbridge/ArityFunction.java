/*
 * Extends ResultMarker with one int-valued query, getArity, for implementers to report.
 */
package com.baidu.newbridge;

public interface ArityFunction<R> extends ResultMarker<R> {
    int getArity();
}
