/*
 * Holds a tab badge's state as a count string and a point flag, each stored as a key in typeMap.
 * After each change it reports both to OnPointStateChange, unless canShow is false.
 */
package com.baidu.crm.customui.tab;

import android.text.TextUtils;

import com.baidu.crm.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PointData {
    public static final int TYPE_COUNT = 1;
    public static final int TYPE_POINT = 2;

    public Map<Integer, Object> typeMap;
    public OnPointStateChange onPointStateChange;
    public boolean canShow;

    public PointData() {
        typeMap = new HashMap<Integer, Object>();
        canShow = true;
    }

    /**
     * While canShow is false, changes are stored but not reported.
     */
    private void onStateChange() {
        if (onPointStateChange != null && canShow) {
            onPointStateChange.onChange(StringUtil.parserString(typeMap.get(TYPE_COUNT)), typeMap.containsKey(TYPE_POINT));
        }
    }

    public boolean isCanShow() {
        return canShow;
    }

    /**
     * @param countOrPoint: 消息数目，为空或为"0"时移除计数
     */
    public void putCount(String countOrPoint) {
        // An empty string or "0" counts as no count and removes the entry.
        if (TextUtils.isEmpty(countOrPoint) || ("0".equals(countOrPoint))) {
            typeMap.remove(TYPE_COUNT);
        } else {
            typeMap.put(TYPE_COUNT, countOrPoint);
        }

        //通知当前PointData对象的变化
        onStateChange();
    }

    /**
     * @param hasPoint: 是否显示小红点
     */
    public void putShow(boolean hasPoint) {
        if (!hasPoint) {
            typeMap.remove(TYPE_POINT);
        } else {
            typeMap.put(TYPE_POINT, true);
        }

        //通知当前PointData对象的变化
        onStateChange();
    }

    public void setCanShow(boolean canShow) {
        // Only a switch from false to true reports, passing on changes stored while hidden.
        // Switching to false reports nothing, so the listener keeps the last reported state.
        if (!this.canShow && canShow) {
            this.canShow = true;
            onStateChange();
        }

        this.canShow = canShow;
    }

    public void setOnPointStateChange(OnPointStateChange onPointStateChange) {
        this.onPointStateChange = onPointStateChange;
    }
}
