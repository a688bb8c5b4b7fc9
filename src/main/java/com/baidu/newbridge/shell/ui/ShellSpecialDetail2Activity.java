/*
 * Lists companies whose registered address is close to or similar to the current one, built on
 * BaseShellSpecialDetailActivity. It supplies a ShellSpecial1Adapter, a requestShellSpecial2 call
 * for pid, and a header sentence built from the item count.
 */
package com.baidu.newbridge.shell.ui;

import android.text.SpannableStringBuilder;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.adapter.ShellSpecial1Adapter;
import com.baidu.newbridge.utils.span.SpanStringUtils;

import java.util.List;

/**
 * 一址多企详情
 */

public class ShellSpecialDetail2Activity extends BaseShellSpecialDetailActivity {

    @Override
    public BridgeBaseAdapter createListAdapter(List list) {
        ShellSpecial1Adapter baseAdapter = new ShellSpecial1Adapter(context, list);
        // The director is hidden, and the adapter gets a fixed page id, event label and event key
        // before it is returned.
        baseAdapter.setShowDirector(false);
        baseAdapter.setPageId("shell_feature", "特征明细2-一址多企特征明细点击");
        baseAdapter.setUbcEventKey("multi_company");
        return baseAdapter;
    }

    @Override
    public void requestData(int pageNo, final OnPageDataListener pageListener) {
        // pageNo is not sent, so every call asks for the same data for pid.
        shellRequest.requestShellSpecial2(pid, new ShellSpecialDetail2Activity$1(this, pageListener));
    }

    @Override
    public SpannableStringBuilder createHeadText(int count) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append("疑似与 ");
        // Only a positive count goes through SpanStringUtils with the color string. Zero or a
        // negative count prints a plain 0, so count 3 yields a styled 3 between the fixed prefix
        // and suffix, and count -1 yields 0.
        if (count > 0) {
            s.append(SpanStringUtils.getString(String.valueOf(count), "#FFFF3913"));
        } else {
            s.append("0");
        }
        s.append(" 家企业的注册地址十分接近或相似");
        return s;
    }
}
