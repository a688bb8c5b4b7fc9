/*
 * Resolves a TypeInfo for a given class through its single method.
 */
package com.baidu.newbridge;

public interface ClassLookup {

    TypeInfo resolveForClass(Class<?> classToTransform);
}
