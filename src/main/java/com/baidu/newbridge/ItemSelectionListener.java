/*
 * Callback pair fired when a list item at a given position becomes selected or deselected.
 */
package com.baidu.newbridge;

public interface ItemSelectionListener {
    void onItemSelected(ListItem item, int position);

    void onItemDeselected(ListItem item, int position);
}
