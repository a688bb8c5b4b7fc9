package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CustAuthModel implements KeepAttr {
    private CustAuthItemModel zaiZhi;
    private CustAuthItemModel zhiYe;
    private CustAuthItemModel qiYe;
    private CustAuthItemModel student;

    public CustAuthItemModel getZaiZhi() {
        return zaiZhi;
    }

    public CustAuthItemModel getZhiYe() {
        return zhiYe;
    }

    public CustAuthItemModel getQiYe() {
        return qiYe;
    }

    public CustAuthItemModel getStudent() {
        return student;
    }

    public static class CustAuthItemModel implements KeepAttr {
        private int auditStatus;
        private boolean hasError;
        private int authType;
        private String pid;
        private int authId;

        public int getAuditStatus() {
            return auditStatus;
        }

        public boolean isHasError() {
            return hasError;
        }

        public int getAuthType() {
            return authType;
        }

        public String getPid() {
            return pid;
        }

        public int getAuthId() {
            return authId;
        }
    }
}
