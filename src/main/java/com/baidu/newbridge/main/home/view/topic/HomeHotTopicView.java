/*
 * Shows a home-page card with up to two hot-topic questions, filled from local data or a network
 * request, and keeps the card hidden until some non-empty data has arrived. init wires both header
 * links to the same topic-list route and collects the two item views in display order. requestData
 * and onLocalDataSuccess both lead into setData, which keeps the last good model, fires a one-time
 * exposure event and fills the item views by position. A later empty or failed result leaves a
 * card that already shows content as it is.
 */
package com.baidu.newbridge.main.home.view.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.barouter.BARouter;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.xin.aiqicha.R;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.main.home.model.HotTopicModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 热议话题
 */
public class HomeHotTopicView extends BaseHomeView<HotTopicModel> {

    /**
     * Created in init, so requestData relies on init having run first.
     */
    public HomeRequest dataService;
    /**
     * Item views in display order; setData fills them by index, so the list size caps how many
     * questions appear.
     */
    public List<HomeHotTopicItemView> itemViews;
    /**
     * Set when the exposure event fires, so it is reported at most once per view instance even
     * when the data refreshes.
     */
    public boolean exposed;

    /**
     * Last non-empty model shown; while it is null an empty result hides the card, and after that
     * the old content stays.
     */
    public HotTopicModel hotTopicModel;


    public HomeHotTopicView(@NonNull Context context) {
        super(context);
    }

    public HomeHotTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHotTopicView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494347;
    }

    @Override
    public void init(final Context context) {
        setBackgroundResource(2131231300);
        setClipChildren(false);
        setClipToPadding(false);
        dataService = new HomeRequest(context);
        // The title and the "more" link share one handler, so either tap opens the same list page.
        findViewById(R.id.title_tip_tv).setOnClickListener(v -> openHotTopicList(context, v));
        findViewById(R.id.more_tv).setOnClickListener(v -> openHotTopicList(context, v));
        itemViews = new ArrayList<>();
        itemViews.add((HomeHotTopicItemView) findViewById(R.id.item1));
        itemViews.add((HomeHotTopicItemView) findViewById(R.id.item2));
    }

    @SensorsDataInstrumented
    public static void openHotTopicList(Context context, View view) {
        BARouterModel barModel = new BARouterModel("talk");
        barModel.setPage("hot");
        BARouter.start(context, barModel);
        TrackUtil.track("home_tab1", "热议话题-查看全部");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public BridgeRequest requestData() {
        return dataService.requestHotTopic(new NetworkRequestCallBack<HotTopicModel>() {
            @Override
            public void onFail(int status, String msg) {
                // setData(null) hides the card only if no content was shown before.
                onTaskFail(msg);
                applyData(null);
            }

            @Override
            public void onSuccess(HotTopicModel content) {
                applyData(content);
                // The data is applied to the views before success is reported to the base view.
                onTaskSuccess(content);
            }
        });
    }

    private void applyData(HotTopicModel model) {
        setData(model);
    }

    @Override
    public void onLocalDataSuccess(HotTopicModel data) {
        setData(data);
    }

    @Override
    public void onLoadDataFail() {
    }

    private void setData(HotTopicModel data) {
        // A null model and an empty list are both treated as no data.
        if (data == null || ListUtil.isEmpty(data.getList())) {
            if (hotTopicModel == null) {
                setVisibility(GONE);
            }
            return;
        }
        hotTopicModel = data;
        setVisibility(VISIBLE);
        if (!exposed) {
            TrackUtil.track("home_tab1", "tab1-热议话题-展现");
            exposed = true;
        }
        // Every item is hidden first, so items that receive no data below stay hidden; with one
        // question, item2 stays hidden.
        for (HomeHotTopicItemView itemView : itemViews) {
            itemView.setVisibility(GONE);
        }
        int index = 0;
        for (QuestionItemModel itemModel : data.getList()) {
            // Questions beyond the available item views are dropped; with five questions and two
            // views, only the first two are bound.
            if (index >= itemViews.size()) {
                break;
            }
            itemViews.get(index).setData(itemModel);
            index++;
        }
    }
}
