/*
 * Home-page card listing up to two hot topics, fed either by cached data through
 * onLocalDataSuccess or by the network through requestData. Both paths end in setData, which keeps
 * the last non-empty model in topicModel and fills the item views topic1 and topic2 in list order.
 * init creates homeRequest and topicViews, so it has to run before requestData or setData. A tap
 * on the card outside the items opens the "talk" hot list and logs a "home_hot_topic_more" click.
 */
package com.baidu.newbridge.main.home.view.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.main.home.model.HotTopicModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热门话题
 */
public class HomeNewHotTopicView extends BaseHomeView<HotTopicModel> {

    public HomeRequest homeRequest;
    /**
     * Last model with a non-empty list; non-null means the card has shown data at least once.
     */
    public HotTopicModel topicModel;
    /**
     * Item slots in display order; their count caps how many topics are shown.
     */
    public List<HomeNewHotTopicItemView> topicViews;
    public boolean isTrace;

    public HomeNewHotTopicView(@NonNull Context context) {
        super(context);
    }

    public HomeNewHotTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewHotTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // Turning off clipping on both children and padding lets item content draw past the card's
        // edges.
        setBackgroundResource(R.drawable.bg_boss_detail_card_bottom_disable);
        setClipChildren(false);
        setClipToPadding(false);
        homeRequest = new HomeRequest(context);
        // The click listener goes on the card itself, so it fires for taps that no item view
        // handles.
        setOnClickListener(v -> onMoreClick(context, v));
        topicViews = new ArrayList<>();
        topicViews.add((HomeNewHotTopicItemView) findViewById(R.id.topic1));
        topicViews.add((HomeNewHotTopicItemView) findViewById(R.id.topic2));
    }

    @Override
    public BridgeRequest requestData() {
        return homeRequest.requestHotTopic(new NetworkRequestCallBack<HotTopicModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                // The task is reported as finished with a null result; the card is only hidden
                // when the parent's isReadLocal flag is false, so cached content loaded earlier
                // stays visible after a failed request.
                onTaskSuccess(null);
                if (!isReadLocal) {
                    HomeNewHotTopicView.this.setData(null);
                }
            }

            @Override
            public void onSuccess(HotTopicModel returnValue) {
                // The view updates before the result is reported to the parent task.
                HomeNewHotTopicView.this.setData(returnValue);
                onTaskSuccess(returnValue);
            }
        });
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_new_hot_topic_layout;
    }

    @Override
    public void onLocalDataSuccess(HotTopicModel model) {
        setData(model);
    }

    @Override
    public void onLoadDataFail() {
    }

    private void setData(HotTopicModel model) {
        // A null model and an empty list are treated alike, and earlier content is left unchanged.
        if (model == null || ListUtil.isEmpty(model.getList())) {
            // Hide only when nothing has been shown yet
            if (topicModel == null) {
                setVisibility(GONE);
            }
            return;
        }
        topicModel = model;
        setVisibility(VISIBLE);
        if (!isTrace) {
            isTrace = true;
        }
        // Every slot is hidden first so slots the new list doesn't reach don't keep old topics.
        for (HomeNewHotTopicItemView topicView : topicViews) {
            topicView.setVisibility(GONE);
        }
        int length = 0;
        // Slots fill in list order until they run out: with three topics only the first two
        // appear, and with one topic topic2 stays hidden.
        for (QuestionItemModel itemModel : model.getList()) {
            if (length >= topicViews.size()) {
                break;
            }
            topicViews.get(length).setData(itemModel);
            length++;
        }
    }

    private void onMoreClick(Context context,View v){
        BARouterModel barouterModel = new BARouterModel("talk");
        barouterModel.setPage("hot");
        // Started without a result callback, unlike the item views.
        BARouter.start(context, barouterModel);
        UBCTrackUtils.traceClick(getContext(),"home", "home_hot_topic_more");
    }

}
