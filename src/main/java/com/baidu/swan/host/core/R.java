package com.baidu.swan.host.core;

public final class R {
    private R() {
    }
}
