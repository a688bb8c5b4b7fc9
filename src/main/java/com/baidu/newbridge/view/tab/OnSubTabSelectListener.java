/*
 * Callback reporting which sub-tab was chosen under which tab.
 */
package com.baidu.newbridge.view.tab;

public interface OnSubTabSelectListener {

    public void onSelect(String tab, String subTab);

}
