/*
 * Builds the page container for a delegate fragment: EMBED gives a SwanAppEmbedPage, while
 * FRAGMENT and any other value give a SwanFragmentPage.
 */
package com.baidu.swan.apps.embed.page;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanFragmentPage;

public class SwanAppPageFactory {
    public static ISwanPageContainer buildPageContainer(@NonNull SwanAppBaseFragment delegation , PageContainerType type) {
        // A null type throws NullPointerException here, since switching on an enum dereferences
        // it.
        switch (type) {
            case FRAGMENT:
                return new SwanFragmentPage(delegation);
            case EMBED:
                return new SwanAppEmbedPage(delegation);
            default:
                return new SwanFragmentPage(delegation);
        }

    }
}
