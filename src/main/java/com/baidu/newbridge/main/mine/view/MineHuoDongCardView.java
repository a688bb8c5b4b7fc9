/*
 * Shows a grid of activity cards that stays hidden until it has at least one card. init sets up an
 * adapter over the cards list, hides the view, then getData fills the list, first from
 * CacheManager and then from MineCardRequest. A non-empty network result is shown and written back
 * to the cache. Clicking a card opens its link through UrlRouter. For the "积分商城" card with a red
 * point, the click also reports the status to the server, clears the flag locally and re-caches
 * the adapter's list.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.newbridge.CacheManager;
import com.baidu.newbridge.Callback;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.MineCardRequest;
import com.baidu.newbridge.MineHuoDongCardAdapter;
import com.baidu.newbridge.R;
import com.baidu.newbridge.UrlRouter;
import com.baidu.newbridge.main.mine.model.MineHuoDongCardModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 活动卡片模块
 */
public class MineHuoDongCardView extends BaseLinearView {

    public GridViewForScrollView activityGrid;
    /**
     * Cleared and refilled on each data load, then passed to the adapter's setDataList.
     */
    public List<MineHuoDongCardModel> cards;
    public MineHuoDongCardAdapter cardAdapter;

    public MineHuoDongCardView(@NonNull Context context) {
        super(context);
    }

    public MineHuoDongCardView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineHuoDongCardView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_mine_card;
    }

    @Override
    public void init(Context context) {
        cards = new ArrayList<>();
        activityGrid = findViewById(R.id.activity_cards_grid);
        cardAdapter = new MineHuoDongCardAdapter(getContext(), cards);
        activityGrid.setAdapter(cardAdapter);
        // Hidden by default; only a non-empty cached or network list makes the view visible.
        setVisibility(GONE);
        getData();
        activityGrid.setOnItemClickListener((parent, view, i, l) -> onCardClick(parent, view, i, l));
    }

    /**
     * 活动卡片点击
     */
    @SensorsDataInstrumented
    private void onCardClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Positions at or beyond the adapter count are ignored; with 3 cards, position 3 does
            // nothing.
            if (cardAdapter.getCount() > position) {
                MineHuoDongCardModel cardModel = (MineHuoDongCardModel) cardAdapter.getItem(position);
                if (cardModel != null) {
                    new UrlRouter().openUrl(getContext(), cardModel.getLink(), false);
                    // Only the card named "积分商城" whose flag is "1" triggers the red point update.
                    if ("积分商城".equals(cardModel.getName()) && "1".equals(cardModel.getIsShowRedPoint())) {
                        new MineCardRequest(getContext()).updateRedPointStatus("1");
                        // The flag is cleared locally and the adapter's list is re-cached, so the
                        // next cache read in getData shows the card without the red point.
                        cardModel.setIsShowRedPoint("0");
                        cardAdapter.notifyDataSetChanged();
                        MineHuoDongCardModel updateCache = new MineHuoDongCardModel();
                        updateCache.setList(cardAdapter.getDataList());
                        CacheManager.getInstance().put(updateCache);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the click handling is printed, and tracking below still runs.
            e.printStackTrace();
        }
        // The list click is tracked whether or not a card was opened.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 分别读取内存和网络数据
     */
    private void getData() {
        //先展示内存数据
        MineHuoDongCardModel cache = (MineHuoDongCardModel) CacheManager.getInstance().get(MineHuoDongCardModel.class);
        // A cached list is shown only if it is non-null and non-empty.
        if (cache != null && !ListUtil.isEmpty(cache.getList())) {
            cards.clear();
            cards.addAll(cache.getList());
            cardAdapter.setDataList(cards);
            setVisibility(VISIBLE);
        }
        MineCardRequest cardRequest = new MineCardRequest(getContext());
        cardRequest.requestActivityCards(new Callback<List<MineHuoDongCardModel>>() {
            @Override
            public void onSuccess(List<MineHuoDongCardModel> list) {
                // A null or empty network result leaves whatever the cache step showed, or keeps
                // the view hidden.
                if (!ListUtil.isEmpty(list)) {
                    cards.clear();
                    cards.addAll(list);
                    cardAdapter.setDataList(cards);
                    setVisibility(VISIBLE);
                    MineHuoDongCardModel updateCache = new MineHuoDongCardModel();
                    updateCache.setList(list);
                    // The network list replaces the cached copy for the next time the view is
                    // created.
                    CacheManager.getInstance().put(updateCache);
                }
            }
        });
    }

}
