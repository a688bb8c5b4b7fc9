/*
 * Wraps a single SensorEventModel behind a getter and setter; the field stays null until setModel
 * is called.
 */
package com.baidu.newbridge.utils.tracking.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 神策
 */
public final class SensorEvent implements KeepAttr {
    private SensorEventModel model;

    public final SensorEventModel getModel() {
        return model;
    }

    public final void setModel(SensorEventModel model) {
        this.model = model;
    }
}
