/*
 * Screen that shows the activity_free_height_test layout and sets up its FreeHeightLayout with
 * min-height-first mode and a fixed title; the header, content, footer and event hooks do nothing.
 */
package com.baidu.newbridge.zxing.overlay.ai.activity;

import com.baidu.newbridge.R;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.zxing.overlay.ai.view.FreeHeightLayout;

public class FressHeightTest extends BaseFragActivity {

    public FreeHeightLayout freeHeightLayout;

    @Override
    public void init() {
        // The cast needs child_layout in that layout to be a FreeHeightLayout, or it throws
        // ClassCastException.
        freeHeightLayout = (FreeHeightLayout) findViewById(R.id.child_layout);
        freeHeightLayout.setMinHeightFirst(true);
        freeHeightLayout.setTitle("AI识别结果");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_height_test;
    }

    @Override
    public Object getUiScreen() {
        // No screen object is supplied.
        return null;
    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void initEvent() {

    }
}
