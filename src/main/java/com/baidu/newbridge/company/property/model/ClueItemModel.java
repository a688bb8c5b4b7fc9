package com.baidu.newbridge.company.property.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ClueItemModel implements KeepAttr {
}
