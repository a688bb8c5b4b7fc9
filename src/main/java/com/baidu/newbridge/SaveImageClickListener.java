package com.baidu.newbridge;

import android.view.View;
import android.widget.RelativeLayout;
import com.baidu.newbridge.main.mine.activity.ShareFriendMemberActivity;

/**
 * Save button of the share dialog: saves the layout bound at construction as an image.
 */
public final class SaveImageClickListener implements View.OnClickListener {
    public final ShareFriendMemberActivity owner;
    public final RelativeLayout bottomBg;

    public SaveImageClickListener(ShareFriendMemberActivity owner, RelativeLayout bottomBg) {
        this.owner = owner;
        this.bottomBg = bottomBg;
    }

    @Override
    public void onClick(View v) {
        ShareFriendMemberActivity.onSaveImageClicked(owner, bottomBg, v);
    }
}
