package com.baidu.newbridge.linksearch.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 链路检索的权益：canUseNum 剩余可用，limitNum 每日上限（exportTimes 也作“今天已导出次数”展示）
 */
public class ICPRightsModel implements KeepAttr {

    private NumModel canUseNum;

    private NumModel limitNum;

    private String email;

    public NumModel getCanUseNum() {
        return canUseNum;
    }

    public NumModel getLimitNum() {
        return limitNum;
    }

    public String getEmail() {
        return email;
    }

    public static class NumModel implements KeepAttr {
        private int searchTimes;
        private int exportTimes;
        private int exportNum;

        public int getSearchTimes() {
            return searchTimes;
        }

        public int getExportTimes() {
            return exportTimes;
        }

        public int getExportNum() {
            return exportNum;
        }
    }
}
