package com.baidu.ubc.impl.inner;

public final class R {
    private R() {}
}
