/*
 * Shows a looping horizontal banner of market items with a row of dot indicators under it, backed
 * by a cached copy of the last good response. Cached data is rendered first through
 * onLocalDataSuccess, then the network result from requestData replaces it. Both paths go through
 * setData, which filters items, updates the adapter, starts the loop and rebuilds the dots. The
 * scroll listener set in init feeds the loop position into selectPoint, which reduces it modulo
 * count to pick a dot.
 */
package com.baidu.newbridge.main.home.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.home.model.MarketBannerModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页运营机制
 */

public class MarketBannerView extends BaseHomeView<MarketBannerModel> {
    /**
     * Created on the first non-empty data set and reused afterwards by swapping its list, so the
     * RecyclerView keeps one adapter.
     */
    public MarketBannerAdapter adapter;
    /**
     * Number of items after filtering. It starts at 1 and is only ever set to a non-empty size, so
     * the modulo in selectPoint never divides by zero.
     */
    public int count = 1;
    public LoopRecycleView recyclerView;
    public RadioGroup radioGroup;

    public MarketBannerView(@NonNull Context context) {
        super(context);
    }

    public MarketBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * One 5dp by 5dp dot is added per item, with 1dp side margins, each tagged with its Integer
     * index. With a single item the group is hidden, so selectPoint does nothing.
     */
    private void initPoint(List<MarketBannerModel.MarketBannerItemModel> list) {
        if (list.size() <= 1) {
            radioGroup.setVisibility(GONE);
            return;
        }
        radioGroup.setVisibility(VISIBLE);
        radioGroup.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.viewpager_indicator_bg);
            int padding = ScreenUtil.dip2px(getContext(), 1f);
            int height = ScreenUtil.dip2px(getContext(), 5f);
            int width = ScreenUtil.dip2px(getContext(), 5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(padding, 0, padding, 0);
            radioButton.setTag(i);
            radioButton.setLayoutParams(params);
            radioGroup.addView(radioButton);
        }
        selectPoint(0);
    }

    private void selectPoint(int position) {
        if (radioGroup.getVisibility() != VISIBLE) {
            return;
        }
        // The looping list reports positions past the item count, so they wrap back; with count 3,
        // position 7 maps to dot 1.
        position = position % count;
        // The tag was stored as a boxed Integer, and findViewWithTag compares with equals, so the
        // int autoboxes to a match.
        View radioButton = radioGroup.findViewWithTag(position);
        if (radioButton != null) {
            ((RadioButton) radioButton).setChecked(true);
        }
    }

    @Override
    public BridgeRequest requestData() {
        return new HomeRequest(getContext()).requestMarketBanner(new NetworkRequestCallBack<MarketBannerModel>() {
            @Override
            public void onFail(String errMsg) {
                // Null is passed so nothing is cached. The view is hidden only when no cached
                // banner was shown, which keeps the cached one on screen after a network failure.
                onTaskSuccess(null);
                if(!isReadLocal){
                    setData(null);
                }
            }

            @Override
            public void onSuccess(MarketBannerModel marketBannerModel) {
                // Any exception while rendering the response is routed to onFail, so bad data
                // behaves like a failed request.
                try {
                    setData(marketBannerModel);
                    onTaskSuccess(marketBannerModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFail("数据异常");
                }
            }
        });
    }

    private void setData(MarketBannerModel model) {
        if (model == null || model.getContents() == null
                || ListUtil.isEmpty(model.getContents().getList())) {
            setVisibility(GONE);
            return;
        }
        List<MarketBannerModel.MarketBannerItemModel> list = model.getContents().getList();
        List<MarketBannerModel.MarketBannerItemModel> newList = new ArrayList<>();
        for (MarketBannerModel.MarketBannerItemModel itemModel : list) {
            // Only items for which compareVersion returns zero or less are kept; if none pass, the
            // whole view is hidden.
            if (StringUtil.compareVersion(itemModel.getVersion()) <= 0) {
                newList.add(itemModel);
            }
        }
        if (newList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // Count is set before the adapter update so that scroll callbacks triggered by the update
        // already reduce by the new size.
        count = newList.size();
        if (adapter == null) {
            adapter = new MarketBannerAdapter(getContext(), newList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(newList);
            adapter.notifyDataSetChanged();
        }
        recyclerView.startLoop();
        setVisibility(VISIBLE);
        // Posted so the dots are built after the pending adapter change and layout, then dot 0 is
        // checked.
        recyclerView.post(() -> initPoint(newList));
    }

    @Override
    public void onLoadDataFail() {
    }

    @Override
    public void onLocalDataSuccess(MarketBannerModel model) {
        setData(model);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.home_market_layout1;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        recyclerView = findViewById(com.baidu.xin.aiqicha.R.id.recycle_view);
        // The height is a fixed ratio of the usable width. On a 1080px screen where 22dp is 66px,
        // (1080 − 66) × 0.172 ≈ 174px.
        int height = (int) ((ScreenUtil.getDisplayWidth(getContext())- ScreenUtil.dip2px(22f)) *
                0.172f);
        recyclerView.getLayoutParams().height=height;
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Every scroll step re-selects the dot for the current loop position.
                int position = getRecyclerView().getCurrentPosition();
                selectPoint(position);
            }
        });
        radioGroup = findViewById(com.baidu.xin.aiqicha.R.id.radio_group);
    }

    private LoopRecycleView getRecyclerView() {
        return recyclerView;
    }
}
