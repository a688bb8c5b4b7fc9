package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void bottomDialogShowsCustomViewAndCancelRunsListenerThenDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        TextView custom = new TextView(activity);
        custom.setText("分享到");
        int[] cancels = {0};
        DialogConfig config = new DialogConfig();
        config.setContentView(custom);
        config.setShowCancel(true);
        config.setCancelText("关闭");
        config.setCancelListener(v -> cancels[0]++);

        Dialog dialog = DialogUtils.showBottomDialog(activity, config);
        assertTrue(dialog.isShowing());
        assertEquals(custom.getParent(),
                dialog.findViewById(R.id.ba_dialog_view_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.ba_msg).getVisibility());
        TextView cancel = dialog.findViewById(R.id.ba_cancel_btn);
        assertEquals("关闭", cancel.getText().toString());

        cancel.performClick();
        assertEquals(1, cancels[0]);
        assertFalse(dialog.isShowing());
    }
}
