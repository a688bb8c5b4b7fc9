/*
 * Carries a person id as a GET parameter; buildParams copies it from a PersonIdParam and returns
 * this same object.
 */
package com.baidu.newbridge.boss.request;

import com.baidu.newbridge.boss.ui.PersonIdParam;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

public class BossInfoParam extends GetParams implements KeepAttr {

    public String personId;

    public Object buildParams(PersonIdParam params) {
        this.personId = params.getPersonId();
        return this;
    }
}
