/*
 * Builds the long-press image menu and handles the text-selection popup events for a mini-app web
 * view. For images, built-in ids and texts come from two parallel arrays, both trimmed the same
 * way when SET_WALLPAPER is not declared in the manifest. Custom items from the current page's
 * config are then appended with ids offset from ID_MENU_CUSTOM_BASE_LINE. Every click goes to
 * PicturePreviewContextMenu, and custom ids are also mapped back to their config entry and sent to
 * the page's JS. The selection callbacks copy text, notify JS and log usage events through
 * reportSelection. mImageMenu holds the menu most recently shown, which a pause callback
 * dismisses.
 */
package com.baidu.swan.facade.adaptation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.WebViewExtHelper;
import com.baidu.pyramid.annotation.Service;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppWebViewExt;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.container.view.SwanAppSelectPopView;
import com.baidu.swan.apps.framework.DefaultActivityCallback;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.media.chooser.menu.PicturePreviewContextMenu;
import com.baidu.swan.apps.res.widget.menu.BdMenuItem;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.config.SwanCustomMenuConfig;
import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppAPIUtils;
import com.baidu.swan.apps.util.SwanAppCompat;
import com.baidu.swan.apps.util.SwanAppManifestUtils;
import com.baidu.swan.apps.util.SwanAppWrappedClipboardManager;
import com.baidu.swan.apps.view.menu.SwanImageMenu;
import com.baidu.swan.facade.R;

import java.util.List;

import org.json.JSONObject;

@Service
public class FacadeWebViewExt implements ISwanAppWebViewExt {
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "FacadeWebViewExt";
    /**
     * Custom image item ids start here, and id 10000 + i maps to index i of the page's custom
     * image menu config, so built-in ids must stay below this value.
     */
    public static final int ID_MENU_CUSTOM_BASE_LINE = 10000;
    public static final String SELECTION_TYPE_SHOW = "show";
    public static final String SELECTION_TYPE_CLICK = "click";
    public static final String SELECTION_ACTION_COPY = "copy";
    /**
     * Set on each successful showImagePopMenu call; the pause callback dismisses whatever menu
     * this field refers to when it runs.
     */
    public SwanImageMenu mImageMenu;
    /**
     * Usage-event values for custom text-selection items, indexed by PopViewCustomItem.index;
     * onCustomItemClick logs no event for an index outside 0..7.
     */
    public static String[] UBC_VALUE_CUSTOM_ITEM = new String[]{
            "self-defined1",
            "self-defined2",
            "self-defined3",
            "self-defined4",
            "self-defined5",
            "self-defined6",
            "self-defined7",
            "self-defined8",
    };

    public FacadeWebViewExt(){
        super();
    }

    @Override
    public void showImagePopMenu(final NgWebView mWebView, final String imageUrl) {
        // Nothing is shown unless an activity and a frame container exist and the URL is
        // non-empty.
        final Activity activity = Swan.get().getActivity();
        final ISwanFrameContainer swanFrameContainer = Swan.get().getSwanFrameContainer();
        if (activity != null && swanFrameContainer != null && !TextUtils.isEmpty(imageUrl)) {
            mImageMenu = new SwanImageMenu(mWebView.covertToView());
            int[] menuIds = getImagePopMenuIds(activity);
            int[] menuTexts = getImagePopMenuTexts(activity);
            // menuIds and menuTexts have equal length because both are cut by the same permission
            // check, so index i pairs an id with its text.
            for (int i = 0; i < menuIds.length; i++) {
                // 不展示分享按钮时跳过分享菜单项
                if (SwanAppRuntime.getShareConfig().isShowShareBtn() || menuIds[i] != 5) {
                    mImageMenu.add(menuIds[i], menuTexts[i]);
                }
            }
            addCustomImageMenuItem(mImageMenu);
            mImageMenu.setMenuItemClickListener(new BdMenuItem.OnItemClickListener() {
                @Override
                public void onClick(BdMenuItem menuItem) {
                    final int menuId = menuItem.getItemId();
                    PicturePreviewContextMenu.handleImageMenuClick(menuId,
                            activity, imageUrl);
                    // Built-in and custom ids both reach PicturePreviewContextMenu; only ids at or
                    // above the base line are also handled as custom items.
                    if (menuId >= ID_MENU_CUSTOM_BASE_LINE) {
                        handleCustomImageMenuClick(menuId, imageUrl);
                    }
                }
            });
            mImageMenu.show();
            // The callback unregisters itself on the first pause, so the menu is dismissed once
            // and the container does not keep the listener.
            swanFrameContainer.registerCallback(new DefaultActivityCallback() {
                @Override
                public void onActivityPaused() {
                    mImageMenu.dismiss();
                    swanFrameContainer.unregisterCallback(this);
                }
            });
        }
    }

    /**
     * 用于记录如果用户在图片长按菜单中配置了自定义的菜单项，则需要添加到Item中
     *
     * @param menu 用于记录菜单的数据
     */
    public void addCustomImageMenuItem(SwanImageMenu menu) {
        // Nothing is added if the list is null or empty, or if the custom long-press scope is not
        // authorized in the local cache; for example, two configs become ids 10000 and 10001 after
        // the built-in items.
        List<SwanCustomMenuConfig> customMenuConfigList =
                SwanCustomMenuConfig.getCurrentPageMenuConfig(SwanCustomMenuConfig.MenuType.TYPE_IMAGE);
        if (customMenuConfigList == null || customMenuConfigList.size() == 0) {
            return;
        }
        if (!Swan.get().getApp().getSetting().checkAuthorizeFromLocalCache("scope_custom_long_press_menu")) {
            return;
        }
        for (int i = 0; i < customMenuConfigList.size(); i++) {
            int id = ID_MENU_CUSTOM_BASE_LINE + i;
            menu.add(id, customMenuConfigList.get(i).menuText);
        }
    }

    public int[] getImagePopMenuIds(Context context) {
        // Order must match getImagePopMenuTexts; for example, id 5 sits at index 2 beside the
        // share-image text.
        int[] imageMenuIds = {7, 6, 5, 8};
        // Without the wallpaper permission, only the first three entries are kept, which drops id
        // 8 and its paired wallpaper text.
        if (!SwanAppManifestUtils.isPermissionRegisteredInManifest(context, Manifest.permission.SET_WALLPAPER)) {
            int[] ids = new int[3];

            System.arraycopy(imageMenuIds, 0, ids, 0, 3);
            imageMenuIds = ids;
        }
        return imageMenuIds;
    }

    public int[] getImagePopMenuTexts(Context context) {
        // Same order and same trimming as getImagePopMenuIds, so both arrays stay index-aligned.
        int[] imageMenuTexts = {R.string.swan_app_img_menu_load_image, R.string.swan_app_img_menu_save_image,
                R.string.swan_app_img_menu_share_image, R.string.swan_app_img_menu_set_wallpaper};
        if (!SwanAppManifestUtils.isPermissionRegisteredInManifest(context, Manifest.permission.SET_WALLPAPER)) {

            int[] ids = new int[3];
            System.arraycopy(imageMenuTexts, 0, ids, 0, 3);
            imageMenuTexts = ids;
        }
        return imageMenuTexts;
    }

    /**
     * 当用户点击长按图片中自定义的菜单项时，执行
     *
     * @param menuId   用户传入的item的ID，按照start进行偏移
     * @param imageUrl 用户选择的图片的URL
     */
    public void handleCustomImageMenuClick(int menuId, String imageUrl) {
        if (menuId < ID_MENU_CUSTOM_BASE_LINE) {
            return;
        }
        // For example, menuId 10002 gives customIndex 2. The config list is read again at click
        // time, and if it now has fewer entries the click is ignored.
        int customIndex = menuId - ID_MENU_CUSTOM_BASE_LINE;
        final SwanCustomMenuConfig.MenuType menuType = SwanCustomMenuConfig.MenuType.TYPE_IMAGE;
        List<SwanCustomMenuConfig> customMenuConfigList =
                SwanCustomMenuConfig.getCurrentPageMenuConfig(menuType);
        if (customMenuConfigList == null || customMenuConfigList.size() == 0) {
            return;
        }
        if (customIndex < customMenuConfigList.size()) {
            final SwanCustomMenuConfig customItem = customMenuConfigList.get(customIndex);
            if (DEBUG) {
                new StringBuilder().append("onCustomItemClick:").append(customItem.menuText).append(",id=")
                        .append(customItem.menuId).append(",index=").append(customIndex);
            }
            // Sends the config's own menuId, not the offset menu id, together with the image URL
            // and no selection object.
            SwanCustomMenuConfig.sendMenuClickEventToSwanJs(customItem.menuId, imageUrl, menuType, null);
        }
    }

    @Override
    public void onCancelSelection(NgWebView mWebView) {
        mWebView.doSelectionCancel();
    }

    @Override
    public void onSelectionWindowShow(NgWebView mWebView, @NonNull Rect bounds, int popWinMode, String ext) {
        // The "show" event is logged only when the web view reports that the popup was actually
        // shown.
        if (mWebView.updateAndShowPopupWindow(bounds, popWinMode, ext, true)) {
            reportSelection(SELECTION_TYPE_SHOW, null, null);
        }
    }

    @Override
    public void onSelectionWindowHide(NgWebView mWebView, int event) {
        // Hide events are passed to the helper together with this extension so it can react for
        // the given event code.
        WebViewExtHelper.handleWebViewEvent(this, mWebView, event);
    }

    @Override
    public void onCopySelection(String text, Context context) {
        // Null or empty text copies nothing, sends no JS event and logs nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SwanAppWrappedClipboardManager.newInstance(context).setText(text);
        if (!SwanAppAPIUtils.hasAndroidT() || !SwanAppCompat.isSupportPreviewWhenClipCopy()) {
            // 低于Android 13或不支持复制预览时，通过showToast弹窗提示已复制
            UniversalToast.makeText(context, R.string.swan_app_select_copy_item).showToast();
        }
        // JS is notified of the copied text after the clipboard write, then a click event with the
        // copy action is logged.
        SwanCustomMenuConfig.sendCopyClickEventToSwanJs(text);
        reportSelection(SELECTION_TYPE_CLICK, SELECTION_ACTION_COPY, null);
    }

    @Override
    public void onSearchSelection(String s, Context context) {

    }

    @Override
    public void onCustomItemClick(SwanAppSelectPopView.PopViewCustomItem customItem, String selectedText,
                                  Context context, JSONObject selection) {
        // Needs both an item and non-empty selected text; the selection JSON is passed through to
        // JS unchanged with the text menu type.
        if (customItem != null && !TextUtils.isEmpty(selectedText)) {
            if (DEBUG) {
                new StringBuilder().append("onCustomItemClick:").append(customItem.text).append(",id=")
                        .append(customItem.id).append(",index=").append(customItem.index);
            }
            SwanCustomMenuConfig.sendMenuClickEventToSwanJs(customItem.id, selectedText,
                    SwanCustomMenuConfig.MenuType.TYPE_TEXT, selection);
            // Only in-range indexes have a usage value, so other custom items still reach JS but
            // are not logged.
            if (customItem.index >= 0 && customItem.index < UBC_VALUE_CUSTOM_ITEM.length) {
                reportSelection(SELECTION_TYPE_CLICK, UBC_VALUE_CUSTOM_ITEM[customItem.index], null);
            }
        }
    }

    /**
     * Fills an event with fixed source fields plus the given type and value; query becomes an ext
     * field only when non-empty, and every caller here passes null.
     */
    public void reportSelection(@NonNull String type, @Nullable String value, @Nullable String query) {
        SwanAppUBCBaseEvent ubcEvent = new SwanAppUBCBaseEvent();
        ubcEvent.mFrom = "tool";
        ubcEvent.mAppId = Swan.get().getAppId();
        ubcEvent.mSource = "miniapp";
        ubcEvent.mPage = "text";
        ubcEvent.mType = type;
        ubcEvent.mValue = value;
        if (!TextUtils.isEmpty(query)) {
            ubcEvent.addExt("query", query);
        }
        // Every selection event is sent under the same event id "810".
        SwanAppUBCStatistic.onEvent("810", ubcEvent);
    }
}
