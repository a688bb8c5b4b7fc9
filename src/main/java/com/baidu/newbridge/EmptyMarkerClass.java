package com.baidu.newbridge;

/**
 * Empty placeholder class.
 */
public final class EmptyMarkerClass {
}
