package com.baidu.crm.utils.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilTest {

    static class Saved {
        String name;
        int count;
    }

    @Before
    public void setUp() throws Exception {
        ResourcesManager.init(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field field = PreferencesUtil.class.getDeclaredField("preferences");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void valuesRoundTripThroughTheAppsPreferencesFile() {
        PreferencesUtil.putString("KEY_SVIP_TIP", "2026-12-14");
        PreferencesUtil.putBoolean("first", true);
        PreferencesUtil.putInt("count", 3);
        PreferencesUtil.putLong("time", 1234567890123L);
        Saved saved = new Saved();
        saved.name = "Acme";
        saved.count = 2;
        PreferencesUtil.putObject("saved", saved);

        assertEquals("2026-12-14", PreferencesUtil.getString("KEY_SVIP_TIP", ""));
        assertTrue(PreferencesUtil.getBoolean("first", false));
        assertEquals(3, PreferencesUtil.getInt("count", 0));
        assertEquals(1234567890123L, PreferencesUtil.getLong("time", 0L));
        Saved back = PreferencesUtil.getObject("saved", Saved.class);
        assertEquals("Acme", back.name);
        assertEquals(2, back.count);
        // The file is the one named after the package.
        assertEquals("2026-12-14", RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE)
                .getString("KEY_SVIP_TIP", null));
    }

    @Test
    public void missingKeysGiveTheDefaultsAndRemoveForgets() {
        assertEquals("none", PreferencesUtil.getString("nothing", "none"));
        assertNull(PreferencesUtil.getObject("nothing", Saved.class));
        PreferencesUtil.putString("empty", "");
        assertNull(PreferencesUtil.getObject("empty", Saved.class));

        PreferencesUtil.putInt("gone", 1);
        assertTrue(PreferencesUtil.contains("gone"));
        PreferencesUtil.remove("gone");
        assertFalse(PreferencesUtil.contains("gone"));
        assertEquals(-1, PreferencesUtil.getInt("gone", -1));
    }
}
