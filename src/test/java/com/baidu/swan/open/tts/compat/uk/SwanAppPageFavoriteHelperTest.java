package com.baidu.swan.open.tts.compat.uk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.runtime.SwanApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwanAppPageFavoriteHelperTest {

    private static SwanAppParam page(final String path, final String query) {
        return new SwanAppParam() {
            @Override
            public String getPage() {
                return path;
            }

            @Override
            public String getParams() {
                return query;
            }
        };
    }

    @Test
    public void keyIgnoresParamOrderAndCallbackParams() {
        SwanApp app = new SwanApp();
        String key = SwanAppPageFavoriteHelper.buildUKey(app, page("pages/detail", "b=2&a=1&callback=cb9"));

        assertTrue(key.startsWith(SwanAppPageFavoriteHelper.UKEY_BASE));
        assertEquals(key, SwanAppPageFavoriteHelper.buildUKey(app, page("pages/detail", "a=1&_baiduboxapp=x&b=2")));
        assertNotEquals(key, SwanAppPageFavoriteHelper.buildUKey(app, page("pages/detail", "a=1&b=3")));
    }

    @Test
    public void keyCarriedInQueryIsUsedDecoded() {
        String key = SwanAppPageFavoriteHelper.buildUKey(new SwanApp(),
                page("pages/detail", "a=1&_fav_ukey=my%2Fkey"));

        assertEquals("my/key", key);
    }
}
