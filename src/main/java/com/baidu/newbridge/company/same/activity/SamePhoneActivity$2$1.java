/*
 * Callback for one requested page of the same-phone list. It always hands the result or failure to
 * the list's page listener first. On page 1 only, it then shows or hides the activity's
 * total-count banner. On any non-null result it replaces the activity's page suffix with the
 * server's page count and rewrites the page label.
 */
package com.baidu.newbridge.company.same.activity;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.company.same.model.SamePhoneListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;

public class SamePhoneActivity$2$1 extends NetworkRequestCallBack<SamePhoneListModel> {

    public final OnPageDataListener val$onPageDataListener;
    /**
     * The page number this request was made for; 1 marks the first page.
     */
    public final int val$i;
    public final SamePhoneActivity$2 this$1;

    public SamePhoneActivity$2$1(SamePhoneActivity$2 pageAdapter,
                                 OnPageDataListener $listener, int $page) {
        this.this$1 = pageAdapter;
        this.val$onPageDataListener = $listener;
        this.val$i = $page;
    }

    @Override
    public void onSuccess(SamePhoneListModel model) {
        this.val$onPageDataListener.onSuccess(model);
        // The banner is shown only for page 1 with a non-zero total. For example, a total of 25
        // reads 爱企查为你找到 25 家同电话企业 with the number coloured. A null model or a zero total on page 1
        // hides the banner, and later pages leave it as it is.
        if (this.val$i == 1 && model != null && model.getTotal() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("爱企查为你找到 ");
            builder.append(SpanStringUtils.getString(String.valueOf(model.getTotal()), "#FF3913"));
            builder.append(" 家同电话企业");
            SamePhoneActivity.getCount(this.this$1.this$0).setText(builder);
            SamePhoneActivity.getCountLayout(this.this$1.this$0).setVisibility(View.VISIBLE);
        } else if (this.val$i == 1) {
            SamePhoneActivity.getCountLayout(this.this$1.this$0).setVisibility(View.GONE);
        }
        if (model != null) {
            // For example, a page count of 3 sets the suffix to "/3页". refreshTotalPage then keeps
            // the label's current "第N" prefix and appends this suffix.
            SamePhoneActivity.setDefaultPageCount(this.this$1.this$0, "/" + model.getPageCount() + "页");
            SamePhoneActivity.refreshTotalPage(this.this$1.this$0);
        }
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        this.val$onPageDataListener.onFail(errNo, errMsg);
        // Only a failed first page hides the banner, so a failure on a later page keeps the count
        // shown from page 1.
        if (this.val$i == 1) {
            SamePhoneActivity.getCountLayout(this.this$1.this$0).setVisibility(View.GONE);
        }
    }
}
