/*
 * Stand-in for the sign-in (sapi2) SDK.
 */
package com.baidu.sapi2.result;

public class OneKeyLoginOptResult {
}
