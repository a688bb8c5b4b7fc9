/*
 * Tab-change callback that passes the new tab to HotTalkActivity.selectTabAndScroll for the
 * activity captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.newbridge.comment.activity.HotTalkActivity;

public final class HotTalkTabChangeListener implements OnBATabChangeListener {
   public final HotTalkActivity activity;

   public HotTalkTabChangeListener(HotTalkActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChange(String tab) {
      HotTalkActivity.selectTabAndScroll(this.activity, tab);
   }
}
