/*
 * Declares an empty final class with no fields or methods.
 */
package com.baidu.newbridge;

public final class PlaceholderHolder3 {
}
