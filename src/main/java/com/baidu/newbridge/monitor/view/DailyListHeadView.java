/*
 * Header bar for daily, weekly or monthly report lists and for their detail pages, built in code
 * instead of from a layout. A weighted count text fills the left side and a "全部已读" action sits on
 * the right. setListData or setDetailData fills in the count text, and showRead shows or hides the
 * action. A tap on the action goes to whichever listener is set at that moment.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.xin.aiqicha.R;

public class DailyListHeadView extends BaseLinearView {
    public TextView count;
    public TextView read;

    public OnClickListener onUnReadClickListener;

    public DailyListHeadView(@NonNull Context context) {
        super(context);
    }

    public DailyListHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyListHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // There is no layout resource here; init adds both children directly.
        return 0;
    }

    @Override
    public void init(Context context) {
        setGravity(Gravity.NO_GRAVITY);
        setBackgroundResource(R.color.bridge_title_bar);
        count = new TextView(context);
        count.setTextSize(11);
        count.setPadding(
                ScreenUtil.dip2px(9),
                ScreenUtil.dip2px(9),
                ScreenUtil.dip2px(9),
                ScreenUtil.dip2px(10)
        );
        count.setTextColor(getResources().getColor(R.color.text_color_grey));
        // Zero width with weight 1 lets count take all the width left after read, which wraps its
        // text. When read is hidden, count spans the whole row.
        LinearLayout.LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        count.setLayoutParams(params);
        addView(count);

        read = new TextView(context);
        read.setTextSize(11);
        read.setPadding(
                ScreenUtil.dip2px(9),
                ScreenUtil.dip2px(9),
                ScreenUtil.dip2px(9),
                ScreenUtil.dip2px(10)
        );
        read.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        read.setText("全部已读");
        read.setOnClickListener(view -> {
            // The click goes through a helper that reads the field at click time, so the listener
            // can be set or replaced after init.
            dispatchUnReadClick(view);
        });
        addView(read);
    }

    public void showRead(boolean show) {
        if (show) {
            read.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE releases the space, so count can widen into it.
            read.setVisibility(View.GONE);
        }
    }


    private void dispatchUnReadClick(View view) {
        if (onUnReadClickListener != null){
            onUnReadClickListener.onClick(view);
        }
    }

    //设置列表类型
    public void setListData(int type,int total,int unread){
        // 1 selects the weekly wording and 2 the monthly wording. Any other value, such as 0,
        // falls through to the daily wording.
        if (type == 1){
            //周
            count.setText(StringUtil.append("共 ",NumberUtils.getMaxNumStr(total,999),
                    " 封周报，有 ",NumberUtils.getMaxNumStr(unread,999)," 封未读"));
        }else if (type == 2){
            //月
            count.setText(StringUtil.append("共 ",NumberUtils.getMaxNumStr(total,999),
                    " 封月报，有 ",NumberUtils.getMaxNumStr(unread,999)," 封未读"));
        }else{
            //日
            count.setText(StringUtil.append("共 ",NumberUtils.getMaxNumStr(total,999),
                    " 封日报，有 ",NumberUtils.getMaxNumStr(unread,999)," 封未读"));
        }
    }

    //设置详情类型
    public void setDetailData(int objCount,int eventCount){
        // Detail pages show the number of monitored objects and the number of events, with the
        // same 999 limit passed for each.
        count.setText(StringUtil.append("有 ",NumberUtils.getMaxNumStr(objCount,999)," 个监控对象，共发生了 ",
                NumberUtils.getMaxNumStr(eventCount,999)," 条动态"));
    }

    public View.OnClickListener getOnUnReadClickListener() {
        return onUnReadClickListener;
    }

    public void setOnUnReadClickListener(OnClickListener onUnReadClickListener) {
        // The click handler reads this field when tapped, so setting it at any time takes effect
        // on the next tap.
        this.onUnReadClickListener = onUnReadClickListener;
    }


}
