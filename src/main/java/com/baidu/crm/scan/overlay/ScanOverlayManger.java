/*
 * Lazily created, process-wide registry that maps a description string to an overlay view class.
 * The LinkedHashMap keeps the order of first registration, and re-adding a description replaces
 * its class without moving it.
 */
package com.baidu.crm.scan.overlay;

import com.baidu.crm.scan.view.BaseOverlayView;

import java.util.LinkedHashMap;
import java.util.Map;

public class ScanOverlayManger {

    public static ScanOverlayManger instance;
    public Map<String, Class<? extends BaseOverlayView>> viewMap;

    private ScanOverlayManger() {
        viewMap = new LinkedHashMap<String, Class<? extends BaseOverlayView>>();
    }

    /**
     * Creates the instance on the first call and returns that same object afterward.
     */
    public static ScanOverlayManger getInstance() {
        if (instance == null) {
            instance = new ScanOverlayManger();
        }
        return instance;
    }

    /**
     * 添加扫一扫界面可切换的view，相同描述的view会被覆盖
     *
     * @param overlayViewDescription 类的描述
     * @param cls                    扫一扫界面要切换到的view
     */
    public void addView(String overlayViewDescription, Class<? extends BaseOverlayView> cls) {
        viewMap.put(overlayViewDescription, cls);
    }

    public Map<String, Class<? extends BaseOverlayView>> getViewMap() {
        return viewMap;
    }
}
