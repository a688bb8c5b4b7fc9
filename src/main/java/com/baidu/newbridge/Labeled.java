/*
 * Interface that adds a string tag accessor to types that are also EmptyMarker and
 * AnnotationHolder.
 */
package com.baidu.newbridge;

public interface Labeled<T> extends EmptyMarker, AnnotationHolder {
    String getTag();
}
