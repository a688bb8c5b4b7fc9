/*
 * Bundles the storage choices for one stored class: a storage type class or a ready storage
 * instance, plus the key builder class.
 */
package com.baidu.newbridge.utils.data.model;

import com.baidu.newbridge.utils.data.save.BaseSaveType;
import com.baidu.newbridge.utils.data.save.SaveKey;

public class SaveDataModel {
    //存储数据的class
    public Class<? extends BaseSaveType> saveTypeCls;
    //指定的存储类
    public BaseSaveType baseSaveType;
    //存储key的构造类
    public Class<? extends SaveKey> saveKeyCls;
}
