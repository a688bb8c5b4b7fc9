/*
 * Stand-in for the sailor browser-kernel SDK.
 */
package com.baidu.browser.sailor;

import java.util.ArrayList;
import java.util.List;

/**
 * A copy of a web view's history: its entries and the index of the current one.
 */
public class BdSailorWebBackForwardList {
    private final List<BdSailorWebHistoryItem> mItems = new ArrayList<>();
    private int mCurrentIndex = -1;

    public int getSize() {
        return mItems.size();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public BdSailorWebHistoryItem getItemAtIndex(int index) {
        return mItems.get(index);
    }
}
