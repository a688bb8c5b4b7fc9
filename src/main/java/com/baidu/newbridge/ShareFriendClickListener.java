/*
 * Click listener that calls ShareFriendMemberActivity.openWxShareDialog with the captured
 * activity, the member id string and the clicked view, unless the Interceptable in $ic returns
 * non-null for the click.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.mine.activity.ShareFriendMemberActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ShareFriendClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShareFriendMemberActivity activity;
    public final String memberId;

    public ShareFriendClickListener(ShareFriendMemberActivity shareFriendMemberActivity, String str) {
        this.activity = shareFriendMemberActivity;
        // The id is stored as given and passed on each click, so every click uses the same value.
        this.memberId = str;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ShareFriendMemberActivity.openWxShareDialog(this.activity, this.memberId, view);
        }
    }
}
