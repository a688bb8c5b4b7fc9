package com.baidu.newbridge.boss.newboss.resume;

import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.newbridge.common.BaseLoadingView;

/**
 * 老板履历页：人员信息与履历列表
 */
public interface IBossResume extends BaseLoadingView {
    PageRecycleView getRecycleView();

    void onSuccess(Object data);

    void onFail(int errCode, String errMsg);
}
