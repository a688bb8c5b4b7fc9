package com.baidu.newbridge.utils.contact;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 通讯录里的一个联系人：姓名、号码、姓名拼音
 */
public class ContactInfo implements KeepAttr {
    private String name;
    private String number;
    private String namePinYin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }
}
