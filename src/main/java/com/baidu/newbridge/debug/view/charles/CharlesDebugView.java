/*
 * Displays captured JsonData entries in a full-width overlay panel at the top of the screen, which
 * can be dragged vertically and collapsed to a single toggle label. show() creates the window
 * params and adds the view once, seeding the list. updateJson appends entries and keeps only the
 * latest 50, getCharlesJsonData looks an entry up by key, and onDestroy removes the window. The
 * drag listener and hideOrShowCharles both change the shared params object and push it to the
 * WindowManager after each change. The toggle's selected state records whether the panel is
 * collapsed.
 */
package com.baidu.newbridge.debug.view.charles;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.MaxHeightListView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.debug.json.JsonData;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class CharlesDebugView extends BaseView {
    public MaxHeightListView listView;
    public float lastY;
    public CharlesAdapter charlesAdapter;
    public List<JsonData> dataList;
    public TextView hidelTv;
    public ViewGroup rootView;
    /**
     * Window y at touch down; each move sets y to this value plus the total finger offset.
     */
    public int viewY;
    /**
     * Set when a vertical drag exceeds 10 pixels, so the toggle's click is ignored at the end of a
     * drag.
     */
    public boolean isMove;
    public WindowManager window;
    public WindowManager.LayoutParams params;

    public CharlesDebugView(@NonNull Context context) {
        super(context);
    }

    public CharlesDebugView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CharlesDebugView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_server_debug;
    }

    @Override
    public void init(Context context) {
        listView = findViewById(R.id.listview);
        dataList = new ArrayList<>();
        charlesAdapter = new CharlesAdapter(context, dataList);
        listView.setAdapter(charlesAdapter);
        rootView = findViewById(R.id.rootView);
        hidelTv = findViewById(R.id.hiddenTv);
        hidelTv.setOnClickListener(view -> {
            if (!isMove) {
                hideOrShowCharles();
            }
        });
        View ignoredTv = findViewById(R.id.ignoredTv);
        // empty listener keeps the view clickable
        ignoredTv.setOnClickListener(view -> {
        });
        // The toggle and ignoredTv share this listener, so either can drag the panel; it uses
        // window and params, which show() assigns.
        OnTouchListener touchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastY = event.getRawY();
                    isMove = false;
                    viewY = params.y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Only y changes, and the panel keeps its horizontal gravity position. For
                    // viewY 0 and a finger moved 300 pixels down, params.y becomes 300.
                    float offsetY = event.getRawY() - lastY;
                    params.y = (int) (viewY + offsetY);
                    window.updateViewLayout(CharlesDebugView.this, params);
                    if (Math.abs(offsetY) > 10) {
                        isMove = true;
                    }
                }
                // Returning false lets the click listeners on the same views still receive the
                // gesture.
                return false;
            }
        };
        hidelTv.setOnTouchListener(touchListener);
        ignoredTv.setOnTouchListener(touchListener);
        findViewById(R.id.clearTv).setOnClickListener(view -> {
            // Clears the list the adapter reads from, so notifying the adapter empties the rows.
            dataList.clear();
            charlesAdapter.notifyDataSetChanged();
        });
    }


    public void show(Activity activity, List<JsonData> dataList) {
        // Setup runs only on the first call; later calls neither add the view again nor replace
        // the data.
        if (window == null) {
            window = activity.getWindowManager();
            params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.TOP;
            // The window is not focusable and not touch modal, so keys stay with the app and
            // touches outside the panel reach the windows behind it.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.addView(this, params);
            // Entries are copied into this view's own list, which the adapter holds, instead of
            // keeping the caller's list.
            if (!ListUtil.isEmpty(dataList)) {
                this.dataList.clear();
                this.dataList.addAll(dataList);
                charlesAdapter.notifyDataSetChanged();
                // Scrolls toward the end so the newest entry is visible.
                listView.smoothScrollToPosition(charlesAdapter.getCount());
            }
        }
    }

    public boolean isShow() {
        // Reports whether the panel is expanded, not whether it is attached to a window.
        return !hidelTv.isSelected();
    }

    public void hideOrShowCharles() {
        hidelTv.setSelected(!hidelTv.isSelected());
        // Selected means collapsed. Every child except the toggle is hidden, the background
        // becomes transparent, and the window shrinks to the toggle's width at the left edge.
        if (hidelTv.isSelected()) {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View childAt = rootView.getChildAt(i);
                if (childAt != hidelTv) {
                    childAt.setVisibility(GONE);
                }
            }
            hidelTv.setText("显示抓包");
            rootView.setBackgroundColor(Color.parseColor("#00000000"));
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.LEFT;
            // Both branches reset y to 0, discarding any earlier drag position.
            params.y = 0;
            window.updateViewLayout(this, params);
        } else {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                // This loop includes the toggle itself, which was never hidden.
                rootView.getChildAt(i).setVisibility(VISIBLE);
            }
            rootView.setBackgroundColor(Color.parseColor("#aa000000"));
            hidelTv.setText("隐藏抓包");
            params.gravity = Gravity.TOP;
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.updateViewLayout(this, params);
        }
    }

    public void updateJson(JsonData jsonData) {
        dataList.add(jsonData);
        // Drops the oldest entries first. With 50 stored, adding one gives 51, and index 0 is
        // removed, leaving 50.
        while (dataList.size() > 50) {
            dataList.remove(0);
        }
        charlesAdapter.notifyDataSetChanged();
        listView.smoothScrollToPosition(charlesAdapter.getCount());
    }

    public JsonData getCharlesJsonData(String key) {
        // A linear scan returns the first entry whose jsonKey matches, so with duplicate keys the
        // oldest retained entry wins; it returns null when none match.
        for (JsonData data : dataList) {
            if (StringUtil.isEquals(key, data.jsonKey)) {
                return data;
            }
        }
        return null;
    }

    public void onDestroy() {
        // Only show() sets window, so removal is skipped when the view was never added.
        if (window != null) {
            window.removeView(this);
        }
        dataList.clear();
    }
}
