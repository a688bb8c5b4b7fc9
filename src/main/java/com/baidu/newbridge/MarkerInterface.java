/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.baidu.newbridge;

public interface MarkerInterface {
}
