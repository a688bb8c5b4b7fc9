/*
 * Provides the "消息通知" entry in the mine header as a BaseNoticeView whose count starts at "0".
 * Tapping it opens the "message" route and logs a "mine"/"message" click. It issues no request of
 * its own, and its load-failure and local-data hooks do nothing. showRedPoint keeps the launcher
 * badge and the "mine" tab red dot in step with the current count.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.BadgerUtils;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

/**
 * 我的消息数量
 */
public class MsgCountView extends BaseNoticeView<String> {

    public MsgCountView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        createCount(context, "0");
        createText(context, "消息通知");
    }

    @Override
    public void onViewClick() {
        BARouterModel routerModel = new BARouterModel("message");
        BARouter.start(getContext(), routerModel);
        UBCTrackUtils.traceClick("mine", "message");
    }

    @Override
    public int getMaxValue() {
        // Both this view and MyOrderView report 99 as their maximum.
        return 99;
    }

    @Override
    public BridgeRequest requestData() {

        // Returns null instead of a request, so this view supplies no network call of its own.
        return null;
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public int extraLeftMargin() {
        return 0;
    }

    @Override
    public int extraRightMargin() {
        // Mirrors MyOrderView, which uses 5 on the left and 0 on the right.
        return 5;
    }


    @Override
    public void onLoadDataFail() {

    }

    @Override
    public void onLocalDataSuccess(String localObj) {

    }

    @Override
    public boolean showRedPoint() {
        // The view's context must be a MainFastActivity for this cast to succeed.
        MainFastActivity activity = (MainFastActivity) getContext();
        // The count string is parsed as an int. For example, "5" sets the launcher badge to 1 and
        // the tab dot to 1, while "0" sets only the tab dot to 0.
        if (NumberUtils.parserInt(count) > 0) {
            // 设置桌面角标
            try {
                BadgerUtils.setBadgerNum(getContext(), 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // 更新tab红点
            if (activity != null) {
                activity.updateTabRedPoint("mine", 1);
            }
        } else {
            if (activity != null) {
                activity.updateTabRedPoint("mine", 0);
            }
        }
        // Returns true whatever the count is.
        return true;
    }

    public MsgCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
