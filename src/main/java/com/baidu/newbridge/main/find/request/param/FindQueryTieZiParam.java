/*
 * Wraps one FindTieZiInnerParam in a field named param, which stays null until setParam is called.
 */
package com.baidu.newbridge.main.find.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindQueryTieZiParam implements KeepAttr {

    private FindTieZiInnerParam param;

    public final FindTieZiInnerParam getParam() {
        return this.param;
    }

    public final void setParam(FindTieZiInnerParam findTieZiInnerParam) {
        this.param = findTieZiInnerParam;
    }

}
