/*
 * Acts as a zero-argument function that yields a new single-thread executor on every call.
 */
package com.baidu.swan.apps.optimization.quotasaver

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object QuotaSaverDebugExecutor : Function0<ExecutorService> {
    override fun invoke(): ExecutorService {
        // Tasks on one returned executor run one at a time, in submission order.
        return Executors.newSingleThreadExecutor()
    }
}
