/*
 * Hosts the shell scan search screen by setting its title, mounting a single ShellSearchFragment
 * into the base activity's content frame through a FastFragmentAdapter, and sending back presses
 * to UBC tracking.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.barouter.fast.FastFragmentAdapter;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

public class ShellSearchActivity extends LoadingBaseActivity {

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public String getUBCPageName() {
        return "shell_scan_middle";
    }

    @Override
    public void initActivity() {
        setTitleText("空壳扫描");
        FastFragmentAdapter fastFragmentAdapter = new FastFragmentAdapter(this, mFrameContent);
        // Tab key "1" is the only module added, so the adapter shows just the search fragment.
        fastFragmentAdapter.addTabModule("1", new ShellSearchFragment());
        setAdapter(fastFragmentAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back click is traced after the default back handling has run.
        UBCTrackUtils.traceClick(this, "back");
    }
}
