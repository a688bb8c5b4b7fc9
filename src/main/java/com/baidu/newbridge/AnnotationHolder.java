/*
 * Declares one accessor that returns a list of Annotation objects.
 */
package com.baidu.newbridge;

import java.lang.annotation.Annotation;
import java.util.List;

public interface AnnotationHolder {
    List<Annotation> getAnnotations();
}
