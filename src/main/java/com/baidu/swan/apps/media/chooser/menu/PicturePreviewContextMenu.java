/*
 * Shows a popup menu for a previewed picture and routes the chosen item to an image or share
 * action. showContextMenu replaces any earlier menu in mContextMenu, registers a click listener
 * and then lets addMenuItem decide which items appear. The menu is shown only when at least one
 * item was added. On click, the static handleImageMenuClick switches on the item id. Each action
 * packs the image path into a JSON object and passes it to the matching SwanAppRuntime service.
 */
package com.baidu.swan.apps.media.chooser.menu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.view.menu.SwanContextMenu;
import com.baidu.swan.pms.model.PMSAppInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicturePreviewContextMenu {
    public static final String PARAMS_KEY_FROM = "from";
    public static final String PARAMS_KEY_TYPE = "type";
    public static final String PARAMS_KEY_URLS = "urls";
    public static final String PARAMS_KEY_INDEX = "index";

    public static final String PARAMS_VALUE_DATA_TYPE_0 = "0";

    /**
     * Item ids given to SwanContextMenu.add and received back on click. addMenuItem only adds the
     * save and share ids; the open and wallpaper ids are reached only by calling
     * handleImageMenuClick directly.
     */
    public static final int ID_MENU_SHARE = 5;
    public static final int ID_MENU_SAVE_IMAGE = 6;
    public static final int ID_MENU_OPEN_IMAGE = 7;
    public static final int ID_MENU_SET_WALLPAPER = 8;

    /**
     * Holds the most recently created menu. It is overwritten on each showContextMenu call, and
     * the click listener reads this field at click time rather than capturing a local.
     */
    public SwanContextMenu mContextMenu;
    public Activity mContext;

    /**
     * @param context Activity context
     */
    public PicturePreviewContextMenu(@NonNull Activity context) {
        this.mContext = context;
    }

    /**
     * @param anchor  消息菜单定位的View
     * @param imgPath 选中的图片地址
     */
    public void showContextMenu(View anchor, String imgPath) {
        // Dismissing a still-visible previous menu before replacing the reference keeps two popups
        // from stacking, since the old one could no longer be reached afterwards.
        if (mContextMenu != null && mContextMenu.isShowing()) {
            mContextMenu.dismiss();
        }

        SwanContextMenu contextMenu = new SwanContextMenu(anchor);
        this.mContextMenu = contextMenu;
        contextMenu.setMenuItemClickListener(new SwanContextMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int itemId) {
                // The menu is closed before the action runs, so an action that starts a new screen
                // does not leave the popup open.
                mContextMenu.dismiss();
                handleImageMenuClick(itemId, mContext, imgPath);
            }
        });

        int resultCount = addMenuItem(imgPath);
        if (resultCount > 0) {
            contextMenu.show();
        }
    }

    /**
     * 根据具体图片的情况来添加菜单
     *
     * @param imgPath 图片的路径 来自于slave端
     * @return 当前选中的要添加菜单的数量
     */
    private int addMenuItem(String imgPath) {
        int menuCount = 0;

        if (!isLocalImage(imgPath)) {
            mContextMenu.add(ID_MENU_SAVE_IMAGE, R.string.swan_app_img_menu_save_image);
            menuCount++;
        }

        // The share item depends only on the runtime share config, not on the image path.
        if (SwanAppRuntime.getShareConfig().isShowShareBtn()) {
            mContextMenu.add(ID_MENU_SHARE, R.string.swan_app_img_menu_share_image);
            menuCount++;
        }

        return menuCount;
    }

    /**
     * @param resId   点击菜单的id
     * @param context Activity context
     * @param imgPath 图片的地址
     */
    public static void handleImageMenuClick(int resId, Activity context, String imgPath) {
        switch (resId) {
            case ID_MENU_OPEN_IMAGE:
                previewImage(context, imgPath);
                break;
            case ID_MENU_SAVE_IMAGE:
                saveImageToAlbum(context, imgPath);
                break;
            case ID_MENU_SHARE:
                shareImage(context, imgPath);
                break;
            case ID_MENU_SET_WALLPAPER:
                setWallpaper(context, imgPath);
                break;

            default:
        }
    }

    public static boolean isLocalImage(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return false;
        }
        return imgPath.startsWith("content://") || imgPath.startsWith("file://");
    }

    /**
     * Use the image runtime to preview image.
     *
     * @param context Activity context
     * @param imgPath image preview path
     */
    public static void previewImage(Activity context, String imgPath) {
        JSONObject params = new JSONObject();
        try {
            params.put(PARAMS_KEY_FROM, "swan");
            // The preview list holds exactly one URL, and the index "0" selects that URL.
            params.put(PARAMS_KEY_URLS, new JSONArray(new String[]{imgPath}));
            params.put(PARAMS_KEY_TYPE, PARAMS_VALUE_DATA_TYPE_0);
            params.put(PARAMS_KEY_INDEX, "0");
        } catch (JSONException e) {
            if (SwanAppLibConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        SwanAppRuntime.getImageRuntime().previewImage(context, params);
    }

    /**
     * save image
     */
    public static void saveImageToAlbum(Activity context, String imgPath) {
        // The path is wrapped in a single-key map and converted to JSON, the same shape that
        // setWallpaper sends.
        Map<String, String> params = new HashMap<>();
        params.put("imageUrl", imgPath);
        JSONObject jsonObject = new JSONObject(params);

        SwanAppRuntime.getImageRuntime().saveImage(context, jsonObject);
    }

    /**
     * set wallpaper
     */
    public static void setWallpaper(Activity context, String imgPath) {
        Map<String, String> params = new HashMap<>();
        params.put("imageUrl", imgPath);
        JSONObject jsonObject = new JSONObject(params);

        SwanAppRuntime.getImageRuntime().setWallpaper(context, jsonObject);
    }

    /**
     * share image
     */
    public static void shareImage(Activity context, String imgPath) {
        JSONObject data = new JSONObject();
        SwanAppJSONUtils.setValue(data, "type", "3");
        SwanAppJSONUtils.setValue(data, "imageUrl", imgPath);
        // The image path also serves as the share icon.
        SwanAppJSONUtils.setValue(data, "iconUrl", imgPath);
        SwanAppJSONUtils.setValue(data, "source", "swan");

        // The current page path is included so the share can point back to the page that was
        // showing.
        SwanAppJSONUtils.setValue(data, "path", SwanAppController.getInstance().getCurSwanAppsPage());

        // The title and linkUrl are added only while a SwanApp instance exists. linkUrl uses the
        // package web URL when PMS info is present and falls back to the image path when it is
        // not.
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp != null) {
            SwanAppJSONUtils.setValue(data, "title", swanApp.getInfo().getAppTitle());

            PMSAppInfo appInfo = swanApp.getInfo().getPmsAppInfo();
            if (appInfo != null) {
                SwanAppJSONUtils.setValue(data, "linkUrl", appInfo.webUrl);
            } else {
                // Set image path as a workaround
                SwanAppJSONUtils.setValue(data, "linkUrl", imgPath);
            }
        }

        SwanAppRuntime.getSocialShareRuntime().share(context, data, new PicturePreviewShareListener());
    }
}
