/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.annotation.component;

public @interface Component {
}
