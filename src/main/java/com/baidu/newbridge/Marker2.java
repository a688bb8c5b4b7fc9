/*
 * Empty marker interface with no methods; implementing it adds no obligations.
 */
package com.baidu.newbridge;

public interface Marker2 {
}
