/*
 * A frame overlay that switches among a loading spinner, a tip message and an error message. Its
 * child views are inflated once in each constructor. Each show method records a state, sets the
 * children's visibility according to the style, and makes the overlay visible. STYLE_TEXT shows
 * only text. Any other style also shows an icon, which falls back to a default warning drawable
 * when the icon argument is 0, and the refresh view appears for errors and, optionally, for tips.
 * A listener set through setErrorClick runs only in the state that the tip methods record.
 */
package com.baidu.newbridge.utils.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ViewLoading extends FrameLayout {
    public static int STYLE_TEXT = 0;
    public static int STYLE_ICON = 1;
    /**
     * These are the states recorded by the show methods, and only STATE_SUCCESS lets a click reach
     * the listener.
     */
    private static int STATE_LOADING = 0;
    private static int STATE_SUCCESS = 1;
    private static int STATE_ERROR = 2;
    private ProgressBar progressBar;
    private TextView flushView;
    private TextView tipView;
    private TextView loadingTipView;
    private ImageView errorIcon;
    /**
     * Starts at 0, which equals STYLE_TEXT. Call setStyle before a show method, because each show
     * call reads the style only once, at that time.
     */
    private int style;
    private int state;

    public ViewLoading(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ViewLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_loading_layout, this);
        progressBar = findViewById(R.id.error_progress);
        flushView = findViewById(R.id.error_flush);
        tipView = findViewById(R.id.error_tip);
        loadingTipView = findViewById(R.id.loading_tip);
        errorIcon = findViewById(R.id.error_img);
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * 显示提示
     *
     * @param text 文本
     */
    public void showTip(String text) {
        showTipIcon(text, 0);
    }

    public void showTipIcon(String text, int icon) {
        showTipFlush(text, icon, true);
    }

    /**
     * A tip is recorded as STATE_SUCCESS, which is what makes the overlay clickable. The progress
     * bar becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public void showTipFlush(String text, int icon, boolean showFlush) {
        state = STATE_SUCCESS;
        tipView.setText(text);
        tipView.setVisibility(VISIBLE);
        progressBar.setVisibility(INVISIBLE);
        if (style == STYLE_TEXT) {
            flushView.setVisibility(GONE);
            errorIcon.setVisibility(GONE);
            loadingTipView.setVisibility(GONE);
        } else {
            if (showFlush) {
                flushView.setVisibility(VISIBLE);
            } else {
                flushView.setVisibility(GONE);
            }
            if (icon == 0) {
                errorIcon.setImageResource(R.drawable.img_loading_warn);
            } else {
                errorIcon.setImageResource(icon);
            }
            errorIcon.setVisibility(VISIBLE);
            loadingTipView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    public void showLoading() {
        showLoadingTip(false);
    }

    /**
     * With isShowTip false, text style leaves loadingTipView as it was. A loading tip shown by an
     * earlier call stays visible until a tip or error call hides it.
     */
    public void showLoadingTip(boolean isShowTip) {
        state = STATE_LOADING;
        progressBar.setVisibility(VISIBLE);
        if (style == STYLE_TEXT) {
            tipView.setVisibility(GONE);
            flushView.setVisibility(GONE);
            errorIcon.setVisibility(GONE);
            if (isShowTip) {
                loadingTipView.setVisibility(VISIBLE);
            }
        } else {
            // INVISIBLE keeps these views' space, so the overlay's size does not change while
            // loading in icon style.
            flushView.setVisibility(INVISIBLE);
            errorIcon.setVisibility(INVISIBLE);
            tipView.setVisibility(INVISIBLE);
            loadingTipView.setVisibility(INVISIBLE);
        }
        setVisibility(VISIBLE);
    }

    public void showError(String text) {
        showErrorIcon(text, 0);
    }

    public void showErrorIcon(String text, int icon) {
        state = STATE_ERROR;
        tipView.setText(text);
        tipView.setVisibility(VISIBLE);
        // Unlike the tip methods, the error methods set the progress bar to GONE, so it takes no
        // space in the error layout.
        progressBar.setVisibility(GONE);
        if (style == STYLE_TEXT) {
            flushView.setVisibility(GONE);
            loadingTipView.setVisibility(GONE);
            errorIcon.setVisibility(GONE);
        } else {
            flushView.setVisibility(VISIBLE);
            errorIcon.setVisibility(VISIBLE);
            if (icon == 0) {
                errorIcon.setImageResource(R.drawable.img_loading_warn);
            } else {
                errorIcon.setImageResource(icon);
            }
            loadingTipView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    public void setErrorClick(OnClickListener listener) {
        // This replaces any earlier click listener on the overlay. The listener is wrapped so that
        // clicks are filtered by state and tracked.
        setOnClickListener((v) -> onErrorClick(listener, v));
    }

    @SensorsDataInstrumented
    private void onErrorClick(OnClickListener listener, View v) {
        // Clicks made during loading or error never reach the listener. The tracking call still
        // runs for every click, including one with a null listener.
        if (listener != null && state == STATE_SUCCESS) {
            listener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
