/*
 * Final class with no fields or methods, holding no state.
 */
package com.baidu.newbridge;

public final class EmptyHolder6 {
}
