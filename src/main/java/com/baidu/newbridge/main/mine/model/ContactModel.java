package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 联系方式配置 /public/config/get
 */
public class ContactModel implements KeepAttr {
    private ContactData contactData;

    public ContactData getContactData() {
        return contactData;
    }

    /**
     * 联系邮箱、合作邮箱与地址
     */
    public static class ContactData implements KeepAttr {
        private String email;
        private String cooperateEmail;
        private String address;

        public String getEmail() {
            return email;
        }

        public String getCooperateEmail() {
            return cooperateEmail;
        }

        public String getAddress() {
            return address;
        }
    }
}
