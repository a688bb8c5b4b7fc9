package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Face verification button of the identity detail page.
 */
public final class FaceIdClickListener implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public FaceIdClickListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onFaceIdClick(owner, v);
    }
}
