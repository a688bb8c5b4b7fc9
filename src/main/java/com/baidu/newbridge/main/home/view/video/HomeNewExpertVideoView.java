/*
 * Shows a horizontally scrolling row of expert video items on the home page, and keeps the row
 * hidden until a non-empty list arrives. `init` sets up the recycler and two header click targets.
 * `requestData` fetches the list through `HomeRequest`, wraps it in an `ExpertRoomItemModel` and
 * passes it through `applyExpertData` to `setData`. Cached data from `onLocalDataSuccess` takes
 * the same `setData` path. The static `handle` methods let the external click listeners reach the
 * private navigation methods, and both of those open the `expertClass` route and log the same
 * click event.
 */
package com.baidu.newbridge.main.home.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.barouter.BARouter;
import com.baidu.crm.customui.recycle.BARecyclerView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ExpertVideoClickListener;
import com.baidu.newbridge.ExpertVideoItemClickListener;
import com.baidu.newbridge.HomeExpertVideoClickListener;
import com.baidu.newbridge.expert.adapter.ExpertVideoRecommendSubAdapter;
import com.baidu.newbridge.expert.model.ExpertRoomItemModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.RightSpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 概述：首页专家视频推荐
 */
public class HomeNewExpertVideoView extends BaseHomeView<ExpertRoomItemModel> {
    /**
     * Assigned in `initRecycle`, so `init` must run before any data reaches `setData`, which calls
     * `setAdapter` on it.
     */
    public BARecyclerView mRecyclerView;
    /**
     * Stays null until the first non-empty list is shown; while it is null, an empty result hides
     * the whole view.
     */
    public ExpertVideoRecommendSubAdapter adapter;
    public boolean isTrace;

    public HomeNewExpertVideoView(@NonNull Context context) {
        super(context);
    }

    public HomeNewExpertVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewExpertVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_home_new_video_layout;
    }

    @Override
    public void init(Context context) {
        initRecycle();
        findViewById(com.baidu.xin.aiqicha.R.id.all).setOnClickListener(new ExpertVideoClickListener(this, context));
        findViewById(com.baidu.xin.aiqicha.R.id.arrow).setOnClickListener(new HomeExpertVideoClickListener(this, context));
    }

    private void initRecycle() {
        mRecyclerView = (BARecyclerView) findViewById(com.baidu.xin.aiqicha.R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Converts a 7 dp gap after each item to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RightSpacesItemDecoration(ScreenUtil.dip2px(7)));
        // Turns off nested scrolling so this horizontal row does not dispatch nested scroll events
        // to its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public BridgeRequest requestData() {
        return new HomeRequest(getContext()).requestVideo(new NetworkRequestCallBack<List<ExpertRoomItemModel.ListModel>>() {
            @Override
            public void onSuccess(List<ExpertRoomItemModel.ListModel> listModels) {
                // A null or empty list is handled as a failure with code -1, so it follows the
                // same path as a network error.
                if (ListUtil.isEmpty(listModels)) {
                    onFail(-1, "服务异常");
                    return;
                }
                ExpertRoomItemModel model = new ExpertRoomItemModel();
                model.setList(listModels);
                applyExpertData(HomeNewExpertVideoView.this, model);
                // The model reaches `onTaskSuccess` only after the row has been filled with it.
                onTaskSuccess(model);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // `onTaskSuccess` still gets called, with null. The row is cleared only when
                // `isReadLocal` is false, and even then `setData` hides it only if no adapter
                // exists yet.
                onTaskSuccess(null);
                if (!isReadLocal) {
                    applyExpertData(HomeNewExpertVideoView.this, null);
                }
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

    /**
     * Once the adapter exists, an empty or null model is ignored and the previous items stay on
     * screen. Exceptions are caught and printed, so a failure here never reaches the network
     * callback.
     */
    private void setData(ExpertRoomItemModel model) {
        try {
            if (model == null || ListUtil.isEmpty(model.getList())) {
                if (adapter == null) {
                    setVisibility(GONE);
                }
                return;
            }

            if (!isTrace) {
                isTrace = true;

            }

            setVisibility(VISIBLE);
            // The first fill builds the adapter in new-home mode and attaches the shared item
            // click listener. Later fills only replace the adapter's list.
            if (adapter == null) {
                adapter = new ExpertVideoRecommendSubAdapter(getContext(), model.getList());
                adapter.setNewHome(true);
                mRecyclerView.setAdapter(adapter);
                adapter.setItemClick(ExpertVideoItemClickListener.INSTANCE);
            } else {
                adapter.setData(model.getList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //点击事件处理
    public static void handleAllClick(HomeNewExpertVideoView v, Context context, View view) {
        v.goToExpertClassFromAll(context, view);

    }

    public static void handleArrowClick(HomeNewExpertVideoView v, Context context, View view) {
        v.goToExpertClassFromArrow(context, view);
    }

    /**
     * Starts the route with the view's own context, while the click is logged against the context
     * passed in. The arrow variant below does exactly the same.
     */
    private void goToExpertClassFromAll(Context context, View all) {
        BARouter.start(getContext(), "expertClass");
        UBCTrackUtils.traceClick(context, "home", "home_expert_more");
    }


    private void goToExpertClassFromArrow(Context context, View view) {
        BARouter.start(getContext(), "expertClass");
        UBCTrackUtils.traceClick(context, "home", "home_expert_more");
    }

    /**
     * Requires an Integer tag stored under `tag_first` on the view; its value is put into a local
     * map under `home_expert_index`.
     */
    public static void saveExpertIndex(View view){
        Map<String,Integer> paramsMaps=new HashMap<>();
        int index=(int)view.getTag(R.id.tag_first);
        paramsMaps.put("home_expert_index",index);
    }

    public static void recordExpertIndex(View view) {
        saveExpertIndex(view);

    }

    /**
     * Static bridge that lets the anonymous request callback reach the private `setData` of the
     * given view.
     */
    public static void applyExpertData(HomeNewExpertVideoView view, ExpertRoomItemModel expertRoomItemModel) {
        view.setData(expertRoomItemModel);
    }
}
