/*
 * Scroll listener for the same-phone list. It turns the last visible data row into a page number
 * and writes "第N" plus the activity's current total-page suffix into the activity's page label.
 */
package com.baidu.newbridge.company.same.activity;

import android.widget.ListView;

import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.PageListView;

public class SamePhoneActivity$1 extends OnListEventListener {

    public final PageListView val$pageListView;
    public final SamePhoneActivity this$0;

    public SamePhoneActivity$1(SamePhoneActivity activity, PageListView $pageListView) {
        this.this$0 = activity;
        this.val$pageListView = $pageListView;
    }

    /**
     * 按最后一个可见条目计算当前页，每页10条
     */
    @Override
    public void onScrolling(int firstVisibleItem, int visibleItemCount) {
        ListView listView = this.val$pageListView.getListView();
        if (listView != null) {
            // Header and footer rows are subtracted so the result is the zero-based index of the
            // last visible data row. Example: first visible 0, one header, 12 visible and one
            // footer give 0-1+12-1-1 = 9, which shows as page 9/10+1 = 1.
            int scrollY = ((firstVisibleItem - listView.getHeaderViewsCount()) + visibleItemCount) - listView.getFooterViewsCount() - 1;
            // A negative index, such as when only header rows are visible, is clamped to 0 so the
            // label never drops below page 1.
            int itemIndex = scrollY <= 0 ? 0 : scrollY;
            SamePhoneActivity.getPageTv(this.this$0).setText("第" + ((itemIndex / 10) + 1) + SamePhoneActivity.getDefaultPageCount(this.this$0));
        }
    }
}
