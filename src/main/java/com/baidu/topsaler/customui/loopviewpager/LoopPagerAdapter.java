/*
 * Pager adapter that also reports a real page count of zero or more, which the looping pager uses
 * to map its edge positions.
 */
package com.baidu.topsaler.customui.loopviewpager;

import androidx.annotation.IntRange;
import androidx.viewpager.widget.PagerAdapter;

public abstract class LoopPagerAdapter extends PagerAdapter {
    @IntRange(from = 0)
    public abstract int getRealCount();
}
