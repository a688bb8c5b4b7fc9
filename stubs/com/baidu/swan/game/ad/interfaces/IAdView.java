/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.interfaces;

import android.view.View;
import com.baidu.swan.game.ad.banner.AdRectPosition;
import android.content.Context;
import android.widget.FrameLayout;
import com.baidu.swan.game.ad.entity.AdPortraitVideoInfo;
import org.json.JSONObject;
import android.widget.RelativeLayout;

public interface IAdView {
    public static class OnBackClickListener {
    }

    boolean addView(View view, AdRectPosition position);

    void addWebView(Context context, FrameLayout container, AdPortraitVideoInfo videoInfo);

    String getSlaveId();

    int getWebViewScrollY();

    void openAdLandingPage(String pagePath, JSONObject jsonObject);

    boolean removeView(View view);

    void setOnBackListener(IAdView.OnBackClickListener listener);

    boolean isLandScape();

    boolean isViewAdded(View view);

    void setPortrait();

    boolean updateView(View view, AdRectPosition rectPosition);

    void removeView(RelativeLayout relativeLayout);
}
