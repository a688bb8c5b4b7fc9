/*
 * Holds one boolean telling whether there is new content, with a bean-style getter and setter.
 */
package com.baidu.newbridge.main.home.view.tab2.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HomeTab2HasNewModel implements KeepAttr {

    public boolean hasNew;

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
