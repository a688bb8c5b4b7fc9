package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityModel implements KeepAttr {
}
