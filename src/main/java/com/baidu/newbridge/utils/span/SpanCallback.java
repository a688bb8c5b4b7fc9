/*
 * Empty interface with no methods.
 */
package com.baidu.newbridge.utils.span;

public interface SpanCallback {

}
