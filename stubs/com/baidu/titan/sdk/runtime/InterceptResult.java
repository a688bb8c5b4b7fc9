/*
 * Stand-in for the Titan hot-fix runtime (com.baidu.titan.sdk.runtime), which no registry serves.
 * No patch is ever loaded here: every $ic field stays null, so each guarded body runs as written.
 */
package com.baidu.titan.sdk.runtime;

/** What a patch returns in place of a method's own body. */
public class InterceptResult {
    public Object objValue;
    public int intValue;
    public boolean booleanValue;
    public long longValue;
    public float floatValue;
    public double doubleValue;
    public char charValue;
    public short shortValue;
    public byte byteValue;
    /** Class-init results: the hook for the class, and flags (bit 0: run invokePostClinit). */
    public Interceptable interceptor;
    public int flags;
}
