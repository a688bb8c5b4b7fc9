package com.baidu.newbridge;

import android.content.Context;

import com.baidu.crm.utils.toast.ToastUtil;

/**
 * 录音提示
 */
public final class AudioTipHelper {

    public void showRecordTooShort(Context context) {
        ToastUtil.showToast("说话时间太短");
    }
}
