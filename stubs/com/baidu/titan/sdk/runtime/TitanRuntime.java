/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which no registry serves.
 * No patch is ever loaded here: every $ic field stays null, so each guarded body runs as written.
 */
package com.baidu.titan.sdk.runtime;

public final class TitanRuntime {
    private TitanRuntime() {
    }

    public static InitContext newInitContext() {
        return new InitContext();
    }
}
