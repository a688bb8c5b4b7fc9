/*
 * Maps share-type keys to dialog view classes and builds a new view instance on each request. The
 * registry is one static, mutable HashMap shared by all callers, seeded so that both built-in keys
 * point at the default URL view. Callers can add or override entries with addShareDialog. Lookups
 * fall back to the default URL view when a key is unknown or its class cannot be instantiated.
 */
package com.baidu.crm.te.share.manger;

import com.baidu.crm.te.share.dialog.BAShareBaseDialogView;
import com.baidu.crm.te.share.dialog.BAShareUrlDefaultDialogView;

import java.util.HashMap;
import java.util.Map;

public class BADialogViewManger {
    public static Map<String, Class<? extends BAShareBaseDialogView>> dialogMap;

    static {
        dialogMap = new HashMap<>();
        dialogMap.put("SHARE_URL", BAShareUrlDefaultDialogView.class);
        dialogMap.put("SHARE_PIC", BAShareUrlDefaultDialogView.class);
    }

    /**
     * A null class is ignored, so the map never holds a null value and a null from get() at lookup
     * always means an unknown key; a null key is accepted by HashMap.
     */
    public static void addShareDialog(String key, Class<? extends BAShareBaseDialogView> viewClass) {
        if (viewClass == null) {
            return;
        }
        dialogMap.put(key, viewClass);
    }

    public static BAShareBaseDialogView getDialogView(String key) {
        Class<? extends BAShareBaseDialogView> dialogClass = dialogMap.get(key);
        if (dialogClass == null) {
            return new BAShareUrlDefaultDialogView();
        }
        try {
            // Reflection needs an accessible no-argument constructor; any failure is caught and
            // falls through to the default view below.
            return dialogClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BAShareUrlDefaultDialogView();
    }
}
