/*
 * Holds LIMIT, computed as 7 squared and cast to int, giving 49.
 */
package com.baidu.newbridge;

public interface IntConstants {
    int LIMIT = (int) Math.pow(7.0, 2.0);
}
