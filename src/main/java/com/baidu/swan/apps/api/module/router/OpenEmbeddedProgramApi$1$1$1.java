/*
 * Reports the embedded-program launch outcome to the caller's cb through the API's invokeCallback:
 * a failure sends code 1001 with the launcher's message, and a success sends code 0.
 */
package com.baidu.swan.apps.api.module.router;

import com.baidu.swan.apps.api.result.SwanApiResult;

public class OpenEmbeddedProgramApi$1$1$1 implements EmbeddedProgramLaunchUtils.IOpenEmbeddedProgramCallback {
    public final OpenEmbeddedProgramApi$1$1 this$2;

    public OpenEmbeddedProgramApi$1$1$1(OpenEmbeddedProgramApi$1$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onFailed(String errMsg) {
        this.this$2.this$1.this$0.invokeCallback(this.this$2.val$cb, new SwanApiResult(1001, errMsg));
    }

    @Override
    public void onSuccess() {
        this.this$2.this$1.this$0.invokeCallback(this.this$2.val$cb, new SwanApiResult(0));
    }
}
