/*
 * Declares an empty final class that defines no fields or methods.
 */
package com.baidu.newbridge;

public final class NewbridgeConstants {
}
