/*
 * Scroll listener for the filter page: when the scroll state becomes 1, it hides the soft keyboard
 * from the search box and moves focus onto the root layout. Position updates are ignored.
 */
package com.baidu.newbridge.linksearch.activity;

import com.baidu.crm.customui.scrollview.OnScrollViewListener;
import com.baidu.crm.utils.ViewUtils;

public class LinkSearchFilterActivity$3 extends OnScrollViewListener
{

    public final LinkSearchFilterActivity activity;

        public LinkSearchFilterActivity$3(LinkSearchFilterActivity linksearchfilteractivity)
        {
            this.activity = linksearchfilteractivity;
        }


     public void onScrollStateChange(int scrollState)
    {
        // Making the root layout focusable in touch mode before requestFocus matters, since a
        // plain LinearLayout is not focusable by default and focus would otherwise stay in the
        // search box.
        if (scrollState == 1)
        {
            //收起键盘
            ViewUtils.hideSoftInput(LinkSearchFilterActivity.getSearchEdit(this.activity));
            //获取焦点
            LinkSearchFilterActivity.getRootView(this.activity).setFocusable(true);
            LinkSearchFilterActivity.getRootView(this.activity).setFocusableInTouchMode(true);
            LinkSearchFilterActivity.getRootView(this.activity).requestFocus();
        }
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt)
    {
    }
}
