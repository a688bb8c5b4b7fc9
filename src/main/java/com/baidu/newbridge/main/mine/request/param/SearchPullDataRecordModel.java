package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class SearchPullDataRecordModel implements KeepAttr {
}
