/*
 * Stand-in for the Pyramid annotation that registers a bridge scheme description class.
 */
package com.baidu.pyramid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose {@code schemeDescription} describes one bridge call; {@code classify} names
 * the group (e.g. "swan/web") the call belongs to.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Scheme {
    String classify();
}
