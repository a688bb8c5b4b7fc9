package com.baidu.newbridge.boss.ui;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 老板页的跳转参数：人员 personId（路由按字段名从跳转参数里填入，需无参构造）
 */
public class PersonIdParam implements KeepAttr {
    private String personId;

    public PersonIdParam() {
    }

    public PersonIdParam(String personId) {
        this.personId = personId;
    }

    public String getPersonId() {
        return personId;
    }
}
