package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class GetUserAgreementParam implements KeepAttr {
    public String type;
}
