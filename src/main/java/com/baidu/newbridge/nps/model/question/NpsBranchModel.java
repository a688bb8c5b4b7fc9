package com.baidu.newbridge.nps.model.question;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 打分后进入的分支页；name 为路由里的页面名，由本地写入
 */
public class NpsBranchModel implements KeepAttr {
    public String name;
    public String title;
    public NpsQuestionsModel questions;
}
