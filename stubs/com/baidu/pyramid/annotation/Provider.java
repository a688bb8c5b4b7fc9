/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.annotation;

public interface Provider {
    Object get();
}
