/*
 * Clears ranges of byte and int arrays by copying from shared 1024-element buffers, which Java
 * initializes to zero, at most 1024 elements per copy.
 */
package com.baidu.newbridge;

/**
 * 预分配的零值缓冲区（各 1024 个元素），
 * 用于分块复制来快速清零数组
 */
public final class ZeroBuffers  {

    /**
     * These arrays are the source of every fill, so the fills write zeros only while no code
     * stores into them.
     */
    public static byte[] zeroBytes = new byte[1024];
    public static int[] zeroInts = new int[1024];

    public static void fillBytes(byte[] into, int from, int end) {
        int curIdx = 0;
        int nCopy;
        // end is used as a count of elements starting at from. For example, from=10 and end=2500
        // copy 1024, 1024, then 452 elements, covering into[10] through into[2509]; an end of zero
        // or less writes nothing.
        while (curIdx < end) {
            nCopy = Math.min(curIdx + 1024, end) - curIdx;
            // System.arraycopy throws if a chunk runs past either array, and any earlier chunks
            // stay cleared.
            System.arraycopy(zeroBytes, 0, into, from + curIdx, nCopy);
            curIdx += nCopy;
        }
    }

    public static void fillInts(int[] into, int from, int end) {
        int curIdx = 0;
        int nCopy;
        while (curIdx < end) {
            nCopy = Math.min(curIdx + 1024, end) - curIdx;
            System.arraycopy(zeroInts, 0, into, from + curIdx, nCopy);
            curIdx += nCopy;
        }
    }

}
