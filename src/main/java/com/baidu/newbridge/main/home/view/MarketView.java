/*
 * Vertical container that holds a single MarketBannerView, created in init and sized from the
 * screen width. refreshView requests the banner through HomeRequest.loadBanner, and both that path
 * and bindData pass the model to setData. setData hides this container only when the list is
 * missing or empty; otherwise it forwards the list to the banner. The banner keeps its default
 * modelType because setModelType is never called here.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.base.BaseHomeView;
import com.baidu.newbridge.main.home.model.MarketBannerModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.net.NetCallback;

public class MarketView extends BaseHomeView<MarketBannerModel> {

    private MarketBannerView bannerView;

    public MarketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    @Override
    protected void init(Context context) {
        setOrientation(VERTICAL);
        initBanner();
    }

    private void initBanner() {
        bannerView = new MarketBannerView(getContext());
        // Height is 17.2% of the screen width minus 26dp. For example, at a width of 1080px where
        // 26dp is 78px, (1080 - 78) * 0.172 = 172.3, which becomes 172px.
        int height = (int) ((ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(26)) * 0.172f);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        bannerView.setLayoutParams(bannerParams);
        addView(bannerView);
    }

    @Override
    protected void refreshView() {
        new HomeRequest(getContext()).loadBanner(new NetCallback<MarketBannerModel>() {
            @Override
            public void onSuccess(MarketBannerModel response) {
                // Any exception thrown by setData or handleSuccess is caught and printed. If
                // setData throws, handleSuccess is skipped.
                try {
                    setData(response);
                    handleSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                handleError(errMsg);
            }
        });
    }

    @Override
    protected void bindData(MarketBannerModel model) {
        setData(model);
    }

    private void setData(MarketBannerModel model) {
        if (model == null || ListUtil.isEmpty(model.getList())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The banner may still hide itself if no item passes its version filter, which leaves this
        // container visible with no banner.
        bannerView.setData(model.getList());
    }

    @Override
    protected void showContent() {
    }
}
