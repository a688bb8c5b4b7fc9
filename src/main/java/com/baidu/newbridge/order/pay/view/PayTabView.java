/*
 * Switches between the svip and svip pro tabs on the order pay page. Tapping a tab calls
 * selectBtn, then logs a click event tagged with the stored dialog type. selectBtn moves the
 * selected state, white background, indicator image and bottom corner piece, and tells the
 * listener the tab key. init selects the svip tab before any listener can be set, so the listener
 * hears only later selections unless selectBtn is called again after setOnTabSelectListener.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;

/**
 * 订单支付页，切换tab
 *
 */

public class PayTabView extends BaseView {

    /**
     * Tab keys passed to the listener's onSelect.
     */
    public static final String TAB_SVIP = "svip";
    public static final String TAB_SVIP_PRO = "svip_pro";

    //svip
    public View svipBtn;
    public OnTabSelectListener onTabSelectListener;
    //svipPro
    public View svipProBtn;
    public View textSvip;
    public View textSvipPro;
    public View imageSvip;
    public View imageSvipPro;
    public View cornerBottom;
    public View cornerBottomPro;
    /**
     * Sent as the pay_type value with each tab click event; it stays null until setUbcDialogType
     * is called.
     */
    public String ubcDialogType;


    public PayTabView(@NonNull Context context) {
        super(context);
    }

    public PayTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_pay_dialog_tab;
    }

    @Override
    public void init(Context context) {
        svipBtn = findViewById(R.id.svip_tab_btn);
        svipProBtn = findViewById(R.id.svip_pro_tab_btn);
        textSvip = findViewById(R.id.text1);
        textSvipPro = findViewById(R.id.text2);
        imageSvip = findViewById(R.id.image1);
        imageSvipPro = findViewById(R.id.image2);
        cornerBottom = findViewById(R.id.corner_bottom);
        cornerBottomPro = findViewById(R.id.corner_bottom_pro);

        svipBtn.setOnClickListener(v -> onSvipTabClicked(v));
        svipProBtn.setOnClickListener(v -> onSvipProTabClicked(v));
        selectBtn(false);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public void setUbcDialogType(String ubcDialogType) {
        this.ubcDialogType = ubcDialogType;
    }

    /**
     * Selection runs before tracking. Tapping the tab that is already selected still reselects it,
     * notifies the listener again and logs another click.
     */
    private void onSvipTabClicked(View view) {
        selectBtn(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pay_type", ubcDialogType);
        UBCTrackUtils.traceClick(getContext(), "pay_tab_svip", params);
    }

    private void onSvipProTabClicked(View view) {
        selectBtn(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pay_type", ubcDialogType);
        UBCTrackUtils.traceClick(getContext(), "pay_tab_pvip", params);
    }

    /**
     * 切换选中的tab
     *
     * @param isSvipPro 是否选中svip pro
     */
    public void selectBtn(boolean isSvipPro) {
        // INVISIBLE keeps the space of the hidden indicator image, so tab widths do not shift. The
        // listener is told before the corner pieces change. The corner shown belongs to the
        // opposite side: pro selected shows cornerBottom, and svip selected shows cornerBottomPro.
        if (isSvipPro) {
            textSvipPro.setSelected(true);
            textSvip.setSelected(false);
            svipProBtn.setBackgroundResource(R.drawable.bg_pay_tab_item_white);
            svipBtn.setBackground(null);
            imageSvip.setVisibility(INVISIBLE);
            imageSvipPro.setVisibility(VISIBLE);
            if (onTabSelectListener != null) {
                onTabSelectListener.onSelect(TAB_SVIP_PRO);
            }
            cornerBottom.setVisibility(VISIBLE);
            cornerBottomPro.setVisibility(GONE);
        } else {
            textSvipPro.setSelected(false);
            textSvip.setSelected(true);
            svipProBtn.setBackground(null);
            svipBtn.setBackgroundResource(R.drawable.bg_pay_tab_item_white);
            imageSvip.setVisibility(VISIBLE);
            imageSvipPro.setVisibility(INVISIBLE);
            if (onTabSelectListener != null) {
                onTabSelectListener.onSelect(TAB_SVIP);
            }
            cornerBottom.setVisibility(GONE);
            cornerBottomPro.setVisibility(VISIBLE);
        }

    }

}
