/*
 * Shows a horizontally scrolling home card of expert lecture videos, hidden until a non-empty list
 * arrives. init builds the recycler view and binds the header links. requestData fetches the video
 * list and wraps it in a model; the request result and onLocalDataSuccess both go to setData.
 * setData creates the adapter for the first non-empty list and only swaps its data afterwards, so
 * a non-null adapter also marks that content has been shown. Taps on the title, the more link or a
 * single video each send an analytics event, and the video tap adds the item's position.
 */
package com.baidu.newbridge.main.home.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.crm.customui.recycle.BARecyclerView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.HomeTab2DataLoader;
import com.baidu.newbridge.HttpCallback;
import com.baidu.newbridge.PageRouter;
import com.baidu.newbridge.R;
import com.baidu.newbridge.RequestTask;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.expert.adapter.ExpertVideoRecommendSubAdapter;
import com.baidu.newbridge.expert.model.ExpertRoomItemModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.view.RightSpacesItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家讲堂
 */
public class HomeExpertVideoView extends BaseHomeView<ExpertRoomItemModel> {

    /**
     * Null until the first non-empty list; while null, an empty result hides the card.
     */
    public ExpertVideoRecommendSubAdapter adapter;
    /**
     * Becomes true after the first exposure event, so that event is sent only once per view
     * instance.
     */
    public boolean exposed;

    /**
     * Assigned in initRecyclerView, which has to run before setData attaches an adapter.
     */
    public BARecyclerView recyclerView;

    public HomeExpertVideoView(@NonNull Context context) {
        super(context);
    }

    public HomeExpertVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeExpertVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494366;
    }

    @Override
    public void init(Context context) {
        initRecyclerView();
        findViewById(R.id.title_tip_tv).setOnClickListener(this::onExpertClassClick);
        findViewById(R.id.more_tv).setOnClickListener(this::onExpertClassClickFromSide);

    }

    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.recommend_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Items run in a horizontal row, with 11dp converted to pixels as the right spacing for
        // each item.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RightSpacesItemDecoration(ScreenUtil.dip2px(11)));
        // The row does not take part in nested scrolling with its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public RequestTask requestData() {
        // A new loader is created for each request, so nothing is kept between calls.
        HomeTab2DataLoader dataService = new HomeTab2DataLoader(getContext());
        return dataService.requestExpertVideos(new HttpCallback<List<ExpertRoomItemModel.ListModel>>() {
            @Override
            public void onFail(int status, String msg) {
                onTaskFail(msg);
                applyData(null);
            }

            @Override
            public void onSuccess(List<ExpertRoomItemModel.ListModel> content) {
                // An empty list counts as a failure and goes through onFail with status -1 and a
                // service-error message, so the card hides only if nothing was shown earlier.
                if (ListUtil.isEmpty(content)) {
                    onFail(-1, "服务异常");
                    return;
                }
                // Wraps the raw list in the model type that the base view and setData expect.
                ExpertRoomItemModel model = new ExpertRoomItemModel();
                model.setList(content);
                applyData(model);
                onTaskSuccess(model);
            }
        });
    }

    @Override
    public void onLocalDataSuccess(ExpertRoomItemModel localData) {
        setData(localData);
    }

    @Override
    public void onLoadDataFail() {

    }

    private void applyData(ExpertRoomItemModel data) {
        setData(data);
    }

    private void setData(ExpertRoomItemModel model) {
        // Any exception while binding is printed and dropped, so the card keeps whatever state it
        // already had.
        try {
            if (model == null || ListUtil.isEmpty(model.getList())) {
                if (adapter == null) {
                    setVisibility(GONE);
                }
                return;
            }
            if (!exposed) {
                StatisticsUtil.onExposure("home_tab1", "tab1-专家讲堂-展现");
                exposed = true;
            }
            setVisibility(VISIBLE);
            // The adapter is created and attached once; later refreshes reuse it through setData.
            if (adapter == null) {
                adapter = new ExpertVideoRecommendSubAdapter(getContext(), model.getList());
                recyclerView.setAdapter(adapter);
                adapter.setItemClick(v -> {
                    onExpertItemClick(v);
                });
            } else {
                adapter.setData(model.getList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SensorsDataInstrumented
    private void onExpertClassClick(View v) {
        PageRouter.openModule(getContext(), "expertClass");
        StatisticsUtil.onEvent("home_tab1", "专家讲堂点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onExpertClassClickFromSide(View v) {
        PageRouter.openModule(getContext(), "expertClass");
        StatisticsUtil.onEvent("home_tab1", "专家讲堂点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onExpertItemClick(View v) {
        Map<Object, Object> params = new HashMap<>();
        // The tapped view must hold an Integer under index_tag, which is unboxed directly and sent
        // as the item position.
        params.put("home_expert_index", ((Integer) v.getTag(R.id.index_tag)).intValue());
        StatisticsUtil.onEventWithParams("home_tab1", "专家讲堂点击", params);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
