/*
 * Page adapter that links the same-phone PageListView to the network. It builds SamePhoneAdapter
 * rows over the list it is given. For each requested page, it asks the activity's SamePhoneRequest
 * for that page using the activity's pid and the phone intent extra.
 */
package com.baidu.newbridge.company.same.activity;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.company.same.adapter.SamePhoneAdapter;
import com.baidu.newbridge.company.same.model.SamePhoneModel;

import java.util.List;

public class SamePhoneActivity$2 implements IPageListAdapter<SamePhoneModel> {
    public final SamePhoneActivity this$0;

    public SamePhoneActivity$2(SamePhoneActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public BridgeBaseAdapter<SamePhoneModel> createAdapter(List<SamePhoneModel> list) {
        return new SamePhoneAdapter(this.this$0.context, list);
    }

    @Override
    public void requestPageData(int page, OnPageDataListener listener) {
        // The phone extra is read again from the intent on each page request. The page number is
        // passed into the callback so it can tell whether this is page 1.
        String str = this.this$0.getStringParam("phone");
        SamePhoneActivity.getRequest(this.this$0).requestList(SamePhoneActivity.getPid(this.this$0), str, page, new SamePhoneActivity$2$1(this, listener, page));
    }
}
