package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class SetUserAgreementParam implements KeepAttr {
    public String type;
}
