package com.baidu.newbridge.db.greendao;

import com.baidu.newbridge.utils.KeepAttr;

public class ValueCacheModel implements KeepAttr {
}
