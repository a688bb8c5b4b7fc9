/*
 * Shows the daily news block on the home recommend page: it fetches a NewsPaperModel through
 * HomeRequest, or takes one handed to onLocalDataSuccess, and renders it in setData. setData hides
 * the whole view when there is no model or no titles. Otherwise it fills the weekday and
 * publish-day text and hands the titles to setScrollData, which packs them two per page into the
 * marquee. Tapping the marquee or the view opens the model's jump URL and logs a click, so
 * openJumpUrl depends on newsModel having been set by an earlier setData.
 */
package com.baidu.newbridge.main.home.view.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.home.model.NewsPaperModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.textview.AlphaMarqueeView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 推荐页面-每日早报板块
 */
public class HomeNewsPaperView extends BaseHomeView<NewsPaperModel> {

    /**
     * Marquee holding one inflated item view per pair of titles; it auto-scrolls only when the
     * model's flag is 1.
     */
    public AlphaMarqueeView marqueeView;
    /**
     * Last model that passed the non-empty check in setData; openJumpUrl reads its URL and flag
     * from here.
     */
    public NewsPaperModel newsModel;
    public HomeRequest dataRequester;
    /**
     * Set after the first exposure event, so the show event is sent once per view instance even
     * when setData runs again with new data.
     */
    public boolean trackShown;

    public HomeNewsPaperView(@NonNull Context context) {
        super(context);
    }

    public HomeNewsPaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewsPaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494360;
    }

    @Override
    public void init(Context context) {
        dataRequester = new HomeRequest(context);
        setBackgroundResource(2131231298);
        marqueeView = findViewById(R.id.marqueeView);
        // Initial value only; setScrollData resets auto-fling from the model's flag each time data
        // is rendered.
        marqueeView.setAutoFling(true);
        marqueeView.setOnClickListener(v -> openJumpUrl());
    }

    @Override
    public BridgeRequest requestData() {
        return dataRequester.requestNewsPaper(new NetworkRequestCallBack<NewsPaperModel>() {
            @Override
            public void onSuccess(NewsPaperModel data) {
                setData(data);
                onTaskSuccess(data);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // A failed request hides the view through the empty-model branch of setData.
                onTaskFail(errMsg);
                setData(null);
            }
        });
    }

    @Override
    public void onLoadDataFail() {

    }

    @Override
    public void onLocalDataSuccess(NewsPaperModel data) {
        setData(data);
    }

    private void setData(NewsPaperModel newsModel) {
        try {
            // A missing model or empty title list hides the block and leaves any earlier newsModel
            // in place.
            if (newsModel == null || ListUtil.isEmpty(newsModel.getTitle())) {
                setVisibility(GONE);
                return;
            }
            this.newsModel = newsModel;
            if (!trackShown) {
                TrackUtil.trackWithParams("home_tab1", "tab1-每日早报-展现", Collections.<Object, Object>singletonMap("sc_flag", String.valueOf(newsModel.getFlag())));
                trackShown = true;
            }
            setVisibility(VISIBLE);
            TextView tvDayWeek = findViewById(R.id.tvDayWeek);
            TextView tvTime = findViewById(R.id.tvTime);
            tvDayWeek.setText(newsModel.getWeek());
            tvTime.setText(newsModel.getPublishDay());
            setOnClickListener(v -> onViewClick(v));
            setScrollData(newsModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view-wide click goes through here so the analytics helper records the click after the
     * URL is opened.
     */
    @SensorsDataInstrumented
    private void onViewClick(View v) {
        openJumpUrl();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setScrollData(NewsPaperModel newsModel) {
        List<View> viewList = new ArrayList<>();
        boolean isScroll = false;
        // Only flag 1 turns on scrolling; any other flag shows just the first pair of titles.
        switch (newsModel.getFlag()) {
            case 1:
                isScroll = true;
                break;
        }
        marqueeView.setAutoFling(isScroll);
        if (ListUtil.isEmpty(newsModel.getTitle())) {
            return;
        }
        // Titles are taken two at a time: five titles with flag 1 give three pages, (0,1), (2,3)
        // and (4, none), and the last page shows one row.
        for (int i = 0; i < newsModel.getTitle().size(); i += 2) {
            String title1 = newsModel.getTitle().get(i);
            String title2 = null;
            if ((i + 1) < newsModel.getTitle().size()) {
                title2 = newsModel.getTitle().get(i + 1);
            }
            View view = createItemView(title1, title2);
            viewList.add(view);
            // Without scrolling the loop stops after the first page, so the marquee gets a single
            // view.
            if (!isScroll) {
                break;
            }
        }
        marqueeView.setViews(viewList);
    }

    public final View createItemView(String title1, String title2) {
        // Inflated with no parent; the caller adds the returned view to the marquee through
        // setViews.
        View view = LayoutInflater.from(getContext()).inflate(2131494359, null);
        TextView tvTitle1 = view.findViewById(R.id.title1);
        TextView tvTitle2 = view.findViewById(R.id.title2);
        tvTitle1.setText(title1);
        // An empty or null second title hides both its text and its enter icon, leaving a one-row
        // item.
        if (TextUtils.isEmpty(title2)) {
            view.findViewById(R.id.ivEnter2).setVisibility(GONE);
            tvTitle2.setVisibility(GONE);
        } else {
            tvTitle2.setText(title2);
        }
        return view;
    }

    public final void openJumpUrl() {
        // Passes the block's label along with the URL; newsModel is only set once setData has
        // accepted a non-empty model.
        ClickUtils.openH5AutoB2BUrl(getContext(), newsModel.getJumpUrl(), "每日早报");
        TrackUtil.trackWithParams("home_tab1", "每日早报点击", Collections.<Object, Object>singletonMap("sc_flag", String.valueOf(newsModel.getFlag())));
    }
}
