/*
 * Declares an empty generic final class implementing PlaceholderContract, with no members of its
 * own.
 */
package com.baidu.newbridge;

public final class TypedPlaceholderHolder<T> implements PlaceholderContract {
}
