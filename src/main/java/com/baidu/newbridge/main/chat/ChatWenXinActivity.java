/*
 * Full-screen activity with no title bar that hosts one ChatWenXinFragment under the tab key
 * "chat" through a FastFragmentAdapter on mFullContent. It marks that tab selected once during
 * setup, then calls the fragment's onTabShow on every onStart.
 */
package com.baidu.newbridge.main.chat;

import com.baidu.barouter.fast.FastFragmentAdapter;
import com.baidu.newbridge.common.LoadingBaseActivity;

public class ChatWenXinActivity extends LoadingBaseActivity {
    public ChatWenXinFragment chatFragment;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initActivity() {
        setTitleBarGone();
        chatFragment = new ChatWenXinFragment();
        FastFragmentAdapter fastFragmentAdapter = new FastFragmentAdapter(this, mFullContent);
        fastFragmentAdapter.addTabModule("chat", chatFragment);
        setAdapter(fastFragmentAdapter);
        chatFragment.onTabSelect(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        chatFragment.onTabShow(this);
    }

}
