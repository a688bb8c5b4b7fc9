/*
 * Login result callback: whatever code and data the login flow returns, it runs the activity's
 * quota check with the condition selection that was captured when confirm was tapped.
 */
package com.baidu.newbridge.linksearch.activity;

import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;

import java.util.List;

public class LinkSearchFilterActivity$2$1 implements ResultCallback {
    public final LinkSearchFilterActivity$2 parent;
    public final List selectList;

    public LinkSearchFilterActivity$2$1(LinkSearchFilterActivity$2 linksearchfilteractivity$2, List list) {
        this.parent = linksearchfilteractivity$2;
        this.selectList = list;
    }

    public void onResult(int code, Intent data) {
        LinkSearchFilterActivity.invokeCheckTime(this.parent.activity, this.selectList);
    }
}
