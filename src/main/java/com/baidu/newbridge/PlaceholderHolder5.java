package com.baidu.newbridge;

/**
 * Empty subclass that adds nothing to BaseHolder2.
 */
public class PlaceholderHolder5 extends BaseHolder2 {
}
