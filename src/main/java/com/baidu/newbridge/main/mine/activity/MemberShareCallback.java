/*
 * Handles a share-button click on the member-gifting screen: after the base share handling, it
 * dismisses the activity's share dialog, logs the click and closes the activity.
 */
package com.baidu.newbridge.main.mine.activity;

import com.baidu.newbridge.ShareCallback;
import com.baidu.newbridge.StatisticsUtil;

public class MemberShareCallback extends ShareCallback {
    public final ShareFriendMemberActivity shareActivity;

    public MemberShareCallback(ShareFriendMemberActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onShareClick(int shareType) {
        super.onShareClick(shareType);
        ShareFriendMemberActivity.getShareDialog(shareActivity).dismiss();
        StatisticsUtil.b("giveMembers", "分享链接按钮点击");
        // The activity closes for every share type.
        shareActivity.finish();
    }
}
