/*
 * Fills the steps that BaseShellSpecialDetailActivity leaves open for one detail view: requesting
 * data by pid, building the header sentence and creating the list adapter. Results reach the base
 * class's page listener through the callback class.
 */
package com.baidu.newbridge.shell.ui;

import android.text.SpannableStringBuilder;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.adapter.ShellSpecial1Adapter;
import com.baidu.newbridge.utils.span.SpanStringUtils;

import java.util.List;

public class ShellSpecialDetail1Activity extends BaseShellSpecialDetailActivity {
    @Override
    public void requestData(int pageSize, OnPageDataListener onPageDataListener) {
        // pageSize is not sent, and the request uses only pid.
        shellRequest.requestShellSpecial1(pid, new ShellSpecialDetail1Activity$1(this, onPageDataListener));
    }

    @Override
    public SpannableStringBuilder createHeadText(int totalCount) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("疑似与 ");
        // A positive count is shown colored, for example 12 as a colored "12". Zero or a negative
        // count shows a plain "0".
        if (totalCount > 0) {
            stringBuilder.append(SpanStringUtils.getString(String.valueOf(totalCount), "#FFFF3913"));
        } else {
            stringBuilder.append("0");
        }
        stringBuilder.append(" 家企业的治理结构及注册信息高度重叠");
        return stringBuilder;
    }

    @Override
    public BridgeBaseAdapter createListAdapter(List list) {
        ShellSpecial1Adapter adapter = new ShellSpecial1Adapter(context, list);
        // Sets the page id and UBC event key that the adapter uses to track item clicks.
        adapter.setPageId("shell_feature", "特征明细1-治理结构特征明细点击");
        adapter.setUbcEventKey("governance");
        return adapter;
    }
}
