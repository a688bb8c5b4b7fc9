package com.baidu.newbridge.company.fun.mainperson.adapter;

import android.content.Context;

import com.baidu.newbridge.company.fun.mainperson.model.ComMainPersonItem;

import java.util.List;

/**
 * 当前主要人员列表：行的内容与交互和历史主要人员相同
 */
public class MainPersonListAdapter1 extends MainPersonListAdapter2 {

    public MainPersonListAdapter1(Context context, List<ComMainPersonItem> data) {
        super(context, data);
    }
}
