/*
 * Home-page news card made of a bold title, a column of HotNewsItemView rows and a trailing 查看更多
 * button that opens the news list page. Data comes from requestData over the network or from
 * onLocalDataSuccess out of a cache, and both go through setData. setData reuses row views by
 * position, creates more when the list grows and hides leftovers when it shrinks. The title is
 * added in init, so it is always the first child. The more button is added after the first
 * non-empty bind and kept last.
 */
package com.baidu.newbridge.main.home.view.news;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.R;
import com.baidu.newbridge.main.home.model.HotNewsCacheModel;
import com.baidu.newbridge.main.home.model.HotNewsModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import lib.core.event.EventLogger;
import lib.core.kit.utils.CollectionUtils;
import lib.core.kit.utils.DimenUtils;
import lib.core.biz.common.callback.ResponseCallback;
import lib.core.biz.common.track.StatisticsUtils;
import lib.core.biz.module.home.request.DataRequest;
import lib.core.biz.net.RequestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 豆腐块新闻列表
 *
 */
public class HotNewsView extends BaseHomeView<HotNewsCacheModel> {

    /**
     * Row views in display order; this list only grows, and rows past the current data size are
     * hidden, not removed.
     */
    public List<HotNewsItemView> itemViews = new ArrayList<>();
    /**
     * Null until the first non-empty setData; its presence tells setData whether new rows must be
     * inserted before it.
     */
    public LinearLayout moreLayout;

    public HotNewsView(@NonNull Context context) {
        super(context);
    }

    public HotNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_card);
        setPadding(0, DimenUtils.dp2px(17), 0, 0);
        addTitle();
    }

    public final void addTitle() {
        TextView titleView = new TextView(getContext());
        titleView.setText("新闻资讯");
        titleView.setTextSize(16);
        titleView.setTextColor(getResources().getColor(R.color.color_5));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Padding of 13 dp on the left and 3 dp below the title; the card's own 17 dp top padding
        // comes from init.
        titleView.setPadding(DimenUtils.dp2px(13), 0, 0, DimenUtils.dp2px(3));
        addView(titleView);
    }

    @Override
    public RequestTask requestData() {
        return new DataRequest(getContext()).requestHotNews("index", new ResponseCallback<ArrayList<HotNewsModel>>() {
            @Override
            public void onSuccess(ArrayList<HotNewsModel> object) {
                // A null response is routed through onFail with a fixed message, so it reaches
                // onTaskFail like a network error.
                if (object == null) {
                    onFail("服务异常");
                    return;
                }
                setData(object);
                // The list is wrapped in a HotNewsCacheModel, the type this view is parameterised
                // with, before being passed to onTaskSuccess.
                HotNewsCacheModel cacheModel = new HotNewsCacheModel();
                cacheModel.setList(object);
                onTaskSuccess(cacheModel);
            }

            @Override
            public void onFail(String errorMsg) {
                onTaskFail(errorMsg);
            }
        });
    }

    @Override
    public void onLoadDataFail() {

    }

    @Override
    public void onLocalDataSuccess(HotNewsCacheModel object) {
        // A null cache entry leaves the current rows as they are, unlike an empty list, which
        // hides the card in setData.
        if(object == null){
            return;
        }
        setData(object.getList());
    }

    public HotNewsItemView createItemView() {
        return new HotNewsItemView(getContext());
    }

    private void setData(List<HotNewsModel> data) {
        try {
            if (CollectionUtils.isEmpty(data)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                HotNewsItemView itemView;
                // Example: a first bind of 5 items creates 5 rows, then the more button. A later
                // bind of 3 reuses rows 0–2 and hides rows 3–4. A bind of 6 reuses the 5 rows and
                // inserts the sixth at getChildCount() - 1, just above the button.
                if (i < itemViews.size()) {
                    itemView = itemViews.get(i);
                } else {
                    itemView = createItemView();
                    itemViews.add(itemView);
                    if (moreLayout == null) {
                        addView(itemView);
                    } else {
                        addView(itemView, getChildCount() - 1);
                    }
                }
                // A null entry hides its row through HotNewsItemView.setData; a non-null one makes
                // a previously hidden row visible again.
                itemView.setData(data.get(i));
            }
            if (data.size() < itemViews.size()) {
                for (int i = data.size(); i < itemViews.size(); i++) {
                    itemViews.get(i).setVisibility(GONE);
                }
            }
            if (moreLayout == null) {
                addMoreButton();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a centred horizontal row with bold 12 sp text and a 14 dp arrow 5 dp to its right,
     * then appends it as the last child.
     */
    public final void addMoreButton() {
        moreLayout = new LinearLayout(getContext());
        moreLayout.setOrientation(HORIZONTAL);
        moreLayout.setGravity(Gravity.CENTER);
        moreLayout.setPadding(0, DimenUtils.dp2px(15), 0, DimenUtils.dp2px(15));
        moreLayout.setBackgroundResource(R.drawable.bg_white_fillet_up);
        TextView textView = new TextView(getContext());
        textView.setText("查看更多");
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.text_color_333));
        textView.setTextSize(12);
        moreLayout.addView(textView);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_more_arrow);
        LinearLayout.LayoutParams params = new LayoutParams(DimenUtils.dp2px(14), DimenUtils.dp2px(14));
        params.leftMargin = DimenUtils.dp2px(5);
        imageView.setLayoutParams(params);
        moreLayout.addView(imageView);
        moreLayout.setOnClickListener(this::onMoreClick);
        addView(moreLayout);
    }

    @SensorsDataInstrumented
    private void onMoreClick(View view) {
        openNewsList();
        StatisticsUtils.trackEvent("home", "更多行业热点新闻点击 ");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void openNewsList() {
        EventLogger.openPage(getContext(), "NEWS_LIST");
    }

}
