package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/**
 * 统一社会信用代码
 */
public class XinCodeDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String partText, String url) {
        new ServiceNoticeDialog().show(context, partText,
                "统一社会信用代码是为每个法人和其他组织发放的唯一的、终身不变的身份识别代码。",
                "由18位阿拉伯数字或大写英文字母组成，包括登记管理部门代码、机构类别代码、登记管理机关行政区划码、主体标识码（组织机构代码）和校验码。");
    }

}
