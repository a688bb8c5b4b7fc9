/*
 * Footer for a list of boss items that switches between a static text-and-image tip and a
 * ViewLoading widget. The widget shows a loading, error or end-of-list state. The showError,
 * showLoading and showNotMore methods each hide the tip and hand the state to the widget, and
 * showSuccess does the reverse. Views are looked up in init, so every state method depends on init
 * having run.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.customui.loading.ViewLoadingConfig;
import com.baidu.xin.aiqicha.R;

public class BossItemLoadingView extends BaseLinearView {

    public TextView text;
    public ImageView image;
    public ViewLoading viewLoading;
    /**
     * Changed only through setShowNotMore. Setting it only adjusts the widget's config, and the
     * end message itself appears only when showNotMore() is called.
     */
    public boolean showNotMore;
    public boolean isLoading;

    public BossItemLoadingView(@NonNull Context context) {
        super(context);
    }

    public BossItemLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossItemLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_boss_item_bottom_layout;
    }

    @Override
    public void init(Context context) {
        setGravity(Gravity.CENTER);
        text = (TextView) findViewById(R.id.text_tip);
        image = (ImageView) findViewById(R.id.img_tip);
        viewLoading = findViewById(R.id.view_loading);
        // The widget is hidden at first, so the text and image tip are what show until a state
        // method runs.
        viewLoading.setStyle(0);
        viewLoading.setVisibility(GONE);
        // The whole footer is clickable. Taps go through handleClick to the public clickView.
        setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        clickView();
    }

    public void clickView() {
        int visibility = viewLoading.getVisibility();
    }

    public boolean isShowNotMore() {
        return showNotMore;
    }

    public void setShowNotMore(boolean showNotMore) {
        this.showNotMore = showNotMore;
        // Only true installs a fresh config with errorTextTop set to 0. Passing false keeps
        // whichever config the widget already had.
        if (showNotMore) {
            ViewLoadingConfig viewLoadingConfig = new ViewLoadingConfig();
            viewLoadingConfig.errorTextTop = 0;
            viewLoading.setCurrentConfig(viewLoadingConfig);
        }
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    public void showError(String str) {
        text.setVisibility(GONE);
        image.setVisibility(GONE);
        viewLoading.showError(str);
    }

    public void showLoading() {
        text.setVisibility(GONE);
        image.setVisibility(GONE);
        viewLoading.showLoading();
    }


    public void showNotMore() {
        text.setVisibility(GONE);
        image.setVisibility(GONE);
        // Shows the fixed end-of-list message through the widget's complete state, with the tip
        // hidden.
        viewLoading.showComplate("到底了，没有更多内容了");
    }

    /**
     * Hides the widget by setting its visibility directly instead of calling one of its state
     * methods.
     */
    public void showSuccess() {
        text.setVisibility(VISIBLE);
        image.setVisibility(VISIBLE);
        viewLoading.setVisibility(GONE);
    }
}
