/*
 * Supplies the default menu behaviour: it prunes menu entries by item id, answers device and host
 * queries, and leaves most click and notice hooks empty. Every method that checks the static `$ic`
 * hands the call to it first when it is set, and a non-null result it returns is used in place of
 * the code below. The constructor builds `mNeedRemoveList` once from the shortcut and share
 * settings, and `removeMenuItem` later passes it to `removePrivateMenuItems`, which strips
 * matching items from the caller's list in place.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.baidu.swan.apps.menu.SwanAppMenuHelper;
import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.menu.ISwanAppMenuExtension;
import com.baidu.swan.menu.SwanAppMenu;
import com.baidu.swan.menu.SwanAppMenuItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DefaultSwanAppMenuExtension implements ISwanAppMenuExtension {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Item ids to strip from menus. Only the presence of a key matters, because the lookup tests
     * `get(id) != null` and never reads the label.
     */
    public SparseArray<String> mNeedRemoveList;

    public DefaultSwanAppMenuExtension() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When `$ic` sets bit 1 in the flag, it runs the constructor body itself, and this
            // early return skips the list setup below, so `mNeedRemoveList` is not assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Id 38 is always added; ids 35 and 4 are added only when the runtime says the shortcut or
        // the share button is not shown. Example: shortcut hidden and share shown gives the keys
        // {35, 38}.
        this.mNeedRemoveList = new SparseArray<>();
        this.mNeedRemoveList.put(38, "favor");
        if (!SwanAppRuntime.getShortCut().isShowShortCut()) {
            this.mNeedRemoveList.put(35, "add to launch");
        }
        if (!SwanAppRuntime.getShareConfig().isShowShareBtn()) {
            this.mNeedRemoveList.put(4, "share");
        }
    }

    @Override
    public void addMenuItem(int themeType, List<SwanAppMenuItem> menuItems) {
        // No default items are added: apart from the hand-off to `$ic`, the method leaves
        // `menuItems` unchanged.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeIL(1048577, this, themeType, menuItems);
        }
    }

    @Override
    public boolean handleItemClick(SwanAppMenuItem menuItem) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, menuItem);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void handleAgentMenuItemClick(SwanAppMenuItem menuItem) {
        SwanAppMenuHelper.addMenuItem(this, menuItem);
    }

    @Override
    public void removeMenuItem(int themeType, List<SwanAppMenuItem> menuItems) {
        Interceptable interceptable = $ic;
        // A non-null result from `$ic` replaces the default pruning; only a null result lets the
        // list filter run.
        if (interceptable != null && interceptable.invokeIL(1048591, this, themeType, menuItems) != null) {
            return;
        }
        removePrivateMenuItems(themeType, menuItems, this.mNeedRemoveList);
    }

    public void removePrivateMenuItems(int themeType, List<SwanAppMenuItem> menuItems, SparseArray<String> removeList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeILL(1048594, this, themeType, menuItems, removeList) != null) {
            return;
        }
        // Nothing is pruned when `SwanAppUtils.isBaiduBoxApp()` is true or when the list is null
        // or empty.
        if (SwanAppUtils.isBaiduBoxApp() || menuItems == null || menuItems.size() <= 0) {
            return;
        }
        // Matches are gathered first and removed afterwards, because removing from `menuItems`
        // inside the for-each loop would make its iterator throw
        // `ConcurrentModificationException`.
        ArrayList arrayList = new ArrayList();
        for (SwanAppMenuItem swanAppMenuItem : menuItems) {
            // Null entries are skipped. Example: ids [4, 10, 38] with removeList keys {4, 38}
            // collect the items with ids 4 and 38, which leaves [10].
            if (swanAppMenuItem != null && removeList.get(swanAppMenuItem.getItemId()) != null) {
                arrayList.add(swanAppMenuItem);
            }
        }
        if (arrayList.size() > 0) {
            // `removeAll` compares by `equals` and drops every occurrence of each collected item
            // from the caller's list.
            menuItems.removeAll(arrayList);
        }
    }

    @Override
    public boolean isFitPadDevice() {
        // The answer comes entirely from `SwanAppMenuHelper.isMenuVisible`, which is given this
        // extension.
        return SwanAppMenuHelper.isMenuVisible(this);
    }

    @Override
    public void removeMenuItemWithYouthMode(int themeType, List menuItems) {
        // Passes the arguments straight to `SwanAppMenuHelper.updateMenuItems`, without consulting
        // `$ic`.
        SwanAppMenuHelper.updateMenuItems(this, themeType, menuItems);
    }

    @Override
    public boolean isYouthModeMenu() {
        return SwanAppMenuHelper.isMenuEnabled(this);
    }

    @Override
    public void updateMenuItem(SwanAppMenu swanAppMenu, int themeType, List<SwanAppMenuItem> menuItems) {
        // Unless `$ic` is set, neither the menu nor its items change.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLIL(1048595, this, swanAppMenu, themeType, menuItems);
        }
    }

    @Override
    public void removeMenuItemWithTeenMode(int themeType, List<SwanAppMenuItem> menuItems) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeIL(1048592, this, themeType, menuItems);
        }
    }

    @Override
    public boolean isTeenModeMenu() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void handleSwanFeedBackFromError(Context context, JSONObject exceptionJSON) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048580, this, context, exceptionJSON);
        }
    }

    @Override
    public boolean isAgent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return SwanAppUtils.isLingJingAgent();
    }

    @Override
    public boolean isFitFoldScreen() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Frame type 1 answers false before the container is read. Otherwise a missing container
        // answers true and only an `EMBED_VIEW` container answers false; for example, frame type 0
        // with a null container returns true.
        if (Swan.get().getFrameType() == 1) {
            return false;
        }
        ISwanFrameContainer mContainer = Swan.get().getSwanFrameContainer();
        return mContainer == null || mContainer.getContainerType() != SwanFrameContainerType.EMBED_VIEW;
    }

    @Override
    public boolean isBaiduBoxApp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return SwanAppUtils.isBaiduBoxApp();
    }

    @Override
    public void openGlobalNotice(Activity context, SwanAppMenuItem menuItem) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048589, this, context, menuItem);
        }
    }

    @Override
    public void openGlobalPrivate(Activity context, SwanAppMenuItem menuItem) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048590, this, context, menuItem);
        }
    }

    @Override
    public boolean isGetRightMenuRefreshTips(boolean isTipsSwitch, int version) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // `invokeCommon` takes its arguments as an `Object[]`, so the boolean and the int are
            // autoboxed here.
            InterceptResult result = interceptable.invokeCommon(1048585, this, new Object[]{isTipsSwitch, version});
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void onGetUnReadMessageSuccess(JSONObject tipsData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048588, this, tipsData);
        }
    }

    @Override
    public boolean adaptLandscapeDeviceEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Defers to the runtime's landscape device config when `$ic` gives no answer.
        return SwanAppRuntime.getLandscapeDeviceConfig().adaptLandscapeDeviceEnabled();
    }
}
