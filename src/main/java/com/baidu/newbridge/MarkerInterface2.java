/*
 * Declares no methods, so implementing types gain no behaviour from it.
 */
package com.baidu.newbridge;

public interface MarkerInterface2 {
}
