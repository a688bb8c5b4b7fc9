/*
 * Global layout listener that captures an anchor view and a content view. On every layout pass of
 * the observed view tree it calls ShareFriendMemberActivity.adjustScrollForKeyboard with both,
 * unless the Titan interceptor $ic handles the call. It keeps firing until it is removed from the
 * ViewTreeObserver.
 */
package com.baidu.newbridge;

import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.newbridge.main.mine.activity.ShareFriendMemberActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ShareFriendLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final View val$anchorView;
    public final View val$contentView;

    public ShareFriendLayoutListener(View anchorView, View contentView) {
        this.val$anchorView = anchorView;
        this.val$contentView = contentView;
    }

    @Override
    public final void onGlobalLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ShareFriendMemberActivity.adjustScrollForKeyboard(this.val$anchorView, this.val$contentView);
        }
    }
}
