/*
 * Holds a single event model, which stays null until setModel is called.
 */
package com.baidu.newbridge.utils.tracking.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class UbcEvent implements KeepAttr {

    public UbcEventModel model;


    public final UbcEventModel getModel() {
        return this.model;
    }


    public final void setModel(final UbcEventModel ubcEventModel) {
        this.model = ubcEventModel;
    }
}
