/*
 * Defines an abstract home-screen tile that shows a count with an optional dot above a caption,
 * and requires the user to be logged in before its click action runs. init() lays the tile out
 * vertically, creates the MineRequest and runs any load that was requested earlier. Subclasses
 * build the content by calling createCount() and then createText(), and they push new values
 * through setData(). Clicks go through the login check in handleClick(). Only a successful login
 * result reaches onViewClick().
 */
package com.baidu.newbridge.main.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.textview.AutoAnimTextView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.main.mine.request.MineRequest;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.NightModeHelper;
import com.baidu.newbridge.NumberUtil;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.walletsdk.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseNoticeView<T> extends BaseHomeView<T> {

    /**
     * Stays null until createCount() runs; setData() and setDefaultData() return early while it is
     * null.
     */
    public AutoAnimTextView countTv;
    public View point;
    /**
     * Holds the last value given to setData(), and is stored even when the count row has not been
     * built yet.
     */
    public String count;
    /**
     * Set by loadData() when called before init() has created mineRequest; init() clears it after
     * running the load.
     */
    public boolean pendingLoad;
    /**
     * Created in init(); loadData() uses its null state to tell whether init() has run yet.
     */
    public MineRequest mineRequest;
    public View icon;

    public BaseNoticeView(@NonNull Context context) {
        super(context);
    }

    public BaseNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callback from the login flow; any result other than RESULT_OK (for example a cancelled
     * login) ends here without running the tile action.
     */
    private void onLoginResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        onViewClick();
    }

    /**
     * Runs only when the user is already logged in, or right after a login that returned
     * RESULT_OK.
     */
    public abstract void onViewClick();

    /**
     * Builds the count row (animated number centred, dot at its top right) and adds it as the next
     * child. It must run before setData() can show anything. The row's side margins come from the
     * extraLeftMargin()/extraRightMargin() hooks, converted from dp.
     */
    public void createCount(Context context, String countStr) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.leftMargin = ScreenUtil.dip2px(extraLeftMargin());
        rowParams.rightMargin = ScreenUtil.dip2px(extraRightMargin());
        relativeLayout.setLayoutParams(rowParams);
        countTv = new AutoAnimTextView(context);
        countTv.setId(R.id.text1);
        // Night mode uses 16sp text and day mode uses 17sp.
        countTv.setTextSize(NightModeHelper.INSTANCE.isNightMode(getContext()) ? 16f : 17f);
        applyCountColor(countTv, countStr);
        countTv.setGravity(Gravity.CENTER);
        // The fixed 24dp height and 32dp minimum width keep a short count such as "5" from
        // shrinking the text box the dot is anchored to.
        RelativeLayout.LayoutParams rvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(24f));
        countTv.setMinWidth(ScreenUtil.dip2px(32f));
        rvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        countTv.setLayoutParams(rvParams);
        // The initial string is shown as given; only setData() passes values through NumberUtil
        // with the getMaxValue() cap.
        countTv.setData(countStr);
        countTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        relativeLayout.addView(countTv);
        point = new View(context);
        if (NightModeHelper.INSTANCE.isNightMode(context)) {
            point.setBackgroundResource(2131233637);
        } else {
            point.setBackgroundResource(2131233636);
        }
        // The dot is 6.09dp square in night mode and 5dp in day mode, with a different background
        // for each.
        float pointSize = NightModeHelper.INSTANCE.isNightMode(context) ? 6.09f : 5f;
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
                ScreenUtil.dip2px(pointSize),
                ScreenUtil.dip2px(pointSize));
        // Both rules refer to the id given to countTv above, so the dot sits right of the count
        // and aligned with its top.
        rParams.addRule(RelativeLayout.RIGHT_OF, R.id.text1);
        rParams.addRule(RelativeLayout.ALIGN_TOP, R.id.text1);
        rParams.rightMargin = ScreenUtil.dip2px(8f);
        point.setLayoutParams(rParams);
        // The dot starts hidden; only setData() can make it visible.
        point.setVisibility(GONE);
        relativeLayout.addView(point);
        addView(relativeLayout);
    }

    /**
     * Final, so subclasses cannot change it; it applies one fixed colour resource whatever
     * countStr holds.
     */
    public final void applyCountColor(TextView view, String countStr) {
        view.setTextColor(getResources().getColor(2131099788));
    }

    /**
     * Extra left margin (dp) of the count row, so neighbouring tiles can be nudged apart.
     */
    public int extraLeftMargin() {
        return 0;
    }

    /**
     * Extra right margin (dp) of the count row.
     */
    public int extraRightMargin() {
        return 0;
    }

    /**
     * The cap passed to NumberUtil.formatCount in setData(); subclasses override it to allow
     * larger counts.
     */
    public int getMaxValue() {
        return 99;
    }

    /**
     * Adds the 12sp caption as the next child; because the root is vertical, calling it after
     * createCount() places it below the number, 3dp lower.
     */
    public void createText(Context context, String desc) {
        TextView textView = new TextView(context);
        textView.setTextSize(12f);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(2131099793));
        textView.setText(desc);
        textView.setPadding(0, ScreenUtil.dip2px(3f), 0, 0);
        addView(textView);
    }

    /**
     * Hook with a default of false, so the base tile keeps the dot hidden whatever the count.
     */
    public boolean showRedPoint() {
        return false;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        mineRequest = new MineRequest(context);
        // loadData() may have been called before init; run the deferred load now
        if (pendingLoad) {
            loadData();
            pendingLoad = false;
        }
        setOnClickListener(v -> handleClick(v));
    }

    @SensorsDataInstrumented
    private void handleClick(View view) {
        if (AccountUtils.getInstance().isLoginVaild()) {
            onViewClick();
        } else {
            // Starts login with onLoginResult as the callback, so the tile action runs after a
            // successful login instead of being dropped.
            ModuleHandler.login(getContext(), null, this::onLoginResult);
        }
        // Click tracking runs in both branches, including when only the login screen was opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * If init() has not created mineRequest yet, the load is only flagged; init() runs it later,
     * so an early call is deferred rather than lost.
     */
    public void loadData() {
        if (mineRequest == null) {
            pendingLoad = true;
            return;
        }
        requestData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setData(String count) {
        setData(count, true);
    }

    /**
     * Converts the string to a number, caps it with getMaxValue() for display, then sets the dot.
     * For example, with showRedPoint() true, "5" shows the dot while "" or "0" hides it.
     */
    public void setData(String count, boolean animate) {
        this.count = count;
        try {
            if (countTv == null) {
                return;
            }
            countTv.setData(NumberUtil.formatCount(NumberUtil.toNumber(count), getMaxValue()), animate);
            applyCountColor(countTv, count);
            if (showRedPoint()) {
                if (TextUtils.isEmpty(count) || "0".equals(count)) {
                    point.setVisibility(GONE);
                } else {
                    point.setVisibility(VISIBLE);
                }
            } else {
                point.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows "0" and resets the colour, but leaves the count field and the dot's visibility
     * unchanged.
     */
    public void setDefaultData() {
        if (countTv == null) {
            return;
        }
        countTv.setData("0");
        applyCountColor(countTv, "0");
    }
}
