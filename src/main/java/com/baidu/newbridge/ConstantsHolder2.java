/*
 * Empty final class with no members, holding no constants or state.
 */
package com.baidu.newbridge;

public final class ConstantsHolder2 {
}
