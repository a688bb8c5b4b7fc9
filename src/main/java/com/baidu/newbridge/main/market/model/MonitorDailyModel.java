package com.baidu.newbridge.main.market.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 监控日报弹窗：动态总数和各监控对象的动态数
 */
public class MonitorDailyModel implements KeepAttr {
    private int total;
    private List<MonitorDailyItemModel> list;

    public int getTotal() {
        return total;
    }

    public List<MonitorDailyItemModel> getList() {
        return list;
    }

    public static class MonitorDailyItemModel implements KeepAttr {
        private String objLogo;
        private String objLogoWord;
        private String objName;
        private int objNum;

        public String getObjLogo() {
            return objLogo;
        }

        public String getObjLogoWord() {
            return objLogoWord;
        }

        public String getObjName() {
            return objName;
        }

        public int getObjNum() {
            return objNum;
        }
    }
}
