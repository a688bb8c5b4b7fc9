/*
 * Home-page ad banner section that builds a MarketBannerView in code, fetches banner data over the
 * network or takes it from a local cache, and hides itself when there is nothing to show. init
 * creates the banner before any data arrives. The network success path in requestData and the
 * cache path in onLocalDataSuccess both go through setData, which toggles visibility and hands the
 * list to the banner.
 */
package com.baidu.newbridge.main.home.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.home.model.MarketBannerModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;

import lib.core.kit.utils.CollectionUtils;
import lib.core.kit.utils.DimenUtils;
import lib.core.biz.common.callback.ResponseCallback;
import lib.core.biz.module.home.request.DataRequest;
import lib.core.biz.net.RequestTask;

/**
 * 通用广告位
 *
 */
public class MarketView extends BaseHomeView<MarketBannerModel> {

    public MarketBannerView bannerView;

    public MarketView(@NonNull Context context) {
        super(context);
    }

    public MarketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // No layout id is given; init builds the single child in code.
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        initBannerView();
    }

    public final void initBannerView() {
        bannerView = new MarketBannerView(getContext());
        //高度按去除左右边距后的屏幕宽度等比计算
        int height = (int) ((DimenUtils.getScreenWidth(getContext()) - DimenUtils.dp2px(22f)) * 0.172f);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        bannerView.setLayoutParams(params);
        // addViewInLayout inserts the banner at index 0 without requesting a new layout pass. With
        // a 1080 px screen and 22 dp at density 3 (66 px), the height is (1080 - 66) * 0.172 = 174
        // px.
        addViewInLayout(bannerView, 0, params);
    }


    @Override
    public void onLoadDataFail() {

    }

    @Override
    public RequestTask requestData() {
        return new DataRequest(getContext()).requestMarketBanner(new ResponseCallback<MarketBannerModel>() {
            @Override
            public void onSuccess(MarketBannerModel object) {
                // If setData throws, the exception is only printed and onTaskSuccess is not
                // reached.
                try {
                    setData(object);
                    onTaskSuccess(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                onTaskFail(errorMsg);
            }
        });
    }

    @Override
    public void onLocalDataSuccess(MarketBannerModel object) {
        // Cached data only updates the display; onTaskSuccess is not called on this path.
        setData(object);
    }

    private void setData(MarketBannerModel object) {
        // A null model or an empty list hides the whole section instead of showing an empty
        // banner.
        if (object == null || CollectionUtils.isEmpty(object.getList())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            bannerView.setData(object.getList());
        }
    }

}
