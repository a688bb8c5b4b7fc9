package com.baidu.crm.utils.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void copiedTextIsReadBackThenMarkedCancelledThenCleared() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(ActivityUtils.getClipboardContentTest(app));

        ActivityUtils.copyTextToSystem(app, "邀请码：AB12");
        ClipBoardData data = ActivityUtils.getClipboardContentTest(app);
        assertEquals("邀请码：AB12", data.getText());

        // The invitation dialogs cancel a code they used: the text stays, labelled CANCEL.
        ActivityUtils.cancelClipboard(app, data.getText());
        data = ActivityUtils.getClipboardContentTest(app);
        assertEquals("CANCEL", data.getLabel());
        assertEquals("邀请码：AB12", data.getText());

        ActivityUtils.clearClipboard(app);
        assertNull(ActivityUtils.getClipboardContentTest(app));
    }
}
