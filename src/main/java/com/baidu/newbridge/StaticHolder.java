/*
 * Final class with no fields or methods; it carries no state or behaviour.
 */
package com.baidu.newbridge;

public final class StaticHolder {
}
