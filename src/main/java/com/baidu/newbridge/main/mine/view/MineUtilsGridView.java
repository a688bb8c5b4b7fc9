/*
 * Builds a grid of shortcut tiles: callers queue GridItem entries through the add methods, then
 * build() wraps the queued list in a GridAdapter and attaches it. Each tile's click listener
 * either opens a web page through H5Launcher, routes to a native page through NaRouter, or runs a
 * caller callback, and then records a tracking event tagged with pageId. Call setTextColor and
 * setPageId before build or before any clicks, so their values are in place when they are read.
 * updateItemRedPoint does nothing until build has created the adapter.
 */
package com.baidu.newbridge.main.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.newbridge.AccountManager;
import com.baidu.newbridge.ClickCallback;
import com.baidu.newbridge.GridAdapter;
import com.baidu.newbridge.GridItem;
import com.baidu.newbridge.H5Config;
import com.baidu.newbridge.H5Launcher;
import com.baidu.newbridge.LoginHelper;
import com.baidu.newbridge.NaRouter;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.crm.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MineUtilsGridView extends GridViewForScrollView {

    public String pageId;

    /**
     * Tiles in insertion order; the adapter is created over this same list, so its order is the
     * grid order.
     */
    public List<GridItem> items = new ArrayList<>();
    public GridAdapter adapter;
    /**
     * -1 is the "not configured" value checked by build(); textColorSet distinguishes it from an
     * explicit white.
     */
    public int textColor = -1;
    private boolean textColorSet;

    public MineUtilsGridView(Context context) {
        super(context);
    }

    public MineUtilsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineUtilsGridView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSwanItem() {
    }

    public void addH5Item(final String title, int resId, final String url, final boolean needLogin) {
        // Delegates with enabled false and no H5Config, so a fresh config is created on every
        // click.
        addH5Item(title, resId, url, needLogin, false, null);
    }

    /**
     * @param title      标题
     * @param resId      icon
     * @param url        h5链接
     * @param needLogin  是否需要登录
     * @param enabled    是否可点击
     * @param webHandler h5配置
     */
    public void addH5Item(final String title, int resId, final String url,
                          final boolean needLogin, boolean enabled, final H5Config webHandler) {
        GridItem item = new GridItem();
        item.title = title;
        item.iconRes = resId;
        item.enabled = enabled;
        item.clickListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                H5Config h5Config = new H5Config();
                // A supplied H5Config is reused, and each click overwrites its needLogin and
                // title.
                if (webHandler != null) {
                    h5Config = webHandler;
                }
                h5Config.setNeedLogin(needLogin);
                h5Config.setTitle(title);
                H5Launcher.launch(getContext(), url, h5Config);
                // The event name is the title plus a click suffix, so two tiles with the same
                // title produce identical events.
                trackEvent(title + "点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        addItem(item);
    }

    public void addClickItem(String title, int resId, final ClickCallback clickCallback) {
        // Same as the four-argument form with enabled false.
        addClickItem(title, resId, false, clickCallback);
    }

    public void addClickItem(final String title, int resId, boolean enabled, final ClickCallback clickCallback) {
        GridItem item = new GridItem();
        item.title = title;
        item.iconRes = resId;
        item.enabled = enabled;
        item.clickListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A null callback is tolerated; the click is still tracked.
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
                trackEvent(title + "点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        addItem(item);
    }

    /**
     * Unlike the other add methods, this one never sets enabled, so the tile keeps GridItem's
     * default.
     */
    public void addNaItem(final String title, int resId, final String url) {
        GridItem item = new GridItem();
        item.title = title;
        item.iconRes = resId;
        item.clickListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NaRouter.open(getContext(), url);
                trackEvent(title + "点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        addItem(item);
    }

    public void addNaItem(final String title, int resId, boolean enabled, final BARouterModel router) {
        GridItem item = new GridItem();
        item.title = title;
        item.iconRes = resId;
        item.enabled = enabled;
        item.clickListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NaRouter.open(getContext(), router);
                trackEvent(title + "点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        addItem(item);
    }

    public void addNaItem(String title, int resId, final String url, boolean needLogin, String clickTrack) {
        // Defaults enabled to false.
        addNaItem(title, resId, url, needLogin, clickTrack, false);
    }

    public void addNaItem(final String title, int resId, final String url,
                          final boolean needLogin, final String clickTrack, boolean enabled) {
        GridItem item = new GridItem();
        item.title = title;
        item.iconRes = resId;
        item.enabled = enabled;
        item.clickListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // This variant tracks the caller's clickTrack rather than the title; an empty
                // clickTrack records nothing because trackEvent skips it.
                if (needLogin) {
                    if (!AccountManager.getInstance().isLogin()) {
                        // Navigation is deferred: the route opens and the event is tracked only if
                        // the login screen later reports success.
                        LoginHelper.login(v.getContext(), null,
                                (resultCode, data) -> onLoginResult(resultCode, data));
                    } else {
                        NaRouter.open(getContext(), url);
                        trackEvent(clickTrack);
                    }
                } else {
                    NaRouter.open(getContext(), url);
                    trackEvent(clickTrack);
                }
                // Auto-track runs on every click, even when the click only started a login.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            private void onLoginResult(int resultCode, Intent data) {
                // Any result other than RESULT_OK, such as a cancelled login, leaves the tile
                // without navigating or tracking.
                if (resultCode == Activity.RESULT_OK) {
                    NaRouter.open(getContext(), url);
                    trackEvent(clickTrack);
                }
            }

        };
        addItem(item);
    }

    public void setTextColor(int textColor) {
        // Setting the flag lets an explicit -1 (opaque white) still reach the adapter in build().
        this.textColor = textColor;
        this.textColorSet = true;
    }

    public final void addItem(GridItem item) {
        items.add(item);
    }

    public void build() {
        // A second build() replaces the adapter with a new one over the current items list.
        adapter = new GridAdapter(getContext(), items);
        // -1 without a setTextColor() call means "no colour set", so the adapter keeps its own text
        // colour. Opaque white (-1) passed through setTextColor() is still applied.
        if (textColorSet || textColor != -1) {
            adapter.setTextColor(textColor);
        }
        setAdapter(adapter);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Null or empty names are dropped; pageId is sent exactly as set, or null if setPageId was
     * never called.
     */
    public final void trackEvent(String track) {
        if (!TextUtils.isEmpty(track)) {
            TrackUtil.track(pageId, track);
        }
    }

    /**
     * 更新红点消息显示隐藏
     *
     * @param title
     */
    public void updateItemRedPoint(String title, boolean showRedPoint) {
        // Before build() there is no adapter to refresh, so the flag is not stored either.
        if (adapter == null) {
            return;
        }
        // Only the first tile whose title matches is changed; later tiles with the same title keep
        // their state.
        for (GridItem item : items) {
            if (StringUtil.isEquals(title, item.title)) {
                item.redPointVisible = showRedPoint;
                break;
            }
        }
        // The refresh runs even when no title matched.
        adapter.notifyDataSetChanged();
    }
}
