/*
 * Scroll and touch hooks with empty defaults; subclasses override only what they need.
 */
package com.baidu.newbridge.view.listview;

public abstract class OnListEventListener {

    public void onScrolling(int postion){}
    public void onScrolling(int postion, int visibleCount){}
    public void onDown(){}
    public void onStop(){}
    public void onScroll(){}
}
