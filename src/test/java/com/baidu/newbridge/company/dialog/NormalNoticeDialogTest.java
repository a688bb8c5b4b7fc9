package com.baidu.newbridge.company.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.app.ResourcesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NormalNoticeDialogTest {

    @Test
    public void paragraphsAreShownOneBlankLineApartSkippingEmptyOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResourcesManager.init(activity);

        CustomAlertDialog dialog = new NormalNoticeDialog().show(activity, "控股企业", "第一段", "", "第二段");

        assertTrue(dialog.isShowing());
        assertEquals("控股企业", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("第一段\n\n第二段", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }
}
