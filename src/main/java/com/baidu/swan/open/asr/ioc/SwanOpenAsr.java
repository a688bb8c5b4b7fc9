package com.baidu.swan.open.asr.ioc;

import kotlin.jvm.internal.Intrinsics;

public final class SwanOpenAsr extends ISwanOpenAsr.Delegating {

    private SwanOpenAsr() {
        super(checkedImpl());
    }

    // Resolves the injected implementation and rejects a null result before it is delegated to.
    private static ISwanOpenAsr checkedImpl() {
        ISwanOpenAsr asr = com.baidu.swan.open.asr.ioc.Ioc.impl();
        Intrinsics.checkNotNullExpressionValue(asr, "impl()");
        return asr;
    }

    /**
     * The delegate is resolved once, when this class initializes; the private constructor makes
     * this the only instance.
     */
    public static final SwanOpenAsr INSTANCE = new SwanOpenAsr();

}
