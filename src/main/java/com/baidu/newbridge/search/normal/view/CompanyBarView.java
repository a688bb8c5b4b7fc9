/*
 * Shows a transparent bar that mirrors one registered view group and forwards taps to it.
 * addViewList registers groups by key in insertion order, and setKey chooses which one onDraw
 * copies through its drawing cache. The group drawn last becomes the tap target; before any draw,
 * taps go to the first registered group.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ScreenUtil;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视图 处理事件拦截
 */
public class CompanyBarView extends BaseLinearView {

    public static final String TAG = "CompanyBarView";
    /**
     * Insertion order matters: the click fallback takes the first value, which is the same group
     * firstKey records.
     */
    public LinkedHashMap<String, ViewGroup> viewGroupMap = new LinkedHashMap<>();
    public String firstKey;
    public String key;
    public ViewGroup groupView;
    /**
     * Starts as a raw 40 that init uses as pixels; setHeight stores a dp value converted to
     * pixels.
     */
    public int height = 40;

    public CompanyBarView(Context context) {
        super(context);
    }

    public CompanyBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    public void addViewList(String key, ViewGroup view) {
        viewGroupMap.put(key, view);
        // Only the first key registered is kept, so later additions never change it until
        // resetView clears it.
        if (firstKey == null) {
            firstKey = key;
        }
    }

    public String getFirstKey() {
        return firstKey;
    }

    public Map<String, ViewGroup> getViewGroupMap() {
        return viewGroupMap;
    }

    @Override
    public void init(Context context) {
        // The layout params take height as it is at this point; a later setHeight only changes the
        // field.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(context.getResources().getColor(R.color.transparent));
        //拦截点击事件
        setOnClickListener(v -> clickGroupOrFirst(v));
    }

    private void clickGroupOrFirst(View v) {
        // groupView is set by onDraw, so until a draw finds the current key, taps go to the first
        // registered group; with no groups a tap does nothing.
        if (groupView != null) {
            groupView.performClick();
        } else {
            Collection<ViewGroup> viewGroups = viewGroupMap.values();
            for (ViewGroup viewGroup : viewGroups) {
                viewGroup.performClick();
                break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The group for the current key is looked up on every draw; a missing key skips the
        // snapshot and leaves the bar transparent.
        groupView = viewGroupMap.get(key);
        if (groupView == null) {
            return;
        }
        groupView.setDrawingCacheEnabled(true);
        Bitmap b = groupView.getDrawingCache();
        if (b == null) {
            return;
        }
        // The group's cached bitmap is drawn at the bar's top-left corner, so the bar shows a copy
        // of the group while its clicks are forwarded to the real one.
        canvas.drawBitmap(b, 0, 0, null);
        groupView.setDrawingCacheEnabled(false);
    }


    public void setKey(String key) {
        this.key = key;
    }

    public void resetView() {
        // After clearing, the next addViewList call becomes the new first key.
        viewGroupMap.clear();
        firstKey = null;
        key = null;
    }

    public void setHeight(int height) {
        this.height = ScreenUtil.dip2px(height);
    }
}
