/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which no registry serves.
 * No patch is ever loaded here: every $ic field stays null, so each guarded body runs as written.
 */
package com.baidu.titan.sdk.runtime;

/** The state a patched constructor passes between invokeUnInit and invokeInitBody. */
public class InitContext {
    public int flag;
    public Object thisArg;
    public Object[] initArgs;
    public Object[] callArgs;
}
