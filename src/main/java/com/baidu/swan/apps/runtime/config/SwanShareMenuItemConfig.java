/*
 * Holds one share menu entry (display name, remote image, bundled image key, position) and
 * converts it to and from JSON and, through the static WRITER and READER, a binary stream. Menus
 * come from the current page's window config when that page defines any, otherwise from the
 * app-wide window config. validate requires a short name and at least one usable image source,
 * resolving a bundled image key to a drawable id lazily and caching it in resId.
 */
package com.baidu.swan.apps.runtime.config;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.util.SwanAppJSONUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Object for store shareMenu data.
 */
public class SwanShareMenuItemConfig {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanShareMenuItemConfig";
    public static final int MAX_SHARE_MENU_COUNT = 2;
    public String name;
    public String image;
    public String localImage;
    public String position;
    public static final int NAME_MAX_LENGTH = 4;
    @DrawableRes
    public int resId;
    public static final SwanConfigWriter<SwanShareMenuItemConfig> WRITER;
    public static final SwanConfigReader<SwanShareMenuItemConfig> READER;
    public static final String JSON_MENU_NAME = "name";
    public static final String JSON_MENU_IMAGE = "image";
    public static final String JSON_MENU_POSITION = "position";
    public static final String JSON_MENU_LOCAL_IMAGE = "localImage";

    /**
     * Each array slot yields one item even when the slot is not a JSON object: fromJSONObject then
     * returns early and the item keeps null fields, so a three-slot array always gives three
     * items. A null array gives an empty mutable list.
     */
    public static List<SwanShareMenuItemConfig> fromJSONArray(JSONArray array) {
        List<SwanShareMenuItemConfig> items = new ArrayList<>();
        if (array == null) {
            return items;
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            SwanShareMenuItemConfig item = new SwanShareMenuItemConfig();
            item.fromJSONObject(json);
            items.add(item);
        }
        return items;
    }

    public static int getMaxShareMenuCount() {
        return MAX_SHARE_MENU_COUNT;
    }

    /**
     * The top fragment's route page selects a page-level window config, with an empty route when
     * no fragment is shown; a null or empty page menu defers to the app-level config, and a
     * missing config or menu yields an immutable empty list.
     */
    public static List<SwanShareMenuItemConfig> getShareMenuFromWindowConfig() {
        SwanAppFragment contextFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        String currentPage = "";
        if (contextFragment != null) {
            currentPage = contextFragment.getCurSwanAppPageParams().getRoutePage();
        }
        WindowConfig windowConfig = SwanAppController.getInstance().getPageWindowConfig(currentPage);
        if (windowConfig != null && !isNullOrEmpty(windowConfig.shareMenu)) {
            return windowConfig.shareMenu;
        }
        SwanAppConfigData appConfigData = SwanAppController.getInstance().getConfigData();
        if (appConfigData == null) {
            return Collections.emptyList();
        }
        windowConfig = appConfigData.mWindowConfig;
        if (windowConfig == null || isNullOrEmpty(windowConfig.shareMenu)) {
            return Collections.emptyList();
        } else {
            return windowConfig.shareMenu;
        }
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    static {
        // WRITER and READER must keep the same field order so stored items read back intact.
        WRITER = new SwanShareMenuItemConfig$1();
        READER = new SwanShareMenuItemConfig$2();
    }

    public static JSONArray toJSONArray() {
        List<SwanShareMenuItemConfig> items = getShareMenuFromWindowConfig();
        JSONArray array = new JSONArray();
        for (SwanShareMenuItemConfig item : items) {
            array.put(item.toJSONObject());
        }
        return array;
    }

    public void fromJSONObject(JSONObject object) {
        if (object == null) {
            return;
        }
        // optString yields empty strings rather than null for absent keys, so parsed fields are
        // never null.
        name = object.optString(JSON_MENU_NAME);
        image = object.optString(JSON_MENU_IMAGE);
        localImage = object.optString(JSON_MENU_LOCAL_IMAGE);
        position = object.optString(JSON_MENU_POSITION);
    }

    /**
     * Caches the first positive id; an unknown key returns 0 and is looked up again on each call.
     * localImage must be non-null here, as switching on a null string throws NullPointerException.
     */
    public int getDrawableResId() {
        if (resId <= 0) {
            resId = getResourceIdByIdentifier(localImage);
        }
        return resId;
    }

    public int getResourceIdByIdentifier(String name) {
        switch (name) {
            case "long_image_share":
                return R.drawable.aiapp_menu_item_long_image_share;
            default:
                if (DEBUG) {
                    log("Can't find this image, name: " + name);
                }
                return 0;
        }
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = SwanAppJSONUtils.setValue(null, JSON_MENU_NAME, name);
        SwanAppJSONUtils.setValue(jsonObject, JSON_MENU_IMAGE, image);
        SwanAppJSONUtils.setValue(jsonObject, JSON_MENU_LOCAL_IMAGE, localImage);
        SwanAppJSONUtils.setValue(jsonObject, JSON_MENU_POSITION, position);

        return jsonObject;
    }

    @Override
    public String toString() {
        return "SwanShareMenuItemConfig{"
                + "name='" + name + '\''
                + ", image='" + image + '\''
                + ", localImage='" + localImage + '\''
                + ", position='" + position + '\''
                + '}';
    }

    public boolean validate() {
        // Name must have one to four characters: "Save" passes, "Share" (five) fails.
        if (TextUtils.isEmpty(name) || name.length() > NAME_MAX_LENGTH) {
            log("name is empty or length > 4");
            return false;
        }
        // A non-empty remote image suffices; otherwise localImage must map to a bundled drawable,
        // so "long_image_share" passes and any other key fails.
        if (TextUtils.isEmpty(image)) {
            if (TextUtils.isEmpty(localImage) || getDrawableResId() <= 0) {
                log("localImage or image is invalid");
                return false;
            }
        }

        return true;
    }

    private void log(String message) {
    }

    private void log(String message, Throwable throwable) {
    }


}
