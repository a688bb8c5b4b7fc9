package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.shell.ui.ShellHomeSearchActivity;

/**
 * Search bar of the shell home search page.
 */
public final class SearchClickListener5 implements View.OnClickListener {
    public final ShellHomeSearchActivity owner;

    public SearchClickListener5(ShellHomeSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ShellHomeSearchActivity.openSearch(owner, v);
    }
}
