/*
 * Lays out the QR scan screen: it positions the tip text and the scan line from the display size,
 * then starts an endless animation that sweeps the line downward. getCardView exposes the
 * viewfinder to callers. clearAnimation is widened so that it also stops the line's animation.
 */
package com.baidu.newbridge.zxing.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.xin.aiqicha.R;

/**
 * 二维码扫描页面
 */

public final class ScanQrcodeView extends BaseLinearView {

    private ViewfinderView viewFinder;
    private ImageView scanLineView;

    public ScanQrcodeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanQrcodeView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        viewFinder = findViewById(R.id.view_finder);
        View tipText = findViewById(R.id.qrcode_scan_tip_text);
        scanLineView = findViewById(R.id.scan_line_iv);
        //提示文字位置
        RelativeLayout.LayoutParams params1 =
                (RelativeLayout.LayoutParams) tipText.getLayoutParams();
        params1.topMargin = getTipTopMargin();
        // Anchoring to the parent top makes topMargin an absolute offset from the top of this
        // layout, and the same rule is applied to the scan line below.
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        tipText.setLayoutParams(params1);
        //扫描线位置
        RelativeLayout.LayoutParams params2 =
                (RelativeLayout.LayoutParams) scanLineView.getLayoutParams();
        params2.topMargin = getLineTopMargin();
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        scanLineView.setLayoutParams(params2);
        // The line starts moving as soon as the view is built, with no call needed from outside.
        startScanLineAnimation();
    }

    //计算提示文字顶部位置
    private int getTipTopMargin() {
        // The scan square's side is the smaller of 72% of the display width and three quarters of
        // its height. The tip sits 184 dp down, plus that side, plus 39 dp. On a 1080 x 2340
        // display, 777 and 1755 give a side of 777.
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point(display.getWidth(), display.getHeight());
        int width = point.x * 72 / 100;
        int height = point.y * 3 / 4;
        int viewWidth = width < height ? width : height;
        return ScreenUtil.dip2px(184) +
                viewWidth + ScreenUtil.dip2px(39);

    }

    //扫描线顶部位置
    private int getLineTopMargin() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point(display.getWidth(), display.getHeight());
        return ScreenUtil.dip2px(10)
                + point.y * 1 / 4;
    }

    public void startScanLineAnimation() {
        // Moves the line from its laid-out position to 184 dp below it over 3 s at constant speed,
        // restarting from the top on each repeat with no end.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, ScreenUtil.dip2px(184)
        );
        animation.setDuration(3000);// ms
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        scanLineView.startAnimation(animation);
    }

    @Override
    public void clearAnimation() {
        // The animation runs on the scan line child, and clearing this view alone would leave it
        // running.
        super.clearAnimation();
        scanLineView.clearAnimation();
    }

    /**
     * @return 扫描二维码区域View
     */
    public ViewfinderView getCardView() {
        return viewFinder;
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.view_scan_qrcode;
    }

}
