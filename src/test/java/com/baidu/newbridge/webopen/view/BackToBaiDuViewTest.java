package com.baidu.newbridge.webopen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.baidu.crm.utils.app.ResourcesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The "back" button shown to users who came from another app: it follows the shared state, and a
 * tap marks the session as clicked and opens the link back.
 */
@RunWith(RobolectricTestRunner.class)
public class BackToBaiDuViewTest {

    @Before
    public void initApp() {
        // What the application does at start; the view sizes itself through it.
        ResourcesManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void reset() {
        BackToBaiDuView.Companion.setShow(false);
        BackToBaiDuView.Companion.setClicked(false);
        BackToBaiDuView.Companion.setBackTitle(null);
        BackToBaiDuView.Companion.setBackUrl(null);
    }

    @Test
    public void tapReturnsToTheCallingApp() {
        Application app = RuntimeEnvironment.getApplication();
        BackToBaiDuView.Companion.setShow(true);
        BackToBaiDuView.Companion.setBackTitle("百度");
        BackToBaiDuView.Companion.setBackUrl("baiduboxapp://back");

        BackToBaiDuView view = new BackToBaiDuView(app);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("返回百度", view.getText().toString());

        view.performClick();

        assertTrue(BackToBaiDuView.Companion.isClicked());
        assertFalse(BackToBaiDuView.Companion.isShow());
        assertEquals(View.GONE, view.getVisibility());
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("baiduboxapp://back", opened.getDataString());
    }

    @Test
    public void hiddenWhileNotFromAnotherApp() {
        BackToBaiDuView view = new BackToBaiDuView(RuntimeEnvironment.getApplication());
        assertEquals(View.GONE, view.getVisibility());

        BackToBaiDuView.Companion.setShow(true);
        view.onStart();
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
