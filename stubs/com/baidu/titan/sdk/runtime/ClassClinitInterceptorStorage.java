/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which no registry serves.
 * No patch is ever loaded here: every $ic field stays null, so each guarded body runs as written.
 */
package com.baidu.titan.sdk.runtime;

/** Where a loaded patch would install its class-init hook; stays null here. */
public final class ClassClinitInterceptorStorage {
    public static volatile ClassClinitInterceptable $ic;

    private ClassClinitInterceptorStorage() {
    }
}
