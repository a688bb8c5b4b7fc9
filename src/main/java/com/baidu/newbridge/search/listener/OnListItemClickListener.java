/*
 * Item-click callback whose two methods both default to no-ops, so an implementer overrides either
 * one.
 */
package com.baidu.newbridge.search.listener;

public interface OnListItemClickListener {
     default void onTextSelect(String text){}
     default void onIndexSelect(int index){}
}
