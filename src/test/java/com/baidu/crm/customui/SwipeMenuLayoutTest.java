package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.swipemenu.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuLayoutTest {

    private SwipeMenuLayout layout;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new SwipeMenuLayout(activity);
        layout.addView(new View(activity), new ViewGroup.LayoutParams(300, 100));
        layout.addView(new View(activity), new ViewGroup.LayoutParams(80, 100));
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, 100);
    }

    private void swipe(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void swipingLeftPastHalfTheMenuOpensItAndQuickCloseShutsIt() {
        // The menu sits right of the content.
        assertEquals(300, layout.getChildAt(1).getLeft());

        swipe(250, 150);
        assertTrue(layout.isExpand());
        assertEquals(80, layout.getScrollX());

        layout.quickClose();
        assertFalse(layout.isExpand());
    }

    @Test
    public void shortSwipeSnapsBackAndDisabledSwipeDoesNothing() {
        swipe(250, 210);
        assertFalse(layout.isExpand());

        layout.setSwipeEnable(false);
        swipe(250, 100);
        assertEquals(0, layout.getScrollX());
    }
}
