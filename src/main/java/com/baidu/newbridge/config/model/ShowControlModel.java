/*
 * Wraps one int flag, opennotice, read to decide whether to show; it is 0 when never set.
 */
package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ShowControlModel implements KeepAttr {
    public int opennotice;

    /**
     * 是否展示
     *
     * @return 展示的值
     */
    public int getOpennotice() {
        return opennotice;
    }

    public void setOpennotice(int opennotice) {
        this.opennotice = opennotice;
    }
}
