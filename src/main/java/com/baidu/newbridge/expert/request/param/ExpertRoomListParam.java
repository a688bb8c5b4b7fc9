package com.baidu.newbridge.expert.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class ExpertRoomListParam implements KeepAttr {
}
