/*
 * Stand-in for the map SDK's HTTP wrapper annotation: names the request/response parameter a bean field
 * stands for.
 */
package com.baidu.mapapi.http.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Properties {
    String name();

    String desc() default "";
}
