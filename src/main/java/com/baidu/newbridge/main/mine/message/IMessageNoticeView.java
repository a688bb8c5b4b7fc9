package com.baidu.newbridge.main.mine.message;

import android.content.Context;

/**
 * 消息通知各列表页；presenter 通过它取 context、回写首页以外也要用到的数据（系统通知的条数）
 */
public interface IMessageNoticeView {

    Context getViewContext();

    void onSuccess(Object data);

    /**
     * onSuccess 的默认处理：列表已由分页控件显示，无需另做
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onSuccess(IMessageNoticeView view, Object data) {
        }
    }
}
