package com.baidu.newbridge.boss.newboss.resume.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 老板履历页头部的人员信息
 */
public class BossResumeInfoModel implements KeepAttr {
    private PersonHead personhead;

    public PersonHead getPersonhead() {
        return personhead;
    }

    /**
     * 头像与姓名
     */
    public static class PersonHead implements KeepAttr {
        private String logo;
        private String personName;

        public String getLogo() {
            return logo;
        }

        public String getPersonName() {
            return personName;
        }
    }
}
