/*
 * Holds the request chain for the configured delay before passing control on. A zero delay
 * continues at once, and any other value posts the continuation to the main looper after that many
 * milliseconds.
 */
package com.baidu.crm.okhttp.interceptor

import android.os.Handler
import android.os.Looper
import com.baidu.crm.library.Procedure
import com.baidu.crm.okhttp.config.OKHttpConfig

class DelayOrPollingInterceptor : Procedure() {

    override fun doProcedure(procedureData: Any?) {
        val config = proData as OKHttpConfig
        val requestConfig = config.requestConfig
        if (requestConfig != null) {
            // Zero means no delay, so the next step runs synchronously on the calling thread.
            if (requestConfig.delayTime == 0L) {
                nextProcedure()
            } else {
                // Continue on the main thread once the delay has passed, clearing it for later passes
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        requestConfig.delayTime = 0L
                        nextProcedure()
                    },
                    requestConfig.delayTime
                )
            }
        }
    }

    override fun procedureFailure(procedureData: Any?) {
        super.procedureFailure(procedureData)
    }
}
