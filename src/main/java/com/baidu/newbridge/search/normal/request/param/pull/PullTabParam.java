package com.baidu.newbridge.search.normal.request.param.pull;

import com.baidu.newbridge.utils.KeepAttr;

public class PullTabParam implements KeepAttr {
}
