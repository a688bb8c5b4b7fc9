package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchButtonTest {

    private SwitchButton switchButton;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        switchButton = new SwitchButton(activity);
        switchButton.setOnTouchClickListener(() -> events.add("touch:" + switchButton.isChecked()));
        switchButton.setOnCheckedChangeListener((view, isChecked) -> events.add("checked:" + isChecked));
    }

    @Test
    public void tapReportsTheOldStateThenToggles() {
        switchButton.performClick();
        assertTrue(switchButton.isChecked());
        assertEquals(List.of("touch:false", "checked:true"), events);
    }

    @Test
    public void outControlledOrDisabledSwitchKeepsItsStateOnTap() {
        switchButton.setOnlyOutControl(true);
        switchButton.performClick();
        assertFalse(switchButton.isChecked());

        switchButton.setOnlyOutControl(false);
        switchButton.setSwitchEnable(false);
        switchButton.performClick();
        assertFalse(switchButton.isChecked());
        assertEquals(List.of("touch:false", "touch:false"), events);

        // Only the owner changes it, and the change is still reported.
        switchButton.setChecked(true);
        assertEquals("checked:true", events.get(2));
    }
}
