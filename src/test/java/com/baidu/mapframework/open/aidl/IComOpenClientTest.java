package com.baidu.mapframework.open.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IComOpenClientTest {

    @Test
    public void stubAnswersProxyCallsAndLocalLookup() throws Exception {
        IComOpenClient.IComOpenClientStub stub = new IComOpenClient.IComOpenClientStub() {
            @Override
            public String sendRequest(String json) {
                return "got " + json;
            }

            @Override
            public boolean dispatchCommand(String action, String module, Bundle params) {
                return "open".equals(action) && "map".equals(module) && params.getInt("zoom") == 5;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        IComOpenClient proxy = new IComOpenClient.IComOpenClientStub.IComOpenClientProxy(stub);
        Bundle params = new Bundle();
        params.putInt("zoom", 5);

        assertEquals("got {}", proxy.sendRequest("{}"));
        assertTrue(proxy.dispatchCommand("open", "map", params));
        assertSame(stub, IComOpenClient.IComOpenClientStub.asInterface(stub));
    }
}
