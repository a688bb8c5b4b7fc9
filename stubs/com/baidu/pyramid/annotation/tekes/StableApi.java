/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.annotation.tekes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an API that stays stable across releases.
 */
@Retention(RetentionPolicy.CLASS)
public @interface StableApi {
}
