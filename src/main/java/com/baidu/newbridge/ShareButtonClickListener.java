package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.main.mine.activity.ShareFriendMemberActivity;

/**
 * Share button of the share-member page.
 */
public final class ShareButtonClickListener implements View.OnClickListener {
    public final ShareFriendMemberActivity owner;

    public ShareButtonClickListener(ShareFriendMemberActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ShareFriendMemberActivity.onShareButtonClicked(owner, v);
    }
}
