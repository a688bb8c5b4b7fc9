/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.baidu.newbridge;

public interface EmptyMarker {
}
