/*
 * Final class with no members, carrying no state or behavior at all.
 */
package com.baidu.newbridge;

public final class Placeholder {
}
