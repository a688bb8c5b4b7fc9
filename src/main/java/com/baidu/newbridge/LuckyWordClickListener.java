package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.main.mine.activity.ShareFriendMemberActivity;

/**
 * Random lucky-word button of the share-member page.
 */
public final class LuckyWordClickListener implements View.OnClickListener {
    public final ShareFriendMemberActivity owner;

    public LuckyWordClickListener(ShareFriendMemberActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ShareFriendMemberActivity.onLuckyWordClicked(owner, v);
    }
}
