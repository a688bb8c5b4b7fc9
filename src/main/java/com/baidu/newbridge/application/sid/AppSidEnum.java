package com.baidu.newbridge.application.sid;

import com.baidu.newbridge.ExperimentManager;

public enum AppSidEnum {

    /**
     * Arguments are the display name, sid, control code, then one or more experiment IDs.
     */
    AI_BOT_CHAT("对话消除流式输出实验", "sid252", 10608, 10605, 10606, 10607),
    AI_BOT_AD("aibot支持重复检索", "sid255", 10617, 10616),
    COMPANY_SEARCH("查企业列表", "sidc9", 30018, 30017);

    private String name;
    private String sid;
    private int controlCode;
    private int[] experimentIds;

    AppSidEnum(String name, String sid, int controlCode, int ... experimentIds) {
        this.name = name;
        this.sid = sid;
        this.controlCode = controlCode;
        this.experimentIds = experimentIds;
    }

    public static String getShiYanCode(AppSidEnum appSidEnum) {
        return ExperimentManager.m().i(appSidEnum.getSid());
    }

    public static String[] getSidList() {
        AppSidEnum[] values = AppSidEnum.values();
        // Entries follow declaration order.
        String[] sidList = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            AppSidEnum appSidEnum = values[i];
            sidList[i] = appSidEnum.sid;
        }
        return sidList;
    }

    /**
     * True if any experiment ID is active for this sid. With no IDs the loop never runs and the
     * result is false.
     */
    public static boolean isShiYan(AppSidEnum appSid) {
        if (appSid.experimentIds.length == 1) {
            return ExperimentManager.m().g(appSid.getSid(), appSid.experimentIds[0]);
        }
        for (int i = 0; i < appSid.experimentIds.length; i++) {
            if (ExperimentManager.m().g(appSid.getSid(), appSid.experimentIds[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShiYan(AppSidEnum appSid, int id) {
        return ExperimentManager.m().g(appSid.getSid(), id);
    }

    public int getDuiZhao() {
        return controlCode;
    }

    public String getName() {
        return name;
    }

    public int[] getShiYan() {
        // This is the enum's own array, so callers must not modify it.
        return experimentIds;
    }

    public String getSid() {
        return sid;
    }
}
