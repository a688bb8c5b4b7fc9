package com.baidu.newbridge.nps.model.question;

import com.baidu.newbridge.utils.KeepAttr;

public class NpsOptionsInputModel implements KeepAttr {
}
