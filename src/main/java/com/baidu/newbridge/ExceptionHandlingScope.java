/*
 * Coroutine scope whose handleException passes every exception, together with the current context,
 * to CoroutineErrorReporter and returns true to mark it handled. The caller chooses supervision.
 */
package com.baidu.newbridge;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlingScope extends BaseCoroutine<KotlinUnit> {

    public ExceptionHandlingScope(CoroutineContext parentContext, boolean supervised) {
        super(parentContext, true, supervised);
    }

    @Override
    public boolean handleException(Throwable exception) {
        CoroutineErrorReporter.handleCoroutineException(getContext(), exception);
        return true;
    }
}
