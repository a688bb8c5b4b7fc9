/*
 * Singleton privacy-event listener that forwards each event's id, string and int unchanged to
 * PrivacyInitializer.reportPrivacyEvent.
 */
package com.baidu.newbridge;

import com.baidu.crm.utils.PrivacyManger;
import com.baidu.newbridge.application.sdk.PrivacyInitializer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PrivacyEventForwarder implements PrivacyManger.OnPrivacyEventListener {
    public static Interceptable $ic;
    /**
     * One shared instance is enough because the listener keeps no per-instance state.
     */
    public static final PrivacyEventForwarder INSTANCE = new PrivacyEventForwarder();
    public transient FieldHolder $fh;

    @Override
    public final void onEvent(String eventId, String str, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048576, this, eventId, str, i) == null) {
            PrivacyInitializer.reportPrivacyEvent(eventId, str, i);
        }
    }
}
