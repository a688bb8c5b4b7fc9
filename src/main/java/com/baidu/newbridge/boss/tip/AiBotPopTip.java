/*
 * Shows a floating AI-assistant tip next to an anchor view, limited per day through a stored
 * counter. checkNeedInit reads the stored AiCountModel and today's date, and onInit fetches the
 * tip text and type for the current pid. onShow then builds the popup, bumps the counter and
 * positions it above the anchor. Because saveCount relies on countModel and time set in
 * checkNeedInit, that method must run before onShow. Tapping the tip dismisses it and forwards the
 * tapped view to the click listener with the tip text as its tag.
 */
package com.baidu.newbridge.boss.tip;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.dialog.RuleDialog;
import com.baidu.crm.customui.dialog.RuleDialogInitListener;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.newbridge.company.aibot.model.AiCountModel;
import com.baidu.newbridge.company.model.AiBotTipModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

public class AiBotPopTip extends RuleDialog {

    public View.OnClickListener onAiBotClickListener;
    public String pid;
    /**
     * Today's date as "yyyy-MM-dd", set in checkNeedInit and compared with or saved as the
     * counter's day by saveCount.
     */
    public String time;
    public String type;
    public View leftArrow;
    public View locationView;
    public PopupWindow popupWindow;
    public TextView tipTv;
    public ImageView closeIv;
    public View view;
    /**
     * Filled only by a successful onInit and read by onShow and dismissOnClick, so it stays null
     * until the request succeeds.
     */
    public String tip;
    public AiCountModel countModel;

    private void initPop() {
        view = LayoutInflater.from(context).inflate(R.layout.pop_ai_bot_tip_layout, null);
        leftArrow = view.findViewById(R.id.arrow_left_v);
        tipTv = view.findViewById(R.id.tip);
        closeIv = view.findViewById(R.id.close_iv);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // Tapping anywhere on the bubble counts as choosing the tip, while the close icon below
        // only hides it.
        view.setOnClickListener(v -> dismissOnClick(v));
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void dismissOnClick(View v) {
        try {
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", tip);
        paramsMap.put("type", type);
        if (onAiBotClickListener != null) {
            // The tip text is put on the view's tag so the receiving listener can read which tip
            // was tapped.
            v.setTag(tip);
            onAiBotClickListener.onClick(v);
        }
    }


    @Override
    public boolean checkNeedInit() {
        countModel = (AiCountModel) DataManger.getInstance().get(AiCountModel.class);
        time = DateUtil.getCurrDate("yyyy-MM-dd");
        // In debug builds the daily limit is skipped.
        if (APP.isDebug()){
            return true;
        }
        // the tip is shown at most twice a day
        if (countModel != null && countModel.getCount() >= 2) {
            // A count of 2 or more blocks the tip only if it was recorded today; a count of 2
            // stored under an earlier date still returns true.
            if (StringUtil.isEquals(countModel.getTime(), time)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInit(final RuleDialogInitListener listener) {
        new CompanyRequest(context, pid).requestAiTip(new NetworkRequestCallBack<AiBotTipModel>() {
            @Override
            public void onSuccess(AiBotTipModel aiBotTipModel) {
                // A null model or blank message fails the rule, so onShow never sees an empty tip
                // from this path.
                if (aiBotTipModel == null || TextUtils.isEmpty(aiBotTipModel.getMsg())) {
                    listener.onFail();
                    return;
                }
                tip = aiBotTipModel.getMsg();
                type = aiBotTipModel.getType();
                listener.onSuccess();
            }

            @Override
            public void onFail(int errorNo, String err) {
                listener.onFail();
            }

        });
        return false;
    }

    @Override
    public void onShow() {
        // With no visible anchor or no text, the chain moves on without showing anything or
        // touching the counter.
        if (locationView == null || !locationView.isShown() || TextUtils.isEmpty(tip)) {
            nextDialog();
            return;
        }
        initPop();
        tipTv.setText(tip);
        saveCount();
        showTipView();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", tip);
        paramsMap.put("type", type);
    }

    private void saveCount() {
        int count = 0;
        // The stored count carries over only when its date equals today; otherwise counting
        // restarts, e.g. 1 stored yesterday is saved as 1, and 1 stored today is saved as 2.
        if (countModel != null && StringUtil.isEquals(countModel.getTime(), time)) {
            count = countModel.getCount();
        }
        count++;
        AiCountModel newModel = new AiCountModel();
        newModel.setTime(time);
        newModel.setCount(count);
        DataManger.getInstance().save(newModel);
    }


    public void setLocationView(View locationView) {
        this.locationView = locationView;
    }

    public void setOnAiBotClickListener(View.OnClickListener onAiBotClickListener) {
        this.onAiBotClickListener = onAiBotClickListener;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


    public void showTipView() {
        int popViewWidth = ViewUtils.measureWidth(view);
        // Half the popup width minus half the anchor width, e.g. 300 and 100 give 100, later
        // negated to shift the popup left and centre it over the anchor.
        int xOffset = (popViewWidth / 2) - (locationView.getMeasuredWidth() / 2);
        int measuredHeight = ViewUtils.measureHeight(tipTv);
        xOffset = xOffset < 0 ? 0 : xOffset;
        // Measuring can return 0 before layout, so 35dp stands in for the text height.
        measuredHeight = measuredHeight <= 0 ? ScreenUtil.dip2px(35) : measuredHeight;
        final int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        // If the anchor's centre lies past half the popup width, the arrow sits at the popup's
        // middle; otherwise it is moved left to point at the anchor's centre, e.g. an anchor at x
        // 40 with width 100 puts the arrow at 90 minus padding and half the arrow width.
        if (location[0] + (locationView.getMeasuredWidth() / 2) > popViewWidth / 2) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftArrow.getLayoutParams();
            layoutParams.leftMargin = (popViewWidth / 2) - (leftArrow.getMeasuredWidth() / 2) - view.getPaddingLeft();
            // Placing the arrow 2px above the text height makes it overlap the bubble's bottom
            // edge.
            layoutParams.topMargin = measuredHeight - 2;
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftArrow.getLayoutParams();
            layoutParams.leftMargin = location[0] + (locationView.getMeasuredWidth() / 2) - view.getPaddingLeft() - (leftArrow.getMeasuredWidth() / 2);
            layoutParams.topMargin = measuredHeight - 2;
        }
        try {
            // The vertical offset lifts the popup by its text height plus 70dp above the anchor.
            showPopWindowType(popupWindow, locationView, (xOffset) * -1, (measuredHeight + ScreenUtil.dip2px(70)) * -1, Gravity.CENTER, null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 6000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The close icon appears after 2 seconds, and the popup closes itself after 6
                    // seconds.
                    closeIv.setVisibility(View.VISIBLE);
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
