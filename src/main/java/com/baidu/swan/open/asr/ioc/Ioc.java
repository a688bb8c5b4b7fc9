/*
 * Supplies the speech recognition implementation. Without an injected replacement, impl returns
 * the no-op Default instance.
 */
package com.baidu.swan.open.asr.ioc;

import com.baidu.pyramid.annotation.Inject;

@com.baidu.pyramid.annotation.Autowired
public class Ioc {

    public Ioc() {

    }

    @Inject(
            force = false
    )
    public static ISwanOpenAsr impl() {
        return ISwanOpenAsr.Default.INSTANCE;
    }

}
