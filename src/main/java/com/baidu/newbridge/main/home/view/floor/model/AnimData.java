/*
 * Holds the mutable state of one animation: a flag, start and end values, two indexes, a vertical
 * offset and a float progress. Every field is public and also has a getter and setter, so writes
 * through either path change the same value.
 */
package com.baidu.newbridge.main.home.view.floor.model;

public class AnimData {


    /**
     * 标记
     */
    public boolean isAnim;
    /**
     * 起始位置
     */
    public int start;
    /**
     * End value paired with start; like start, it is a plain int with no check on range or order.
     */
    public int end;
    public int index;
    public int finallyIndex;
    public int dy;
    /**
     * Progress is a float; nothing here limits its range or ties it to start, end or dy.
     */
    public float animProgress;

    public boolean isAnim() {
        return isAnim;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getFinallyIndex() {
        return finallyIndex;
    }

    public void setFinallyIndex(int finallyIndex) {
        this.finallyIndex = finallyIndex;
    }

    public int getDy() {
        return dy;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public float getAnimProgress() {
        return animProgress;
    }

    public void setAnimProgress(float animProgress) {
        this.animProgress = animProgress;
    }
}
