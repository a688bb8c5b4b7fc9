/*
 * Hosts switchable scan overlays, one shown at a time in a frame, each with a tab button in a
 * bottom row. setData builds each overlay class by reflection through a constructor taking only a
 * Context, keeps it in viewMap under its title, and adds a button for it; the chosen default is
 * then activated through onBtnClick. onBtnClick pauses the current overlay, shows and resumes the
 * clicked one, hides the rest and notifies the listener. onResume, onPause and onBack reach only
 * currentView, while onDestory and onSurfaceCreated reach every overlay in viewMap.
 */
package com.baidu.crm.scan.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

public class ScanOverlayView extends FrameLayout {

    /**
     * Keeps insertion order, so entries follow the order in which buttons are added to the bottom
     * row.
     */
    public Map<String, BaseOverlayView> viewMap = new LinkedHashMap<>();

    public FrameLayout frameLayout;
    public LinearLayout linearLayout;
    /**
     * Stays null until onBtnClick first runs, so lifecycle forwarding does nothing before an
     * overlay is selected.
     */
    public BaseOverlayView currentView;

    public OnScanBtnClickListener onScanBtnClickListener;

    public ScanOverlayView(@NonNull Context context) {
        super(context);
        initBaseView(context);
    }

    public ScanOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBaseView(context);
    }

    public ScanOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBaseView(context);
    }

    private void initBaseView(Context context) {
        // Attaching to this view puts the layout's children directly under it, which lets init
        // find the frame and the button row by id.
        LayoutInflater.from(context).inflate(R.layout.sapi_view_sacn_overlay_layout, this, true);
        init(context);
    }

    public void init(Context context) {
        // 获取framelayout
        frameLayout = findViewById(R.id.overlay);

        // 获取底部按钮layout
        linearLayout = findViewById(R.id.bottom_btn_layout);
    }

    public void setData(Map<String, Class<? extends BaseOverlayView>> overlayList) {
        // Both extra arguments are null, so every entry gets a button and the first one created is
        // selected.
        setData(overlayList, null, null);
    }

    public void setOnScanBtnClickListener(OnScanBtnClickListener onScanBtnClickListener) {
        this.onScanBtnClickListener = onScanBtnClickListener;
    }

    /**
     * 默认设置一个显示一个
     * 
     * @param overlayList
     *            map<文案，所属类>
     */
    public void setData(Map<String, Class<? extends BaseOverlayView>> overlayList, String defaultType, String type) {
        ScanBtnItemView defaultView = null;
        // With a type, only the entry whose key equals it is built, so the row gets one button;
        // e.g. type "B" over {A, B, C} builds only B.
        if (!TextUtils.isEmpty(type)) {
            for (Map.Entry<String, Class<? extends BaseOverlayView>> item : overlayList.entrySet()) {
                String key = item.getKey();
                if (type.equals(key)) {
                    defaultView = createOverlay(key, item.getValue(), type);
                    break;
                }
            }
        } else {
            for (Map.Entry<String, Class<? extends BaseOverlayView>> item : overlayList.entrySet()) {
                String key = item.getKey();
                ScanBtnItemView view = createOverlay(key, item.getValue(), type);
                // The first button created is the default until a key equals defaultType; e.g. {A,
                // B, C} with defaultType "B" selects B, and with an unknown defaultType selects A.
                if (key.equals(defaultType) || defaultView == null) {
                    defaultView = view;
                }
            }
        }

        // Nothing is activated when no key matched type or every overlay failed to construct.
        if (defaultView != null) {
            onBtnClick(defaultView);
        }
    }

    public void onBack() {
        if (currentView != null) {
            currentView.onBack();
        }
    }

    public void onDestory() {
        for (Map.Entry<String, BaseOverlayView> item : viewMap.entrySet()) {
            if (item.getValue() != null) {
                item.getValue().onDestory();
            }
        }
    }

    public void onResume() {
        if (currentView != null) {
            currentView.onResume();
        }
    }

    public void onPause() {
        if (currentView != null) {
            currentView.onPause();
        }
    }

    public void onSurfaceCreated() {
        // Every overlay learns that the surface exists, but only the active one is resumed
        // afterwards.
        for (Map.Entry<String, BaseOverlayView> item : viewMap.entrySet()) {
            if (item.getValue() != null) {
                item.getValue().onSurfaceCreated();
            }
        }

        if (currentView != null) {
            currentView.onResume();
        }
    }

    public void setNeedCallBack(boolean needCallBack) {
        for (Map.Entry<String, BaseOverlayView> item : viewMap.entrySet()) {
            // createOverlay stores only overlays that were constructed, so map values here are
            // non-null.
            item.getValue().setNeedCallBack(needCallBack);
        }
    }

    /**
     * setAccessible lets a non-public Context constructor be used. Any reflection failure is
     * printed and yields null, so that title gets no map entry and no button.
     */
    private ScanBtnItemView createOverlay(String title, Class overlayViewClass, String type) {
        BaseOverlayView overlayView = null;
        try {
            Constructor constructor = overlayViewClass.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            overlayView = (BaseOverlayView) constructor.newInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (overlayView == null) {
            return null;
        }
        overlayView.setOneSelect(StringUtil.isEquals(title, type));

        viewMap.put(title, overlayView);
        return createBtn(title, overlayView);
    }

    private ScanBtnItemView createBtn(String title, BaseOverlayView overlayView) {
        ScanBtnItemView itemView = new ScanBtnItemView(getContext());
        // Zero width with equal weight splits the row evenly among all buttons.
        LinearLayout.LayoutParams itemViewParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        itemViewParam.weight = 1f;
        itemView.setLayoutParams(itemViewParam);

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClick(v);
            }
        });

        // The untagged slot holds the overlay and the keyed slot holds the title, which onBtnClick
        // reads back for the listener.
        itemView.setTag(overlayView);
        itemView.setTag(R.id.title_btn_left, title);

        itemView.setData(overlayView);

        linearLayout.addView(itemView);
        return itemView;
    }

    public BaseOverlayView getCurrentView() {
        return currentView;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void showBottomView(boolean isShow) {
        if (linearLayout == null) {
            return;
        }

        if (isShow) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every child of the row is cast to ScanBtnItemView, so only those may be added to it, and v
     * must be one of them. Overlays not clicked are deselected and hidden but stay attached.
     */
    private void onBtnClick(View v) {

        if (currentView != null) {
            currentView.onPause();
        }

        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = linearLayout.getChildAt(i);
            ScanBtnItemView childItemView = (ScanBtnItemView) childAt;
            BaseOverlayView overlayView = childItemView.getOverlayView();

            if (v == childAt) {
                currentView = overlayView;
                // Full-screen overlays reach the bottom edge; others keep a 95dp bottom margin so
                // the frame ends above that space.
                if (overlayView.isFullScreen()) {
                    ((ConstraintLayout.LayoutParams) frameLayout.getLayoutParams()).bottomMargin = 0;
                } else {
                    ((ConstraintLayout.LayoutParams) frameLayout.getLayoutParams()).bottomMargin =
                            ScreenUtil.dip2px(95);
                }
                childAt.setSelected(true);
                View view = overlayView.getOverlayView();
                // Attaching only when parentless means each overlay view is added once and later
                // reused by toggling visibility.
                if (view.getParent() == null) {
                    FrameLayout.LayoutParams layoutParams =
                            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                    frameLayout.addView(view, layoutParams);
                }
                view.setVisibility(View.VISIBLE);
                // This runs on every selection, including a reselect of the current button, which
                // was paused above.
                overlayView.onResume();
                overlayView.onClick();
            } else {
                childItemView.setSelected(false);
                View overlayCacheView = overlayView.getOverlayView();
                if (overlayCacheView != null) {
                    overlayCacheView.setVisibility(View.GONE);
                }
            }
        }

        if (onScanBtnClickListener != null) {
            String title = (String) v.getTag(R.id.title_btn_left);
            BaseOverlayView tag = ((ScanBtnItemView) v).getOverlayView();
            onScanBtnClickListener.onClick(title, tag);
        }

    }

    public void selectOne() {
        linearLayout.setVisibility(View.VISIBLE);
        // Requires at least one button, because onBtnClick casts the child it is given.
        onBtnClick(linearLayout.getChildAt(0));
    }
}
