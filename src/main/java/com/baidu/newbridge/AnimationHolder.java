/*
 * Marker interface that adds nothing to AnnotationHolder; implementing it also implies
 * AnnotationHolder.
 */
package com.baidu.newbridge;

public interface AnimationHolder extends AnnotationHolder {
}
