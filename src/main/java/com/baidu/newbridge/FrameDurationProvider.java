/*
 * Per-index frame lookup: a duration and a FrameInfo for each frame.
 */
package com.baidu.newbridge;

public interface FrameDurationProvider {
    int getFrameDuration(int i);

    FrameInfo getFrameInfo(int i);
}
