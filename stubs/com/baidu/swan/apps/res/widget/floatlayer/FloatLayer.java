/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.res.widget.floatlayer;

import android.widget.FrameLayout;
import android.view.ViewGroup;
import com.baidu.swan.game.ad.interfaces.IAdView;

public class FloatLayer {
    public void setRewardVideoAdLayer(boolean flag) {
    }

    public void show(FrameLayout frameLayout) {
    }

    public void reset() {
    }

    public FloatLayer(ViewGroup viewGroup, int value) {
    }

    public void setOnBackListener(IAdView.OnBackClickListener onBackClickListener) {
    }
}
