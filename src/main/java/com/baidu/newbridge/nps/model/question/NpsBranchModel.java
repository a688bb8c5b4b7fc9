package com.baidu.newbridge.nps.model.question;

import com.baidu.newbridge.utils.KeepAttr;

public class NpsBranchModel implements KeepAttr {
}
