/*
 * Declares a subclass of BaseClass that adds no members.
 */
package com.baidu.newbridge;

public class EmptySubclass extends BaseClass {
}
