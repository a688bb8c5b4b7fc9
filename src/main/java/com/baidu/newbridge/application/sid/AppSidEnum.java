package com.baidu.newbridge.application.sid;

import com.baidu.newbridge.application.sid.data.ClueSidData;
import com.baidu.newbridge.config.manger.CommentConfigManger;

public enum AppSidEnum {

    /**
     * Arguments are the display name, sid, then the group ids: control code, then one or more
     * experiment IDs. A sid with its own ISidData class passes that instead.
     */
    AI_BOT_CHAT("对话消除流式输出实验", "sid252", new CodeSidData(10608, 10605, 10606, 10607)),
    AI_BOT_AD("aibot支持重复检索", "sid255", new CodeSidData(10617, 10616)),
    COMPANY_SEARCH("查企业列表", "sidc9", new CodeSidData(30018, 30017)),
    CLUE("资产线索", "sidclue", new ClueSidData());

    private String name;
    private String sid;
    private ISidData data;

    AppSidEnum(String name, String sid, ISidData data) {
        this.name = name;
        this.sid = sid;
        this.data = data;
    }

    /**
     * The group the server (or the local fallback) put this user in for the sid, "0" if none.
     */
    public static String getShiYanCode(AppSidEnum appSidEnum) {
        return CommentConfigManger.getInstance().getCode(appSidEnum.getSid());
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
     * True when the user's group for the sid is any of its experiment ids.
     */
    public static boolean isShiYan(AppSidEnum appSid) {
        for (String id : appSid.getShiYan()) {
            if (isShiYan(appSid, id)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShiYan(AppSidEnum appSid, String id) {
        return CommentConfigManger.getInstance().checkCode(appSid.getSid(), id);
    }

    public ISidData getData() {
        return data;
    }

    public String getDuiZhao() {
        return data.getDuiZhaoId();
    }

    public String getName() {
        return name;
    }

    public String[] getShiYan() {
        // This is the data's own array, so callers must not modify it.
        return data.getShiYanId();
    }

    public String getSid() {
        return sid;
    }

    /**
     * Group ids given as numbers: the control group first, then the experiment groups. The control
     * group is the default; the sid is not waited for at start.
     */
    private static final class CodeSidData implements ISidData {
        private final String duiZhao;
        private final String[] shiYan;

        CodeSidData(int controlCode, int... experimentIds) {
            duiZhao = String.valueOf(controlCode);
            shiYan = new String[experimentIds.length];
            for (int i = 0; i < experimentIds.length; i++) {
                shiYan[i] = String.valueOf(experimentIds[i]);
            }
        }

        @Override
        public String getDefaultId() {
            return duiZhao;
        }

        @Override
        public String getDuiZhaoId() {
            return duiZhao;
        }

        @Override
        public String[] getShiYanId() {
            return shiYan;
        }

        @Override
        public boolean isDependSid() {
            return false;
        }
    }
}
