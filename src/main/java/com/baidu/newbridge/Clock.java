/*
 * Declares one now() method returning a long marked @TimeStamp.
 */
package com.baidu.newbridge;

public interface Clock {
    @TimeStamp
    long now();
}
