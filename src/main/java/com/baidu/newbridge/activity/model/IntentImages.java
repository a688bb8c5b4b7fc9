package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName IntentImages
 * @Description 用于页面Intent传递的数据
 */
public class IntentImages implements KeepAttr, Serializable {
    /**
     * 图片列表数据
     */
    public ArrayList<ImageData> images = new ArrayList<>();

}
