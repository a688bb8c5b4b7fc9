/*
 * Shows a bouncing tooltip popup above an anchor view and uses shared preferences to limit how
 * often it appears: in normal mode once per person per day, in web mode up to three times per day.
 * checkNeedInit loads the stored record into oldTime and decides whether to show. onShow then
 * builds the popup, writes the updated record and positions the popup. The shared oldTime field is
 * loaded by checkNeedInit, may be reset by checkCount, and is read by countTipView, so
 * checkNeedInit must run first.
 */
package com.baidu.newbridge.boss.tip;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.RuleDialog;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

public class MonitorPopTip extends RuleDialog {
    /**
     * Normal mode stores today's date followed by each person id shown that day, colon-separated;
     * after tips for a and b on day D it holds D:a:b.
     */
    public static final String KEY_MONITOR_TIP = "KEY_MONITOR_TIP_DATA";
    /**
     * Web mode stores the date and a daily show count; after two shows on day D it holds D:2.
     */
    public static final String KEY_WEB_MONITOR_TIP = "KEY_WEB_MONITOR_TIP";

    public ObjectAnimator animator;
    public PopupWindow popupWindow;
    public View locationView;
    public boolean isCompany = true;
    public String personId;
    /**
     * Raw stored record, which checkCount may replace with only today's date so that countTipView
     * starts a fresh list.
     */
    public String oldTime;
    public View view;
    public View leftArrow;
    public View rightArrow;
    public boolean isWeb = false;

    /**
     * Only reached when oldTime is non-empty. Web mode passes on a new day or when fewer than
     * three shows are counted today, so D:2 passes and D:3 fails. Normal mode resets oldTime on a
     * new day and passes; otherwise it fails if personId is already one of the segments.
     */
    private boolean checkCount() {
        String date = DateUtil.getCurrDate("yyyy-MM-dd");
        if (isWeb) {
            String[] value = oldTime.split(":");
            if (!StringUtil.isEquals(date, value[0])) {
                return true;
            } else {
                int time = NumberUtils.parserInt(value[1]);
                return time < 3;
            }
        } else {
            String[] value = oldTime.split(":");
            if (!StringUtil.isEquals(date, value[0])) {
                oldTime = date;
                return true;
            } else {
                for (String s : value) {
                    if (StringUtil.isEquals(s, personId)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Records this show: web mode adds one to today's count, or writes 1 for an empty record or a
     * new day; normal mode appends personId, so D:a becomes D:a:b.
     */
    private void countTipView() {
        String date = DateUtil.getCurrDate("yyyy-MM-dd");
        if (isWeb) {
            if (TextUtils.isEmpty(oldTime)) {
                PreferencesUtil.putString(KEY_WEB_MONITOR_TIP, date + ":1");
            } else {
                String[] value = oldTime.split(":");
                if (StringUtil.isEquals(date, value[0])) {
                    int time = NumberUtils.parserInt(value[1]);
                    PreferencesUtil.putString(KEY_WEB_MONITOR_TIP, date + ":" + (time + 1));
                } else {
                    PreferencesUtil.putString(KEY_WEB_MONITOR_TIP, date + ":1");
                }
            }
        } else {
            // the stored value starts with the day it was written on
            PreferencesUtil.putString(KEY_MONITOR_TIP, (TextUtils.isEmpty(oldTime) ? date : oldTime) + ":" + personId);
        }
    }

    @Override
    public boolean checkNeedInit() {
        if (isWeb) {
            oldTime = PreferencesUtil.getString(KEY_WEB_MONITOR_TIP, null);
        } else {
            oldTime = PreferencesUtil.getString(KEY_MONITOR_TIP, null);
        }
        // Short-circuiting keeps checkCount from splitting a null record, and debug builds always
        // show.
        return TextUtils.isEmpty(oldTime) || checkCount() || APP.isDebug();
    }

    @Override
    public void onShow() {
        // A null or hidden anchor skips the tip without updating the stored record.
        if (locationView != null && locationView.getVisibility() == View.VISIBLE) {
            init();
            countTipView();
            showPop();
            trace();
        } else {
            nextDialog();
        }

    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        popupWindow = new PopupWindow(context);
        view = inflater.inflate(R.layout.focus_tip_view, null);
        leftArrow = view.findViewById(R.id.arrow_left_v);
        rightArrow = view.findViewById(R.id.arrow_right_v);
        SizeUtils.changeW((TextView) view.findViewById(androidx.media.R.id.text));

        popupWindow.setBackgroundDrawable(context.getDrawable(com.baidu.swan.arch.R.drawable.aiapps_pop_transparent_bg));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        view.measure(0, 0); // 设置pop显示的View的大小
        // Moves the tip between -20 and 20 pixels at 800 ms per pass, with six reversing repeats,
        // so seven passes take about 5.6 s before the end listener dismisses the popup.
        animator = ObjectAnimator.ofFloat(view, "translationY", -20, 0, 20);
        animator.setDuration(800);
        animator.setRepeatCount(6);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        popupWindow.setContentView(view);
    }

    /**
     * For companies the x offset reduces to half the anchor width minus 58 dp: a 200 px anchor and
     * a 300 px popup at density 1 give 100 - 150 + 92 = 42. For persons it reduces to half the
     * anchor width minus the popup width plus 50 dp, which gives -150. The y offset lifts the
     * popup by its own height plus the anchor height.
     */
    private void showPop() {
        try {
            if (isCompany) {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.GONE);
            } else {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.VISIBLE);
            }
            int offset;
            int height = ViewUtils.measureHeight(view);
            int locationViewHeight = locationView.getMeasuredHeight();
            int locationWidth = locationView.getMeasuredWidth() / 2;
            int viewPagerWidth = ViewUtils.measureWidth(view) / 2;
            offset = viewPagerWidth - ScreenUtil.dip2px(58);
            if (!isCompany) {
                offset = (viewPagerWidth - ScreenUtil.dip2px(50)) * -1;
            }
            animator.start();
            showPopWindowType(popupWindow, locationView,
                    locationWidth - viewPagerWidth + offset,
                    (height + locationViewHeight) * -1,
                    Gravity.CENTER);
        } catch (Exception e) {
            // Any failure while measuring or showing hands over to the next dialog.
            e.printStackTrace();
            nextDialog();
        }
    }

    /**
     * Parameters are keyed by page type, and from is 1 when the activity was opened from a push.
     */
    private void trace() {
        if (context instanceof NewCompanyDetailActivity) {
            Map<String, String> param = new HashMap<>();
            param.put("pid", personId);
            param.put("from", ((BaseFragActivity) context).isFromPush() ? "1" : "0");
        } else if (context instanceof NewBossDetailActivity) {
            Map<String, String> param = new HashMap<>();
            param.put("bossId", personId);
            param.put("from", ((NewBossDetailActivity) context).isFromPush() ? "1" : "0");
        }
    }

    /**
     * The anchor must be set and visible when onShow runs, otherwise the tip is skipped.
     */
    public void setLocationView(View locationView) {
        this.locationView = locationView;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setIsCompany(boolean isCompany) {
        this.isCompany = isCompany;
    }

    public void setIsWeb(boolean isWeb) {
        this.isWeb = isWeb;
    }
}
