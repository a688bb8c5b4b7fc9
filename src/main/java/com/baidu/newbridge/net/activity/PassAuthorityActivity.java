/*
 * Shows a web page in a full-screen activity and closes it with RESULT_CANCELED when the user taps
 * above or below a centered 400dp band, or presses back once the web view has nothing left to
 * handle. init mounts a WebViewFragment into R.id.content. dispatchTouchEvent records the down
 * point and time, judges the matching up event, and then passes every event on to the superclass.
 * Closing never animates, and onDestroy clears PassAuthorityAction.isJump.
 */
package com.baidu.newbridge.net.activity;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.newbridge.net.action.PassAuthorityAction;
import com.baidu.push.R;

public class PassAuthorityActivity extends BaseFragActivity {

    /**
     * Set in init; the touch and back handlers null-check it, so events that arrive before init
     * pass through unchanged.
     */
    public WebViewFragment mFragment;

    public View content;

    /**
     * Captured on ACTION_DOWN. downY is shifted by the status bar height during the following
     * ACTION_UP and is then overwritten by the next press.
     */
    public float downX;

    public float downY;

    public long downTime;

    @Override
    public boolean translucentStateBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return com.baidu.xin.aiqicha.R.layout.activity_pass_authority;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void init() {
        mFragment = new WebViewFragment();
        startFragment(mFragment, R.id.content);
        // The container's height sets the vertical band used by the tap check in
        // dispatchTouchEvent.
        content = findViewById(R.id.content);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A short tap outside the centered 400dp web area closes the page
            if (mFragment != null && System.currentTimeMillis() - downTime < 300L) {
                float x = Math.abs(downX - event.getX());
                float y = Math.abs(downY - event.getY());
                // Movement under 20 px on both axes counts as a tap; the horizontal position of
                // the tap is never checked.
                if (x < 20 && y < 20) {
                    // Example: a 2000 px tall container with 400dp equal to 1200 px gives top =
                    // 400, so an adjusted downY below 400 or above 1600 closes the page.
                    float top = (content.getHeight() - ScreenUtil.dip2px(400f)) / 2f;
                    downY -= getStatusBarH();
                    // While the web view can still go back, an outside tap is ignored and
                    // navigation is left to back presses.
                    if ((downY < top || downY > (content.getHeight() - top)) && !mFragment.canGoBack()) {
                        setResult(RESULT_CANCELED, null);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume back; the cancelled result is set only
        // when it does not.
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static flag on PassAuthorityAction when this page is destroyed.
        PassAuthorityAction.isJump = false;
    }

}
