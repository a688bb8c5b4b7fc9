package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.baidu.crm.customui.textview.copy.CopyTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CopyTextViewTest {

    @Test
    public void longPressCopiesItsCopyTextUnlessCopyIsOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        CopyTextView view = new CopyTextView(activity);
        activity.setContentView(view);
        view.setText("示例科技有限公司");
        view.setCopyText(" 91110000000000000X ");

        assertTrue(view.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("91110000000000000X", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view.setOpenCopy(false);
        assertFalse(view.performLongClick());
    }
}
