package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomAlertDialogTest {

    private Activity activity;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
    }

    private CustomAlertDialog showDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定删除吗？")
                .setPositiveButton("确定", (d, which) -> clicks.add("positive:" + which))
                .setNegativeButton("取消", (d, which) -> clicks.add("negative:" + which))
                .create();
        dialog.show();
        return dialog;
    }

    @Test
    public void builtFromConfigShowsTitleMessageAndBothButtons() {
        CustomAlertDialog dialog = showDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button positive = dialog.findViewById(R.id.positiveButton);
        Button negative = dialog.findViewById(R.id.negativeButton);
        assertEquals("确定", positive.getText().toString());
        assertEquals("取消", negative.getText().toString());
        // Both buttons present: the divider between them is shown.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_line).getVisibility());
    }

    @Test
    public void positiveButtonCallsItsListenerAndDismisses() {
        CustomAlertDialog dialog = showDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals(List.of("positive:" + DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void negativeButtonCallsItsListenerAndDismisses() {
        CustomAlertDialog dialog = showDialog();
        dialog.findViewById(R.id.negativeButton).performClick();
        assertEquals(List.of("negative:" + DialogInterface.BUTTON_NEGATIVE), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void positiveButtonKeepsDialogOpenWhenAskedNotToDismiss() {
        CustomAlertDialog dialog = showDialog();
        dialog.setOnClickPositivieButtonDismiss(false);
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals(1, clicks.size());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dialogClickListenerFiresOnceForATapOnThePanel() {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定删除吗？")
                .create();
        dialog.setDialogClickListener(v -> clicks.add("dialog"));
        dialog.show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Rect title = new Rect();
        assertTrue(dialog.findViewById(R.id.title).getGlobalVisibleRect(title));
        long now = SystemClock.uptimeMillis();
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, title.centerX(), title.centerY(), 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, title.centerX(), title.centerY(), 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("dialog"), clicks);
    }
}
