/*
 * Detail screen for registered-address matching, abnormal-operation checks and serious-violation
 * records. All three share one request and one adapter, and the list shown is chosen from the
 * activity id by ShellSpecialDetail3Activity$1.
 */
package com.baidu.newbridge.shell.ui;

import android.text.SpannableStringBuilder;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.adapter.ShellSpecial3Adapter;

import java.util.List;

/**
 * 注册地址明细匹配  异常信息排查 重大违法信息
 */

public class ShellSpecialDetail3Activity extends BaseShellSpecialDetailActivity {
    @Override
    public BridgeBaseAdapter createListAdapter(List list) {
        return new ShellSpecial3Adapter(context, list);
    }

    @Override
    public void requestData(int pageNo, final OnPageDataListener pageListener) {
        // pageNo is ignored, and the whole model is fetched for pid each time.
        shellRequest.requestShellSpecial3(pid, new ShellSpecialDetail3Activity$1(this, pageListener));
    }

    @Override
    public SpannableStringBuilder createHeadText(int count) {
        // No header text is built for any count.
        return null;
    }
}
