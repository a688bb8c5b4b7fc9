/*
 * Wraps one FindTieZiInnerParam in a field named param, with plain get and set accessors and no
 * checks.
 */
package com.baidu.newbridge.main.find.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindTieZiParamLogin implements KeepAttr {

    private FindTieZiInnerParam param;

    public final FindTieZiInnerParam getParam() {
        return this.param;
    }

    public final void setParam(FindTieZiInnerParam findTieZiInnerParam) {
        this.param = findTieZiInnerParam;
    }

}
