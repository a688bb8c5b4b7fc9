package com.baidu.newbridge.main.mine.invoice.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 发票详情：发票类型（"4" 为专票）、抬头类型（"2" 为个人）、备注和抬头信息
 */
public class InvoiceDetailModel implements KeepAttr {
    private String invoiceTypeCode;
    private String customerTypeCode;
    private String remark;
    private InvoiceInfoModel invoiceInfo;

    public String getInvoiceTypeCode() {
        return invoiceTypeCode;
    }

    public String getCustomerTypeCode() {
        return customerTypeCode;
    }

    public String getRemark() {
        return remark;
    }

    public InvoiceInfoModel getInvoiceInfo() {
        return invoiceInfo;
    }

    /**
     * 发票抬头信息
     */
    public static class InvoiceInfoModel implements KeepAttr {
        private String name;
        private String taxpayerNum;
        private String regAddress;
        private String regPhone;
        private String bankName;
        private String bankNum;
        private String remark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTaxpayerNum() {
            return taxpayerNum;
        }

        public void setTaxpayerNum(String taxpayerNum) {
            this.taxpayerNum = taxpayerNum;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public void setRegAddress(String regAddress) {
            this.regAddress = regAddress;
        }

        public String getRegPhone() {
            return regPhone;
        }

        public void setRegPhone(String regPhone) {
            this.regPhone = regPhone;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
