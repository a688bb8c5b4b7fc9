package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class InvoiceHeadModel implements KeepAttr {
    private String phone;
    private String address;
    private String bankAccount;
    private String bankName;
    private String name;
    private String taxNo;
    private boolean unlock;

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getName() {
        return name;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public boolean isUnlock() {
        return unlock;
    }
}
