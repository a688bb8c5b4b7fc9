/*
 * Shows the count of followed items with a fixed label, using BaseNoticeView's local-data and
 * request hooks. init builds the count and label, then shows cached data or falls back to
 * defaults. requestData fetches the total from mineRequest only when the user is logged in. A
 * click opens the concerns H5 page and records a tracking event.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.AccountManager;
import com.baidu.newbridge.BaseUrlConfig;
import com.baidu.newbridge.Callback;
import com.baidu.newbridge.H5Launcher;
import com.baidu.newbridge.RequestCall;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.main.mine.model.MyCollectCountModel;

/**
 * @Description: “我的关注” 模块
 */
public class CollectCountView extends BaseNoticeView<MyCollectCountModel> {

    public CollectCountView(@NonNull Context context) {
        super(context);
    }

    public CollectCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // No layout resource id is given; the count and label views are created in init by
        // createCount and createText.
        return 0;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        createCount(context, null);
        createText(context, "我的关注");
        // When readLocalData returns false, default data is shown instead.
        if (!readLocalData()) {
            setDefaultData();
        }
    }

    @Override
    public void onViewClick() {
        String url = BaseUrlConfig.getBaseUrl() + "/m/concerns";
        H5Launcher.open(getContext(), url, "我的关注", false);
        TrackUtil.track("mine", "我的关注点击");
    }

    @Override
    public RequestCall requestData() {
        // Logged-out users get default data and a null RequestCall, and no request is made.
        if (!AccountManager.getInstance().isLogin()) {
            setDefaultData();
            return null;
        }
        return mineRequest.requestCollectCount(new Callback<MyCollectCountModel>() {
            @Override
            public void onSuccess(MyCollectCountModel model) {
                // A null model leaves the displayed count unchanged and skips onTaskSuccess.
                if (model == null) {
                    return;
                }
                // The total is shown as text, so a total of 7 displays "7" before onTaskSuccess
                // receives the model.
                setData(String.valueOf(model.getTotal()));
                onTaskSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void onLoadDataFail() {

    }

    @Override
    public void onLocalDataSuccess(MyCollectCountModel model) {
        // Cached data sets the same text as a network result but does not call onTaskSuccess.
        if (model == null) {
            return;
        }
        setData(String.valueOf(model.getTotal()));
    }
}
