/*
 * Declares an empty generic abstract base type with no members.
 */
package com.baidu.newbridge.baidupush.adapter;

public abstract class BasePush<T> {
}
