/*
 * Click listener holding a HotWordView and a Context. On each click it passes both, with the
 * clicked view, to HotWordView.onHotWordClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.search.normal.view.HotWordView;

public final class HotWordClickListener3 implements View.OnClickListener {
    public final Context context;
    public final HotWordView hotWordView;

    public HotWordClickListener3(HotWordView hotWordView, Context context) {
        this.hotWordView = hotWordView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        HotWordView.onHotWordClick(this.hotWordView, this.context, view);
    }
}
