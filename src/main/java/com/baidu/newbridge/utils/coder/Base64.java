/*
 * Holds the standard 64-character Base64 alphabet as a char array, in index order.
 */
package com.baidu.newbridge.utils.coder;

/**
 *   Base64编码
 */

public class Base64 {

    private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();
}
