/*
 * Serves the openSidebar call of the Menu module, bound with a whitelist name, by checking the
 * runtime state in a fixed order and returning a SwanApiResult code. It returns 1001 with a
 * message when there is no app or activity, and 1001 with another message outside an agent
 * environment. It returns 1002 when the frame container is in the background. It returns 1001 with
 * a third message when the top page is a SwanAppFragment, and plain 1001 otherwise.
 */
package com.baidu.swan.apps.api.module.ui.sidebar;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;

public final class AgentSideBarApi extends SwanBaseApi {

    public static final String API_OPEN_SIDE_BAR = "openSidebar";
    public static final String WHITE_NAME_OPEN_SIDE_BAR = "swanAPI/openSidebar";

    public static final String TAG = "AgentSideBarApi";

    public static final Companion Companion = new Companion(null);

    public AgentSideBarApi(ISwanApiContext context) {
        super(context);
    }

    @Override
    public String getApiModule() {
        return "Menu";
    }

    @Override
    public String getLogTag() {
        return "AgentSideBarApi";
    }

    @BindApi(module = "Menu", name = API_OPEN_SIDE_BAR, whitelistName = WHITE_NAME_OPEN_SIDE_BAR)
    public final SwanApiResult openSidebar() {
        logInfo("#openSidebar", false);
        Activity activity = Swan.get().getActivity();
        if (Swan.get().getApp() == null || activity == null) {
            return new SwanApiResult(1001, "内部错误");
        }
        if (!SwanAppUtils.isLingJingAgent()) {
            return new SwanApiResult(1001, "当前运行环境不是智能体");
        }
        ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
        // A missing container counts as not in the background, so the checks go on.
        boolean isBackground = swanFrameContainer != null && swanFrameContainer.isBackground();
        if (isBackground) {
            return new SwanApiResult(1002);
        }
        ISwanPageManager swanPageManager = SwanAppController.getInstance().getSwanPageManager();
        // With no page manager the top fragment is null, which fails instanceof and ends in the
        // plain 1001.
        Object topFragment = swanPageManager != null ? swanPageManager.getTopFragment() : null;
        if (topFragment instanceof SwanAppFragment) {
            return new SwanApiResult(1001, "侧边栏已下线");
        }
        return new SwanApiResult(1001);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
