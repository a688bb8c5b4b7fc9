package com.baidu.newbridge.main.mine.invoice.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 发票抬头联想：q 为本次联想的输入，queryList 为联想出的企业
 */
public class InvoiceSugModel implements KeepAttr {
    private String q;
    private List<InvoiceSugItemModel> queryList;

    public String getQ() {
        return q;
    }

    public List<InvoiceSugItemModel> getQueryList() {
        return queryList;
    }

    public static class InvoiceSugItemModel implements KeepAttr {
        private String entName;
        private String taxno;
        private String regAddr;
        private String telephone;

        public String getEntName() {
            return entName;
        }

        public String getTaxno() {
            return taxno;
        }

        public String getRegAddr() {
            return regAddr;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
