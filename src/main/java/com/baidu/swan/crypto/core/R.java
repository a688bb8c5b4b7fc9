package com.baidu.swan.crypto.core;

public final class R {

    private R() {}
}
